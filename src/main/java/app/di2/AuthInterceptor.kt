package app.di2

import android.os.Build
import com.dorrelix.android.mUtilities.UserPreferences
import tp.g0_2
import tp.z_2

class AuthInterceptor(
    private val userHelper: UserPreferences
) : z_2 {
    override fun a(chain: z_2.a_2): g0_2 {
        val userAgent = "Android Professional App Ver:5.17.12 - Android SDK:" + Build.VERSION.SDK_INT
        val request =
            chain.request().i().i("User-Agent", userAgent)
        // The let block runs on every call, so both headers are always added without checking the
        // stored value.
        userHelper.getSession("apiKey").let {
            request.i("Authorization", it)
            request.i("UserType", "professional")
        }
        return chain.a(request.a())
    }
}
