/*
 * Supplies DiffUtil with two Order lists held by reference. Identity is getId and content equality
 * is Order.equals, so an order that keeps its id but changes fields is updated in place rather
 * than removed and inserted.
 */
package com.dorrelix.android.mUtilities;

import androidx.recyclerview.widget.DiffUtil;

import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

public class OrderDiffCallback extends DiffUtil.Callback {

    private final ArrayList<Order> oldList;
    private final ArrayList<Order> newList;

    public OrderDiffCallback(ArrayList<Order> oldList, ArrayList<Order> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Neither list may change while the diff runs, since positions index straight into them.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
