/*
 * Assembles the Retrofit instance from the OkHttpClient, the Gson and UserPreferences through
 * NetworkModule.INSTANCE, so all three must be provided first; a null result throws.
 */
package app.di2;

import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public abstract class RetrofitModule implements Provider {
    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson, UserPreferences preferencesHelper) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(client, gson, preferencesHelper));
    }
}
