/*
 * Shows a caller-supplied list of covid tests in which null entries become the loading layout and
 * every other entry is cast to ProfessionalCovidTest. The list is kept by reference, so the
 * caller's later changes appear once notified; addLoadingItem and removeLoadingItem change it
 * directly and notify. Each test row nests a horizontal RecyclerView that gets a fresh
 * PhotoAdapter2 on every bind. A photo tap goes to openFullscreenImage, which starts
 * FullscreenImageActivity with the photo's URL and sets the transition through the API that the
 * platform version offers.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mActivities.FullscreenImageActivity;
import com.dorrelix.android.mModels.ItemPhoto;
import com.dorrelix.android.mModels.ProfessionalCovidTest;

import java.util.ArrayList;

import app.adapters.PhotoAdapter2;
import app.binding2.CovidTestBinding;
import app.res.AttrIds;
import app.res.LayoutIds;

/**
 * A null entry is the loading row and any other entry is a ProfessionalCovidTest. Each test row
 * hosts a horizontal list of its photos, and tapping a photo opens it full screen.
 */
public class CovidTestAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and branched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private final int typeTest = 1;
    private final int typeLoading = 0;
    private final Activity activity;
    /**
     * Raw list shared with the caller; entries must be ProfessionalCovidTest or null, since
     * binding and clicks cast them.
     */
    private final ArrayList tests;
    private final OnTestClickListener listener;

    public interface OnTestClickListener {
        void onTestClick(ProfessionalCovidTest covidTest);
    }

    public CovidTestAdapter(Activity activity, ArrayList tests, OnTestClickListener listener) {
        this.activity = activity;
        this.tests = tests;
        this.listener = listener;
    }

    /**
     * The loading row is a trailing null; pair each call with one removeLoadingItem.
     */
    public void addLoadingItem() {
        tests.add(null);
        notifyItemInserted(tests.size() - 1);
    }

    /**
     * Drops the last entry only when it is the loading row.
     */
    public void removeLoadingItem() {
        int last = tests.size() - 1;
        if (last >= 0 && tests.get(last) == null) {
            tests.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows from it.
        return tests == null ? 0 : tests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null entry is the loading row; any other entry is treated as a test.
        return tests.get(position) != null ? typeTest : typeLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeTest) {
            CovidTestBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_professional_covid_test, parent, false);
            return new TestViewHolder(binding);
        }
        return new LoadingViewHolder(inflater.inflate(LayoutIds.itemLoading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TestViewHolder) {
            // The cast holds because only non-null entries get a TestViewHolder.
            ProfessionalCovidTest test = (ProfessionalCovidTest) tests.get(position);
            TestViewHolder testHolder = (TestViewHolder) holder;
            testHolder.binding.setCovidTest(test);
            testHolder.binding.executePendingBindings();

            // Holders are recycled, so the photo list is set up again and hidden first.
            RecyclerView photoList = testHolder.binding.testList;
            photoList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            photoList.setItemAnimator(new DefaultItemAnimator());
            photoList.setVisibility(View.GONE);
            // With null or empty photos no adapter is set and the list stays GONE from the step
            // above.
            ArrayList<ItemPhoto> photos = test.getProfessionalCovidTestPhotos();
            if (photos != null && !photos.isEmpty()) {
                // A new adapter per bind ties the photo list to this row's test; its taps reach
                // openFullscreenImage on the host activity.
                photoList.setAdapter(new PhotoAdapter2(photos, new PhotoAdapter2.OnPhotoClickListener() {
                    @Override
                    public void onPhotoClick(ItemPhoto photo) {
                        openFullscreenImage(photo);
                    }
                }));
                photoList.setVisibility(View.VISIBLE);
            }
        }
    }

    private class TestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CovidTestBinding binding;

        private TestViewHolder(CovidTestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.containerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or the adapter has pending changes, so
            // the tap is ignored.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The test is looked up at tap time, so it matches the row's current place in the
            // list.
            listener.onTestClick((ProfessionalCovidTest) tests.get(position));
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);
        }
    }

    private void openFullscreenImage(ItemPhoto photo) {
        // The image reaches the new activity only as the "imageUrl" string extra.
        Intent intent = new Intent(activity, FullscreenImageActivity.class);
        intent.putExtra("imageUrl", photo.getImageUrl());
        activity.startActivity(intent);
        // On UPSIDE_DOWN_CAKE and later the open transition is set with
        // overrideActivityTransition; older versions use overridePendingTransition right after
        // startActivity, so it applies to the activity just started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.enterAnim, AttrIds.exitAnim);
        } else {
            activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
        }
    }
}
