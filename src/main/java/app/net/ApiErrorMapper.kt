/*
 * Maps any throwable from a network call into an ApiErrorException, choosing the case by type: an
 * HTTP error, an I/O failure or anything else. Every result passes true as its first argument and
 * the original throwable as its last. Each branch logs one line under the API_ERROR tag before
 * returning.
 */
package app.net

import android.util.Log
import com.dorrelix.android.utils.ApiErrorException
import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException

/**
 * Converts any throwable into a standardized ApiErrorException.
 */
fun toApiError(throwable: Throwable): ApiErrorException {
    return when (throwable) {
        is HttpException -> {
            val code = throwable.code()
            // This is null when the response or its error body is absent. Gson returns null for a
            // null or empty string, so that case also takes the unparsed branch below.
            val errorBody = throwable.response()?.errorBody()?.string()
            // A body that is not valid JSON is treated like one that could not be parsed
            val parsed = try {
                Gson().fromJson(errorBody, ApiErrorException::class.java)
            } catch (e: Exception) {
                null
            }

            if (parsed != null) {
                Log.e("API_ERROR", "Parsed API Error: Code=${parsed.code}, Message=${parsed.message}")

                // The HTTP status from the exception is used as the code, not the code parsed from
                // the body. Only the parsed message is carried over.
                ApiErrorException(
                    true,
                    code,
                    parsed.message,
                    throwable
                )
            } else {
                Log.e("API_ERROR", "HTTP Error $code, but failed to parse error body.")

                ApiErrorException(
                    true,
                    code,
                    "HTTP Error $code, but failed to parse error body.",
                    throwable
                )
            }
        }

        is IOException -> {
            Log.e("API_ERROR", "Network Error: ${throwable.message}")
            // A network-level failure has no HTTP status, so code and message are both null. The
            // else branch builds the same result and differs only in its log line.
            ApiErrorException(
                true,
                null,
                null,
                throwable
            )
        }

        else -> {
            Log.e("API_ERROR", "Unexpected Error: ${throwable.message}")
            ApiErrorException(
                true,
                null,
                null,
                throwable
            )
        }
    }
}
