/*
 * Lists ProfessionalVaccine entries, with an optional null footer row added and removed through
 * addFooter and removeFooter. Each vaccine row contains a horizontal RecyclerView of its photos,
 * which gets a new PhotoAdapter2 on every bind. Tapping one of those photos opens
 * FullscreenImageActivity with the photo's URL from the activity held here. Tapping a row's button
 * passes that vaccine to the listener.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mActivities.FullscreenImageActivity;
import com.dorrelix.android.mModels.ItemPhoto;
import com.dorrelix.android.mModels.ProfessionalVaccine;

import java.util.ArrayList;

import app.binding2.ProfessionalVaccineBaseBinding;
import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ProfessionalVaccineAdapter extends RecyclerView.Adapter {
    private final int typeVaccine = 1;
    private final int typeEmpty = 0;
    /**
     * Used as the context for each row's photo layout manager and to start the fullscreen image
     * activity and set its transition.
     */
    private final Activity activity;
    private ArrayList vaccines;
    private final OnVaccineClickListener listener;

    public interface OnVaccineClickListener {
        void onVaccineClick(final ProfessionalVaccine professionalVaccine);
    }

    public ProfessionalVaccineAdapter(Activity activity, ArrayList vaccines, OnVaccineClickListener listener) {
        this.activity = activity;
        this.vaccines = vaccines;
        this.listener = listener;
    }

    public void addFooter(){
        // The null entry maps to typeEmpty and is drawn as the footer layout.
        vaccines.add(null);
        notifyDataSetChanged();
    }

    public void removeFooter() {
        // Removes whatever entry is last, without checking that it is null; an empty or null list
        // is left alone.
        if (vaccines != null && !vaccines.isEmpty()) {
            int vaccineIndex = vaccines.size() - 1;
            vaccines.remove(vaccineIndex);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (vaccines == null) {
            return 0;
        }
        return vaccines.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (vaccines.get(position) != null) {
            return typeVaccine;
        }
        return typeEmpty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VaccineViewHolder) {
            ProfessionalVaccine vaccine = (ProfessionalVaccine) vaccines.get(position);
            ((VaccineViewHolder) holder).setVaccine(vaccine);
            // getProfessionalVaccinePhotos() must return a non-null list, because isEmpty is
            // called on it below.
            ArrayList<ItemPhoto> vaccinePhotos = vaccine.getProfessionalVaccinePhotos();
            // A new layout manager and animator are set on every bind, and the list is hidden
            // first, so a recycled row does not keep showing the previous vaccine's photos.
            LinearLayoutManager photoLayoutManager
                    = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            ((VaccineViewHolder) holder).photoList.setLayoutManager(photoLayoutManager);
            ((VaccineViewHolder) holder).photoList.setItemAnimator(new DefaultItemAnimator());
            ((VaccineViewHolder) holder).photoList.setVisibility(View.GONE);
            if (!vaccinePhotos.isEmpty()) {
                // A new adapter is created on every bind; photo taps go to openFullscreenImage,
                // not to the row listener.
                PhotoAdapter2 photoAdapter = new PhotoAdapter2(vaccinePhotos, new PhotoAdapter2.OnPhotoClickListener() {
                    @Override
                    public void onPhotoClick(ItemPhoto photo) {
                        openFullscreenImage(photo);
                    }
                });
                ((VaccineViewHolder) holder).photoList.setAdapter(photoAdapter);
                ((VaccineViewHolder) holder).photoList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeVaccine) {
            ProfessionalVaccineBaseBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_professional_vaccine, parent, false);
            return new VaccineViewHolder(binding);
        } else {
            // Any type other than typeVaccine gets the footer layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemFooter, parent, false);
            return new FooterViewHolder(view);
        }
    }

    private class VaccineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfessionalVaccineBaseBinding binding;
        private RecyclerView photoList;

        private VaccineViewHolder(ProfessionalVaccineBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View mView = binding.getRoot();
            LinearLayout mButton = mView.findViewById(ViewIds.buttonLayout);

            mButton.setOnClickListener(this);
            // Kept in a field so onBindViewHolder can set its layout manager, adapter and
            // visibility.
            photoList = mView.findViewById(ViewIds.photoRecyclerView);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == ViewIds.buttonLayout) {
                int position = getBindingAdapterPosition();
                // Stops before vaccines.get(-1) when the holder is no longer tied to a position.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ProfessionalVaccine professionalVaccine = (ProfessionalVaccine) vaccines.get(position);
                listener.onVaccineClick(professionalVaccine);
            }
        }

        private void setVaccine(ProfessionalVaccine vaccine) {
            binding.setProfessionalVaccine(vaccine);
            binding.executePendingBindings();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
        }
    }

    private void openFullscreenImage(ItemPhoto photo) {
        Intent intent = new Intent(activity, FullscreenImageActivity.class);
        intent.putExtra("imageUrl", photo.getImageUrl());
        activity.startActivity(intent);

        // On API 34 (UPSIDE_DOWN_CAKE) and later, overrideActivityTransition sets the opening
        // animation; earlier versions use overridePendingTransition right after startActivity with
        // the same enter and exit animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.enterAnim, AttrIds.exitAnim);
        } else{
            activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
        }
    }
}
