package com.dorrelix.android.mUtilities;

import java.util.ArrayList;

/**
 * Shows a training centre's holidays disabled, so no pickup date falls on one. The holidays are
 * "yyyy-MM-dd" strings.
 */
public class HolidayDecorator extends DisabledDaysDecorator {

    public HolidayDecorator(ArrayList<String> days) {
        super(days);
    }
}
