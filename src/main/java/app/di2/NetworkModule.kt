/*
 * Builds the networking stack by hand. A Gson instance, a body-level logging interceptor and the
 * auth interceptor go into one OkHttpClient. That client, with Gson and the base URL stored in
 * user preferences, builds a Retrofit, and each API service interface is created from that
 * Retrofit. The providers must be called in dependency order, because each one takes the earlier
 * results as arguments.
 */
package app.di2

import com.dorrelix.android.data.remote.api.DashboardService
import com.dorrelix.android.data.remote.api.EventLogService
import com.dorrelix.android.data.remote.api.OrderApiService
import com.dorrelix.android.data.remote.api.PointApiService
import com.dorrelix.android.data.remote.api.ProfileApiService
import com.dorrelix.android.mUtilities.UserPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.res.ApiClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

object NetworkModule {



    fun provideDashboardService(retrofit: Retrofit): DashboardService = retrofit.create(
        DashboardService::class.java)

    fun provideOrderApiService(retrofit: Retrofit): OrderApiService = retrofit.create(
        OrderApiService::class.java)


    fun providePointApiService(retrofit: Retrofit): PointApiService = retrofit.create(
        PointApiService::class.java)

    fun provideEventLogService(retrofit: Retrofit): EventLogService = retrofit.create(EventLogService::class.java)

    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        userHelper: UserPreferences
    ): Retrofit {
        // The base URL is read once, when this Retrofit is built, so a later change to the stored
        // value only applies to a newly built Retrofit.
        val baseUrl = ApiClient.baseUrl(userHelper)

        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            // Callbacks run on the main thread, as Retrofit runs them on Android
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .baseUrl(baseUrl)
            .build()
    }

    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService =
        retrofit.create(ProfileApiService::class.java)

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level writes the full request and response headers and bodies through
        // RetrofitLogger.
        return HttpLoggingInterceptor(RetrofitLogger()).apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
    }

    fun provideAuthInterceptor(userHelper: UserPreferences): AuthInterceptor {
        return AuthInterceptor(userHelper)
    }

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        // The interceptors run in the order they are added, and all three time limits are 60 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun provideGson(): Gson = GsonBuilder().create()
}
