/*
 * Renders a single-choice list of Service rows labelled with getNameTh, marking the row whose int
 * id equals selectedId. setSelectedId stores the choice and rebinds every row. A row tap reads the
 * holder's current position, selects the row's id, and passes both id and position to the
 * ServiceBottomSheet through sendResult.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mFragments.booking.dialogs.ServiceBottomSheet;
import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mUtilities.ContextHelper;

import java.util.ArrayList;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Single-choice list of services by their Thai names. The row of the selected service id gets the
 * selected text colour and a trailing icon; tapping a row selects it and hands its id and
 * position to the sheet.
 */
public class ServiceAdapter extends RecyclerView.Adapter {

    private final ArrayList<Service> items;
    private final ServiceBottomSheet listener;
    private final ContextHelper uiHelper;
    /**
     * Defaults to 0, so a service whose id is 0 shows as selected before any setSelectedId call.
     */
    private int selectedId;

    public ServiceAdapter(Context context, ArrayList<Service> items, ServiceBottomSheet listener) {
        this.uiHelper = new ContextHelper(context);
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Service service = items.get(position);
        final int id = service.getId();
        int color = uiHelper.getColor(ColorIds.colorDefaultText);
        // 0 means no end drawable, so a recycled row that was once selected drops its icon.
        int res = 0;
        if (id == selectedId) {
            color = uiHelper.getColor(ColorIds.colorSelectedText);
            res = DrawableIds.icSelected;
        }

        ServiceViewHolder vh = (ServiceViewHolder) holder;
        vh.label.setText(service.getNameTh());
        vh.label.setTextColor(color);
        vh.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        // The listener captures this bind's id, so the id reported is the one the row is showing.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before setSelectedId: its notifyDataSetChanged marks holders invalid, after
                // which this call returns NO_POSITION until the next layout.
                int position = vh.getBindingAdapterPosition();
                setSelectedId(id);
                listener.sendResult(id, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemBasicList, parent, false);
        return new ServiceViewHolder(view);
    }

    private static class ServiceViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout container;
        final TextView label;

        private ServiceViewHolder(View v) {
            super(v);
            container = v.findViewById(ViewIds.layoutItem);
            label = v.findViewById(ViewIds.textItemName);
        }
    }
}
