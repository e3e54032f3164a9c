/*
 * Runs a booking form for one professional. onCreate reads the API key, ids and cached service and
 * place-size JSON from preferences, starts the pre-booking and calendar loads, and registers one
 * child-fragment result listener under "formData" that every picker bottom sheet reports into.
 * onViewCreated starts the profile request and subscribes to five LiveData streams. Once places
 * arrive, the date defaults to tomorrow and that day's jobs load; the jobs response redraws the
 * schedule list and then rebuilds the free start times. Booking runs confirm dialog, availability
 * check, then placeOrder, and the shared selection fields are copied into the bound
 * BookingFormData by updateBookingForm.
 */
package com.dorrelix.android.mFragments.booking;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ChatRoomActivity;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mFragments.booking.dialogs.BookingSuccessDialog;
import com.dorrelix.android.mFragments.booking.dialogs.DatePickerBottomSheet;
import com.dorrelix.android.mFragments.booking.dialogs.DurationBottomSheet;
import com.dorrelix.android.mFragments.booking.dialogs.ServiceBottomSheet;
import com.dorrelix.android.mModels.BlockedDate;
import com.dorrelix.android.mModels.BookingFormData;
import com.dorrelix.android.mModels.CalendarJob;
import com.dorrelix.android.mModels.PartialBlockedDate;
import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponseAddOrder;
import com.dorrelix.android.mResponses.ResponseCalendarJobs;
import com.dorrelix.android.mResponses.ResponseCheckProfessionalAvailable;
import com.dorrelix.android.mResponses.ResponsePreBooking;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding2.BookingFormBaseBinding;
import app.listeners.BookingViewModel;
import app.res.ApiClient;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingFragment extends Fragment implements View.OnClickListener {

    private APIInterface                apiInterface;
    private LoadingDialog               progressDialog;
    private ProfessionalUser            professionalUser;
    private BookingViewModel            bookingViewModel;
    private BookingFormData             bookingFormData;
    private BookingFormBaseBinding      binding;

    private ContextHelper               helper;
    private Gson                        gson;

    private Context                     context;
    /**
     * Booking length as a Double; it is the key looked up in durationNames, and it is sent to both
     * the availability check and the order. It stays null until a place loads or a duration is
     * picked.
     */
    private Double                      duration;

    /**
     * Date strings of fully blocked days, serialized to JSON for the date picker.
     */
    private ArrayList unavailableDates;
    /**
     * Date string to PartialBlockedDate for days blocked only between a start and end time;
     * buildTimeInfoView looks the selected dateKey up here.
     */
    private LinkedHashMap blockedDates;
    /**
     * Place id to place name, filled by observePreBooking and offered in the place picker.
     */
    private LinkedHashMap placeNames;
    /**
     * Place id to place size id, used to find the size, and from it the duration, when the user
     * picks another place.
     */
    private LinkedHashMap placeSizes;
    private LinkedHashMap placeSizeNames;
    /**
     * Place id to work hour, filled alongside the other place maps.
     */
    private LinkedHashMap placeWorkHours;
    /**
     * Place size id to a Double duration; durationNames is keyed by those Double values in turn.
     */
    private LinkedHashMap durations;
    private LinkedHashMap durationNames;
    /**
     * Stays null until the profile response arrives, which keeps the parent-service picker inert
     * until then.
     */
    private LinkedHashMap serviceNames;
    /**
     * Consecutive index, from 0, to an "HH:mm" start time; loadTimeSlots rebuilds it for each day
     * and duration.
     */
    private LinkedHashMap timeSlots;

    private String                      apiKey;
    private String                      startTime;
    /**
     * Set by buildTimeInfoView from the selected day's partial block, or null when the whole day
     * is open; loadTimeSlots passes it to the slot check.
     */
    private String                      endTime;
    /**
     * Day/month/year text with slashes, sent with the order.
     */
    private String                      bookingDate;
    /**
     * Year-month-day text, zero-padded; it keys the calendar jobs request, the blockedDates lookup
     * and the availability check.
     */
    private String                      dateKey;
    private int                         professionalId;
    private ArrayList                   userPlaces;

    /**
     * Parent id 1 makes the listener reset serviceId to 1, and serviceId 1 keeps the order's
     * duration from the place or duration picker rather than from a service.
     */
    private int                         parentServiceId = 1;
    private int                         selectedPlaceId;
    private int                         selectedPlaceSizeId;
    private int                         serviceId = 1;
    private int                         provinceId;
    /**
     * Index into timeSlots; loadTimeSlots resets it to 0 whenever at least one slot is free.
     */
    private int                         selectedTimeIndex = 6;
    private int                         selectedDay = 0;
    /**
     * Zero-based like Calendar.MONTH; 1 is added only when the value is formatted as text.
     */
    private int                         selectedMonth = 0;
    private int                         selectedYear = 0;

    /**
     * Passed to the date picker along with the fully blocked dates.
     */
    private boolean                     availableToday = true;

    // UI
    private NestedScrollView            scrollView;
    private AVLoadingIndicatorView      dateLoader;
    private LinearLayout                contentLayout;
    private LinearLayout                errorLayout;
    private TextView                    timeView;
    private EditText                    noteEditText;
    private AVLoadingIndicatorView      placeLoader;

    /**
     * Service list parsed from the preferences JSON in onCreate, holding both top-level and child
     * services.
     */
    private ArrayList                   services = null;
    /**
     * Jobs of the selected day, or null before they load or after an error response.
     */
    private ArrayList                   calendarJobs = null;

    /**
     * Each branch opens a bottom sheet whose choice comes back through the "formData" listener
     * registered in onCreate, or it leaves the screen for chat, or it starts the booking; picker
     * branches do nothing while their data map is still null.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The "parent_service", "user_place" and "time" tags passed below match the cases the
        // result listener switches on.
        if (id == ViewIds.text_parent_service) {
            if(serviceNames != null)
                showPickerDialog("Service", parentServiceId, serviceNames, "parent_service");
        }
        else if (id == ViewIds.text_user_place){
            if(placeNames != null)
                showPickerDialog("UserPlace",selectedPlaceId, placeNames, "user_place");
        }
        else if (id == ViewIds.layout_duration){
            String durationType = context.getResources().getString(StringIds.duration_pick_title);
            if(durationNames != null)
                showDurationDialog(durationType, duration, durationNames);
        }
        else if (id == ViewIds.layout_service){
            if(services != null)
                showJobsDialog(serviceId, parentServiceId, provinceId, services);
        }
        else if (id == ViewIds.text_date){
            showCalendarDialog();
        }
        else if (id == ViewIds.text_time){
            String bookingType = context.getResources().getString(StringIds.time_pick_title);
            // After loadTimeSlots finds no free slot it makes timeView unclickable, so this branch
            // is not reached with an empty map from then on.
            showPickerDialog(bookingType, selectedTimeIndex, timeSlots, "time");
        }
        else if (id == ViewIds.button_chat) {
            // This local comes from the passed ProfessionalUser, not from the preferences value
            // held in the field of the same name.
            int professionalId = professionalUser.getId();
            String professionalName = professionalUser.getName();
            String professionalPic = professionalUser.getPicture();
            // The chat screen gets an empty room id and item position 0, together with the
            // professional's id, name and picture.
            String roomId = "";

            Intent i = new Intent(getActivity(), ChatRoomActivity.class);
            i.putExtra("chatRoomId", roomId);
            i.putExtra("userId", professionalId);
            i.putExtra("userName", professionalName);
            i.putExtra("userPicture", professionalPic);
            i.putExtra("itemPosition", 0);
            startActivity(i);
        }
        else if (id == ViewIds.button_book) {
            // Booking never starts directly; the confirm dialog's positive button starts the
            // availability check.
            showConfirmDialog();
        }
    }

    /**
     * Maps a server error case to a message and shows it in a Snackbar that stays until its action
     * is tapped. A null or empty case shows nothing. Both overlap variants share one message, and
     * any unknown case, such as "cannot_booking" from observeAddOrder, falls to the default
     * message.
     */
    private void showError(String errorCase) {
        String message = "";
        if (!TextUtils.isEmpty(errorCase)) {
            switch (errorCase) {
                case "SELF_BOOKING_OVERLAP":
                    message = context.getResources().getString(StringIds.booking_time_overlap);
                    break;
                case "PRE_BOOKING_OVERLAP":
                    message = context.getResources().getString(StringIds.booking_time_reserved);
                    break;
                case "BOOKING_OVERTIME":
                    message = context.getResources().getString(StringIds.booking_time_overtime);
                    break;
                case "BOOKING_OVERLAP":
                    message = context.getResources().getString(StringIds.booking_time_unavailable1);
                    break;
                case "BOTH_BOOKING_OVERLAP":
                    message = context.getResources().getString(StringIds.booking_time_unavailable1);
                    break;
                default:
                    message = context.getResources().getString(StringIds.cannot_booking_on_time);
                    break;
            }

            String dismiss = context.getResources().getString(StringIds.ok);
            Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(dismiss, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .show();
        }
    }

    /**
     * On yes, shows the non-cancelable loading dialog and calls checkAvailability with dateKey,
     * the selected start time text and duration. The answer arrives in observeAvailability, which
     * either places the order or dismisses the dialog and shows the error.
     */
    private void showConfirmDialog() {
        String messageStr = context.getResources().getString(StringIds.proceed_booking);
        String confirm    = context.getResources().getString(StringIds.yes);
        String cancel     = context.getResources().getString(StringIds.no);

        new MaterialAlertDialogBuilder(context)
                .setTitle(messageStr)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        progressDialog.show();
                        String time = (String) timeSlots.get(selectedTimeIndex);
                        bookingViewModel.checkAvailability(dateKey, time, duration);
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showJobsDialog(int serviceId, int parentId, int provinceId, ArrayList services) {
        // The sheet gets the current child service, its parent, the province and the full list so
        // it can list and mark the children to choose from.
        ServiceBottomSheet bottomSheet = ServiceBottomSheet.newInstance(serviceId, parentId, provinceId, services);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Generic list sheet; the dataType string is the tag the "formData" listener uses to decide
     * which field the chosen id updates.
     */
    private void showPickerDialog(String type, int selectedId, LinkedHashMap dataSet, String dataType) {
        BasicListBottomSheet bottomSheet = BasicListBottomSheet.newInstance(type, selectedId, dataSet, dataType);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    private void showCalendarDialog() {
        // Fully blocked days travel as JSON, and availableToday from the calendar response goes
        // with them.
        DatePickerBottomSheet bottomSheet = DatePickerBottomSheet.newInstance(selectedYear, selectedMonth, selectedDay, gson.toJson(unavailableDates), availableToday);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    private void showDurationDialog(String type, Double selectedValue, LinkedHashMap dataSet) {
        DurationBottomSheet bottomSheet = DurationBottomSheet.newInstance(type, selectedValue, dataSet);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Shows the date loader instead of the schedule, builds dateKey and asks for that day's jobs;
     * observeCalendarJobs hides the loader again. With month index 0 and day 5 the key ends in
     * "-01-05".
     */
    private void updateSelectedDate() {
        dateLoader.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        int month = (selectedMonth + 1);
        String monthText = String.format(Locale.US, "%02d", month);
        String dayText = String.format(Locale.US, "%02d", selectedDay);
        dateKey = selectedYear + "-" + monthText + "-" + dayText;
        bookingViewModel.loadCalendarJobs(dateKey);
    }

    /**
     * Creates the non-cancelable loading dialog, looks up views under the binding root and routes
     * every clickable one to this fragment's onClick.
     */
    private View initViews() {
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setCancelable(false);

        View view = binding.getRoot();

        scrollView       = (NestedScrollView) view.findViewById(ViewIds.scroll_view);
        errorLayout      = (LinearLayout) view.findViewById(ViewIds.layout_error);
        contentLayout    = (LinearLayout) view.findViewById(ViewIds.layout_content);

        LinearLayout durationLayout = (LinearLayout) view.findViewById(ViewIds.layout_duration);
        LinearLayout serviceLayout = (LinearLayout) view.findViewById(ViewIds.layout_service);
        placeLoader     = (AVLoadingIndicatorView) view.findViewById(ViewIds.loader_place);
        dateLoader      = (AVLoadingIndicatorView) view.findViewById(ViewIds.loader_date);

        TextView childTextView = (TextView) view.findViewById(ViewIds.text_parent_service);
        TextView placesTextview = (TextView) view.findViewById(ViewIds.text_user_place);
        TextView durationTextview = (TextView) view.findViewById(ViewIds.text_duration);
        TextView dateTextView   = (TextView) view.findViewById(ViewIds.text_date);
        timeView                = (TextView) view.findViewById(ViewIds.text_time);

        noteEditText            = (EditText) view.findViewById(ViewIds.edit_note);
        MaterialButton chatBtn  = (MaterialButton) view.findViewById(ViewIds.button_chat);
        MaterialButton bookBtn  = (MaterialButton) view.findViewById(ViewIds.button_book);

        childTextView.setOnClickListener(this);
        placesTextview.setOnClickListener(this);
        durationTextview.setOnClickListener(this);
        durationLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        dateTextView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        chatBtn.setOnClickListener(this);
        bookBtn.setOnClickListener(this);

        return view;
    }

    private Call buildProfileCall() {
        // Asks for the profile of the preferences professionalId with type "professional".
        return apiInterface.getProfessionalProfile(apiKey, "professional", professionalId);
    }

    /**
     * Builds serviceNames once the profile loads. On a 200 answer without an error flag and with
     * at least one service id, it keeps top-level services the professional offers and selects the
     * first offered id as the parent. A failure, an error flag or an empty id list leaves
     * serviceNames null.
     */
    private void loadProfessionalProfile() {
        Call call = buildProfileCall();
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    ResponseProfessionalProfile result = (ResponseProfessionalProfile) response.body();

                    boolean isError = result.getError();
                    if (!isError) {
                        ArrayList<Integer> serviceIds = result.getProfessional().getServiceIds();
                        if (!serviceIds.isEmpty()) {
                            serviceNames = new LinkedHashMap();

                            // Entries follow the order of the services list, not the profile. A
                            // service with parent id 0 and id 3 listed in serviceIds becomes 3
                            // mapped to its getNameTh text, while child services are skipped.
                            for (Object object : services) {
                                Service service = (Service) object;
                                int parentId = service.getParentId();
                                int childId = service.getId();
                                String serviceNameTh = service.getNameTh();
                                if ((parentId == 0) && serviceIds.contains(childId)) {
                                    serviceNames.put(childId, serviceNameTh);
                                }
                            }

                            // The first id in the server's list becomes the default parent, even
                            // when it was not added to serviceNames.
                            parentServiceId = serviceIds.get(0);
                            updateBookingForm();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    // keeps only the start times the helper reports as free for the selected duration
    private void loadTimeSlots() {
        try {
            // Indexes are renumbered from 0 on each rebuild, so if only "09:00" and "09:30" are
            // free the map becomes 0 to "09:00" and 1 to "09:30".
            timeSlots.clear();

            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

            // 26 half-hour starts, from 07:00 through 19:30.
            String[] startarr = new String[] {
                    "07:00", "07:30", "08:00", "08:30", "09:00", "09:30",
                    "10:00", "10:30", "11:00", "11:30", "12:00", "12:30",
                    "13:00", "13:30", "14:00", "14:30", "15:00", "15:30",
                    "16:00", "16:30", "17:00", "17:30", "18:00", "18:30",
                    "19:00", "19:30"
            };

            int slotIndex = 0;
            for (int i = 0; i < startarr.length; i++) {

                String timeString = startarr[i];
                Date startTime = format.parse(timeString);
                // calendarJobs is null before the day's jobs load or after an error, and endTime
                // is null when the day has no partial block.
                boolean hasValue = helper.isSlotAvailable(calendarJobs, duration, startTime, endTime);

                if (hasValue) {
                    timeSlots.put(slotIndex, timeString);
                    slotIndex = slotIndex + 1;
                }
            }

            boolean emptyTimeSlots = timeSlots.isEmpty();
            // A non-empty map selects its first, earliest, slot; an empty one shows the
            // invalid-date text and blocks the time picker.
            if(!emptyTimeSlots) {
                selectedTimeIndex = 0;
                setTimeText(selectedTimeIndex);
                timeView.setClickable(true);
            }
            else {
                setTimeText(null);
                timeView.setClickable(false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null index shows the invalid-date text in colorTau; any other index shows that slot's time
     * in black.
     */
    private void setTimeText(Integer selectedTimeIndex) {
        if (selectedTimeIndex != null) {
            String selectedTime = (String) timeSlots.get(selectedTimeIndex);
            timeView.setText(selectedTime);
            timeView.setError(null); // clear error icon
            timeView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        }
        else {
            String selectedTime = context.getResources().getString(StringIds.selected_date_invalid);
            timeView.setText(selectedTime);
            timeView.setError(null); // clear error icon
            timeView.setTextColor(ContextCompat.getColor(getActivity(), ColorIds.colorTau));
        }
    }

    /**
     * Hides the place loader and fills the place maps with one entry per returned place; the first
     * place becomes the selected place, with its work hour as the duration. Maps are not cleared,
     * so a later emission overwrites entries by id. Even with no places, the date still defaults
     * to tomorrow and that day's jobs load. An error response swaps the form for the error layout.
     */
    private void observePreBooking() {
        bookingViewModel.getPreBookingLiveData().observe(getViewLifecycleOwner(), new Observer<ResponsePreBooking>() {
            @Override
            public void onChanged(ResponsePreBooking result) {
                placeLoader.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                boolean hasError = result.getError();
                if (hasError == false) {
                    userPlaces = result.getUserPlaces();

                    if (!userPlaces.isEmpty()) {
                        int index = 0;

                        for (Object object: userPlaces) {
                            UserPlace userPlace = (UserPlace) object;

                            int id = userPlace.getId();
                            int placeSizeId = userPlace.getPlaceSizeId();

                            placeNames.put(id, userPlace.getPlaceName());
                            placeSizes.put(id, placeSizeId);
                            placeWorkHours.put(id, userPlace.getWorkHour());

                            if (index == 0) {
                                binding.setUserPlace(userPlace);
                                selectedPlaceId = userPlace.getId();
                                selectedPlaceSizeId = placeSizeId;
                                duration = userPlace.getWorkHour();
                            }

                            index = index + 1;
                        }
                    }

                    // initDefaultDate must run before updateSelectedDate, because the latter
                    // builds dateKey from the year, month and day it sets.
                    initDefaultDate();
                    updateBookingForm();
                    updateSelectedDate();

                } else {
                    scrollView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeCalendar() {
        bookingViewModel.getCalendarLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseProfessionalCalendar>() {
            @Override
            public void onChanged(ResponseProfessionalCalendar result) {

                // Stores availableToday for the date picker and splits the blocked dates by type.
                // Neither collection is cleared, so a repeated emission appends full dates again
                // and overwrites partial ones per date.
                availableToday = result.isAvailableToday();

                ArrayList<BlockedDate> blockedDates = result.getBlockedDates();
                for (BlockedDate object : blockedDates) {

                    BlockedDate blockedDate = (BlockedDate) object;
                    String type = blockedDate.getBlockedType();
                    String date = blockedDate.getDate();

                    // Fully blocked days go into unavailableDates. Only days with a start and end
                    // time go into blockedDates.
                    if (type.equals("full")) {
                        unavailableDates.add(date);
                    } else {
                        PartialBlockedDate partialDate = new PartialBlockedDate();
                        partialDate.setStartTime(blockedDate.getStartTime());
                        partialDate.setEndTime(blockedDate.getEndTime());

                        // The qualified field name is needed because the local list above shadows
                        // the blockedDates field.
                        BookingFragment.this.blockedDates.put(date, partialDate);
                    }
                }
            }
        });
    }

    /**
     * Builds the selected day's hours line as HTML text rendered by helper.fromHtml. As a side
     * effect it sets startTime and endTime from the day's partial block, or clears them, so it
     * must run before loadTimeSlots reads endTime.
     */
    private TextView buildTimeInfoView() {
        String connector = ": ";
        String fontStart = "<font color='#555555'>";
        String fontEnd   = "</font>";
        String timeInfo = fontStart + getResources().getString(StringIds.selected_date_info) + connector + fontEnd;

        boolean hasKey = blockedDates.containsKey(dateKey);
        if (hasKey) {
            PartialBlockedDate partialBlockedDate = (PartialBlockedDate) blockedDates.get(dateKey);
            startTime = partialBlockedDate.getStartTime();
            endTime = partialBlockedDate.getEndTime();

            timeInfo += "<font color='#00ACC1'>";
            timeInfo = timeInfo + startTime + " - " + endTime;
            timeInfo += fontEnd;
        } else {
            timeInfo += "<font color='#00ACC1'>";
            timeInfo += getResources().getString(StringIds.all_time_available);
            timeInfo += fontEnd;

            startTime= null;
            endTime = null;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 8 dp is used both as the bottom margin and as the gap between the clock icon and the
        // text.
        int padding = helper.dpToPx(8);
        layoutParams.setMargins(0, 0, 0, padding);

        TextView timeInfoView = new TextView(getActivity());
        timeInfoView.setText(helper.fromHtml(timeInfo));
        timeInfoView.setCompoundDrawablesWithIntrinsicBounds((DrawableIds.ic_time), 0, 0, 0);
        timeInfoView.setCompoundDrawablePadding(padding);
        timeInfoView.setLayoutParams(layoutParams);

        return timeInfoView;
    }

    /**
     * Rebuilds the schedule area from scratch: the hours line first, then one line per booked job.
     * calendarJobs is reset first, so an error response leaves no jobs for the slot check.
     * loadTimeSlots runs on both success and error, after buildTimeInfoView has set endTime.
     */
    private void observeCalendarJobs() {
        bookingViewModel.getCalendarJobsLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseCalendarJobs>() {
            @Override
            public void onChanged(ResponseCalendarJobs result) {

                dateLoader.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                contentLayout.removeAllViews();

                TextView timeInfoView = buildTimeInfoView();
                contentLayout.addView(timeInfoView);
                calendarJobs = null;
                boolean hasError = result.getError();

                if (!hasError) {
                    calendarJobs = result.getCalendarJobs();
                    int totalJobs = calendarJobs.size();
                    int index = 1;

                    for (Object object : calendarJobs) {
                        CalendarJob job = (CalendarJob) object;
                        String connector = ": ";
                        String fontStart = "<font color='#555555'>";
                        String fontEnd   = "</font>";
                        String scheduled = fontStart + getResources().getString(StringIds.booking_scheduled) + connector + fontEnd;
                        String startTime = job.getStartTime();
                        String endTime = job.getEndTime();
                        scheduled += "<font color='#EF6C00'>";
                        scheduled = scheduled + startTime + " - " + endTime;
                        scheduled += fontEnd;

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        int padding = helper.dpToPx(8);
                        // Only the last job drops its bottom margin; with three jobs the first two
                        // get 8 dp and the third gets 0.
                        boolean isLast = index == totalJobs;
                        if(isLast == true) {
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        else {
                            layoutParams.setMargins(0, 0, 0, padding);
                        }

                        TextView scheduleTextView = new TextView(getActivity());
                        scheduleTextView.setText(helper.fromHtml(scheduled));
                        scheduleTextView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_time, 0, 0, 0);
                        scheduleTextView.setCompoundDrawablePadding(padding);
                        scheduleTextView.setLayoutParams(layoutParams);

                        contentLayout.addView(scheduleTextView);
                        index = index + 1;
                    }
                }

                loadTimeSlots();
            }
        });
    }

    /**
     * On success, reads the selected start time and note again and places the order while the
     * loading dialog stays up until observeAddOrder. On failure it dismisses the dialog and shows
     * the error case.
     */
    private void observeAvailability() {
        bookingViewModel.getAvailableLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseCheckProfessionalAvailable>() {
            @Override
            public void onChanged(ResponseCheckProfessionalAvailable result) {
                boolean hasError = result.getError();
                if (!hasError) {
                    String time = (String) timeSlots.get(selectedTimeIndex);
                    String remark = noteEditText.getText().toString();

                    // A specific service, with an id above 1, replaces the duration field with
                    // that service's own duration before the order is sent; serviceId 1 keeps the
                    // picked or place-derived value.
                    if (serviceId > 1) {
                        int serviceIndex = helper.findServiceIndex(services, serviceId);
                        Service service = (Service) services.get(serviceIndex);
                        duration = service.getDuration();
                    }

                    bookingViewModel.placeOrder(serviceId, selectedPlaceId, duration, bookingDate, time, remark);
                } else {
                    progressDialog.dismiss();

                    String errorCase = result.getErrorCase();
                    showError(errorCase);
                }
            }
        });
    }

    /**
     * Always dismisses the loading dialog; success opens BookingSuccessDialog on the host
     * activity, and any error shows the default booking message.
     */
    private void observeAddOrder() {
        bookingViewModel.getOrderLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseAddOrder>() {
            @Override
            public void onChanged(ResponseAddOrder result) {
                progressDialog.dismiss();

                boolean hasError = result.getError();
                if (hasError == false) {
                    BookingSuccessDialog dialog = new BookingSuccessDialog();
                    dialog.show(getActivity());
                } else {
                    showError("cannot_booking");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // Calling create() on the factory builds a new BookingViewModel every time onCreate runs,
        // instead of fetching one held in a ViewModelStore.
        bookingViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity()
                .getApplication())
                .create(BookingViewModel.class);

        bookingFormData = new BookingFormData();
        helper = new ContextHelper(context);

        unavailableDates = new ArrayList();
        blockedDates = new LinkedHashMap();

        UserPreferences preferences = new UserPreferences(getActivity());
        apiKey = preferences.getString("apiKey");

        professionalId = preferences.getInt("professionalId");
        // Starts as the preferences value and is replaced by the passed professional's id when the
        // extra exists; setContext receives both ids.
        int itemId = preferences.getInt("professionalId");
        provinceId = preferences.getInt("provinceId");
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);

        gson = new Gson();
        Bundle bundle = getActivity().getIntent().getExtras();
        // The professional arrives as a JSON string extra on the host activity's intent, and the
        // pre-booking and calendar loads start only when it is present.
        if (bundle != null && bundle.containsKey("professionalUser")) {
            String professionalString = bundle.getString("professionalUser");
            professionalUser = gson.fromJson(professionalString, ProfessionalUser.class);

            itemId = professionalUser.getId();
            bookingViewModel.setContext(apiKey, professionalId, itemId, provinceId);
            bookingViewModel.loadPreBooking();
            bookingViewModel.loadCalendar();
        }

        String serviceJson = preferences.getString("services");

        placeNames = new LinkedHashMap();
        placeSizes = new LinkedHashMap();
        placeWorkHours = new LinkedHashMap();

        String languageCode = "th";
        String json = preferences.getString("placeSizes");
        // Place size names are parsed for the "th" language code from JSON cached in preferences.
        placeSizeNames = helper.parsePlaceSizes(json, languageCode);
        durations = helper.getDurations();
        durationNames = helper.getDurationNames();

        // A TypeToken carries the generic element type so Gson builds Service objects rather than
        // maps.
        java.lang.reflect.Type listType = new TypeToken<ArrayList<Service>>() {}.getType();
        services = (ArrayList) gson.fromJson(serviceJson, listType);
        timeSlots = helper.newTimeSlotMap();

        // Every picker sheet posts to "formData" on the child fragment manager with a "dataType"
        // tag and either "selectedId" or year, month and day. Whichever case runs,
        // updateBookingForm refreshes the bound form afterwards.
        getChildFragmentManager().setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {

                String type = result.getString("dataType");
                switch (type) {
                    case "service":
                        // A non-null id makes updateServiceSelection keep this service and only
                        // refresh its name.
                        serviceId = result.getInt("selectedId", 0);
                        updateServiceSelection(serviceId);
                        break;
                    case "user_place":
                        selectedPlaceId = result.getInt("selectedId", 0);
                        // The new place's size decides the duration through the durations map, and
                        // the matching UserPlace object is rebound to the layout.
                        selectedPlaceSizeId = (Integer) placeSizes.get(selectedPlaceId);
                        duration = (Double) durations.get(selectedPlaceSizeId);

                        for (Object object: userPlaces) {
                            UserPlace userPlace = (UserPlace) object;
                            if (selectedPlaceId == userPlace.getId()) {
                                binding.setUserPlace(userPlace);
                                break;
                            }
                        }

                        break;
                    case "duration":
                        // 2.0 is used when the sheet sends no value; slots are recomputed because
                        // which starts are free depends on the booking length.
                        Double defaultValue = 2.0;
                        duration = result.getDouble("selectedId", defaultValue);
                        loadTimeSlots();
                        break;
                    case "time":
                        selectedTimeIndex = result.getInt("selectedId", 0);
                        break;
                    case "parent_service":
                        // Parent 1 resets the service to 1, a "special" parent keeps the current
                        // service, and any other parent selects its first child service for the
                        // province.
                        parentServiceId = result.getInt("selectedId", 0);
                        updateBookingForm();

                        if(parentServiceId == 1) {
                            serviceId = 1;
                        }
                        else {
                            Service service = helper.getServiceById(parentServiceId);
                            String serviceType = service.getServiceType();
                            if(!TextUtils.isEmpty(serviceType) && serviceType.equals("special")) {
                                // do nothing
                            }
                            else {
                                updateServiceSelection(null);
                            }
                        }

                        break;
                    case "service_date":
                        // Month is zero-based; both the order date text and dateKey are rebuilt,
                        // and the day's jobs reload.
                        selectedYear = result.getInt("year", 0);
                        selectedMonth = result.getInt("month", 0);
                        selectedDay = result.getInt("day", 0);
                        bookingDate = formatDate(selectedDay, selectedMonth, selectedYear);
                        updateSelectedDate();
                        break;
                }

                updateBookingForm();

            }
        });
    }

    /**
     * Formats day, one-based month and year with slashes; day 5 and month index 0 give "05/01/"
     * followed by the year.
     */
    private String formatDate(int day, int month, int year) {
        String separator = "/";
        String todayDate = String.format(Locale.US, "%02d", day);
        todayDate += separator;
        todayDate += String.format(Locale.US, "%02d", (month + 1));
        todayDate += separator;
        todayDate += year;
        return todayDate;
    }

    /**
     * Picks tomorrow in the Asia/Bangkok zone; Calendar.add rolls past month and year ends, so the
     * last day of a month moves to day 1 of the next. It does not set dateKey, which
     * updateSelectedDate builds afterwards.
     */
    private void initDefaultDate() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        c.add(Calendar.DATE, 1);

        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH);
        selectedDay = c.get(Calendar.DATE);
        bookingDate = formatDate(selectedDay, selectedMonth, selectedYear);
    }

    /**
     * Copies the current selections into bookingFormData, resolving ids to display names through
     * the lookup maps; an id with no entry yields null text. durationNames is keyed by Double, so
     * the lookup matches only an equal Double such as 2.0. Setting the binding again pushes the
     * changes to the layout.
     */
    private void updateBookingForm() {
        bookingFormData.setParentServiceId(parentServiceId);
        bookingFormData.setUserPlaceName((String) placeNames.get(selectedPlaceId));
        bookingFormData.setPlaceSizeName((String) placeSizeNames.get(selectedPlaceSizeId));
        bookingFormData.setServiceId(serviceId);
        bookingFormData.setDuration((String) durationNames.get(duration));
        bookingFormData.setBookingDate(bookingDate);

        String time = (String) timeSlots.get(selectedTimeIndex);
        bookingFormData.setBookingTime(time);
        binding.setBookingFormData(bookingFormData);
    }

    /**
     * A null argument selects the first child service of the current parent for the province; a
     * non-null one keeps the serviceId field as it is. Either way the child service name and the
     * form are refreshed.
     */
    private void updateServiceSelection(Integer currentServiceId) {
        ArrayList<Service> placeSizeServices = helper.getChildServices(services, parentServiceId, provinceId);
        if (currentServiceId == null) {
            Service service = placeSizeServices.get(0);
            serviceId = service.getId();
        }

        bookingFormData.setServiceId(serviceId);
        bookingFormData.setChildServiceName(getChildServiceName());
        updateBookingForm();
    }

    private String getChildServiceName() {
        // The service's position in the list is found by id, and its getNameTh text is returned.
        int serviceIndex = helper.findServiceIndex(services, serviceId);
        Service service = (Service) services.get(serviceIndex);
        return service.getNameTh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; the professional and the form
        // data are bound before the views are wired.
        binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_booking,
                container,
                false);
        binding.setProfessionalUser(professionalUser);
        binding.setBookingFormData(bookingFormData);

        return initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle and stop when the view is destroyed; LiveData gives a
        // newly added observer its latest value, so responses already posted by the loads started
        // in onCreate still arrive.
        loadProfessionalProfile();
        observePreBooking();
        observeCalendar();
        observeCalendarJobs();
        observeAvailability();
        observeAddOrder();
    }
}
