/*
 * Supplies one titled section of district rows to a sectioned RecyclerView adapter from the
 * sectionedrecyclerviewadapter library. The section parameters tie the header and item layouts to
 * the two holder types made by getHeaderViewHolder and getItemViewHolder, and the library then
 * calls the matching bind method. Each row shows the value of getNameTh, shows a check icon when
 * the district is selected, and reports taps to the listener given at construction.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class DistrictAdapter extends Section
{
    private final String title;
    /**
     * A raw list, so each element is cast to District when it is bound.
     */
    private final List districts;
    private final DistrictSelectListener listener;

    public DistrictAdapter(String title, List<District> districts, DistrictSelectListener listener)
    {
        super(SectionParameters.builder()
                .itemResourceId(LayoutIds.itemDistrict)
                .headerResourceId(LayoutIds.headerDistrict)
                .build());

        this.title = title;
        this.districts = districts;
        this.listener = listener;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder)
    {
        // Assumes the holder is a HeaderViewHolder, the type getHeaderViewHolder creates.
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.titleText.setText(title);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DistrictViewHolder viewHolder = (DistrictViewHolder) holder;

        // Here position counts from the first item of this section, so the header is not included.
        District district = (District) districts.get(position);
        viewHolder.nameText.setText(district.getNameTh());

        Boolean isSelected = district.getSelected();
        // A null selected flag counts as not selected; GONE rather than INVISIBLE means the hidden
        // icon takes no space.
        int checkVisibility = (isSelected != null && isSelected) ? View.VISIBLE : View.GONE;
        viewHolder.checkIcon.setVisibility(checkVisibility);

        viewHolder.container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read when the tap happens, but it comes from the adapter that
                // bound the holder, so it can differ from the in-section index used above; the
                // district passed is the one captured at bind time.
                int position = viewHolder.getBindingAdapterPosition();
                listener.onDistrictSelected(district, position);
            }
        });
    }

    @Override
    public int getContentItemsTotal()
    {
        // The number of item rows this section contributes besides its header.
        return districts.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view)
    {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view)
    {
        return new DistrictViewHolder(view);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        final TextView titleText;

        private HeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);

            titleText = itemView.findViewById(ViewIds.textTitle);
        }
    }

    private class DistrictViewHolder extends RecyclerView.ViewHolder
    {
        final RelativeLayout container;
        final TextView nameText;
        final FontAwesomeSolid checkIcon;

        private DistrictViewHolder(@NonNull View itemView)
        {
            super(itemView);

            container = itemView.findViewById(ViewIds.container);
            nameText = itemView.findViewById(ViewIds.textName);
            checkIcon = itemView.findViewById(ViewIds.iconCheck);
        }
    }

    public interface DistrictSelectListener
    {
        void onDistrictSelected(District district, int position);
    }
}
