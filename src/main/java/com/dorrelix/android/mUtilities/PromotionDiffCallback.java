/*
 * Lets DiffUtil compare an old and a new Promotion list for a RecyclerView. Rows count as the same
 * item when their ids match, and as unchanged when equals holds, so only moved, added, removed or
 * changed rows are updated.
 */
package com.dorrelix.android.mUtilities;

import androidx.recyclerview.widget.DiffUtil;

import com.dorrelix.android.mModels.Promotion;

import java.util.ArrayList;

public class PromotionDiffCallback extends DiffUtil.Callback {
    private final ArrayList oldList;
    private final ArrayList newList;

    public PromotionDiffCallback(ArrayList oldList, ArrayList newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((Promotion) oldList.get(oldItemPosition)).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Both lists must hold only Promotion objects, or these casts throw ClassCastException.
        return ((Promotion) oldList.get(oldItemPosition)).getId() == ((Promotion) newList.get(newItemPosition)).getId();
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
