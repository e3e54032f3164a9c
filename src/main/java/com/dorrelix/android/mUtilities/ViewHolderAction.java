package com.dorrelix.android.mUtilities;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolderAction untuk menambahkan aksi ketika viewholder dipanggil
public interface ViewHolderAction {
    /**
     * A single-method interface, so a lambda can be passed.
     */
    void onViewHolder(RecyclerView.ViewHolder holder);
}
