/*
 * Lets DiffUtil compute changes between two Inbox lists. Items are matched by getId, and a matched
 * pair is rebound only when Inbox.equals reports a difference.
 */
package com.dorrelix.android.mUtilities;

import androidx.recyclerview.widget.DiffUtil;

import com.dorrelix.android.mModels.Inbox;

import java.util.ArrayList;

public class InboxDiffCallback extends DiffUtil.Callback {

    private final ArrayList<Inbox> oldList;
    private final ArrayList<Inbox> newList;

    public InboxDiffCallback(ArrayList<Inbox> oldList, ArrayList<Inbox> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls areContentsTheSame only for pairs that this method reports as the same
        // item.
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
