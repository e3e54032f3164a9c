/*
 * Forwards each OkHttp log line to Timber at debug level, tagged Retrofit.
 */
package app.di2

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class RetrofitLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("Retrofit").d(message)
    }
}
