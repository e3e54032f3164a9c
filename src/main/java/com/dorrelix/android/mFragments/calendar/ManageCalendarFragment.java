/*
 * Shows the professional's calendar from today to roughly a year ahead, marks cleaning days and
 * partially or fully blocked days, and lets the user select several days to inspect or edit.
 * onAttach captures the activity, and onCreate sets up preferences, the API client and empty
 * lists. onCreateView computes the date window and configures the picker, and onViewCreated then
 * loads the calendar data. Selection changes flow into selectedDates and through
 * refreshSelectionViews, which toggles the info panel and the edit button. Edit launches
 * EditCalendarActivity with the selection as JSON, and on RESULT_OK the selection and all date
 * lists are cleared and the same window is loaded again.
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
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditCalendarActivity;
import com.dorrelix.android.mActivities.ManageCalendarActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.BlockedDate;
import com.dorrelix.android.mModels.CleaningDate;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.CalendarDayStyler;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.squareup.timessquare.CalendarPickerView;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.CalendarDayViewFactory;
import app.binding2.ProfessionalCalendarBinding;
import app.res.ApiClient;
import com.dorrelix.android.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageCalendarFragment extends Fragment implements View.OnClickListener {

    private Context hostContext;
    private Activity hostActivity;
    /**
     * Raw server date strings, kept alongside the parsed Date lists and cleared with them before a
     * reload.
     */
    private ArrayList cleaningDateStrings;
    private ArrayList blockedDateStrings;
    /**
     * These three parsed lists feed CalendarDayStyler; loadCalendar only appends to them, so they
     * must be emptied before each reload.
     */
    private ArrayList cleaningDates;
    private ArrayList partialBlockedDates;
    private ArrayList fullBlockedDates;

    private LoadingDialog progressDialog;
    private CalendarPickerView calendarView;
    private AVLoadingIndicatorView loadingIndicator;
    private ProfessionalCalendarBinding binding;

    /**
     * Kept in step with the picker by the date-selected listener, and the same list instance is
     * handed to the binding.
     */
    private ArrayList selectedDates;
    /**
     * yyyy-MM-dd bounds computed once in onCreateView and reused when the calendar is reloaded
     * after an edit.
     */
    private String startDate;
    private String endDate;
    private MaterialButton editButton;
    private FrameLayout infoContainer;
    private TextView infoText;
    private Gson gson;
    private String calendarSettingUrl;
    /**
     * The last successful response, which showBlockedInfoForSelection reads to find the block
     * details of the selected day.
     */
    private ResponseProfessionalCalendar calendarResponse;

    private ContextHelper dateTimeHelper;
    private APIInterface apiService;
    private int professionalId;
    private String apiKey;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so hostActivity is already set when onCreate copies it
        // into hostContext; it is null if the context is not an Activity.
        hostActivity = (context instanceof Activity) ? (Activity) context : null;
    }

    private Call requestCalendar(String startDate, String endDate) {
        return apiService.getProfessionalCalendar(apiKey,"professional", professionalId, startDate, endDate);
    }

    private void loadCalendar(String startDate, String endDate) {

        requestCalendar(startDate, endDate).enqueue(new Callback() {
            // On failure only a toast appears: the loading indicator stays visible and the
            // calendar stays hidden.
            @Override public void onFailure(Call call, Throwable t) {
                call.cancel();
                Toast.makeText(hostContext, hostContext.getResources().getString(R.string.error_text), Toast.LENGTH_SHORT).show();
            }

            @Override public void onResponse(Call call, Response response) {
                // The indicator is hidden for any response code, but the calendar becomes visible
                // only on status 200.
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    calendarResponse = (ResponseProfessionalCalendar) response.body();
                    Boolean hasError = calendarResponse.getError();
                    // The settings URL and the binding are set even when the response flags an
                    // error, so the settings button can still open.
                    calendarSettingUrl = calendarResponse.getCalendarSettingUrl();
                    binding.setCalendar(calendarResponse);

                    if (!hasError) {

                        ArrayList<CleaningDate> cleaningDateObjs = calendarResponse.getCleaningDates();
                        ArrayList<BlockedDate> blockedDateObjs = calendarResponse.getBlockedDates();

                        if (cleaningDateObjs != null && !cleaningDateObjs.isEmpty())  {
                            for (Object o : cleaningDateObjs) {
                                CleaningDate d = (CleaningDate) o;
                                String dateString = d.getDate();
                                Date date = dateTimeHelper.parseDate(dateString);
                                // Parsed and raw forms are appended in parallel, one pair per
                                // server entry.
                                cleaningDates.add(date);
                                cleaningDateStrings.add(dateString);
                            }
                        }

                        if (blockedDateObjs != null && !blockedDateObjs.isEmpty())  {
                            for (Object o : blockedDateObjs) {
                                BlockedDate d = (BlockedDate) o;
                                String dateString = d.getDate();
                                String blockedType = d.getBlockedType();
                                Date date = dateTimeHelper.parseDate(dateString);
                                // Any blocked type other than "partial" is counted as a full
                                // block.
                                if (blockedType.equals("partial")) {
                                    partialBlockedDates.add(date);
                                } else {
                                    fullBlockedDates.add(date);
                                }
                                blockedDateStrings.add(dateString);
                            }
                        }

                        // A single styler receives all three lists; invalidateViews then redraws
                        // the day cells with the new decorations.
                        CalendarDayStyler cleaningDecorators = new CalendarDayStyler(hostContext, cleaningDates,
                                partialBlockedDates, fullBlockedDates);
                        calendarView.setDecorators(Collections.singletonList(cleaningDecorators));
                        calendarView.invalidateViews();
                    }

                    calendarView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean showBlockedInfoForSelection() {

        // Depends on calendarResponse already holding a loaded response.
        ArrayList<BlockedDate> dates = calendarResponse.getBlockedDates();

        if (dates == null || dates.isEmpty()) { return false; }

        // The first selected date is formatted as yyyy-MM-dd so it can be compared as a string
        // with the server's date strings.
        String formattedDate = formatDate((Date) selectedDates.get(0));
        // If no blocked entry matches the day, the cleaning text is shown, and the method still
        // returns true.
        String infoString = hostContext.getResources().getString(R.string.calendar_info_cleaning);

        for (Object o : dates) {
            BlockedDate d = (BlockedDate) o;

            // Only the first matching entry is used; the break after the switch stops the scan.
            if (!d.getDate().equals(formattedDate)) { continue; }

            String blockedType = d.getBlockedType();

            // A type other than "partial" or "full" keeps the cleaning text.
            switch (blockedType) {
                case "partial":
                    String prefix = hostContext.getResources().getString(R.string.calendar_info_partial);
                    String startTime = d.getStartTime();
                    String endTime = d.getEndTime();
                    // For a partial block the text reads prefix, start time, a dash and end time,
                    // all taken from the server entry.
                    infoString = prefix + " " + startTime + " - " + endTime;
                    break;
                case "full":
                    infoString = hostContext.getResources().getString(R.string.calendar_info_full);
                    break;
            }

            break;
        }

        infoText.setText(infoString);

        return true;
    }

    private void refreshSelectionViews() {

        // Info panel only for a single selected date, edit button for any selection
        int visibility = 8;
        // The values 8 and 0 are View.GONE and View.VISIBLE. With no days selected, both views are
        // hidden. With one day, the edit button shows and the info panel shows only if there are
        // blocked dates. With two or more, the button shows and the panel is hidden.
        int visibility2 = 0;

        if (selectedDates.size() == 1) {
            if (showBlockedInfoForSelection()) {
                visibility = 0;
            }
        } else if (selectedDates.size() < 2) {
            visibility2 = 8;
        }

        infoContainer.setVisibility(visibility);
        editButton.setVisibility(visibility2);
        // The same list is bound again so the layout's bindings refresh with the new count.
        binding.setDates(selectedDates);
    }

    private void clearSelection() {
        // times-square 1.6.5 has no clearSelectedDates; in MULTIPLE mode selecting a selected
        // date again deselects it.
        for (Date selected : new ArrayList<>(calendarView.getSelectedDates())) {
            calendarView.selectDate(selected);
        }
        // Empties the local list no matter which unselect callbacks fired during the loop.
        selectedDates.clear();
    }

    private String formatDate(Date date) {
        // A new formatter is built on each call, in the device's default time zone, and Locale.US
        // keeps the digits ASCII.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormatter.format(date);
    }

    @Override public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.clearSelectionIcon) {

            if (calendarView != null) {

                // Nothing is done when the selection is already empty.
                if (selectedDates != null && !selectedDates.isEmpty()) {
                    clearSelection();
                    refreshSelectionViews();
                }

            }

        } else if (id == R.id.editButton) {

            // Gson writes the Dates here, and EditCalendarFragment reads them back with a
            // TypeToken for ArrayList<Date>.
            String selection = gson.toJson(selectedDates);

            Intent calendarIntent = new Intent(hostActivity, EditCalendarActivity.class);
            calendarIntent.putExtra("selectedDates", selection);
            editLauncher.launch(calendarIntent);

        } else if (id == R.id.settingsButton) {

            // The settings page opens only once a response has supplied a non-empty URL.
            if (!TextUtils.isEmpty(calendarSettingUrl)) {
                String url = calendarSettingUrl;
                Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                webViewIntent.putExtra("title", hostContext.getResources().getString(R.string.calendar_settings_title));
                webViewIntent.putExtra("url", url);
                startActivity(webViewIntent);
            };
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hostActivity was set in onAttach, which runs before this method.
        hostContext = hostActivity;
        dateTimeHelper = new ContextHelper(hostContext);
        UserPreferences preferences = new UserPreferences(hostContext);
        professionalId = preferences.getInt("professionalId");
        apiKey = preferences.getString("apiKey");
        cleaningDateStrings = new ArrayList<>();
        blockedDateStrings = new ArrayList<>();
        cleaningDates = new ArrayList<Date>();
        partialBlockedDates = new ArrayList<Date>();
        fullBlockedDates = new ArrayList<Date>();
        selectedDates = new ArrayList<Date>();
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.setCancelable(false);
        apiService = ApiClient.getClient(hostContext).create(APIInterface.class);
        gson = new Gson();
    }

    /**
     * Registered as the fragment is constructed, before it is created, as the Activity Result API
     * requires for registerForActivityResult.
     */
    ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        @Override public void onActivityResult(ActivityResult result) {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                // Reload the calendar after the dates were edited
                ((ManageCalendarActivity) getActivity()).setResultOk(true);
                clearSelection();
                refreshSelectionViews();
                // The lists are emptied here because loadCalendar appends to them rather than
                // replacing them.
                cleaningDates.clear();
                cleaningDateStrings.clear();
                partialBlockedDates.clear();
                fullBlockedDates.clear();
                blockedDateStrings.clear();
                // Reloads the same window that was computed in onCreateView.
                loadCalendar(startDate, endDate);
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_calendar, container, false);
        // Binds the same list that the selection listener later changes.
        binding.setDates(selectedDates);

        View view = binding.getRoot();
        loadingIndicator = (AVLoadingIndicatorView)view.findViewById(R.id.loadingIndicator);
        calendarView = (CalendarPickerView)view.findViewById(R.id.calendarView);
        editButton = (MaterialButton)view.findViewById(R.id.editButton);
        infoContainer  = (FrameLayout)view.findViewById(R.id.calendarInfoContainer);
        infoText = (TextView)view.findViewById(R.id.infoText);
        View settingsButton = (MaterialButton) view.findViewById(R.id.settingsButton);
        FontAwesomeSolid clearSelectionIcon = (FontAwesomeSolid)view.findViewById(R.id.clearSelectionIcon);
        editButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        clearSelectionIcon.setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The request window is computed in Asia/Bangkok time, whatever the device's time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
        Calendar thisYear = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));

        // startDate is today in Bangkok. The calendar is then moved to day 1 and forward 12
        // months, so the 14th of some month gives an endDate on the 1st of the same month a year
        // later.
        startDate = sdf.format(thisYear.getTime());
        thisYear.set(Calendar.DAY_OF_MONTH, 1);
        thisYear.add(Calendar.MONTH, 12);
        endDate = sdf.format(thisYear.getTime());

        // The picker's lower bound is the current instant, while its upper bound is the
        // first-of-month date computed above.
        Date today = new Date();

        calendarView.setCustomDayView(new CalendarDayViewFactory());
        calendarView
                .init(today, thisYear.getTime(), new Locale("th", "TH"))
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);

        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override public void onDateSelected(Date date) {
                // Every select and unselect keeps selectedDates in step and refreshes the info
                // panel and edit button.
                selectedDates.add(date);
                refreshSelectionViews();
            }

            @Override public void onDateUnselected(Date date) {
                selectedDates.remove(date);
                refreshSelectionViews();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts only after the view exists, because the response callback updates the
        // indicator, the calendar and the binding.
        loadCalendar(startDate, endDate);
    }
}
