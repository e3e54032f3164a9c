/*
 * Loads common statistics for a user and period over Retrofit and publishes them through a
 * MutableLiveData. setParams has to come before fetchCommonStats, because the request is built
 * from userId and period. The enqueued callback sends a 200 body through an RxJava chain to
 * handleStats, while a failed call writes null directly.
 */
package app.listeners;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseCommonStats;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsViewModel extends AndroidViewModel {

    private final String tag = "StatsViewModel";
    private APIInterface apiService;
    private MutableLiveData commonStatsLiveData = new MutableLiveData();
    private String userId;
    private String userName = "", userRole = "";
    private MutableLiveData commonStatsHolder = new MutableLiveData();
    private int period;


    public StatsViewModel(@NonNull Application application) {
        super(application);

        // A single service instance, built from ApiClient's Retrofit with the application context,
        // serves every fetch.
        apiService = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    public void fetchCommonStats() {
        // Without an earlier setParams, userId is null and period is 0. The role argument is
        // always "professional".
        Call<ResponseCommonStats> call = apiService.getCommonStats(userId, "professional", period);
        // The call runs asynchronously, so fetchCommonStats returns before any value is published.
        call.enqueue(new Callback<ResponseCommonStats>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCommonStats> call,
                                   @NonNull Response<ResponseCommonStats> response) {
                int status = response.code();
                // Only a 200 response reaches the live data. Other statuses leave the last
                // published value in place, and a failure in onFailure publishes null.
                if (status == 200) {
                    // Observable.just needs a non-null body. observeOn delivers onNext on the main
                    // thread, where the setValue in handleStats is allowed.
                    Observable.just(response.body())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(createObserver());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCommonStats> call,
                                  @NonNull Throwable t) {
                commonStatsLiveData.setValue(null);
            }
        });
    }

    // A new observer is created for every subscription
    private Observer createObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable subscription) {
            }

            @Override
            public void onNext(@NonNull Object responseCommonStats) {
                handleStats((ResponseCommonStats) responseCommonStats);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private void handleStats(ResponseCommonStats responseCommonStats) {
        commonStatsLiveData.setValue(responseCommonStats);
    }

    /**
     * The values persist, so every later fetch reuses them until this is called again.
     */
    public void setParams(String userId, int period) {
        this.userId = userId;
        this.period = period;
    }

    /**
     * Returns the instance that every fetch writes into, so observers registered once see all
     * later results.
     */
    public MutableLiveData getStatsLiveData() {
        return commonStatsLiveData;
    }

}
