/*
 * Lets the user reorder an experience's photos in a two-column grid by dragging them, then saves
 * the new order to the server. onCreate reads the experience id and a JSON photo list from the
 * host activity's intent extras, dropping null entries. onCreateView then builds the grid, whose
 * adapter starts drags through the shared ItemTouchHelper. savePositions numbers the photos by
 * their current list order, sends ids and positions in one request, and on success hands the
 * updated list back to the calling activity as its result before finishing it.
 */
package com.dorrelix.android.mFragments.experience;

import app.adapters.ExperiencePhotoAdapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ApiClient;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.AdapterTouchCallback;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ViewHolderAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortExperiencePhotoFragment extends Fragment {

    private Activity activity;
    private Context context;
    private ExperiencePhotoAdapter2 adapter;
    private ItemTouchHelper itemTouchHelper;
    private APIInterface apiInterface;
    /**
     * Filled only in onCreate; stays null when the intent has no extras or the JSON parses to
     * null. The same list is given to the adapter and later read by savePositions.
     */
    private ArrayList<ExperiencePhoto> photos;
    /**
     * Bundle.getInt yields 0 when the key is absent, so a missing id is sent as 0.
     */
    private int experienceId;
    private String apiKey;
    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentSortExperiencePhoto, container, false);
        // onCreate has already run by this point in the fragment lifecycle, so photos and activity
        // are set before the adapter is built.
        setupViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        // Read once here and reused for every position request from this fragment.
        apiKey = new UserPreferences(activity).getString("apiKey");
        gson = new Gson();
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);

        // Data comes from the activity's intent rather than fragment arguments, so the host must
        // be started with experienceId and experiencePhotos extras.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            experienceId = bundle.getInt("experienceId");
            String json = bundle.getString("experiencePhotos");
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList
            // of ExperiencePhoto rather than a list of untyped maps.
            Type type = new TypeToken<ArrayList<ExperiencePhoto>>() {}.getType();
            ArrayList<ExperiencePhoto> rawPhotos = gson.fromJson(json, type);
            if (rawPhotos != null) {
                photos = new ArrayList<>();
                // Null entries are skipped, so a JSON array like [a, null, b] yields two photos
                // and later getId calls never meet a null element.
                for (ExperiencePhoto photo : rawPhotos) {
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
        }
    }

    private void setupViews(View view) {
        setupRecyclerView(view);
    }

    private void setupRecyclerView(View view) {
        adapter = new ExperiencePhotoAdapter2(photos, new ViewHolderAction() {
            @Override
            public void onViewHolder(RecyclerView.ViewHolder viewHolder) {
                // itemTouchHelper is assigned later in this method, but this callback only runs on
                // user touches after setup, so the helper exists by then.
                itemTouchHelper.startDrag(viewHolder);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerViewPhotos);
        int spacing = getResources().getDimensionPixelSize(DimenIds.gridSpacing);
        // The span count 2 matches the GridLayoutManager above, so the spacing is computed for the
        // same column count as the layout.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        AdapterTouchCallback adapterTouchCallback = new AdapterTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(adapterTouchCallback);
        // Attaching after setAdapter lets the helper handle drag and swipe gestures on the
        // populated list through AdapterTouchCallback.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private Call requestPositionUpdate(int[] ids, int[] positions) {
        return apiInterface.updateExperiencePhotoPositions(apiKey, "professional", experienceId, ids, positions);
    }

    public void savePositions() {
        // ids and positions are parallel arrays: ids[i] is paired with positions[i] in the
        // request.
        int[] ids = new int[photos.size()];
        int[] positions = new int[photos.size()];
        // Positions are 1-based in list order
        for (int i = 0; i < photos.size(); i++) {
            ids[i] = photos.get(i).getId();
            // For three photos A, B, C in that order, the sent positions are 1, 2, 3. The local
            // models are updated before the request, so they keep the new positions even if saving
            // fails.
            positions[i] = i + 1;
            photos.get(i).setPosition(positions[i]);
        }

        // Retrofit runs the request off the main thread and delivers the callbacks on the Android
        // main thread, so the toast and finish calls below touch the UI safely.
        Call call = requestPositionUpdate(ids, positions);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The activity finishes with the updated list only on HTTP 200 with no error flag.
                // Any other outcome leaves the screen open; a non-200 response or onFailure also
                // shows a message.
                if (response.code() == 200) {
                    ResponseBasic responseBasic = (ResponseBasic) response.body();
                    if (!responseBasic.getError()) {
                        // Serialized after the loop above, so the returned JSON carries the
                        // freshly assigned positions under the same extra key that onCreate reads.
                        String json = gson.toJson(photos);
                        Intent data = new Intent();
                        data.putExtra("experiencePhotos", json);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                } else {
                    showSaveError();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                showSaveError();
            }
        });
    }

    /**
     * Shared by the non-200 branch and onFailure, so both paths show the same text.
     */
    private void showSaveError() {
        Toast.makeText(context, "Could not save photo order", Toast.LENGTH_SHORT).show();
    }
}
