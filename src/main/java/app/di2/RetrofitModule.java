package app.di2;

import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

import client.RewardHistoryState;

public abstract class RetrofitModule implements Provider {
    /**
     * Needs the client, Gson and preferences all provided first. A null Retrofit result fails
     * checkNotNull.
     */
    public static Retrofit provideRetrofit(RewardHistoryState client, Gson gson, UserPreferences preferencesHelper) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(client, gson, preferencesHelper));
    }
}
