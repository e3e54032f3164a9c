/*
 * Shows one checkbox row per Language, ticked when that language's id is in selectedIds. Binding
 * sets the label and the tick from the two lists. A click passes the row position and the box's
 * new state to the listener. The adapter never edits selectedIds, so the listener must keep that
 * list in step or a rebind will show the old state.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Language;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter {

    private final ArrayList languages;
    /**
     * Ids are tested with contains, which uses equals, so they must be the same type as the values
     * getId returns.
     */
    private final ArrayList selectedIds;
    private final OnLanguageCheckedListener listener;

    public LanguageAdapter(ArrayList languages,
                           ArrayList selectedIds,
                           OnLanguageCheckedListener listener) {
        this.languages = languages;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The languages list must not be null, since it is used without a check.
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Language language = (Language) languages.get(position);
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.checkBox.setText(language.getName());
        final boolean isChecked = selectedIds.contains(language.getId());
        viewHolder.checkBox.setChecked(isChecked);

        // A fresh listener is attached on each bind, so a recycled holder reports the position it
        // was last bound to.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so this reads the new state.
                boolean state = ((CheckBox) v).isChecked();
                listener.onLanguageChecked(position, state);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutIds.itemSelection, parent, false);
        return new LanguageViewHolder(v);
    }

    /**
     * Called with the position and new checked state of the row the user tapped.
     */
    public interface OnLanguageCheckedListener {
        void onLanguageChecked(int position, boolean isChecked);
    }

    private static class LanguageViewHolder extends RecyclerView.ViewHolder {

        MaterialCheckBox checkBox;
        LinearLayout container;

        private LanguageViewHolder(View contactView) {
            super(contactView);
            this.checkBox = (MaterialCheckBox) contactView.findViewById(ViewIds.checkBox);
            this.container = (LinearLayout) contactView.findViewById(ViewIds.container);
            // Done once per holder at creation, so every row draws on a transparent background.
            container.setBackgroundColor(Color.TRANSPARENT);

        }
    }
}
