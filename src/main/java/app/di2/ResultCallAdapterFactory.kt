/*
 * Lets Retrofit service methods declared to return Result<T> get their answer as a Result. get
 * accepts only a Call<Result<T>> return type and returns null for anything else, so Retrofit moves
 * on to its other factories. When it matches, it tells the converter to parse the body as T.
 * ResultCall wraps the real call: enqueue turns its outcome into a Result, and every other method
 * is forwarded to the delegate except execute, which throws.
 */
package app.di2

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the services' `suspend fun ...: Result<T>` methods hand back a Result: a 2xx body is a
 * success, any other status an HttpException, and a network or parsing error its own exception.
 * The answer comes on the main thread, as the `Call` services' answers do.
 */
class ResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Retrofit presents a suspend method to call adapters as Call<...>, so a suspend fun
        // returning Result<T> shows up here as Call<Result<T>>.
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != Result::class.java) return null
        // bodyType is the T inside Result<T>. responseType returns it so the converter parses the
        // body as T rather than as Result.
        val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {
        override fun enqueue(callback: Callback<Result<T>>) {
            val main = Handler(Looper.getMainLooper())
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A 2xx reply with a null body, such as a 204, also becomes an HttpException
                    // failure, so a success always holds a non-null T.
                    val result = if (response.isSuccessful && body != null) Result.success(body)
                    else Result.failure(HttpException(response))
                    // The outer Response is always a success, so the suspend caller resumes with
                    // the Result instead of an exception. Errors live only inside the Result.
                    main.post { callback.onResponse(this@ResultCall, Response.success(result)) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    main.post { callback.onResponse(this@ResultCall, Response.success(Result.failure(t))) }
                }
            })
        }

        /**
         * Retrofit runs suspend calls through enqueue, so only enqueue is implemented.
         */
        override fun execute(): Response<Result<T>> = throw IOException("Result calls run with enqueue only")
        /**
         * Cloning wraps a clone of the delegate, so a repeated call keeps returning a Result.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): ResultCallAdapterFactory = ResultCallAdapterFactory()
    }
}
