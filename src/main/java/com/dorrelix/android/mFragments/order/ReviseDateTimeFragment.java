/*
 * Shows a bottom sheet where the user picks a new date and time for an order and sends the change
 * to the server. setupDialog builds the sheet from the arguments set by newInstance and prefills
 * the current cleaning datetime. The date row opens a date picker that reports back through
 * onDateSet. The time row opens a ListSelectFragment whose choice returns through the child
 * "formData" listener registered in onCreate. Submit joins the day, month, year and selectedTime
 * fields into one string, and a successful reply goes to the parent fragment manager as a
 * "formData" result before the sheet closes.
 */
package com.dorrelix.android.mFragments.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentResultListener;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mFragments.ListSelectFragment;
import com.dorrelix.android.mResponses.ResponseAddOrderReviseDateTime;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviseDateTimeFragment extends BottomSheetDialogFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private Activity activity;
    private Context context;

    private String apiKey;

    /**
     * day, month and year mirror Calendar fields, so month is zero-based and has 1 added wherever
     * it is shown or sent.
     */
    private int day = 0;
    private int month = 0;
    private int year = 0;
    private int orderId;

    private String displayDate = null;

    private ContextHelper timeSlotHelper;
    /**
     * Maps an Integer index to a time label; the id that comes back from the list selector is used
     * as the key into this map.
     */
    private LinkedHashMap timeOptions;
    private String selectedTime = null;
    /**
     * Defaults to 12 until a time is parsed from the arguments or picked from the list.
     */
    private int selectedTimeIndex = 12;

    private TextView dateView;
    private TextView timeView;

    private LoadingDialog loadingDialog;

    private APIInterface apiService;

    private void showTimeSelector(String title, int id, LinkedHashMap<Integer, String> options, String type) {
        // Shown on the child fragment manager, so a result set on its parent manager reaches the
        // listener that onCreate registers there.
        ListSelectFragment selectFragment = ListSelectFragment.newInstance(
                title,
                id,
                options,
                type
        );

        selectFragment.show(
                this.getChildFragmentManager(),
                selectFragment.getTag()
        );
    }

    private void submitRevision(String selectedDatetime) {
        loadingDialog.show();

        Call<ResponseAddOrderReviseDateTime> call = this.createReviseCall(selectedDatetime);

        call.enqueue(new Callback<ResponseAddOrderReviseDateTime>() {
            @Override
            public void onResponse(@NonNull Call<ResponseAddOrderReviseDateTime> call, @NonNull Response<ResponseAddOrderReviseDateTime> response) {
                loadingDialog.dismiss();

                // Non-200 statuses close the loading dialog silently; only a 200 goes on to read
                // the body.
                if (response.code() == 200) {
                    ResponseAddOrderReviseDateTime responseBody = response.body();
                    String errorMessage = null;

                    if (!responseBody.getError()) {
                        String updateMessage = responseBody.getUpdateStatus();
                        String revisingDateTime = responseBody.getCleaningDatetime();

                        // sendResult also dismisses the sheet; the toast still shows because
                        // context is the host activity, not the sheet.
                        sendResult(updateMessage,
                                revisingDateTime
                        );

                        // Despite the variable name, this is the success message shown in the
                        // toast below.
                        errorMessage = context.getResources().getString(ResourceIds.revisedSuccessMessage);
                    } else {
                        String errorCase = responseBody.getErrorCase();

                        // An errorCase outside these three leaves errorMessage null, so no toast
                        // is shown.
                        switch (errorCase) {
                            case "SELECT_SAME_DATETIME":
                                errorMessage = context.getResources().getString(ResourceIds.sameDatetimeMessage);
                                break;
                            case "CLEANER_CHECKED_IN":
                                errorMessage = context.getResources().getString(ResourceIds.cleanerCheckedInMessage);
                                break;
                            case "CLEANER_NOT_AVAILABLE":
                                errorMessage = context.getResources().getString(ResourceIds.cleanerNotAvailableMessage);
                                break;
                        }
                    }

                    if (!TextUtils.isEmpty(errorMessage)) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseAddOrderReviseDateTime> call, @NonNull Throwable t) {
                loadingDialog.dismiss();

                call.cancel();

                // Unlike a non-200 reply, a network failure always shows a toast.
                Toast.makeText(context, getResources().getString(ResourceIds.networkErrorMessage),
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    private void displayCleaningDateTime(String cleaningDateTime) {
        // Null or empty input leaves the fields at their defaults and the views unchanged; a parse
        // failure does the same.
        if (!TextUtils.isEmpty(cleaningDateTime)) {
            // The text is parsed and its fields are read in Asia/Bangkok, so the fields match the
            // text on any device zone.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));

            try {
                Date date = formatter.parse(cleaningDateTime);
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
                cal.setTime(date);

                // MONTH is zero-based, so a March value is stored as 2 and shown as 03.
                this.day = cal.get(Calendar.DAY_OF_MONTH);
                this.month = cal.get(Calendar.MONTH);
                this.year = cal.get(Calendar.YEAR);

                // Despite its name, minute holds the full "HH:mm" text, so 9:05 becomes "09:05",
                // which indexOfTime then looks up in timeOptions.
                String minute = String.format(
                        Locale.getDefault(), "%02d",
                        cal.get(Calendar.HOUR_OF_DAY)) + ":" +
                        String.format(
                                Locale.getDefault(), "%02d",
                                cal.get(Calendar.MINUTE)
                        );

                this.displayDate = String.format(Locale.getDefault(), "%02d", this.day) +
                        "/" +
                        String.format(Locale.getDefault(), "%02d", this.month + 1) +
                        "/" + this.year;

                this.dateView.setText(this.displayDate);

                this.selectedTimeIndex = this.timeSlotHelper.indexOfTime(this.timeOptions, minute);
                // The shown text is the map's label for the found index rather than the parsed
                // time itself.
                this.selectedTime = (String) this.timeOptions.get(this.selectedTimeIndex);

                this.timeView.setText(this.selectedTime);
            } catch (ParseException e) {
                System.out.println("Error occurred" + e.getMessage());
            }
        }
    }

    // Closes the fragment once the sheet is swiped away
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Swiping the sheet fully down hides it; dismissing here also removes the fragment.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ReviseDateTimeFragment.this.dismiss();
            }
        }
    };

    private void sendResult(String updateMessage, String revisingDateTime) {
        Bundle bundle = new Bundle();
        // dataType names the kind of result, the same key this fragment's own listener switches
        // on.
        bundle.putString("dataType", "revise_datetime");
        bundle.putString("update_status", updateMessage);
        bundle.putString("revising_datetime", revisingDateTime);

        this.getParentFragmentManager().setFragmentResult("formData", bundle);

        getDialog().dismiss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent because setContentView attaches it to the dialog.
        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetReviseDateTime, null);

        dialog.setContentView(contentView);

        // Arguments are required here: a fragment not made by newInstance has no bundle and fails
        // on the next line.
        Bundle bundle = this.getArguments();
        this.orderId = bundle.getInt("order_id");
        String cleaningDateTime = bundle.getString("cleaning_datetime");

        LinearLayout dateLayout = (LinearLayout) contentView.findViewById(ViewIds.dateLayout);
        LinearLayout timeLayout = (LinearLayout) contentView.findViewById(ViewIds.timeLayout);

        this.dateView = (TextView) contentView.findViewById(ViewIds.dateText);
        this.timeView = (TextView) contentView.findViewById(ViewIds.timeText);

        MaterialButton cancelButton = (MaterialButton) contentView.findViewById(ViewIds.cancelButton);
        MaterialButton submitButton = (MaterialButton) contentView.findViewById(ViewIds.submitButton);

        dateLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Runs after dateView and timeView are found, since it writes to both.
        this.displayCleaningDateTime(cleaningDateTime);

        // Valid only after setContentView: the content's parent is the sheet container, whose
        // CoordinatorLayout behavior is the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = param.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate, which copies this into context; a host that is not an
        // Activity leaves both null.
        this.activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == ViewIds.dateLayout) {
            Calendar currentDate = Calendar.getInstance();

            // Opens on the currently stored date; the month argument is zero-based like the stored
            // field.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    this.year, this.month,
                    this.day
            );

            datePickerDialog.setLocale(new Locale("th"));

            // Today is the earliest date the picker allows.
            datePickerDialog.setMinDate(currentDate);
            datePickerDialog.setAccentColor(ContextCompat.getColor(
                    this.context,
                    ColorIds.accent
            ));

            // Shown on the activity's manager rather than the child manager; the chosen date
            // returns through onDateSet, not as a fragment result.
            datePickerDialog.show(
                    this.getActivity().getSupportFragmentManager(),
                    datePickerDialog.getTag()
            );
        } else if (id == ViewIds.timeLayout) {
            String dialogTitle = this.context.getResources().getString(ResourceIds.selectTimeTitle);

            this.showTimeSelector(dialogTitle,
                    this.selectedTimeIndex,
                    this.timeOptions,
                    "time"
            );
        } else if (id == ViewIds.submitButton) {
            // Day 5 and month index 2 become "05" and "03", so the string reads year-03-05, then a
            // space and the selected time label.
            String day = String.format(Locale.getDefault(), "%02d", this.day);
            String month = String.format(Locale.getDefault(), "%02d", this.month + 1);

            String selectedDate = this.year + "-" + month + "-" + day;
            selectedDate += " " + this.selectedTime;

            this.submitRevision(selectedDate);
        } else if (id == ViewIds.cancelButton) {
            // Cancel closes the sheet without sending anything.
            getDialog().dismiss();
        }
    }

    private Call<ResponseAddOrderReviseDateTime> createReviseCall(String datetime) {
        // Sends the literal "professional" in two argument positions, along with the key, the
        // order id and the joined datetime.
        return this.apiService.addOrderReviseDateTime(
                this.apiKey,
                "professional",
                this.orderId,
                datetime,
                "professional"
        );
    }

    public static ReviseDateTimeFragment newInstance(int orderId, String
            cleaningDateTime) {
        ReviseDateTimeFragment fragment = new ReviseDateTimeFragment();

        Bundle args = new Bundle();
        // These keys are the ones setupDialog reads back.
        args.putInt("order_id", orderId);
        args.putString("cleaning_datetime", cleaningDateTime);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this.activity;
        this.timeSlotHelper = new ContextHelper(this.context);

        UserPreferences userPreferences = new UserPreferences(this.context);
        // Built once here; both the prefill and the list selector use this same map.
        this.timeOptions = this.timeSlotHelper.getTimeOptions();

        this.loadingDialog = new LoadingDialog(this.activity);
        this.loadingDialog.setCancelable(false);

        this.apiService = ApiClient.getRetrofit(this.context).create(APIInterface.class);
        this.apiKey = userPreferences.getString("apiKey");

        // Registered on the child manager with this fragment as lifecycle owner, so results are
        // delivered only while it is at least started.
        this.getChildFragmentManager().setFragmentResultListener("formData",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        String dataType = (String) result.getString("dataType");

                        // Only "time" results are handled; other dataTypes fall through with no
                        // effect.
                        switch (dataType) {
                            case "time":
                                // A missing selectedId falls back to index 0.
                                selectedTimeIndex = result.getInt("selectedId", 0);
                                selectedTime = (String) timeOptions.get(selectedTimeIndex);

                                timeView.setText(selectedTime);
                                timeView.setError(null);

                                break;
                        }
                    }
                }
        );
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int
            dayOfMonth) {
        // monthOfYear is zero-based, matching the field and Calendar, so 1 is added only for
        // display.
        this.day = dayOfMonth;
        this.month = monthOfYear;
        this.year = year;

        this.displayDate = String.format(Locale.getDefault(), "%02d", dayOfMonth) +
                "/" +
                String.format(Locale.getDefault(), "%02d", monthOfYear + 1) +
                "/" + year;

        this.dateView.setText(this.displayDate);
        // Clears any error shown on the view.
        this.dateView.setError(null);
    }
}
