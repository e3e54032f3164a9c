package com.dorrelix.android.mFragments.experience;

import app.adapters.PhotoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ApiClient;
import com.dorrelix.android.R;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.EditExperiencePhotoActivity;
import com.dorrelix.android.mActivities.ManageExperiencePhotoActivity;
import com.dorrelix.android.mActivities.OrderExperiencePhotoActivity;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Manages an experience's photo grid. Rule: photos always ends with a null entry, which the
 * adapter shows as the add-photo slot, so the real count is size - 1. Picked photos are uploaded
 * one at a time. Each is compressed and shown as a placeholder, then PhotoUploadCallback swaps in
 * the result and starts the next one.
 */
public class ManageExperiencePhotoFragment extends Fragment
        implements View.OnClickListener {

    private APIInterface apiInterface;

    private TextView photoCountLabel;
    private PhotoAdapter photoAdapter;

    /**
     * Cap on real photos, not counting the trailing null slot.
     */
    private static int MAX_PHOTOS = 100;
    private ArrayList photos;
    private List pendingPaths;
    /**
     * While true, tapping the add slot or the add-photo menu shows a toast instead of the picker.
     * uploadNextPhoto sets it; it is cleared on any upload response or failure, and when
     * compression fails.
     */
    private boolean uploading = false;
    /**
     * Index into pendingPaths of the photo being uploaded. It is advanced after each successful
     * upload, after a failed upload, and when a photo cannot be compressed. It stays put on an
     * error body or a non-200 reply.
     */
    private int pendingIndex =  0;
    private int selectedPosition;
    private int experienceId;

    private Gson gson;
    private String apiKey;

    private ContextHelper uriResolver;
    private Activity activity;
    private Context context;

    ActivityResultLauncher<PickVisualMediaRequest> pickImagesLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), photos -> onPhotosPicked(photos));

    ActivityResultLauncher<Intent> editPhotoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // RESULT_OK from the edit screen is taken to mean the photo was
                                // removed, so the entry at selectedPosition is dropped.
                                photos.remove(selectedPosition);
                                photoAdapter.notifyDataSetChanged();

                                // If the first photo was removed, the new first photo gets
                                // position 1. When no real photos remain, index 0 is the null
                                // slot, which this check skips.
                                if (selectedPosition == 0 &&
                                        photos.get(0) != null) {

                                    ExperiencePhoto firstPhoto = (ExperiencePhoto) photos.get(0);
                                    firstPhoto.setPosition(1);

                                    // Update adapter
                                    photoAdapter.notifyDataSetChanged();
                                }

                                // Notify activity photos were updated
                                notifyActivityPhotos();
                            }
                        }
                    });

    ActivityResultLauncher<Intent> orderPhotosLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // Get the ordered photo details
                                Intent intent = result.getData();

                                // Check if the intent has extras
                                Bundle extras = intent.getExtras();
                                if (extras.containsKey("experiencePhotos")) {
                                    String stringExperiencePhotos = extras.getString("experiencePhotos");
                                    Type photosType = new TypeToken<ArrayList<ExperiencePhoto>>(){}.getType();
                                    ArrayList ordered_array = gson.fromJson(stringExperiencePhotos, photosType);

                                    // Replace the existing array with the new array
                                    photos.clear();
                                    photos.addAll(ordered_array);
                                    // The add slot is re-appended so the list keeps its trailing
                                    // null.
                                    photos.add(null);

                                    // Update the adapter
                                    photoAdapter.notifyDataSetChanged();

                                    // Notify activity photos were updated
                                    notifyActivityPhotos();
                                }
                            }
                        }
                    });

    private Call createUploadCall(MultipartBody.Part fileData, int position) {
        // Server positions are 1-based. For example, list index 3 is sent as position 4.
        return apiInterface.addExperiencePhotos(apiKey,"professional", experienceId, position + 1, fileData);
    }

    void trimPhotos() {
        // Remove last photo if it exceed the max threshold
        int size = photos.size();
        // Photos plus the slot above MAX_PHOTOS means the cap is reached. For example, 100 photos
        // plus null gives 101, and removing the last element, the null slot, hides the add tile.
        if (size > MAX_PHOTOS) {
            photos.remove(size - 1);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The placeholder takes the old slot's index, which is the position uploadNextPhoto computed.
     * This lets the callback replace the placeholder by index. The null slot is then re-appended
     * after it.
     */
    private void addUploadingPlaceholder(File imageFile) {
        // Add placeholder
        if (photos.size() > 0) {
            // Remove add button from end before adding it again
            photos.remove(photos.size() - 1);

            // Add placeholder
            ExperiencePhoto experiencePhoto = new ExperiencePhoto(0, 0, "", "", "", 0, "", true);
            photos.add(experiencePhoto);

            // Re-add add button to the end
            photos.add(null);
            photoAdapter.setPhotoFile(imageFile);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void openEditPhoto(ExperiencePhoto experiencePhoto) {
        // Convert experiencePhoto object
        String stringExperiencePhoto = gson.toJson(experiencePhoto);

        // Open the edit photo screen
        Intent intent = new Intent(context, EditExperiencePhotoActivity.class);
        intent.putExtra("experiencePhoto", stringExperiencePhoto);
        editPhotoLauncher.launch(intent);
    }

    private void initViews(View itemView) {
        // Setup the buttons
        MaterialButton addPhotosButton = itemView.findViewById(R.id.addPhotosButton);
        addPhotosButton.setOnClickListener(this);

        // Setup photo label
        photoCountLabel = itemView.findViewById(R.id.photoCountLabel);
        updatePhotoCount(photos.size());

        // Setup the photo grid
        setupPhotoGrid(itemView);
    }

    /**
     * The parameter shadows the photos field. A new pick replaces any earlier queue, and paths are
     * resolved before the first upload starts.
     */
    private void onPhotosPicked(List photos) {
        // Only proceed when at least one photo was picked
        if (!photos.isEmpty()) {
            // Initialize path container
            pendingPaths.clear();

            // Iterate over the photos, get their paths and save in pendingPaths
            Iterator iterator = photos.iterator();
            while (iterator.hasNext()) {
                Uri photoUri = (Uri) iterator.next();

                // Get the photo's URI path
                String photoPath = uriResolver.getPathFromUri(photoUri);

                // Add path to paths container
                pendingPaths.add(photoPath);
            }

            pendingIndex = 0;
            uploadNextPhoto();
        }
    }

    private void uploadCompressedImage(File photoFile, int position, File compressedPhotoFile, Throwable throwable) {
        // Check if compression was successful
        if (compressedPhotoFile != null) {
            // Add uploading placeholder
            addUploadingPlaceholder(compressedPhotoFile);

            // Setup upload request
            try {
                // Generate the body of the photo
                RequestBody photoBody = RequestBody.create(compressedPhotoFile, MediaType.get("image/*"));

                // URL-encode the file name
                String encodedFileName = URLEncoder.encode(photoFile.getName(), "utf-8");
                // The original file name is URL-encoded in UTF-8 and sent as the filename of the
                // upload_image part.
                MultipartBody.Part photo = MultipartBody.Part.createFormData("upload_image", encodedFileName, photoBody);

                // Set the data in the request object
                Call uploadRequest = createUploadCall(photo, position);

                // Enqueue the call
                uploadRequest.enqueue(new PhotoUploadCallback(this, position));
            } catch (UnsupportedEncodingException exception) {
                // Bad encoding
                exception.printStackTrace();
            } finally {
                // Delete the source photo file
                photoFile.delete();
            }
        } else {
            // Skip this photo and continue with the rest of the queue
            Toast.makeText(context,
                    "Could not process photo", Toast.LENGTH_SHORT).show();
            uploading = false;
            pendingIndex++;
            uploadNextPhoto();
        }
    }

    private void setupPhotoGrid(View itemView) {
        // Add the add-photo slot at the end
        photos.add(null);

        photoAdapter = new PhotoAdapter(photos, new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, ExperiencePhoto experiencePhoto) {
                // A null entry is the add slot. Any other entry opens the edit screen.
                if (experiencePhoto == null) {
                    // Launch the photo picker
                    launchImagePicker();
                } else {
                    // Store currently selected photo position
                    selectedPosition = position;

                    // Open the edit screen
                    openEditPhoto(experiencePhoto);
                }
            }
        });

        // The span count 2 must match the span count given to GridSpacingDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

        int spacingPixels = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        boolean includeEdge = false;

        RecyclerView photoGrid = itemView.findViewById(R.id.photoGrid);
        photoGrid.addItemDecoration(new GridSpacingDecoration(2, spacingPixels, includeEdge));
        photoGrid.setLayoutManager(layoutManager);
        photoGrid.setItemAnimator(new DefaultItemAnimator());
        photoGrid.setNestedScrollingEnabled(false);
        photoGrid.setAdapter(photoAdapter);
    }

    private void updatePhotoCount(int count) {
        String photoCountText = count + " " + getResources().getString(R.string.photos);
        photoCountLabel.setText(photoCountText);
    }

    void notifyActivityPhotos() {
        // size - 1 excludes the add slot. The activity receives this list, including its trailing
        // null.
        updatePhotoCount(photos.size() - 1);
        ((ManageExperiencePhotoActivity) activity).setPhotos(photos);
    }

    void uploadNextPhoto() {
        // Check if picked photos remain and the maximum has not been reached
        int limitThreshold = photos.size() - 1; // Subtract one for the add button at the end

        // Stops when the queue is finished or the real photo count reaches MAX_PHOTOS.
        if (pendingIndex < pendingPaths.size() && limitThreshold < MAX_PHOTOS) {
            uploading = true;

            // Get the photo path
            String photoPath = (String) pendingPaths.get(pendingIndex);
            File photo = new File(photoPath);

            // This is the index of the current null slot. For example, 3 photos plus null gives
            // position 3, which is sent to the server as 4.
            final int position = photos.size() - 1;

            // Compress the photo, then upload it
            ImageCompressor imageCompressor = new ImageCompressor();
            imageCompressor.compressFile(activity, photo,
                    ResultCallback.Companion.create((compressedFile, error) ->
                            uploadCompressedImage(photo, position, (File) compressedFile, error)));
        }
    }

    void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    ArrayList getPhotos() {
        return photos;
    }

    PhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    int getPendingIndex() {
        return pendingIndex;
    }

    void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }

    /*
     * ---------------------------------------------
     * ------------ PUBLIC METHODS ------------
     * ---------------------------------------------
     */

    public void launchImagePicker() {
        if (uploading) {
            // Inform user to wait for current photo to finish uploading
            Toast.makeText(context, "Uploading file please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        // Show the media picker
        PickVisualMediaRequest request = new PickVisualMediaRequest
                .Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        pickImagesLauncher.launch(request);
    }

    /*
     * Called when a view has been clicked.
     */
    /*
     * ---------------------------------------------
     * ------------ EVENT LISTENER METHODS ------------
     * ---------------------------------------------
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.addPhotosButton) {
            // The serialized list includes the trailing null slot.
            String stringPhotos = gson.toJson(photos);

            // Open the order photos screen
            Intent intent = new Intent(context, OrderExperiencePhotoActivity.class);
            intent.putExtra("experienceId", experienceId);
            intent.putExtra("experiencePhotos", stringPhotos);
            orderPhotosLauncher.launch(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;

        // Read the api key from the preferences
        apiKey = new UserPreferences(activity).getString("apiKey");

        // Initialize the json parser
        gson = new Gson();

        // Helper for obtaining URI paths
        uriResolver = new ContextHelper(context);

        // Instantiate the photos container
        photos = new ArrayList();

        // Instantiate the pending paths array
        // Contains paths of all photos picked for upload
        pendingPaths = new ArrayList();

        // Create the apiInterface object
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);

        // See which data the activity has sent
        Bundle bundle = activity.getIntent().getExtras();
        // Without extras or a photos string, photos stays empty, and setupPhotoGrid adds only the
        // slot.
        if (bundle != null) {
            experienceId = bundle.getInt("experienceId");
            String stringExperiencePhotos = bundle.getString("experiencePhotos");
            if (!TextUtils.isEmpty(stringExperiencePhotos)) {
                Type photosType = new TypeToken<ArrayList<ExperiencePhoto>>(){}.getType();
                photos = gson.fromJson(stringExperiencePhotos, photosType);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_manage_experience_photo, container, false);

        initViews(itemView);

        return itemView;
    }
}
