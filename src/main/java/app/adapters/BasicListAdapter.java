/*
 * Shows a single-choice list of BasicListData rows, each a label whose colour and trailing icon
 * mark whether its id equals the adapter's selectedId. onBindViewHolder reads the row, picks
 * default or selected styling, and wires a click on the container that records the id and forwards
 * the key and id to the ListSelectFragment's sendResult.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.BasicListData;

import java.util.ArrayList;

public class BasicListAdapter extends RecyclerView.Adapter {

    private final com.dorrelix.android.mUtilities.ContextHelper colorHelper;
    private final com.dorrelix.android.mFragments.ListSelectFragment listener;
    /**
     * Raw list: every element is cast to BasicListData on bind, so an element of any other type
     * throws ClassCastException.
     */
    private final ArrayList items;
    /**
     * Passed back unchanged with every click, so the receiver of sendResult can tell which list
     * produced the result.
     */
    private final String key;

    /**
     * Id of the highlighted row; it starts at 1, so a row whose id is 1 shows as selected until
     * setSelectedId is called.
     */
    private int selectedId = 1;

    public BasicListAdapter(Context context,
                            com.dorrelix.android.mFragments.ListSelectFragment _listener,
                            ArrayList _items,
                            String _key) {
        colorHelper = new com.dorrelix.android.mUtilities.ContextHelper(context);
        this.listener = _listener;
        this.items = _items;
        this.key = _key;
    }

    public void setSelectedId(int _selectedId) {
        this.selectedId = _selectedId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        BasicListData data =
                (BasicListData) items.get(position);
        final int id = data.getId();
        String name = data.getName();

        int fontColor =
                colorHelper.getColor(ColorIds.fontDefault);
        // Zero as the end drawable resource means no icon, so unselected rows show only their
        // text.
        int selectedIcon = 0;

        // Compared by id, not by position, so the highlight follows the item wherever it sits in
        // the list.
        if (id == this.selectedId) {
            fontColor = colorHelper.getColor(ColorIds.fontSelected);
            selectedIcon = DrawableIds.icSelected;
        }

        //View content
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.label.setText(name);
        itemViewHolder.label.setTextColor(fontColor);
        // Only the right-hand slot takes the icon; the zeros clear the left, top and bottom
        // drawables, which matters when a holder reused from a selected row is rebound.
        itemViewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedIcon, 0);
        // The listener is replaced on every bind because the holder is reused for other rows; the
        // captured final id is the id of the row bound now.
        itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedId(id);
                listener.sendResult(key, id);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemBasicList, parent, false);
        return new ItemViewHolder(view);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        final TextView label;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.container =
                    itemView.findViewById(ViewIds.layoutItem);
            this.label =
                    itemView.findViewById(ViewIds.textItemName);

        }
    }
}
