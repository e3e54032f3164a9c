/*
 * Lets the user apply one block setting to a set of dates handed over by the host activity, then
 * posts that setting to the server. onCreate reads the professional id and API key from
 * UserPreferences, loads the time options, decodes the "selectedDates" JSON extra and registers a
 * "formData" result listener on the child fragment manager. The radio group sets availability and
 * sometimes fixed times. Tapping a time text opens the bottom sheet, and activeTimeField tells the
 * result listener whether to fill startTime or endTime. Submit validates the form, sends the
 * request and, on HTTP 200, finishes the host activity with RESULT_OK.
 */
package com.dorrelix.android.mFragments.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.binding2.RadioFormBinding;
import app.res.ApiClient;
import com.dorrelix.android.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCalendarFragment extends Fragment implements View.OnClickListener {

    private Activity hostActivity;
    private Context hostContext;
    private LoadingDialog progressDialog;
    private RadioFormBinding binding;
    private String activeTimeField;
    private View rootView;
    private TextView startTimeView;
    private TextView endTimeView;

    private Gson gson;
    private APIInterface apiService;
    /**
     * Keys are read as Integer ids and values as time strings: showTimePicker looks up ids by
     * value, and the result listener looks up values by id.
     */
    private LinkedHashMap timeOptions;
    /**
     * Id of the option to preselect in the sheet, recomputed from the current time value each time
     * the picker opens.
     */
    private Integer selectedOptionId = null;
    private UserPreferences preferences;
    private int professionalId;
    private String apiKey;
    private String startTime;
    private String endTime;
    /**
     * Holds "full_block" or "partial_block" once an option is checked, and stays null before that,
     * which validateForm rejects.
     */
    private String availability;
    /**
     * Stays null when the intent carries no non-empty "selectedDates" extra, so every reader
     * checks for null first.
     */
    private ArrayList selectedDates;

    private void showError(String error) {
        String actionLabel = hostContext.getResources().getString(R.string.retry);
        // The message shows for Snackbar.LENGTH_LONG with a retry-labelled action attached.
        final Snackbar snackback = Snackbar.make(rootView, error, Snackbar.LENGTH_LONG)
                .setAction(actionLabel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        snackback.show();
    }

    private View bindViews() {

        View view = binding.getRoot();

        final TextView selectedDateCountView = view.findViewById(R.id.selectedDateCountText);
        startTimeView = view.findViewById(R.id.startTimeText);
        endTimeView = view.findViewById(R.id.endTimeText);
        RadioGroup radioGroup = view.findViewById(R.id.optionRadioGroup);
        final MaterialButton submitBtn = (MaterialButton) view.findViewById(R.id.submitBtn);
        final MaterialCardView timePickerView = view.findViewById(R.id.timePickerView);

        int dateCount = 0;

        // With no dates passed in, the count text is formatted with 0.
        if (selectedDates != null) { dateCount = selectedDates.size(); }
        selectedDateCountView.setText(String.format(hostContext.getResources().getString(R.string.selected_date_count_text), dateCount));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Full block leaves startTime and endTime as they are, and submitForm still sends
                // whatever they hold.
                if (i == R.id.fullBlockOption) {
                    availability = "full_block";
                    timePickerView.setVisibility(View.GONE);
                } else if (i == R.id.partialTwoDayOption) {
                    availability = "partial_block";
                    // This option fixes the range at 07:00 to 21:30 without the picker, replacing
                    // any times picked earlier; the two time TextViews are not updated to match.
                    startTime = "07:00";
                    endTime = "21:30";
                    timePickerView.setVisibility(View.GONE);
                } else if (i == R.id.partialOneDayOption) {
                    availability = "partial_block";
                    // Showing the picker keeps earlier time values, and validateForm still
                    // requires both to be set before submit.
                    timePickerView.setVisibility(View.VISIBLE);
                }
            }
        });

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        return view;
    }

    private void showTimePicker(String timeField) {

        activeTimeField = timeField;
        // Any field name other than "start_time" is treated as the end time.
        String selectedValue = timeField.equals("start_time") ? startTime : endTime;

        // selectedOptionId is reset here, so when nothing matches, no id is passed to the sheet.
        selectedOptionId = null;
        if (!TextUtils.isEmpty(selectedValue)) {
            // Reverse lookup over every entry; if two ids map to the same time, the one seen last
            // is preselected. For example, startTime "07:00" preselects whichever id maps to
            // "07:00".
            for (Object o : timeOptions.keySet()) {
                if (selectedValue.equals(timeOptions.get(o))) { selectedOptionId = (Integer) o; }
            }
        }

        String dialogTitle = hostContext.getResources().getString(R.string.select_time);
        showOptionDialog(dialogTitle, selectedOptionId, timeOptions, "time");
    }

    private void submitForm() {

        JSONObject jsonData = new JSONObject();

        try {

            // The dialog is shown before the JSON is built, so the JSONException branch has to
            // dismiss it.
            progressDialog.show();
            if (selectedDates != null && !selectedDates.isEmpty()) {
                JSONArray jsonDates = new JSONArray();
                for (Object o : selectedDates) {
                    Date d = (Date)o;
                    // Dates are sent in Date.toString()'s default text form, not as yyyy-MM-dd
                    // strings.
                    jsonDates.put(d.toString());
                }
                // The "selected_dates" key is left out entirely when there are no dates.
                jsonData.put("selected_dates", jsonDates);
            }
            jsonData.put("professional_id", professionalId);
            jsonData.put("availability", availability);
            jsonData.put("start_time", startTime);
            jsonData.put("end_time", endTime);
            // The org.json object is round-tripped through its string form because saveMultiDates
            // takes a Gson JsonObject.
            JsonObject requestBody = (JsonObject) JsonParser.parseString(jsonData.toString());
            saveDates(requestBody).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    progressDialog.dismiss();
                    // A network failure only hides the dialog; no message is shown and the screen
                    // stays open.
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    progressDialog.dismiss();
                    // Only status 200 counts as success; any other code closes the dialog and
                    // leaves the form as it is.
                    if (response.code() == 200) {
                        Intent data = new Intent();
                        // ManageCalendarFragment's editLauncher treats RESULT_OK as the cue to
                        // clear its selection and reload the calendar.
                        hostActivity.setResult(Activity.RESULT_OK, data);
                        hostActivity.finish();
                    }
                }
            });

        } catch (JSONException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    private Call saveDates(JsonObject requestBody) {
        // The role argument is the fixed string "professional", matching the calendar request in
        // ManageCalendarFragment.
        return apiService.saveMultiDates(apiKey, "professional", requestBody);
    }

    private void showOptionDialog(String title, Integer selectedId, LinkedHashMap optionList, String dataType) {
        BasicListBottomSheet basicListSheet = BasicListBottomSheet.newInstance(title, selectedId, optionList, dataType);
        // The sheet sends its choice back through the "formData" listener registered in onCreate,
        // tagged with dataType "time".
        basicListSheet.show(getChildFragmentManager(), basicListSheet.getTag());
    }

    private boolean validateForm() {

        boolean isValid = false;
        String errorMsg = null;

        // The checks run in order: availability first, then both times but only for partial_block,
        // so a full block passes without any times.
        if (TextUtils.isEmpty(availability)) {
            errorMsg = hostContext.getResources().getString(R.string.default_list_error);
        } else if (availability.equals("partial_block") && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
            errorMsg = hostContext.getResources().getString(R.string.time_range_error);
        } else {
            isValid = true;
        }

        if (!isValid) { showError(errorMsg); }

        return isValid;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submitBtn) {
            // submitForm runs only after validateForm passes; otherwise the Snackbar error has
            // already been shown.
            if (validateForm()) { submitForm(); };
        } else if (id == R.id.startTimeText) {
            showTimePicker("start_time");
        } else if (id == R.id.endTimeText) {
            showTimePicker("end_time");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the target field lets a sheet result that arrives after recreation still fill
        // the right time.
        if (savedInstanceState != null) { activeTimeField = savedInstanceState.getString("activeTimeField"); }

        hostActivity = getActivity();
        // The context used for resources, preferences and the API client is the host activity
        // itself.
        hostContext = hostActivity;
        preferences = new UserPreferences(hostContext);
        professionalId = preferences.getInt("professionalId");
        apiKey = preferences.getString("apiKey");
        apiService = ApiClient.getClient(hostContext).create(APIInterface.class);
        gson = new Gson();

        ContextHelper helper = new ContextHelper(hostContext);
        timeOptions = helper.getTimeOptions();
        progressDialog = new LoadingDialog(hostActivity);
        // Made non-cancelable so the dialog stays up until the request callback dismisses it.
        progressDialog.setCancelable(false);

        Intent data = hostActivity.getIntent();
        Bundle bundle = data.getExtras();

        if (bundle != null) {
            // Requires both that the key exists and that its string is non-empty before Gson
            // parses it.
            if (bundle.containsKey("selectedDates") && !TextUtils.isEmpty(bundle.getString("selectedDates"))) {
                Type dateType = new TypeToken<ArrayList<Date>>(){}.getType();
                // The TypeToken gives Gson the generic ArrayList<Date> type, which a plain class
                // literal cannot express.
                selectedDates = gson.fromJson(bundle.getString("selectedDates"), dateType);
            }
        }

        getChildFragmentManager().setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                String dataType = bundle.getString("dataType");
                // Only the "time" data type is handled; results of any other type are ignored.
                switch (dataType) {
                    case "time":
                        // The int is autoboxed to Integer in timeOptions.get, so it matches the
                        // map's Integer keys.
                        int selectedId = bundle.getInt("selectedId");
                        if (activeTimeField.equals("start_time")) {
                            startTime = (String)timeOptions.get(selectedId);
                            startTimeView.setText(startTime);
                        } else {
                            endTime = (String)timeOptions.get(selectedId);
                            endTimeView.setText(endTime);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before bindViews, which pulls every view from binding.getRoot().
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_calendar, container, false);
        rootView = bindViews();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore which time field the open sheet is filling.
        outState.putString("activeTimeField", activeTimeField);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog whenever the fragment leaves the foreground; a response that
        // arrives later calls dismiss again.
        if (progressDialog != null) { progressDialog.dismiss(); }
    }
}
