/*
 * Renders a single-choice list of Duration rows in a plain text layout, colouring and marking the
 * one whose getId value equals the adapter's selected id. Selection lives in the adapter:
 * setSelectedId stores it and rebinds every row. A row tap calls setSelectedId and then passes the
 * same id to the DurationBottomSheet through sendResult.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mFragments.booking.dialogs.DurationBottomSheet;
import com.dorrelix.android.mModels.Duration;
import com.dorrelix.android.mUtilities.ContextHelper;

import java.util.ArrayList;
import java.util.Objects;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Single-choice list of work durations. The row whose hours equal selectedId gets the selected
 * text colour and a trailing icon; tapping a row selects it and hands its hours to the sheet.
 */
public class DurationAdapter extends RecyclerView.Adapter {

    /**
     * Raw list; each entry is cast to Duration when bound.
     */
    private final ArrayList items;
    private final DurationBottomSheet listener;
    private final ContextHelper uiHelper;
    /**
     * null means nothing is selected.
     */
    private Double selectedId = null;

    public DurationAdapter(Context context, ArrayList items, DurationBottomSheet listener) {
        this.uiHelper = new ContextHelper(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses its mark and the new one gains
     * it in one pass.
     */
    public void setSelectedId(Double id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Duration duration = (Duration) items.get(position);
        // Boxed Double compared through Objects.equals: a null id matches a null selection, and
        // equal values match even when they are different objects.
        final Double id = duration.getId();
        int color = uiHelper.getColor(ColorIds.colorDefaultText);
        // 0 means no end drawable, so a recycled row that was once selected drops its icon.
        int res = 0;
        if (Objects.equals(id, selectedId)) {
            color = uiHelper.getColor(ColorIds.colorSelectedText);
            res = DrawableIds.icSelected;
        }

        DurationViewHolder vh = (DurationViewHolder) holder;
        vh.label.setText(duration.getName());
        vh.label.setTextColor(color);
        vh.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        // The listener captures this bind's id, so a tap reports the duration the row is showing.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the sheet gets the result, so the list shows the tap
                // first.
                setSelectedId(id);
                listener.sendResult(id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemBasicList, parent, false);
        return new DurationViewHolder(view);
    }

    private static class DurationViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        final TextView label;

        private DurationViewHolder(View v) {
            super(v);
            container = v.findViewById(ViewIds.layoutItem);
            label = v.findViewById(ViewIds.textItemName);
        }
    }
}
