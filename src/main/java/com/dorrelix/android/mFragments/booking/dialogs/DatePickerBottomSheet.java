/*
 * Bottom-sheet calendar for choosing a date from today onward, with some days marked as disabled,
 * that reports the pick to the parent fragment manager. newInstance stores the preset year, month
 * and day, a JSON array of disabled-day strings and a flag. setupDialog decodes them, limits the
 * calendar to today or later, applies the disabled-days decorator and chooses which date to show.
 * Tapping a day calls onDateSelected, which publishes the date under "formData" with dataType
 * "service_date" and dismisses the sheet.
 */
package com.dorrelix.android.mFragments.booking.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.dorrelix.android.mUtilities.DisabledDaysDecorator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerBottomSheet extends BottomSheetDialogFragment implements OnDateSelectedListener {

    private CalendarDay toCalendarDay(int year, int month, int day) {
        return CalendarDay.from(year, month, day);
    }

    public static DatePickerBottomSheet newInstance(int year, int month, int day, String disabledDays, boolean isAvailableTodayProfessionals) {
        DatePickerBottomSheet datePickerBottomSheet = new DatePickerBottomSheet();

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putBoolean("isAvailableTodayProfessionals", isAvailableTodayProfessionals);
        args.putString("disabledDays", disabledDays);
        datePickerBottomSheet.setArguments(args);
        return datePickerBottomSheet;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), LayoutIds.bottomSheetDatePicker, null);
        dialog.setContentView(contentView);

        int year = this.getArguments().getInt("year");
        int month = this.getArguments().getInt("month");
        int day = this.getArguments().getInt("day");
        this.getArguments().getBoolean("isAvailableTodayProfessionals");

        Gson gson = new Gson();
        Type disabledDaysType = new TypeToken<ArrayList<String>>() {}.getType();
        // Gson returns null for a null input string, which the branch below treats as having no
        // disabled days.
        ArrayList<String> disabledDays = gson.fromJson(this.getArguments().getString("disabledDays"), disabledDaysType);

        // Today is taken in the fixed Asia/Bangkok zone rather than the device's, so the minimum
        // date follows that zone's calendar day.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        today.add(Calendar.DATE, 0);

        CalendarDay todayCalendar = toCalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        CalendarDay initialDate = toCalendarDay(year, month, day);

        // A year of 0 means no preset date was given, so today is used instead.
        if (year == 0) {
            initialDate = todayCalendar;
        }

        MaterialCalendarView mcw = (MaterialCalendarView) contentView.findViewById(ViewIds.calendarView);

        // Days before today cannot be selected.
        mcw.state().edit().setMinimumDate(todayCalendar).commit();

        mcw.setOnDateChangedListener(this);

        // With disabled days and no preset, nothing is preselected. Otherwise the preset, or today
        // when there is none, is selected and shown.
        if (disabledDays != null) {
            DisabledDaysDecorator disabledDaysDecorator = new DisabledDaysDecorator(disabledDays);

            mcw.addDecorator(disabledDaysDecorator);
            if (year != 0) {
                mcw.setSelectedDate(initialDate);
                mcw.setCurrentDate(initialDate);
            } else {
                mcw.setSelectedDate((CalendarDay) null);
                mcw.setCurrentDate((CalendarDay) null);
            }
        } else {
            mcw.setSelectedDate(initialDate);
            mcw.setCurrentDate(initialDate);
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay date, boolean b) {
        sendResult(date);
    }

    public void sendResult(CalendarDay date) {
        Bundle result = new Bundle();
        // The year, month and day go back exactly as CalendarDay reports them.
        result.putString("dataType", "service_date");
        result.putInt("year", date.getYear());
        result.putInt("month", date.getMonth());
        result.putInt("day", date.getDay());
        getParentFragmentManager().setFragmentResult("formData", result);
        this.getDialog().dismiss();
    }
}
