/*
 * Shows a professional's photos in a two-column grid, loaded from the server once the view exists,
 * and lets the user add, delete and reorder them. Picked images are uploaded one at a time. Each
 * is compressed, shown as a placeholder, posted with its 1-based position, and replaced by the
 * server's record before the next path in pendingPaths is taken. Deleting starts in the photo
 * screen, whose returned id deletePhoto removes on the server and then from the list. Loading,
 * uploading and deleting write the photo count into the host, which must be a GalleryActivity, and
 * refreshCover copies a cover URL there.
 */
package com.dorrelix.android.mFragments.profile;

import adapters.PhotoAdapter;
import app.res.ApiClient;
import com.dorrelix.android.R;
import app.binding2.LoadingListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.GalleryActivity;
import com.dorrelix.android.mActivities.GalleryPhotoActivity;
import com.dorrelix.android.mModels.ProfessionalPhoto;
import com.dorrelix.android.mResponses.ResponseAddProfessionalPhotos;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseProfessionalPhotos;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The photos list is shared by the adapter, the upload chain and the delete and reorder requests,
 * and every change made to it here is followed by notifyDataSetChanged.
 */
public class GalleryFragment extends Fragment implements View.OnClickListener {

    // Deletes the photo whose id the photo screen returns
    ActivityResultLauncher<Intent> photoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int photoId = data.getIntExtra("id", -1);
                        // The photo screen returns 0 when it got no id, and -1 is the default when
                        // the extra is missing, so only ids above zero reach the server.
                        if (photoId > 0) {
                            deletePhoto(photoId);
                        }
                    }
                }
            });

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created. The contract caps one pick at 9 images, and the chosen URIs go to
     * handlePickedUris.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), this::handlePickedUris);

    /**
     * Upper bound on the list size, placeholders included; once the list holds 100 entries,
     * uploadNextPhoto starts no more uploads.
     */
    private static int maxPhotos = 100;

    private UserPreferences preferences;
    private ContextHelper uriFileHelper;
    private String apiKey;
    private APIInterface apiService;
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    private PhotoAdapter adapter;
    private ItemTouchHelper touchHelper;
    private com.wang.avi.AVLoadingIndicatorView loadingIndicator;
    private Activity activity;
    private Context context;
    private LinearLayout emptyLayout;
    /**
     * Gates onStartDrag and is mirrored into the layout through the binding's enabled flag.
     */
    private Boolean dragEnabled = false;
    private ArrayList<ProfessionalPhoto> photos;
    private int professionalId;
    /**
     * Paths from the latest pick, and the index of the next one to upload; the index only advances
     * after the server accepts a photo.
     */
    private List<String> pendingPaths;
    private int pendingIndex = 0;

    private LoadingDialog progressDialog;
    private LoadingListBinding binding;

    public GalleryFragment() {
    }

    /**
     * Needs binding, which exists only after onCreateView, so this must not be called before the
     * view is built.
     */
    public void setDragEnabled(Boolean enabled) {
        dragEnabled = enabled;
        binding.setEnabled(dragEnabled);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.addButton) {
            launchPicker();
        } else if (id == R.id.saveButton) {
            // Saving ends drag mode and sends the list order as it stands.
            setDragEnabled(false);
            savePositions();
        }
    }

    /**
     * The API key and professional id are read once here and sent with every request below, so a
     * later change in preferences is only seen by a new fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        preferences = new UserPreferences(activity);
        uriFileHelper = new ContextHelper(context);
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");
        pendingPaths = new ArrayList<>();

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);

        Retrofit retrofit = ApiClient.getClient(context);
        apiService = retrofit.create(APIInterface.class);
    }

    @Override
    public void onViewCreated(View view, Bundle inS) {
        super.onViewCreated(view, inS);
        // Loading waits until onCreateView has built the adapter, the photos list and the loading
        // indicator that the response callback uses.
        loadPhotos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle inS) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, parent, false);
        binding.setEnabled(dragEnabled);
        View root = binding.getRoot();

        emptyLayout = root.findViewById(R.id.emptyWrapper);
        MaterialButton saveBtn = root.findViewById(R.id.saveButton);
        MaterialButton addBtn = root.findViewById(R.id.addButton);

        saveBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);

        loadingIndicator = root.findViewById(R.id.loading_indicator);
        recyclerView = root.findViewById(R.id.listRecycler);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        // The decoration's span count of 2 matches the manager's two columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        recyclerView.setLayoutManager(layoutManager);
        // The list is created with the view, so a recreated view starts empty before loadPhotos
        // refills it.
        photos = new ArrayList<>();

        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(1000); // Set the duration of item removal animations in milliseconds
        recyclerView.setItemAnimator(animator);

        // Create and set the adapter

        adapter = new PhotoAdapter(photos, new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ProfessionalPhoto model) {
                // These are the extras GalleryPhotoFragment reads from its activity's intent.
                // Launching through photoLauncher is what routes the delete result back to this
                // fragment.
                Intent intent = new Intent(activity, GalleryPhotoActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("imageXl", model.getImageXl());
                photoLauncher.launch(intent);
                // From API 34 the transition is set with overrideActivityTransition, where 0
                // selects the opening transition; older versions use overridePendingTransition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(0, R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        }, new PhotoAdapter.OnDragStartListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // touchHelper is assigned below, right after the adapter is set, so it exists
                // before any drag can be started.
                if (dragEnabled) {
                    touchHelper.startDrag(viewHolder);
                }
            }
        });


        recyclerView.setAdapter(adapter);
        // Create and attach the ItemTouchHelper
        PhotoAdapter.DragCallback callback = new PhotoAdapter.DragCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        return root;
    }

    /**
     * An empty list, which the picker returns when closed without a choice, changes nothing.
     * Otherwise any earlier pending paths are replaced and the chain restarts at index 0.
     */
    private void handlePickedUris(List<Uri> uris) {
        if (!uris.isEmpty()) {
            pendingPaths.clear();
            for (Uri uri : uris) {
                String filePath = uriFileHelper.getFilePath(uri);
                pendingPaths.add(filePath);
            }
            this.pendingIndex = 0;
            uploadNextPhoto();
        }
    }

    // Placeholder item shown while the upload is in progress
    private void addPendingPhoto(File file) {
        // Appends a placeholder at index photos.size(), read before the call. That is the index
        // AddPhotoCallback later overwrites with the real photo.
        ProfessionalPhoto p = new ProfessionalPhoto(0, null, null, null, 0, 0, 0, 0);
        p.setAdding(true);
        photos.add(p);
        adapter.setPendingFile(file);
        adapter.notifyDataSetChanged();
    }

    /**
     * Positions sent to the server are 1-based: a photo at list index 3 is sent as 4.
     */
    private Call addPhotosRequest(MultipartBody.Part imageBody, int position) {
        return apiService.addProfessionalPhotos(apiKey, "professional", professionalId, position + 1, imageBody);
    }

    private Call getPhotosRequest() {
        return apiService.getProfessionalPhotos(apiKey, "professional", professionalId);
    }

    /**
     * Results are appended, so this relies on photos being empty when called, as it is right after
     * onCreateView. An error flag in the body shows the empty layout, and a non-200 code only
     * hides the spinner.
     */
    private void loadPhotos() {
        getPhotosRequest().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    ResponseProfessionalPhotos photosResponse = (ResponseProfessionalPhotos) response.body();
                    if (!photosResponse.getError()) {
                        ArrayList<ProfessionalPhoto> results = photosResponse.getPhotos();
                        photos.addAll(results);
                        adapter.notifyDataSetChanged();
                        GalleryActivity a = (GalleryActivity) activity;
                        a.photoCount = photos.size();
                        refreshCover();
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingIndicator.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                call.cancel();
            }
        });
    }

    private void launchPicker() {
        pickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }


    private Call deletePhotoRequest(int photoId) {
        return apiService.deleteProfessionalPhoto(apiKey, "professional", professionalId, photoId);
    }

    private void deletePhoto(int photoId) {
        progressDialog.show();
        deletePhotoRequest(photoId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    ResponseBasic responseB = (ResponseBasic) response.body();
                    if (!responseB.getError()) {
                        for (ProfessionalPhoto p : photos) {
                            if (p.getId() == photoId) {
                                // The loop breaks right after remove, because continuing a
                                // for-each over a list it has just changed can throw
                                // ConcurrentModificationException.
                                photos.remove(p);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    // The count is written back on any 200 response, even one flagged as an error;
                    // the cover is only refreshed while photos remain.
                    int photoCount = photos.size();
                    GalleryActivity a = (GalleryActivity) activity;
                    a.photoCount = photoCount;
                    if (photoCount > 0) {
                        refreshCover();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Does nothing once every pending path is used or the list holds maxPhotos entries, and that
     * ends the chain.
     */
    private void uploadNextPhoto() {
        if (pendingIndex < pendingPaths.size()) {
            // Taken before compression and before the placeholder is appended, so it is the index
            // the placeholder gets. For example, with 5 photos shown, position is 5, the
            // placeholder lands at index 5, and the server is sent 6.
            final int position = photos.size();
            if (position < maxPhotos) {
                String path = pendingPaths.get(pendingIndex);
                final File file = new File(path);
                ImageCompressor imageCompressor = new ImageCompressor();
                // The compressed file and any error are forwarded together with the original file
                // and the fixed position.
                imageCompressor.compressFile(activity, file, ResultCallback.Companion.create((f, e) -> {
                    onImageCompressed(file, position, (File) f, e);
                }));
            }
        }
    }

    /**
     * If compression yields no file, nothing is queued and the chain stops here.
     */
    private void onImageCompressed(File originalFile, int position, File compressedFile, Throwable throwable) {
        if (compressedFile != null) {
            addPendingPhoto(compressedFile);
            try {
                RequestBody requestFile = RequestBody.create(compressedFile, MediaType.parse("image/*"));
                // The part named upload_image carries the compressed bytes under the original
                // file's name, URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg".
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("upload_image", URLEncoder.encode(originalFile.getName(), "utf-8"), requestFile);

                addPhotosRequest(imageBody, position).enqueue(new AddPhotoCallback(this, position));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // Once compression has produced a file, the file at the picked path is deleted
                // whether or not the request was queued.
                originalFile.delete();
            }
        }
    }

    /**
     * Remembers the list index its placeholder occupies. On success that slot gets the server's
     * record and only then does the next upload start, so uploads never overlap.
     */
    private class AddPhotoCallback implements Callback {

        final GalleryFragment owner;
        final int position;

        AddPhotoCallback(GalleryFragment owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.code() == 200) {
                ResponseAddProfessionalPhotos responseP = (ResponseAddProfessionalPhotos) response.body();
                if (!responseP.getError()) {
                    try {
                        ProfessionalPhoto ph = new ProfessionalPhoto(0, null, null, null, 0, 0, 0, 0);
                        ph.setId(responseP.getId());
                        ph.setTitle(responseP.getTitle());
                        ph.setImageSm(responseP.getImageSm());
                        ph.setImageXl(responseP.getImageXl());
                        // The server's boolean cover flag is stored as 1 or 0.
                        final boolean isCoverImage = responseP.getIsCoverImage() ? true : false;
                        ph.setIsCoverImage(isCoverImage ? 1 : 0);

                        photos.set(position, ph);
                        adapter.notifyDataSetChanged();

                        // Because the index advances only here, a rejected upload leaves
                        // pendingIndex unchanged and starts nothing further.
                        pendingIndex++;
                        GalleryActivity a = (GalleryActivity) activity;
                        a.photoCount = photos.size();
                        refreshCover();

                        uploadNextPhoto();
                    } catch (Exception ex) {
                        // Any exception while building or placing the record is logged, and the
                        // chain stops.
                        Log.d("GalleryFragment", "check error data:" + ex.getMessage());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // The slot is cleared only if it still exists and still holds an entry with id 0,
            // meaning it has not yet been replaced by a server record.
            if (position < photos.size() && photos.get(position).getId() == 0) {
                photos.remove(position);
                adapter.notifyDataSetChanged();
            }
            call.cancel();
        }
    }

    /**
     * The large image of the first photo with status 1 becomes the host's cover; if no photo has
     * status 1, the previous cover URL stays.
     */
    private void refreshCover() {
        for (ProfessionalPhoto p : photos) {
            if (p.getStatus() == 1) {
                GalleryActivity a = (GalleryActivity) activity;
                a.coverImageUrl = p.getImageXl();
                break;
            }
        }
    }

    private Call updatePositionsRequest(int[] ids, int[] positions) {
        return apiService.updateProfessionPhotoPositions(apiKey, "professional", professionalId, ids, positions);
    }

    /**
     * Sends each id with its 1-based place in the current order: ids 12, 7, 30 shown in that order
     * go as ids {12, 7, 30} and positions {1, 2, 3}. An empty list sends two empty arrays.
     */
    private void savePositions() {
        int[] ids = new int[photos.size()];
        int[] positions = new int[photos.size()];

        for (int i = 0; i < photos.size(); i++) {
            ids[i] = photos.get(i).getId();
            positions[i] = (i + 1);
        }

        updatePositionsRequest(ids, positions).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingIndicator.setVisibility(View.GONE);
                // On success only the cover is refreshed, since the list on screen is already in
                // the saved order.
                if (response.code() == 200) {
                    ResponseBasic responseB = (ResponseBasic) response.body();
                    if (!responseB.getError()) {
                        if (!photos.isEmpty()) {
                            refreshCover();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }


}
