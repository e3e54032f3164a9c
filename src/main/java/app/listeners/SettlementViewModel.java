/*
 * Holds the settlement list query for a screen: setFilter stores the professional name, year and
 * date range, and setPage stores the page number. loadSettlement sends them in one Retrofit
 * request, read at call time. An accepted reply is re-emitted through a one-item RxJava stream
 * observed on the main thread, where LiveData.setValue must run.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseSettlement;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads one page of settlements filtered by professional name, year and date range. 200
 * responses are published to settlementLiveData, and a failed request publishes null.
 */
public class SettlementViewModel extends AndroidViewModel {

    public final String tag = "NotiViewModel";

    private APIInterface api;
    private MutableLiveData settlementLiveData = new MutableLiveData();
    private String professionalName, startDate, endDate;
    /**
     * page starts at 0 and year is 0 until setFilter runs; the three strings stay null until then.
     */
    private int page = 0, year;

    public SettlementViewModel(Application application) {
        super(application);
        api = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    private Observer createSettlementCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                settlementLiveData.setValue((ResponseSettlement) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }


    public void loadSettlement() {

        Call<ResponseSettlement> getSettlement = api.getSettlement(professionalName, "professional", year, page, startDate, endDate);
        getSettlement.enqueue(new Callback<ResponseSettlement>() {
            @Override
            public void onResponse(Call<ResponseSettlement> call, Response<ResponseSettlement> response) {
                // Replies with any other status publish nothing and leave the previous value in
                // settlementLiveData.
                if (response.code() == 200) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createSettlementCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseSettlement> call, Throwable t) {
                call.cancel();
                // The null is set directly, not through the Rx stream, so observers must treat
                // null as a failed load.
                settlementLiveData.setValue(null);
            }
        });
    }

    public int getPage() {
        return page;
    }

    public MutableLiveData getSettlementLiveData() {
        return settlementLiveData;
    }

    /**
     * Leaves page untouched, so a new filter keeps the old page number unless setPage is also
     * called.
     */
    public void setFilter(String professionalName, int year, String startDate, String endDate) {
        this.professionalName = professionalName;
        this.year = year;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
