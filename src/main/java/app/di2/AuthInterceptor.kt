/*
 * Sets a User-Agent carrying the app version and SDK level, the stored session key as
 * Authorization, and a fixed UserType header on every outgoing request before passing it down the
 * chain.
 */
package app.di2

import android.os.Build
import com.dorrelix.android.mUtilities.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val userHelper: UserPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "Android Professional App Ver:5.17.12 - Android SDK:" + Build.VERSION.SDK_INT
        // header() replaces any value already set under that name.
        val request =
            chain.request().newBuilder().header("User-Agent", userAgent)
        userHelper.getSession("apiKey").let {
            request.header("Authorization", it)
            request.header("UserType", "professional")
        }
        return chain.proceed(request.build())
    }
}
