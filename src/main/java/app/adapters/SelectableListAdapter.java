/*
 * Renders a single-choice list inside a bottom sheet, one row per BasicListData entry. Each bind
 * compares the row's id with selectedId to pick the text color and a trailing check icon. A tap
 * stores that id and rebinds every row, which clears the previous choice. It then sends the list
 * title and the chosen id to the sheet.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mModels.BasicListData;
import com.dorrelix.android.mUtilities.ContextHelper;

import java.util.ArrayList;
import java.util.Objects;

public class SelectableListAdapter extends RecyclerView.Adapter {

    private final ArrayList items;
    private final BasicListBottomSheet listener;
    private final ContextHelper uiHelper;
    private final String title;
    /**
     * Null means nothing is selected. Objects.equals compares by value, so a null selectedId
     * matches only an entry whose id is also null.
     */
    private Integer selectedId = null;

    public SelectableListAdapter(Context context, BasicListBottomSheet listener, ArrayList items, String title) {
        this.uiHelper = new ContextHelper(context);
        this.listener = listener;
        this.items = items;
        this.title = title;
    }

    /**
     * Also called from the row click handler; notifyDataSetChanged redraws every row so only one
     * shows as selected.
     */
    public void setSelectedId(Integer id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BasicListData data = (BasicListData) items.get(position);
        final Integer id = data.getId();
        final String name = data.getName();
        int color = uiHelper.getColor(ColorIds.colorDefaultText);
        // A resource id of 0 means no compound drawable, so unselected rows show no icon.
        int res = 0;
        if (Objects.equals(id, selectedId)) {
            color = uiHelper.getColor(ColorIds.colorSelectedText);
            res = DrawableIds.icSelected;
        }

        SelectableViewHolder vh = (SelectableViewHolder) holder;
        vh.label.setText(name);
        vh.label.setTextColor(color);
        vh.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        // A new listener is set on each bind and captures this row's id, so a recycled view
        // reports its current entry.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedId(id);
                // title tells the sheet which list produced the result.
                listener.sendResult(title, id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemBasicList, parent, false);
        return new SelectableViewHolder(view);
    }

    private static class SelectableViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        final TextView label;

        private SelectableViewHolder(View v) {
            super(v);
            container = v.findViewById(ViewIds.layoutItem);
            label = v.findViewById(ViewIds.textItemName);
        }
    }
}
