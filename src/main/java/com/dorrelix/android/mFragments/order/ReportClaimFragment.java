/*
 * Lets a user describe a problem with an order, attach photos and send both as one multipart claim
 * request. Picked images are shown as thumbnails and compressed in the background. Each finished
 * compression adds a part to imageParts and reports back on the UI thread. Tapping submit while
 * compressions are still running only sets submitWhenReady, and the last onCompressionFinished
 * sends the request instead. A successful response shows a dialog whose button finishes the host
 * activity.
 */
package com.dorrelix.android.mFragments.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseAddOrderClaims;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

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

public class ReportClaimFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private Context context;
    private Activity activity;

    private String apiKey;
    private APIInterface apiService;
    /**
     * Raw list of MultipartBody.Part entries, filled by addImagePart and sent whole with the
     * claim.
     */
    private List imageParts;

    private LinearLayout photoContainer;
    private ImageView addPhotoButton;
    private TextInputEditText descriptionInput;
    /**
     * Read from the activity's intent extras; it stays 0 when there are none.
     */
    private int orderId;

    private LoadingDialog loadingDialog;

    /**
     * Counts compressions started but not finished. It changes only on the main thread, because
     * increments happen in the picker callback and decrements are posted with runOnUiThread.
     */
    private int pendingCompressions;
    /**
     * Set when submit is tapped while compressions are pending, and cleared when the deferred
     * submit runs.
     */
    private boolean submitWhenReady;

    private ContextHelper contextHelper;

    // Lets the user pick up to 10 images at once
    ActivityResultLauncher<PickVisualMediaRequest> pickImagesLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(10),
                    imageUri -> {
                        this.handlePickedImages(imageUri);
                    });

    private void submitClaim() {
        loadingDialog.show();

        Call<ResponseAddOrderClaims> call = this.createClaimCall();

        call.enqueue(new Callback<ResponseAddOrderClaims>() {
            @Override
            public void onResponse(@NonNull Call<ResponseAddOrderClaims> call, @NonNull Response<ResponseAddOrderClaims> response) {
                loadingDialog.dismiss();

                // Only a 200 with error false shows the success dialog; any other status or error
                // flag just closes the loading dialog with no message.
                if (response.code() == 200) {
                    if (!response.body().getError()) {
                        showSuccessDialog();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseAddOrderClaims> call, @NonNull Throwable t) {
                loadingDialog.dismiss();

                call.cancel();
            }
        });
    }

    private void showValidationError() {
        String actionText = context.getResources().getString(ResourceIds.actionLabel);
        String errorMessage = context.getResources().getString(ResourceIds.validationError);

        // The action listener does nothing, but giving the snackbar an action still adds a button
        // that dismisses it.
        Snackbar.make(rootView, errorMessage,
                Snackbar.LENGTH_LONG)
                .setAction(actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    private void showSuccessDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.messageDialog);
        // Not cancelable, so the OK button is the only way out, and that button also finishes the
        // activity.
        dialog.setCancelable(false);

        String message = context.getResources().getString(ResourceIds.claimSubmittedMessage);

        TextView messageLabel = dialog.findViewById(ViewIds.dialogMessage);
        messageLabel.setText(message);

        MaterialButton okButton = dialog.findViewById(ViewIds.dialogOkButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                activity.finish();
            }
        });

        dialog.show();
    }

    private Call<ResponseAddOrderClaims> createClaimCall() {
        // The description is read when the call is built, so on the deferred path any text typed
        // while compressions ran is included.
        RequestBody descriptionBody = RequestBody.create(
                descriptionInput.getText().toString(),
                MediaType.get("text/plain")
        );

        return apiService.addOrderClaims(
                apiKey,
                "professional",
                orderId,
                descriptionBody,
                imageParts
        );
    }

    // Attaches the compressed image and removes the source file afterwards
    private void addImagePart(File orignialFile, File compressedFile, Throwable throwable) {
        // A null compressedFile adds no part and leaves the original file in place; the throwable
        // argument is not read.
        if (compressedFile != null) {
            try {
                RequestBody imageFile = RequestBody.create(compressedFile, MediaType.get("image/*"));
                // The original name is URL-encoded as UTF-8 for the part's filename, so "my
                // photo.jpg" becomes "my+photo.jpg".
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("upload_image[]",
                        java.net.URLEncoder.encode(orignialFile.getName(), "utf-8"), imageFile);

                imageParts.add(imageBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the part was added, and deletes the file at the path
                // resolved from the picked URI.
                orignialFile.delete();
            }
        }
    }

    private void handlePickedImages(List<Uri> imageUris) {
        if (!imageUris.isEmpty()) {
            for (Uri fileUri : imageUris) {
                final ImageView capturedImageView = new ImageView(activity);

                // Thumbnails are 300 by 300 raw pixels, while the end margin is 16 dp converted to
                // pixels.
                LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                        300,
                        300
                );
                imageViewLayoutParams.setMarginEnd(
                        contextHelper.dpToPx(16)
                );

                capturedImageView.setLayoutParams(imageViewLayoutParams);
                capturedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                capturedImageView.setImageURI(fileUri);

                photoContainer.setVisibility(View.VISIBLE);
                photoContainer.addView(capturedImageView);

                String filePath = contextHelper.getRealPath(fileUri);
                File imageFile = new File(filePath);

                com.dorrelix.android.mUtilities.ImageCompressor imageCompressor = new com.dorrelix.android.mUtilities.ImageCompressor();
                // Incremented before compressFile starts, so a fast callback cannot drive the
                // count below its true value.
                pendingCompressions++;
                imageCompressor.compressFile(
                        activity,
                        imageFile,
                        ResultCallback.Companion.create((compressedFile, error) -> {
                            this.addImagePart(imageFile, (File) compressedFile, error);
                            // The part is added wherever the compressor calls back, and then the
                            // count update is posted to the main thread.
                            activity.runOnUiThread(this::onCompressionFinished);
                        })
                );
            }

            // Counts thumbnails across all picks, not just this one; for example, picks of 6 then
            // 4 reach 10 and hide the add button.
            if (photoContainer.getChildCount() >= 10) {
                addPhotoButton.setVisibility(View.GONE);
            }
        }
    }

    private void onCompressionFinished() {
        pendingCompressions--;

        // Submits only when the last pending compression ends and submit was tapped earlier;
        // otherwise finished compressions wait for a tap.
        if (pendingCompressions == 0 && submitWhenReady) {
            submitWhenReady = false;
            this.submitClaim();
        }
    }

    private void pickImages() {
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();

        // Restricts the picker to images; the launcher's contract already caps a single pick at
        // 10.
        this.pickImagesLauncher.launch(request);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == ViewIds.addPhotoButton) {
            this.pickImages();
        } else if (id == ViewIds.submitButton) {
            // Photos are optional, but an empty description shows the validation snackbar instead
            // of submitting.
            if (!TextUtils.isEmpty(descriptionInput.getText().toString())) {
                // While compressions run, the loading dialog blocks the screen and
                // onCompressionFinished performs the submit.
                if (pendingCompressions > 0) {
                    submitWhenReady = true;
                    loadingDialog.show();
                } else {
                    this.submitClaim();
                }
            } else {
                this.showValidationError();
            }
        }
    }

    @Override
    public void onCreate(Bundle goodsPaymentState) {
        super.onCreate(goodsPaymentState);

        this.activity = this.getActivity();
        this.context = this.activity;

        this.contextHelper = new ContextHelper(this.context);

        UserPreferences userPreferences = new UserPreferences(this.context);
        this.apiKey = userPreferences.getString("apiKey");

        this.apiService = ApiClient.getRetrofit(this.context).create(APIInterface.class);
        this.imageParts = new ArrayList();

        this.loadingDialog = new LoadingDialog(this.activity);
        this.loadingDialog.setCancelable(false);

        // The order id comes from the activity's intent, not from fragment arguments.
        Bundle bundle = this.activity.getIntent().getExtras();

        if (bundle != null) {
            this.orderId = bundle.getInt("orderId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle goodsPaymentState) {
        this.rootView = inflater.inflate(LayoutIds.fragmentReportClaim, parent, false);

        this.descriptionInput = this.rootView.findViewById(ViewIds.descriptionInput);
        this.photoContainer = this.rootView.findViewById(ViewIds.photoContainer);
        this.addPhotoButton = this.rootView.findViewById(ViewIds.addPhotoButton);

        View submitButton = this.rootView.findViewById(ViewIds.submitButton);

        this.addPhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        return rootView;
    }
}
