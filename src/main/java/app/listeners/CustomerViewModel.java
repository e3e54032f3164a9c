/*
 * Loads one page of professional users matching a name filter and publishes it to a LiveData.
 * setFilter stores the name and page size, and setPage stores the page number. loadUsers reads all
 * three at call time, so they must be set first, and only a status-200 reply is re-emitted on the
 * main thread into userLiveData.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseProfessionalUser;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CustomerViewModel extends AndroidViewModel {

    private final String tag = "CustomerViewModel";

    private APIInterface api;
    private MutableLiveData userLiveData = new MutableLiveData();
    /**
     * page starts at 0, limit stays 0 until setFilter runs, and filterName stays null until then.
     */
    private int page = 0, limit;
    private String filterName;

    public CustomerViewModel(Application application) {
        super(application);
        api = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    private Observer createUserCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                userLiveData.setValue((ResponseProfessionalUser) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }


    /**
     * Non-200 replies and network failures leave userLiveData unchanged; a failure also cancels
     * the call.
     */
    public void loadUsers() {

        Call<ResponseProfessionalUser> getUser = api.getProfessionalUsers(filterName, "professional", limit, page);
        getUser.enqueue(new Callback<ResponseProfessionalUser>() {
            @Override
            public void onResponse(Call<ResponseProfessionalUser> call, Response<ResponseProfessionalUser> response) {
                if (response.code() == 200) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createUserCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseProfessionalUser> call, Throwable t) {
                call.cancel();
            }
        });
    }

    public int getPage() {
        return page;
    }

    public MutableLiveData getUserLiveData() {
        return userLiveData;
    }

    /**
     * Changing the filter does not reset page, so a caller starting a new search sets the page
     * back itself.
     */
    public void setFilter(String filterName, int limit) {
        this.filterName = filterName;
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
