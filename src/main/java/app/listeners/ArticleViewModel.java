/*
 * Fetches one page of the article feed and publishes the outcome to a LiveData that screens
 * observe. loadFeed sends the current page number through Retrofit and turns any reply into a
 * ResponseArticleFeed carrying an error flag. It hands that object through a one-item RxJava
 * stream delivered on the Android main thread, where the LiveData is set. Callers choose the page
 * with setPage before calling loadFeed.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseArticleFeed;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ArticleViewModel extends AndroidViewModel {

    public final String tag = "ArticleViewModel";

    private APIInterface api;
    /**
     * Holds the latest ResponseArticleFeed; a non-200 reply and a network failure both arrive here
     * as an empty feed with the error flag set, so observers check that flag instead of waiting
     * for a value.
     */
    private MutableLiveData feedLiveData = new MutableLiveData();
    private int page = 1;

    public ArticleViewModel(Application application) {
        super(application);
        api = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    /**
     * Builds a fresh Observer for each emission; only onNext acts, and errors and completion are
     * ignored.
     */
    private Observer createFeedCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                feedLiveData.setValue((ResponseArticleFeed) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }


    public void loadFeed() {
        Call<ResponseArticleFeed> getArticleFeed = api.getArticleFeed(page);
        getArticleFeed.enqueue(new Callback<ResponseArticleFeed>() {
            @Override
            public void onResponse(Call<ResponseArticleFeed> call, Response<ResponseArticleFeed> response) {
                ResponseArticleFeed responseArticleFeed;

                // Only status 200 uses the server body; a 404, for example, yields a new
                // ResponseArticleFeed with error set to true.
                if (response.code() == 200) {
                    responseArticleFeed = response.body();
                    responseArticleFeed.setError(false);
                } else {
                    responseArticleFeed = new ResponseArticleFeed();
                    responseArticleFeed.setError(true);
                }
                // The observeOn step is needed because LiveData.setValue must run on the main
                // thread.
                Observable.just(responseArticleFeed).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(createFeedCallback());
            }

            @Override
            public void onFailure(Call<ResponseArticleFeed> call, Throwable t) {
                ResponseArticleFeed responseArticleFeed = new ResponseArticleFeed();
                responseArticleFeed.setError(true);
                Observable.just(responseArticleFeed).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(createFeedCallback());
            }
        });
    }

    public MutableLiveData getFeedLiveData() {
        return feedLiveData;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
