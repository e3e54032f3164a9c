/*
 * Drives the booking flow against the API: preparing a booking, reading a professional's calendar
 * and that calendar's jobs for a day, checking availability and placing an order. setContext must
 * run first, because every request reads the stored user token and the professional, service and
 * location ids; before that they are null and 0. Each request is enqueued with Retrofit, and a
 * reply it accepts is re-emitted through a one-item RxJava stream observed on the main thread into
 * the LiveData for that request. Failures publish nothing, so observers see no new value.
 */
package app.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.res.ApiClient;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseAddOrder;
import com.dorrelix.android.mResponses.ResponseCalendarJobs;
import com.dorrelix.android.mResponses.ResponseCheckProfessionalAvailable;
import com.dorrelix.android.mResponses.ResponsePreBooking;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BookingViewModel extends AndroidViewModel {

    private final String tag = "BookingViewModel";

    private APIInterface api;
    private int professionalId, serviceId, locationId;
    /**
     * Each of these five LiveData receives only the replies of its own request and keeps the last
     * one, since no method here resets them.
     */
    private MutableLiveData preBookingLiveData = new MutableLiveData();
    private MutableLiveData calendarLiveData = new MutableLiveData();
    private MutableLiveData calendarJobsLiveData = new MutableLiveData();
    private MutableLiveData availableLiveData = new MutableLiveData();
    private MutableLiveData orderLiveData = new MutableLiveData();
    /**
     * Sent as the first argument of every request and set only through setContext.
     */
    private String userToken;

    public BookingViewModel(Application application) {
        super(application);
        api = ApiClient.getRetrofit(application.getApplicationContext()).create(APIInterface.class);
    }

    /**
     * Every create*Callback method builds a one-use Observer whose onNext casts the item to that
     * endpoint's response type and sets it on the matching LiveData; errors and completion are
     * ignored.
     */
    private Observer createCalendarJobsCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                calendarJobsLiveData.setValue((ResponseCalendarJobs) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }

    private Observer createOrderCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                orderLiveData.setValue((ResponseAddOrder) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }

    private Observer createPreBookingCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                preBookingLiveData.setValue((ResponsePreBooking) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }

    private Observer createAvailableCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                availableLiveData.setValue((ResponseCheckProfessionalAvailable) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }

    private Observer createCalendarCallback() {
        return new Observer() {
            @Override public void onSubscribe(Disposable d) {
            }
            @Override public void onNext(Object o) {
                calendarLiveData.setValue((ResponseProfessionalCalendar) o);
            }
            @Override public void onError(Throwable e) {
            }
            @Override public void onComplete() {
            }
        };
    }

    /**
     * Sends the order with the professional, service and location ids from setContext, and the
     * literals "professional" and "android" go with every order. Because error replies with a body
     * are also published, observers of orderLiveData must read the response content to tell
     * success from failure.
     */
    public void placeOrder(int duration, int family_members, Double contact_number, String cleaning_date, String cleaning_time, String special_instructions) {

        Call<ResponseAddOrder> addOrder = api.addOrder(userToken, "professional", duration,
                serviceId, family_members, contact_number, cleaning_date, cleaning_time, locationId, professionalId, special_instructions, "android");

        addOrder.enqueue(new Callback<ResponseAddOrder>() {
            @Override
            public void onResponse(Call<ResponseAddOrder> call, Response<ResponseAddOrder> response) {
                // Published for every HTTP reply that carries a body, whatever its status code.
                if (response.body() != null) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createOrderCallback());
                }

            }

            @Override
            public void onFailure(Call<ResponseAddOrder> call, Throwable t) {
                // On a network failure the call is cancelled and orderLiveData is left unchanged,
                // so the caller gets no signal.
                call.cancel();
            }
        });
    }

    /**
     * Asks whether the professional is free at the given date and time for the given quantity at
     * the stored location. Any reply with a body is published whatever its status, and failures
     * are silent.
     */
    public void checkAvailability(String date, String time, Double quantity) {

        Call<ResponseCheckProfessionalAvailable> check = api.checkProfessionalAvailable(userToken,
                "professional", professionalId, date, time, quantity, locationId);

        check.enqueue(new Callback<ResponseCheckProfessionalAvailable>() {
            @Override
            public void onResponse(Call<ResponseCheckProfessionalAvailable> call, Response<ResponseCheckProfessionalAvailable> response) {
                if (response.body() != null) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createAvailableCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckProfessionalAvailable> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the data needed to start a booking for the stored service and location. Unlike the
     * other calls it checks for status 200 rather than for a present body, so an error reply
     * publishes nothing.
     */
    public void loadPreBooking() {

        Call<ResponsePreBooking> initializeBooking = api.getInitializeBooking(userToken, "professional", serviceId, locationId);
        initializeBooking.enqueue(new Callback<ResponsePreBooking>() {
            @Override
            public void onResponse(Call<ResponsePreBooking> call, Response<ResponsePreBooking> response) {
                if (response.code() == 200) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createPreBookingCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponsePreBooking> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the professional's calendar from today up to two months ahead, both sent as
     * yyyy-MM-dd strings.
     */
    public void loadCalendar() {

        // The start date is today, in the Asia/Bangkok zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
        String startDate = format.format(new Date());

        // Both dates are formatted in the same Asia/Bangkok zone the two-month step is applied in.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        // Calendar.add keeps the day of month when it exists and clamps it otherwise: a start on
        // the 31st ends on the 30th when the month two ahead has 30 days, or on the last day of
        // February. Adding to November or December rolls into the next year.
        c.add(Calendar.MONTH, 2);

        String endDate = format.format(c.getTime());

        Call<ResponseProfessionalCalendar> calendar = api.getProfessionalCalendar(userToken, "professional", professionalId, startDate, endDate);
        calendar.enqueue(new Callback<ResponseProfessionalCalendar>() {
            @Override
            public void onResponse(Call<ResponseProfessionalCalendar> call, Response<ResponseProfessionalCalendar> response) {
                if (response.body() != null) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createCalendarCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseProfessionalCalendar> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the professional's calendar jobs for one cleaning_date; both values go into a string
     * map, so the int id is converted with String.valueOf.
     */
    public void loadCalendarJobs(String cleaning_date) {
        Map<String, String> data = new HashMap<>();
        data.put("professional_id", String.valueOf(professionalId));
        data.put("cleaning_date", cleaning_date);

        Call<ResponseCalendarJobs> calendar = api.getProfessionalCalendarJobs(userToken, "professional", data);
        calendar.enqueue(new Callback<ResponseCalendarJobs>() {
            @Override
            public void onResponse(Call<ResponseCalendarJobs> call, Response<ResponseCalendarJobs> response) {
                // Published for every HTTP reply that carries a body, whatever its status code.
                if (response.body() != null) {
                    Observable.just(response.body()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(createCalendarJobsCallback());
                }
            }

            @Override
            public void onFailure(Call<ResponseCalendarJobs> call, Throwable t) {
            }
        });
    }

    public MutableLiveData getOrderLiveData() {
        return orderLiveData;
    }

    public MutableLiveData getAvailableLiveData() {
        return availableLiveData;
    }

    public MutableLiveData getPreBookingLiveData() {
        return preBookingLiveData;
    }

    public MutableLiveData getCalendarLiveData() {
        return calendarLiveData;
    }

    public MutableLiveData getCalendarJobsLiveData() {
        return calendarJobsLiveData;
    }

    /**
     * Must be called before any load or order method. The values stay until the next call, so
     * switching professional, service or location needs a fresh setContext.
     */
    public void setContext(String userToken, int professionalId, int serviceId, int locationId) {
        this.userToken = userToken;
        this.professionalId = professionalId;
        this.serviceId = serviceId;
        this.locationId = locationId;
    }
}
