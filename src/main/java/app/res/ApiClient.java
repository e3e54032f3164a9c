package app.res;

import android.content.Context;

import app.di2.NetworkModule;
import com.dorrelix.android.mUtilities.UserPreferences;

import retrofit2.Retrofit;

/**
 * The app's Retrofit, built as NetworkModule builds it: Gson converter, OkHttp client with the
 * logging and auth interceptors. One instance is kept while the base URL stays the same.
 */
public class ApiClient {
    private static Retrofit retrofit;

    /**
     * The server the app talks to: the api.base.url system property when set, else the demo
     * server in demo mode and the production server otherwise.
     */
    public static String baseUrl(UserPreferences userHelper) {
        String url = userHelper.getBoolean("isDemoMode", false) ? "https://staging.example/" : "https://api.example/";
        return System.getProperty("api.base.url", url);
    }

    public static synchronized Retrofit getClient(Context context) {
        UserPreferences userHelper = new UserPreferences(context.getApplicationContext());
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl(userHelper))) {
            NetworkModule network = NetworkModule.INSTANCE;
            retrofit = network.provideRetrofit(
                    network.provideOkHttpClient(network.provideLoggingInterceptor(), network.provideAuthInterceptor(userHelper)),
                    network.provideGson(), userHelper);
        }
        return retrofit;
    }

    public static Retrofit getRetrofit(Context context) {
        return getClient(context);
    }
}
