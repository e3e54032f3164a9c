/*
 * Sorts orders ascending by getCleaningDateTime, using that value's own compareTo order.
 */
package com.dorrelix.android.mUtilities;

import com.dorrelix.android.mModels.Order;

import java.util.Comparator;

public class OrderCleaningDateComparator implements Comparator<Order> {
    @Override
    public int compare(Order o1, Order o2) {
        return o1.getCleaningDateTime().compareTo(o2.getCleaningDateTime());
    }
}
