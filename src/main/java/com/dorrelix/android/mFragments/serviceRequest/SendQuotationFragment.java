/*
 * Collects a professional's quotation for a service request (cost, remark, duration, team size and
 * one or more date-and-time rows) and posts it to the server. onCreate reads the stored API key
 * and professional id, parses the order and service request from the activity's intent extras, and
 * registers a listener for "formData" results from the child bottom-sheet pickers. onCreateView
 * inflates the data binding, and bindViews wires the inputs and adds the first row. Each row owns
 * one slot in the parallel lists dates and timeIds, indexed by row position. Confirm runs
 * validation, then a dialog, then the network call, which finishes the activity with RESULT_OK
 * when the server reports no error.
 */
package com.dorrelix.android.mFragments.serviceRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import app.binding2.ServiceRequestFormBinding;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mFragments.booking.dialogs.DatePickerBottomSheet;
import com.dorrelix.android.mModels.DateData;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendQuotationFragment extends Fragment implements View.OnClickListener {
    // Reformats the cost with thousands separators while typing
    private final TextWatcher costWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) { }

        // Strips existing commas, parses what is left as a number and writes it back grouped in
        // threes, so typing "1234567" turns the field into "1,234,567".
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            String string = sequence.toString();
            if (!TextUtils.isEmpty(string)) {
                costError.setError(null);
                String clean = string.replace(",", "");
                DecimalFormat format = new DecimalFormat("#,###,###");
                String formatted = format.format(Double.parseDouble(clean));
                // The listener is detached around setText because setText would otherwise call
                // onTextChanged again on the text it just wrote.
                costInput.removeTextChangedListener(this);
                costInput.setText(formatted);
                // Replacing the text moves the cursor, so it is put back at the end to let typing
                // continue.
                costInput.setSelection(formatted.length());
                costInput.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    };
    private Activity activity;
    private Context context;
    private View rootView;
    private ServiceRequestFormBinding binding;
    private LinearLayout rowContainer;
    private TextView teamError, durationError, dateError, costError;
    private EditText remarkInput, durationInput, costInput;
    /**
     * currentTag is the view tag of the date or time field last clicked, and teamQty stays unset
     * until a radio button is chosen.
     */
    private String currentTag, teamQty, apiKey;
    /**
     * Row index of the field last clicked; the picker result listener writes into this slot of
     * dates or timeIds.
     */
    private int professionalId, currentRow = 0;
    /**
     * dates holds a DateData or null per row, and timeIds holds a key of timeOptions or -1 per
     * row; both stay the same length as rowContainer's children.
     */
    private ArrayList dates, timeIds;
    /**
     * Maps each time id to the time text shown in the field and sent to the API.
     */
    private LinkedHashMap timeOptions;
    private Order order;
    private ServiceRequest serviceRequest;
    private APIInterface api;
    private LoadingDialog progressDialog;
    private ContextHelper helper;
    private Gson gson;

    /**
     * The literal "professional" and the stored professional id are sent with the API key, and the
     * JSON body travels as the last argument.
     */
    private Call createQuotationCall(JsonObject json) {
        return api.addProfessionalQuotation(apiKey, "professional", professionalId, json);
    }

    /**
     * The binding's quantity mirrors how many rows rowContainer holds.
     */
    private void refreshRowCount() {
        int count = rowContainer.getChildCount();
        binding.setQuantity(count);
    }

    /**
     * rowIndex is read before the view is added, so it equals the new row's position; with two
     * rows present, the new row gets index 2 and the tags "text_date_2" and "text_time_2".
     */
    private void addDateRow() {
        final int rowIndex = rowContainer.getChildCount();

        // Placeholder entries keep dates and timeIds aligned with the row views until a picker
        // fills them.
        dates.add(null);
        timeIds.add(-1);
        LinearLayout view = (LinearLayout)LayoutInflater.from(activity).inflate(LayoutIds.ui_row_service_date, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, helper.dpToPx(12), 0, 0);
        view.setLayoutParams(layoutParams);
        TextView dateField = view.findViewById(ViewIds.text_date);
        TextView timeField = view.findViewById(ViewIds.text_time);
        // Tags let the picker results find the field of the current row
        final String dateTag = "text_date_" + rowIndex;
        final String timeTag = "text_time_" + rowIndex;
        dateField.setTag(dateTag);
        timeField.setTag(timeTag);

        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTag and currentRow must be set before the picker opens, because the
                // result listener relies on them to find where the chosen value goes.
                currentTag = dateTag;
                currentRow = rowIndex;
                showDatePicker(rowIndex);
            }
        });
        timeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTag = timeTag;
                currentRow = rowIndex;
                // A row with no time yet passes -1 to the time sheet.
                int timeId = (int)timeIds.get(rowIndex);
                showTimePicker(timeId);
            }
        });
        rowContainer.addView(view);
        refreshRowCount();
    }

    /**
     * A row fails when its date is null or its time id has no entry in timeOptions. The first
     * failing row sets the one shared dateError and stops the loop, and a pass leaves that error
     * cleared.
     */
    private boolean validateDateRows() {
        dateError.setError(null);
        int rows = dates.size();
        for (int i = 0; i < rows; i++) {
            DateData dayMonthYear = (DateData) dates.get(i);
            int id = (int) timeIds.get(i);
            String time = (String) timeOptions.get(id);
            if (dayMonthYear == null || time == null) {
                String errorText = context.getResources().getString(StringIds.error_data_missing);
                dateError.setError(errorText);
                return false;
            }
        }
        return true;
    }

    /**
     * Only the positive button sends the quotation; cancel just dismisses.
     */
    private void showConfirmDialog() {
        String confirmText = context.getResources().getString(StringIds.service_request_confirm_quotation_content);
        String okText = context.getResources().getString(StringIds.ok);
        String cancelText = context.getResources().getString(StringIds.cancel);
        new MaterialAlertDialogBuilder(context)
                .setMessage(confirmText)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitQuotation();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Checks cost, date rows, duration and team size in that order and stops at the first failure,
     * so at most one error is shown. Each error is cleared just before its own check.
     */
    private boolean validateForm() {
        costError.setError(null);
        String cost = costInput.getText().toString().trim();
        if (TextUtils.isEmpty(cost)) {
            String errorText = context.getResources().getString(StringIds.error_data_missing);
            costError.setError(errorText);
            return false;
        }

        // validateDateRows manages dateError itself, clearing it before checking.
        if (!validateDateRows()) return false;

        durationError.setError(null);
        String duration = durationInput.getText().toString().trim();
        if (TextUtils.isEmpty(duration)) {
            String errorText = context.getResources().getString(StringIds.error_data_missing);
            durationError.setError(errorText);
            return false;
        }

        teamError.setError(null);
        if (TextUtils.isEmpty(teamQty)) {
            String errorText = context.getResources().getString(StringIds.error_data_missing);
            teamError.setError(errorText);
            return false;
        }
        return true;
    }

    /**
     * Each row becomes "date time", using helper.formatApiDate for the date and the timeOptions
     * text for the time, and the rows are joined with commas, so two rows give "date1 time1,date2
     * time2".
     */
    private JsonObject buildQuotationJson() {
        JSONObject json = new JSONObject();
        try {
            int count = dates.size();
            String[] formData = new String[count];
            for (int i = 0; i < count; i++) {
                DateData dayMonthYear = (DateData) dates.get(i);
                int id = (int) timeIds.get(i);
                String time = (String) timeOptions.get(id);
                String date = helper.formatApiDate(dayMonthYear);
                formData[i] = date + " " + time;
            }
            String cost = costInput.getText().toString().trim();
            // The field holds the comma-grouped text produced by costWatcher, so it passes through
            // helper.toPlainNumber before sending.
            String formattedCost = helper.toPlainNumber(cost);
            // This local dates is the joined string and hides the list field for the rest of the
            // block.
            String dates = TextUtils.join(",", formData);
            String remark = remarkInput.getText().toString().trim();
            String duration = durationInput.getText().toString().trim();
            json.put("service_request_id", serviceRequest.getId());
            json.put("cost", formattedCost);
            json.put("available_dates_times", dates);
            json.put("remark", remark);
            json.put("duration_remark", duration);
            json.put("team_qty", teamQty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built with org.json and then reparsed into a Gson JsonObject, the type the
        // API call takes.
        return (JsonObject) JsonParser.parseString(json.toString());
    }

    /**
     * Month is stored zero-based, as Calendar uses it, so one is added for display; day 5 and
     * month 0 give "05/01/" followed by the year.
     */
    private String formatDateText(DateData dayMonthYear) {
        String day = String.format(Locale.getDefault(), "%02d", dayMonthYear.getDay());
        String month = String.format(Locale.getDefault(), "%02d", dayMonthYear.getMonth() + 1);
        String year = String.valueOf(dayMonthYear.getYear());
        return day + "/" + month + "/" + year;
    }

    /**
     * Looks up the error labels, inputs and buttons from the bound root, attaches the cost watcher
     * and the team-size listener, and ends by adding the first date row, which matches the
     * quantity of 1 set in onCreateView.
     */
    private View bindViews() {
        View v = binding.getRoot();
        costError = v.findViewById(ViewIds.text_cost_error);
        dateError = v.findViewById(ViewIds.text_date_error);
        durationError = v.findViewById(ViewIds.text_duration_error);
        teamError = v.findViewById(ViewIds.text_team_error);

        costInput = v.findViewById(ViewIds.input_service_request_cost);
        costInput.addTextChangedListener(costWatcher);
        remarkInput = v.findViewById(ViewIds.input_service_request_remark);
        durationInput = v.findViewById(ViewIds.input_service_request_duration_remark);

        MaterialButton confirm = v.findViewById(ViewIds.confirm);
        MaterialButton remove = v.findViewById(ViewIds.remove_date);
        LinearLayout add = v.findViewById(ViewIds.add_date);
        rowContainer = v.findViewById(ViewIds.row_container);

        RadioGroup group  = v.findViewById(ViewIds.technicians_radio_group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio option stores its localized label as teamQty and clears the team
                // error; any other id leaves teamQty unchanged.
                if (i == ViewIds.radio_lt_five_technicians) {
                    teamError.setError(null);
                    teamQty = context.getResources().getString(StringIds.filter_lt_five_technicians_author);
                }
                else if (i == ViewIds.radio_gte_five_technicians) {
                    teamError.setError(null);
                    teamQty = context.getResources().getString(StringIds.filter_gte_five_technicians_author);
                }
            }
        });

        remove.setOnClickListener(this);
        confirm.setOnClickListener(this);
        add.setOnClickListener(this);
        addDateRow();
        return v;
    }

    /**
     * The loading dialog is not cancelable and is dismissed in both callbacks. Only status 200 is
     * read further: an error flag of false returns RESULT_OK and closes the activity, and true
     * shows the server's message in a toast.
     */
    private void submitQuotation() {
        progressDialog.show();
        JsonObject postBody = buildQuotationJson();
        createQuotationCall(postBody).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponseBasic result = (ResponseBasic) response.body();
                    boolean error = result.getError();
                    String errorMsg = result.getMessage();
                    if (!error) {
                        Intent intent = new Intent();
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                // Falls back to the throwable's toString when it has no localized message.
                String failureMsg = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
                Toast.makeText(activity, failureMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The current time id lets the sheet show the row's existing choice, and the timeOptions map
     * supplies the list entries.
     */
    private void showTimePicker(int timeId) {
        String title = context.getResources().getString(StringIds.service_request_detail_time_sheet_title);
        BasicListBottomSheet timeSheet = BasicListBottomSheet.newInstance(title, timeId, timeOptions, "time");
        timeSheet.show(getChildFragmentManager(), timeSheet.getTag());
    }

    /**
     * Starts from today's date in a fixed time zone unless the row already has a date, in which
     * case that date is shown instead. The month stays zero-based in both cases.
     */
    private void showDatePicker(int rowNumber) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Bangkok");
        Calendar calendar = Calendar.getInstance(timeZone);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DateData dayMonthYear = (DateData) dates.get(rowNumber);
        if (dayMonthYear != null) {
            year = dayMonthYear.getYear();
            month = dayMonthYear.getMonth();
            day = dayMonthYear.getDay();
        }
        DatePickerBottomSheet datePickerBottomSheet = DatePickerBottomSheet.newInstance(year, month, day, null, false);
        datePickerBottomSheet.show(getChildFragmentManager(), datePickerBottomSheet.getTag());
    }

    /**
     * All three buttons share this handler and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.add_date) addDateRow();
        else if (id == ViewIds.remove_date) {
            // Remove always takes the last row, and its entries in both lists go with it, so the
            // remaining indices stay valid.
            int lastIndex = rowContainer.getChildCount() - 1;
            rowContainer.removeViewAt(lastIndex);
            dates.remove(lastIndex);
            timeIds.remove(lastIndex);
            refreshRowCount();
            // Revalidating here updates dateError after a row with missing data is dropped.
            validateDateRows();
        }
        else if (id == ViewIds.confirm) {
            // The confirm dialog opens only once validateForm passes.
            if (validateForm()) showConfirmDialog();
        }
    }

    /**
     * Sets up everything the view code needs before onCreateView runs. Without intent extras,
     * order and serviceRequest stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        UserPreferences userPreferences = new UserPreferences(context);
        apiKey = userPreferences.getString("apiKey");
        professionalId = userPreferences.getInt("professionalId");
        helper = new ContextHelper(context);
        gson = new Gson();
        dates = new ArrayList();
        timeIds = new ArrayList();
        timeOptions = helper.getTimeOptions();
        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        api = ApiClient.getClient(context).create(APIInterface.class);

        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            String jsonOrderObject = extras.getString("order");
            order = gson.fromJson(jsonOrderObject, Order.class);
            String jsonServiceRequestObject = extras.getString("serviceRequest");
            serviceRequest = gson.fromJson(jsonServiceRequestObject, ServiceRequest.class);
        }

        FragmentManager fm = getChildFragmentManager();
        // The result listener is bound to this fragment's lifecycle through the child fragment
        // manager, which is where both picker sheets are shown.
        fm.setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String request, Bundle bundle) {
                // The result's dataType picks which list to update. Either way the value is stored
                // at currentRow, written into the view found by currentTag under rootView, and the
                // rows are revalidated.
                String type = bundle.getString("dataType");
                switch (type) {
                    case "service_date":
                        // Missing keys default to 0, and the month arrives zero-based, as DateData
                        // and formatDateText expect.
                        int year = bundle.getInt("year", 0);
                        int month = bundle.getInt("month", 0);
                        int day = bundle.getInt("day", 0);
                        DateData dayMonthYear = new DateData(day, month, year);
                        dates.set(currentRow, dayMonthYear);

                        String dateText = formatDateText(dayMonthYear);
                        TextView dateView = rootView.findViewWithTag(currentTag);
                        dateView.setText(dateText);
                        validateDateRows();
                        break;
                    case "time":
                        // A missing selectedId defaults to 0, which is then looked up in
                        // timeOptions like any other id.
                        int timeId = bundle.getInt("selectedId", 0);
                        timeIds.set(currentRow, timeId);

                        String timeText = (String) timeOptions.get(timeId);
                        TextView timeView = rootView.findViewWithTag(currentTag);
                        timeView.setText(timeText);
                        validateDateRows();
                        break;
                }
            }
        });
    }

    /**
     * rootView is kept for the findViewWithTag lookups in the result listener, and quantity starts
     * at 1 for the row added by bindViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_send_quotation, container, false);
        binding.setQuantity(1);
        binding.setOrder(order);
        binding.setServiceRequest(serviceRequest);
        rootView = bindViews();
        return rootView;
    }
}
