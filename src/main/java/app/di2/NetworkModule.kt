package app.di2

import com.dorrelix.android.data.remote.api.DashboardService
import com.dorrelix.android.data.remote.api.EventLogService
import com.dorrelix.android.data.remote.api.OrderApiService
import com.dorrelix.android.data.remote.api.PointApiService
import com.dorrelix.android.data.remote.api.ProfileApiService
import com.dorrelix.android.mUtilities.UserPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kq.a_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tp.c0_2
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
        okHttpClient: c0_2,
        gson: Gson,
        userHelper: UserPreferences
    ): Retrofit {
        // The base URL is fixed when Retrofit is built, so changing isDemoMode has no effect until
        // Retrofit is created again.
        val baseUrl = if (userHelper.getBoolean("isDemoMode", false))
            "https://staging.example/"
        else
            "https://api.example/"

        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(an.a_2.b())
            .baseUrl(baseUrl)
            .build()
    }

    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService =
        retrofit.create(ProfileApiService::class.java)

    fun provideLoggingInterceptor(): a_2 {
        return a_2(RetrofitLogger()).apply { d(a_2.b_2.BODY) }
    }

    fun provideAuthInterceptor(userHelper: UserPreferences): AuthInterceptor {
        return AuthInterceptor(userHelper)
    }

    fun provideOkHttpClient(
        loggingInterceptor: a_2,
        authInterceptor: AuthInterceptor
    ): c0_2 {
        // The a() calls run in the order they are added, and all three time limits are 60 seconds.
        return c0_2.a_2()
            .a(loggingInterceptor)
            .a(authInterceptor)
            .c(60, TimeUnit.SECONDS)
            .K(60, TimeUnit.SECONDS)
            .N(60, TimeUnit.SECONDS)
            .L(true)
            .b()
    }

    /**
     * Default Gson settings are used, with no custom naming or adapters.
     */
    fun provideGson(): Gson = GsonBuilder().create()
}
