/*
 * Manages the photo grid of one order: it lists, adds, edits and reorders photos and uploads
 * picked images one at a time. The photos list is shared with OrderPhotoAdapter and
 * UploadCallback, and it normally ends in a null "add photo" tile unless trimPhotos removes that
 * tile at the cap. A pick goes through handlePickedUris, which fills localPaths, and then to
 * uploadNext, which compresses one file, inserts an uploading placeholder in front of the tile and
 * enqueues the request. UploadCallback swaps the placeholder for the server's photo and calls
 * uploadNext again. The edit and sort screens return through activity-result launchers, and
 * refreshActivity marks the host's result OK after each change.
 */
package com.dorrelix.android.mFragments.order;

import app.adapters.OrderPhotoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemListBinding;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditOrderPhotoActivity;
import com.dorrelix.android.mActivities.ManageOrderPhotoActivity;
import com.dorrelix.android.mActivities.SortOrderPhotoActivity;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.activity.result.contract.ActivityResultContracts;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.res.ApiClient;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ManageOrderPhotoFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    /**
     * Read from the intent, and every upload is sent against this order.
     */
    private int orderId;
    Context context;
    private String apiKey;
    private Gson gson;
    private ContextHelper uriHelper;
    private APIInterface apiService;
    private ItemListBinding binding;

    /**
     * Holds the file paths of the current pick, read one at a time at uploadIndex; it is cleared
     * at each new pick.
     */
    private List localPaths;

    /**
     * Checked when the add tile is tapped; UploadCallback sets it back to false when a request
     * finishes.
     */
    private boolean uploading = false;
    /**
     * Upper bound on list size: trimPhotos drops the last entry once the list grows past it, so
     * 100 photos plus the tile (101 entries) leaves 100 photos and no add tile.
     */
    private static int maxPhotos = 100;


    /**
     * Shared with OrderPhotoAdapter and UploadCallback; the adapter reads it directly, so each
     * change here is followed by notifyDataSetChanged.
     */
    ArrayList photos = null;

    OrderPhotoAdapter photoAdapter;

    /**
     * Optional extras that stay null when absent and are passed unchanged to the upload call.
     */
    private Integer photoTypeId = null;
    private Double latitude = null;
    private Double longitude = null;
    /**
     * Index into localPaths of the file being uploaded; UploadCallback advances it after each
     * reply.
     */
    int uploadIndex = 0;
    /**
     * Grid position of the photo opened in the editor, used to remove that photo when the editor
     * reports a delete.
     */
    private int selectedIndex;

    /**
     * RESULT_OK from the editor means the photo was deleted: it is removed at selectedIndex, the
     * tile is restored if the list had been full, and the host is marked changed.
     */
    ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resultCode = result.getResultCode();

                    if (resultCode == Activity.RESULT_OK) {
                        photos.remove(selectedIndex);
                        photoAdapter.notifyDataSetChanged();
                        ensureAddSlot();
                        refreshActivity();
                    }
                }
            });


    /**
     * The returned list replaces the current contents, a fresh tile is appended after it, and
     * trimPhotos drops that tile again if the list is over the cap.
     */
    ActivityResultLauncher<Intent> sortLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resultCode = result.getResultCode();

                    if (resultCode == Activity.RESULT_OK) {

                        // getData() and its extras are used without null checks, so the sort
                        // screen must return an intent with extras whenever it reports RESULT_OK.
                        Bundle bundle = result.getData().getExtras();
                        String key = "orderPhotos";
                        if (bundle.containsKey(key)) {
                            String photosSorted = bundle.getString("orderPhotos");
                            Type dataType = new TypeToken<ArrayList<OrderPhoto>>() {
                            }.getType();
                            ArrayList list = gson.fromJson(photosSorted, dataType);
                            photos.clear();
                            photos.addAll(list);
                            photos.add(null);
                            photoAdapter.notifyDataSetChanged();
                            trimPhotos();
                            refreshActivity();
                        }
                    }

                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        UserPreferences userPreferences = new UserPreferences(context);
        apiKey = userPreferences.getString("apiKey");
        gson = new Gson();
        uriHelper = new ContextHelper(context);
        localPaths = new ArrayList();

        apiService = ApiClient.getClient(context).create(APIInterface.class);

        // Extras come from the host activity's intent; without them orderId stays 0 and photos
        // stays null until setupRecycler replaces it with an empty list.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
            if (bundle.containsKey("photoTypeId")) {
                photoTypeId = bundle.getInt("photoTypeId");
            }
            String photosStr = bundle.getString("orderPhotos");
            // An empty or missing "orderPhotos" string leaves photos null, and setupRecycler
            // handles that case.
            if (!TextUtils.isEmpty(photosStr)) {
                Type dataType = new TypeToken<ArrayList<OrderPhoto>>() {
                }.getType();
                photos = gson.fromJson(photosStr, dataType);
            }

            // Coordinates are only taken as a pair; if either key is missing, both stay null.
            if (bundle.containsKey("latitude") && bundle.containsKey("longitude")) {
                latitude = bundle.getDouble("latitude");
                longitude = bundle.getDouble("longitude");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_manage_order_photo, container, false);
        binding.setCount(photoTypeId);
        View rootView = binding.getRoot();
        setupButtons(rootView);

        return rootView;
    }


    private void setupButtons(View rootView) {

        MaterialButton sortBtn = rootView.findViewById(ViewIds.sortBtn);
        sortBtn.setOnClickListener(this);
        setupRecycler(rootView);
    }


    /**
     * Must run after onCreate has read the extras, since it appends the tile to whatever list was
     * loaded.
     */
    private void setupRecycler(View rootView) {

        if (photos == null) {
            photos = new ArrayList<>();
        }

        // The trailing null entry is the adapter's "add photo" tile
        photos.add(null);

        // A null item is the tile, which opens the picker unless an upload is marked in progress;
        // any other item opens the editor and records its position for editLauncher.
        photoAdapter = new OrderPhotoAdapter(photos, new OrderPhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onPhotoClick(int position, OrderPhoto photo) {
                if (photo == null) {
                    if (uploading) {
                        Toast.makeText(context, "Uploading file please wait", Toast.LENGTH_SHORT).show();
                    } else {
                        launchPicker();
                    }
                } else {
                    selectedIndex = position;
                    openEditor(photo);
                }
            }
        });

        // Two columns, with the matching span count of 2 passed to the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        int spacing = getResources().getDimensionPixelSize(DimenIds.stringAlpha);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        // A list that was loaded already over the cap loses its tile here, so no add tile is
        // shown.
        trimPhotos();
    }

    /**
     * The picker allows up to 9 images per pick, and the callback receives the chosen URIs, which
     * may be an empty list.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), uris -> {
        handlePickedUris(uris);
    });

    public void launchPicker() {
        pickLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * An empty pick leaves the current queue untouched; otherwise every URI is resolved to a path
     * first, and the upload run then restarts at index 0.
     */
    private void handlePickedUris(List uris) {
        if (!uris.isEmpty()) {
            localPaths.clear();
            for (Uri uri : (List<Uri>) uris) {
                String localPath = uriHelper.getPath(uri);
                localPaths.add(localPath);
            }
            uploadIndex = 0;
            uploadNext();
        }
    }

    /**
     * Uploads one file at a time. UploadCallback starts the next one after a successful or a
     * failed upload. position is the tile's index, where the new photo will be placed: 3 photos plus the
     * tile gives size 4 and position 3. Nothing is uploaded once position reaches maxPhotos.
     */
    void uploadNext() {

        if (uploadIndex < localPaths.size()) {
            int size = photos.size();
            int position = size - 1;
            if (position < maxPhotos) {
                String localPath = (String) localPaths.get(uploadIndex);
                File original = new File(localPath);
                ImageCompressor compressor = new ImageCompressor();
                compressor.compressFile(activity, original, com.dorrelix.android.mUtilities.ResultCallback.Companion.create((result, error) -> {
                    uploadFile(original, position, (File) result, error);
                }));
            }
        }

    }

    /**
     * Runs from the compressor callback. With no compressed file nothing is added or sent, and
     * because only UploadCallback calls uploadNext again, the run stops there. The original file
     * is deleted in finally, whether or not the request was built.
     */
    private void uploadFile(File original, int position, File compressed, Throwable error) {

        if (compressed != null) {
            addUploadingPhoto(compressed);
            try {
                RequestBody requestFile =
                        RequestBody.create(compressed, MediaType.parse("image/*"));
                // URL-encodes the original file name for the form part, so "my photo.jpg" becomes
                // "my+photo.jpg".
                String filename = URLEncoder.encode(original.getName(), "utf-8");;
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("upload_image", filename, requestFile);
                Call call = buildUploadCall(body, position);
                // The callback gets position so that it can replace exactly the placeholder that
                // addUploadingPhoto inserted.
                call.enqueue(new UploadCallback(ManageOrderPhotoFragment.this, position));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                original.delete();
            }

        }

    }

    /**
     * Moves the tile back by one, so [p0, p1, p2, tile] becomes [p0, p1, p2, placeholder, tile]
     * and the placeholder sits at the position computed in uploadNext.
     */
    private void addUploadingPhoto(File uri) {

        if (!photos.isEmpty()) {
            int lastIndex = photos.size() - 1;
            photos.remove(lastIndex);
            boolean uploading = true;
            // The placeholder carries the compressed file and an uploading flag for the adapter;
            // its ids stay 0 until the server's photo replaces it.
            OrderPhoto uploadingPhoto =
                    new OrderPhoto(0, 0, null, null, null, 0, uploading, uri);
            photos.add(uploadingPhoto);
            photos.add(null);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private Call buildUploadCall(MultipartBody.Part filePart, int position) {

        // The server's order is one-based, so position 3 is sent as order 4.
        int order = position + 1;
        return apiService.addOrderPhotos(apiKey, "professional", orderId, order,
                latitude, longitude, photoTypeId, filePart);
    }


    /**
     * Removes the last entry, normally the tile, once the list exceeds maxPhotos, so 101 entries
     * become 100.
     */
    void trimPhotos() {
        int size = photos.size();
        if (size > maxPhotos) {
            int lastIndex = size - 1;
            photos.remove(lastIndex);
            photoAdapter.notifyDataSetChanged();
        }
    }

    // Puts the "add photo" tile back if the last entry is a photo
    private void ensureAddSlot() {
        int size = photos.size();
        if (photos.get(size - 1) != null) {
            photos.add(null);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EditOrderPhotoFragment reads this JSON back under the same "orderPhoto" key.
     */
    private void openEditor(OrderPhoto photo) {
        String photoJson = gson.toJson(photo);
        Intent intent = new Intent(context, EditOrderPhotoActivity.class);
        intent.putExtra("orderPhoto", photoJson);
        editLauncher.launch(intent);
    }

    @Override
    public void onClick(View view) {
        int res = view.getId();
        if (res == ViewIds.sortBtn) {
            // Sends the whole list, including the trailing null tile, along with the order id.
            String photoJson = gson.toJson(photos);
            Intent intent = new Intent(context, SortOrderPhotoActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderPhotos", photoJson);
            sortLauncher.launch(intent);
        }
    }

    void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    void setUploadIndex(int uploadIndex) {
        this.uploadIndex = uploadIndex;
    }

    /**
     * Called after each change that reached the server; the cast requires the host to be
     * ManageOrderPhotoActivity and throws ClassCastException for any other host.
     */
    void refreshActivity() {

        ManageOrderPhotoActivity manageOrderPhotoActivity = (ManageOrderPhotoActivity) activity;
        manageOrderPhotoActivity.markResultOk();
    }
}
