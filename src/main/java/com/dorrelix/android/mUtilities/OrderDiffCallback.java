package com.dorrelix.android.mUtilities;

import androidx.recyclerview.widget.DiffUtil;

import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

public class OrderDiffCallback extends DiffUtil.Callback {

    private final ArrayList<Order> oldList;
    private final ArrayList<Order> newList;

    /**
     * Both lists are kept by reference and must not change while the diff runs.
     */
    public OrderDiffCallback(ArrayList<Order> oldList, ArrayList<Order> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // The content check uses Order.equals, while the other check compares ids only.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public int d() {
        return newList.size();
    }

    @Override
    public int e() {
        return oldList.size();
    }
}
