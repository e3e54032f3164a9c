/*
 * Lets the user drag an order's photos into a new order and saves the result. onCreate parses the
 * photo list from the activity's intent JSON. setupRecyclerView hands that same list to a
 * two-column adapter whose drag action starts an ItemTouchHelper drag. The public savePhotoOrder
 * sends the list's current order, and on success it returns the reordered photos as JSON to the
 * calling activity and finishes it.
 */
package com.dorrelix.android.mFragments.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OrderPhotoAdapter;
import app.res.ApiClient;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.PhotoItemTouchCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ViewHolderAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortOrderPhotoFragment extends Fragment {
    private String apiKey;

    private Activity activity;
    private Context context;

    private int orderId;
    private APIInterface apiService;
    private Gson gson;
    /**
     * Raw list of OrderPhoto; it stays null when the intent has no extras or the JSON is null, and
     * otherwise holds no null entries.
     */
    private ArrayList photos;

    private OrderPhotoAdapter photoAdapter;

    private ItemTouchHelper itemTouchHelper;

    private void initViews(View view) {
        setupRecyclerView(view);
    }

    private void setupRecyclerView(View view) {
        // The drag action reads itemTouchHelper only when a drag begins, after the field is
        // assigned below, so the adapter can be created before the helper.
        this.photoAdapter = new OrderPhotoAdapter(this.photos, new ViewHolderAction() {
            @Override
            public void onViewHolder(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 2);
        // Repeats the column count of the layout manager for the spacing decoration.
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(DimenIds.gridSpacing);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerView);

        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, false));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(this.photoAdapter);

        // Lets the photos be reordered by dragging
        PhotoItemTouchCallback callback = new PhotoItemTouchCallback(this.photoAdapter);
        this.itemTouchHelper = new ItemTouchHelper(callback);

        this.itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private Call createPositionUpdateCall(int[] photoIds, int[] photoPositions) {
        return this.apiService.updateOrderPhotoPositions(
                this.apiKey,
                "professional",
                this.orderId,
                photoIds,
                photoPositions
        );
    }

    public void savePhotoOrder() {
        // photoIds and photoPositions are parallel arrays: index i holds the photo at list
        // position i and its 1-based position.
        int[] photoIds = new int[this.photos.size()];
        int[] photoPositions = new int[this.photos.size()];

        for (int photoPosition = 0; photoPosition < this.photos.size(); photoPosition++) {
            photoIds[photoPosition] = ((OrderPhoto) this.photos.get(photoPosition)).getId();
            // Positions start at 1, so a list with ids 7 then 3 sends ids {7, 3} and positions {1,
            // 2}.
            photoPositions[photoPosition] = photoPosition + 1;

            ((OrderPhoto) this.photos.get(photoPosition)).setPosition(photoPositions[photoPosition]);
        }

        // Local positions are already updated before the request, so a failed call leaves them
        // changed with no result returned.
        Call<ResponseBasic> call = this.createPositionUpdateCall(photoIds, photoPositions);

        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBasic> call, @NonNull Response<ResponseBasic> response) {
                // Only a 200 with error false returns data; otherwise the screen stays open with
                // no message.
                if (response.code() == 200) {
                    if (!response.body().getError()) {
                        // Serializes the whole list, with its new positions, under the
                        // "orderPhotos" extra, the same key onCreate reads.
                        String photoJsonString = gson.toJson(photos);

                        Intent result = new Intent();
                        result.putExtra("orderPhotos", photoJsonString);

                        // RESULT_OK and the JSON go back to whatever started this activity, and
                        // finish ends the screen.
                        activity.setResult(Activity.RESULT_OK, result);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBasic> call, @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onCreate(Bundle goodsPaymentState) {
        super.onCreate(goodsPaymentState);

        this.activity = this.getActivity();
        this.context = this.activity;

        UserPreferences userPreferences = new UserPreferences(this.activity);
        this.apiKey = userPreferences.getString("apiKey");

        this.gson = new Gson();
        this.apiService = ApiClient.getRetrofit(this.context).create(APIInterface.class);

        // Input comes from the activity's intent, not from fragment arguments.
        Bundle bundle = this.activity.getIntent().getExtras();

        if (bundle != null) {
            this.orderId = bundle.getInt("orderId");

            String rawOrderPhoto = bundle.getString("orderPhotos");
            // The TypeToken subclass keeps the generic type ArrayList<OrderPhoto>, so Gson builds
            // OrderPhoto objects rather than maps.
            Type orderPhotoType = new TypeToken<ArrayList<OrderPhoto>>() {}.getType();

            ArrayList<OrderPhoto> eachPhotos = this.gson.fromJson(rawOrderPhoto, orderPhotoType);

            if (eachPhotos != null) {
                // Null elements in the JSON array are dropped here, so the later casts and getId
                // calls see only real photos.
                this.photos = new ArrayList();

                for (OrderPhoto photo : eachPhotos) {
                    if (photo != null) {
                        this.photos.add(photo);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle goodsPaymentState) {
        View view = inflater.inflate(LayoutIds.fragmentSortOrderPhoto, parent, false);
        this.initViews(view);

        return view;
    }
}
