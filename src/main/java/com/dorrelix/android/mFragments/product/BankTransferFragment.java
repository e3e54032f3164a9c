/*
 * Lets the user attach a photo of a bank transfer for a purchase and upload it. onCreate reads the
 * API key and the purchase JSON from the host activity's intent, and the view shows that purchase
 * along with the chosen photo. Picking a photo resolves its path, compresses it, and binds the
 * compressed file as the preview; upload then sends that file as a multipart part tied to the
 * purchase id. A successful reply shows a dialog whose close button finishes the host activity
 * with RESULT_OK.
 */
package com.dorrelix.android.mFragments.product;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.UploadPhoto;
import com.dorrelix.android.mResponses.ResponseBankTransfer;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.binding2.PurchaseUploadBaseBinding;

public class BankTransferFragment extends Fragment implements View.OnClickListener {

    private String apiKey;
    private Context context;
    private Activity activity;
    /**
     * Compressed image that gets uploaded; it is set together with uploadPhoto in onCompressed.
     */
    private File imageFile;
    /**
     * File at the path resolved from the picked Uri; its name becomes the uploaded file name, and
     * it is deleted after each upload attempt.
     */
    private File pickedFile;
    private PurchaseUploadBaseBinding binding;
    /**
     * Null until a compression succeeds; the upload button refuses to send while it is null.
     */
    private UploadPhoto uploadPhoto = null;

    private Gson gson;
    private APIInterface apiInterface;
    private Purchase purchase;
    private LoadingDialog progressDialog;
    private ContextHelper pathResolver;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts; the picker's Uri, or null when nothing is chosen, goes to onImagePicked.
     */
    ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            result -> onImagePicked((Uri) result));

    public BankTransferFragment() {
    }

    private Call createBankTransferCall(MultipartBody.Part part) {
        // Upload request for the current purchase id; purchase comes from the intent extras and
        // stays null when there were none.
        return apiInterface.addBankTransfer(apiKey, "professional", purchase.getId(), part);
    }


    /**
     * Success dialog; only its close button sets RESULT_OK with an empty intent and finishes the
     * host activity.
     */
    private void showSuccessDialog() {

        View shareView = this.getLayoutInflater().inflate(LayoutIds.dialog_transfer_success, null);
        MaterialButton btnClose = shareView.findViewById(ViewIds.button_close);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(shareView).create();
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        dialog.show();
    }



    private void bindClickListeners(View view) {

        LinearLayout layoutPhoto = view.findViewById(ViewIds.layout_photo);
        MaterialButton btnCopyBankAccount = view.findViewById(ViewIds.button_copy_account);
        MaterialButton btnPicker = view.findViewById(ViewIds.button_pick_photo);
        MaterialButton btnUpload = view.findViewById(ViewIds.button_upload);

        // All four views share this fragment's onClick, which tells them apart by id.
        layoutPhoto.setOnClickListener(this);
        btnCopyBankAccount.setOnClickListener(this);
        btnPicker.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
    }


    /**
     * Compression callback: a result file gets a decoded preview bitmap and a new bound
     * UploadPhoto, while a null file leaves the previous photo in place whatever the throwable.
     */
    private void onCompressed(File File, Throwable throwable) {
        if (File != null) {
            imageFile = File;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            uploadPhoto = new UploadPhoto(bitmap, imageFile);
            binding.setUploadPhoto(uploadPhoto);
        }
    }

    /**
     * A null Uri does nothing; otherwise the resolved path is kept as pickedFile and handed to the
     * compressor, whose callback calls onCompressed.
     */
    private void onImagePicked(Uri result) {
        if (result != null) {
            ImageCompressor imageCompressor = new ImageCompressor();
            String filePath = pathResolver.getPathFromUri(result);
            pickedFile = new File(filePath);
            imageCompressor.compressFile(activity, pickedFile,
                    ResultCallback.Companion.create((file, throwable) -> onCompressed((File) file, throwable)));
        }
    }

    private void launchImagePicker() {
        photoPickerLauncher.launch( new PickVisualMediaRequest.Builder().setMediaType(
                ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build() );
    }

    /**
     * The non-cancelable progress dialog stays up while the call runs. Only a body with error
     * false opens the success dialog; any other reply, including a null body from a non-2xx
     * status, just dismisses the progress dialog.
     */
    private void uploadBankTransfer(MultipartBody.Part file) {
        progressDialog.show();
        Call call = createBankTransferCall(file);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                ResponseBankTransfer detailResponse = (ResponseBankTransfer) response.body();
                if (detailResponse != null && !detailResponse.getError()) {
                    showSuccessDialog();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                // On network failure the user sees the generic network error toast.
                Toast.makeText(activity, context.getResources().getString(ResourceIds.networkErrorMessage), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.layout_photo || id == ViewIds.button_pick_photo) {
            launchImagePicker();
        } else if (id == ViewIds.button_copy_account) {
            // Copies a fixed account number to the clipboard as labelled plain text and confirms
            // with a toast.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("bank account number", "0123456789");
            clipboard.setPrimaryClip(clip);
            String message = context.getResources().getString(ResourceIds.account_number_copied);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } else if (id == ViewIds.button_upload) {
            // uploadPhoto is only set together with imageFile, so a non-null value means a
            // compressed file is ready to send.
            if (uploadPhoto != null) {

                try {
                    // The body reads imageFile, the compressed copy, while the part's file name
                    // comes from pickedFile URL-encoded as UTF-8; for example "a b.jpg" is sent as
                    // "a+b.jpg".
                    RequestBody requestFile = RequestBody.create(imageFile, MediaType.get("image/*"));
                    String encodedName = URLEncoder.encode(pickedFile.getName(), "utf-8");
                    MultipartBody.Part file = MultipartBody.Part.createFormData("files", encodedName, requestFile);
                    uploadBankTransfer(file);
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this branch is not expected to run.
                    e.printStackTrace();
                } finally {
                    // Runs whether or not the part was built and deletes the file at the picked
                    // path; the part's body reads imageFile, not this file.
                    pickedFile.delete();
                }
            } else {
                String message = context.getResources().getString(ResourceIds.photo_required);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the purchase from the host intent as JSON under "purchase", leaving it null without
     * extras. The progress dialog is made non-cancelable so it stays until a callback dismisses
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = this.activity;

        UserPreferences preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        pathResolver = new ContextHelper(context);
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        progressDialog = new LoadingDialog(this.activity);
        progressDialog.setCancelable(false);

        Bundle extras = this.activity.getIntent().getExtras();
        if (extras != null) {
            String purchaseJson = extras.getString("purchase");
            purchase = gson.fromJson(purchaseJson, Purchase.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the purchase and the current photo, null at first, before wiring the click
        // listeners.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_bank_transfer, container, false);
        binding.setPurchase(purchase);
        binding.setUploadPhoto(uploadPhoto);
        View root = binding.getRoot();
        bindClickListeners(root);
        return root;
    }


}
