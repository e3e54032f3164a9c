/*
 * Holds the earnings list query for a screen: setFilter stores the professional name, month, date
 * range and page size, and setPage stores the page number. loadEarnings sends all of them in one
 * Retrofit request, read at call time. An accepted reply travels through a one-item RxJava stream
 * observed on the main thread before it is set on the LiveData, because LiveData.setValue must run
 * there.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseEarnings;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads one page of earnings filtered by professional name, month and date range. 200 responses
 * are published to earningsLiveData, and a failed request publishes null.
 */
public class EarningsViewModel extends AndroidViewModel {

    public final String tag = "NotiViewModel";

    private APIInterface api;
    private MutableLiveData earningsLiveData = new MutableLiveData();
    private String professionalName, startDate, endDate;
    /**
     * page and pageSize start at 0 and month is 0 until setFilter runs; the three strings stay
     * null until then.
     */
    private int page = 0, pageSize=0, month;

    public EarningsViewModel(Application application) {
        super(application);
        api = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    private Observer createEarningsCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                earningsLiveData.setValue((ResponseEarnings) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }


    public void loadEarnings() {

        Call<ResponseEarnings> getEarnings = api.getEarnings(professionalName, "professional", month, page, startDate, endDate, pageSize);
        getEarnings.enqueue(new Callback<ResponseEarnings>() {
            @Override
            public void onResponse(Call<ResponseEarnings> call, Response<ResponseEarnings> response) {
                // Replies with any other status publish nothing and leave the previous value in
                // earningsLiveData.
                if (response.code() == 200) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createEarningsCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseEarnings> call, Throwable t) {
                call.cancel();
                // The null is set directly rather than through the Rx stream, so observers must
                // treat null as a failed load.
                earningsLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData getEarningsLiveData() {
        return earningsLiveData;
    }

    public int getPage() {
        return page;
    }

    /**
     * Does not touch page, so callers reset it with setPage when the filter changes.
     */
    public void setFilter(String professionalName, int month, String startDate, String endDate, int pageSize) {
        this.professionalName = professionalName;
        this.month = month;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageSize = pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
