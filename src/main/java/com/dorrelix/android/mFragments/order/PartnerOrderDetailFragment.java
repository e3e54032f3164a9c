/*
 * Shows one order's detail to the assigned professional and collects three groups of photos (type
 * ids 1, 2 and 3) and a drawn signature before the order is submitted. onCreate reads the API key
 * and professional id from preferences and the order id from the host activity's intent.
 * onViewCreated fetches the order, and each successful fetch refills the three adapter lists and
 * re-runs the location check. Submit checks the photos and signature, requires location to be on,
 * asks for confirmation, then saves, compresses and uploads the signature and finishes the host
 * activity. The shared orderDetail field is what the click handlers, the validation and the
 * location check all read.
 */
package com.dorrelix.android.mFragments.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OrderPhotoAdapter2;
import app.res.ApiClient;
import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.binding2.SignatureBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.R;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ProfessionalOrderManager;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerOrderDetailFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until the first successful fetch. While it is null, photo buttons do nothing,
     * submit validation fails and location updates are stopped.
     */
    private ResponseOrderDetail orderDetail = null;
    private SignatureBinding binding;
    private SwipeRefreshLayout refreshLayout;
    private SignaturePad signaturePad;
    /**
     * Each adapter holds the matching list instance created in setupRecyclerViews, so these lists
     * are only ever mutated in place, never reassigned.
     */
    private OrderPhotoAdapter2 photoAdapter1, photoAdapter2, photoAdapter3;
    private ArrayList photoList1, photoList2, photoList3;

    private Activity hostActivity;
    private Context context;
    private View rootView;

    private LoadingDialog progressDialog;
    private String apiKey;
    private int professionalId;
    private int orderId;
    private APIInterface apiService;
    private ProfessionalOrderManager orderManager;
    private Gson gson;
    /**
     * Despite its name, it is used here for cleaning-date validation, saving the signature bitmap
     * and checking whether location is enabled.
     */
    private ContextHelper photoFileManager;

    /**
     * The dialog cannot be cancelled by tapping outside it. Settings opens through
     * locationSettingsLauncher, and on return only the location check re-runs; the user must tap
     * submit again.
     */
    private void showLocationSettingsDialog(){
        String message = context.getResources().getString(ResourceIds.locationDialogMessage);
        String positiveTitle = context.getResources().getString(ResourceIds.locationDialogSettings);
        String negativeTitle = context.getResources().getString(ResourceIds.locationDialogCancel);
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        locationSettingsLauncher.launch(intent);
                    }
                })
                .setNegativeButton(negativeTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {dialog.dismiss();}})
                .show();
    }

    private void showSnackbar(String message){
        String closeTitle = context.getResources().getString(ResourceIds.snackbarAction);
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        // The empty listener only makes the close action appear, so tapping it just dismisses the
        // snackbar.
        snackbar.setAction(closeTitle, new View.OnClickListener() {@Override public void onClick(View v) {}});
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // Lets longer validation messages show in full, up to five lines.
        textView.setMaxLines(5);
        snackbar.show();
    }

    private Call createOrderDetailCall() {
        // The role is fixed to "professional". orderId and professionalId are the values loaded in
        // onCreate, so this call is only valid after onCreate.
        return apiService.getOrderDetail(apiKey, "professional", orderId, professionalId);
    }

    /**
     * Returns null for null or empty input. Otherwise it returns a new list, which may be empty,
     * holding the items whose type id matches, in their original order. Example: types [1, 2, 1]
     * filtered for 1 gives the first and third items. Elements are read as OrderPhoto.
     */
    private ArrayList filterPhotosByType(ArrayList list, int type){
        if (list != null && !list.isEmpty()){
            ArrayList result = new ArrayList();
            Iterator<OrderPhoto> orderPhotoIterator  = list.iterator();
            while (orderPhotoIterator.hasNext()){
                OrderPhoto item = orderPhotoIterator.next();
                if (item.getPhotoTypeId() == type){
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Passes the current photos of that type, possibly null, together with photoPickerLauncher, so
     * a RESULT_OK return triggers a full reload.
     */
    private void launchPhotoPicker(int type){
        if (orderDetail != null){
            ArrayList list = filterPhotosByType(orderDetail.getOrderPhotos(), type);
            orderManager.openManageOrderPhotos(type, list, photoPickerLauncher);
        }
    }

    /**
     * rootView must be assigned first because setupRecyclerViews looks up the recycler views
     * through it. All five buttons share this fragment's onClick.
     */
    private View initViews(){
        rootView = binding.getRoot();
        refreshLayout = rootView.findViewById(ViewIds.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(ColorIds.colorMu);

        signaturePad = rootView.findViewById(ViewIds.signaturePad);

        MaterialButton btnImport1 = rootView.findViewById(ViewIds.buttonImportPhotos1);
        MaterialButton btnImport2 = rootView.findViewById(ViewIds.buttonImportPhotos2);
        MaterialButton btnImport3 = rootView.findViewById(ViewIds.buttonImportPhotos3);

        MaterialButton btnClear  = rootView.findViewById(ViewIds.buttonClear);
        MaterialButton btnSubmit  = rootView.findViewById(ViewIds.buttonSubmit);

        btnImport1.setOnClickListener(this);
        btnImport2.setOnClickListener(this);
        btnImport3.setOnClickListener(this);

        btnClear.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                // The confirmed flag mirrors whether the pad holds a signature; validateCompletion
                // reads it back from the binding.
                binding.setConfirmed(true);
            }

            @Override
            public void onClear() {
                binding.setConfirmed(false);
            }

            @Override
            public void onStartSigning() {
            }
        });
        setupRecyclerViews();
        return rootView;
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; registering later throws.
     */
    ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode() == Activity.RESULT_OK){
                loadOrderDetail();
            }
        }
    });

    /**
     * Location is requested only when the order is assigned to this professional, its status is
     * below 2, and the cleaning date passes ContextHelper's check. Example: status 1 with a
     * matching id and a valid date requests permission; status 2 stops updates.
     */
    private void checkLocationPermission() {
        if (orderDetail != null){
            boolean cleaningDateInRange = photoFileManager.isCleaningDateValid(orderDetail.getCleaningDate());
            if (orderDetail.getProfessionalId() == professionalId && orderDetail.getStatus() < 2 && cleaningDateInRange) {
                orderManager.requestLocationPermission(locationPermissionLauncher);
            }else {
                orderManager.stopLocationUpdates();
            }
        }else {
            orderManager.stopLocationUpdates();
        }
    }

    /**
     * A grant re-runs the check so the same order conditions decide again. A denial only shows a
     * short toast.
     */
    ActivityResultLauncher<String> locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean res) {
            if(res){
                checkLocationPermission();
            }else{
                Toast.makeText(hostActivity, "LOCATION Denied", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * The result code is ignored; returning from location settings by any route re-checks
     * permission.
     */
    ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult arg0) {
            checkLocationPermission();
        }
    });

    /**
     * The throwable is not read, and nothing happens when compression produced no file. The part
     * name is "upload_image", and the file name comes from the uncompressed file, URL-encoded as
     * UTF-8. A 200 response without the error flag finishes the host activity; any other outcome
     * leaves the screen as it is with no message.
     */
    private void uploadSignatureImage(File file, File compressedFile, Throwable t){
        if (compressedFile != null){
            try {
                RequestBody requestBody = RequestBody.create(compressedFile, MediaType.parse("image/*"));
                // UTF-8 is a charset every Java platform must support, so the catch below is not
                // expected to run.
                String encodedFileName = URLEncoder.encode(file.getName(), "utf-8");
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_image", encodedFileName, requestBody);
                orderManager.savePartnerData(filePart, new ProfessionalOrderManager.SavePartnerDataCallback() {
                    @Override
                    public void onSaved(Response<ResponseBasic> response) {
                        // On a 200 response the body is assumed to be present, since getError is
                        // called on it directly.
                        if (response.code() == 200 && !response.body().getError()){
                            hostActivity.finish();
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadOrderDetail() {
        Call<ResponseOrderDetail> callGet = createOrderDetailCall();
        callGet.enqueue(new Callback<ResponseOrderDetail>() {
            @Override
            public void onResponse(Call<ResponseOrderDetail> call, Response<ResponseOrderDetail> response) {
                // Nothing on screen changes on a non-200 response. On a 200, orderDetail is
                // replaced only when the error flag is false, so an error body keeps the
                // current detail that later clicks and validation filter.
                if ((response.code() == 200)) {
                    ResponseOrderDetail body = response.body();
                    if (!body.getError()) {
                        orderDetail = body;
                        binding.setOrderDetail(orderDetail);
                        checkLocationPermission();
                        ArrayList list1 = null, list2 = null, list3 = null;
                        if (orderDetail != null){
                            list1 = filterPhotosByType(orderDetail.getOrderPhotos(), 1);
                        }
                        if (orderDetail != null){
                            list2 = filterPhotosByType(orderDetail.getOrderPhotos(), 2);
                        }
                        if (orderDetail != null){
                            list3 = filterPhotosByType(orderDetail.getOrderPhotos(), 3);
                        }

                        // The lists are cleared rather than replaced because the adapters keep
                        // references to these same instances.
                        photoList1.clear();
                        photoList2.clear();
                        photoList3.clear();

                        if (list1 != null && !list1.isEmpty()){
                            photoList1.addAll(list1);
                        }
                        if (list2 != null && !list2.isEmpty()){
                            photoList2.addAll(list2);
                        }
                        if (list3 != null && !list3.isEmpty()){
                            photoList3.addAll(list3);
                        }
                        // trailing null item is the slot that opens the photo picker
                        photoList1.add(null);
                        // The placeholder is added even when a type has no photos, so every list
                        // ends up with at least one slot.
                        photoList2.add(null);
                        photoList3.add(null);

                        // A full refresh is used because each list may change completely on a
                        // reload.
                        photoAdapter1.notifyDataSetChanged();
                        photoAdapter2.notifyDataSetChanged();
                        photoAdapter3.notifyDataSetChanged();

                        // The binding receives the filtered lists without the placeholder. A value
                        // is null when the order has no photos of that type.
                        binding.setItems(list1);
                        binding.setPhotos(list2);
                        binding.setFiles(list3);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseOrderDetail> call, Throwable t) {
                // On a network failure nothing is shown and orderDetail keeps its previous value.
                call.cancel();
            }
        });
    }

    /**
     * The bitmap is saved to a file named from the order id, e.g. orderId 42 gives
     * "signature_order_42". Compression runs through a callback, and the original file is passed
     * along so its name can label the upload.
     */
    private void uploadSignature(){
        Bitmap bitmap = signaturePad.getTransparentSignatureBitmap(true);
        String filename = "signature_order_" + orderId;
        String path = photoFileManager.saveBitmapToFile(bitmap, filename);
        File file = new File(path);
        ImageCompressor compressor = new ImageCompressor();
        compressor.compressFileAsPng(hostActivity, file, ResultCallback.Companion.create((compressedFile, throwable) -> {
            uploadSignatureImage(file, (File) compressedFile, throwable);
        }));
    }

    /**
     * Each of the three adapters differs only in type id. A tap on the null placeholder opens the
     * picker for that type; a tap on a photo opens the viewer with that type's photos as JSON and
     * the tapped position. The positions match because the adapter list holds the same items in
     * the same order plus a trailing null. Example: type 2 photos [a, b] give [a, b, null];
     * position 1 opens b, and position 2 opens the picker.
     */
    private void setupRecyclerViews() {
        photoList1 = new ArrayList();
        photoAdapter1 = new OrderPhotoAdapter2(hostActivity, photoList1, new OrderPhotoAdapter2.OrderPhotoClickListener(){
            @Override
            public void onPhotoClick(int position, OrderPhoto item) {
                ArrayList list = null;
                if (orderDetail != null){
                    list = filterPhotosByType(orderDetail.getOrderPhotos(), 1);
                }
                if (item == null){
                    launchPhotoPicker(1);
                }else {
                    orderManager.openProductPhotos(gson.toJson(list), position);
                }
            }
        });

        photoList2 = new ArrayList();
        photoAdapter2 = new OrderPhotoAdapter2(hostActivity, photoList2, new OrderPhotoAdapter2.OrderPhotoClickListener(){
            @Override
            public void onPhotoClick(int position, OrderPhoto item) {
                ArrayList list = null;
                if (orderDetail != null){
                    list = filterPhotosByType(orderDetail.getOrderPhotos(), 2);
                }
                if (item == null){
                    launchPhotoPicker(2);
                }else {
                    orderManager.openProductPhotos(gson.toJson(list), position);
                }
            }
        });

        photoList3 = new ArrayList();
        photoAdapter3 = new OrderPhotoAdapter2(hostActivity, photoList3, new OrderPhotoAdapter2.OrderPhotoClickListener(){
            @Override
            public void onPhotoClick(int position, OrderPhoto item) {
                ArrayList list = null;
                if (orderDetail != null){
                    list = filterPhotosByType(orderDetail.getOrderPhotos(), 3);
                }
                if (item == null){
                    launchPhotoPicker(3);
                }else {
                    orderManager.openProductPhotos(gson.toJson(list), position);
                }
            }
        });

        // All three lists scroll horizontally, each with its own layout manager, since a
        // RecyclerView cannot share one.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recyclerPhotos1);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoAdapter1);

        RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(ViewIds.recyclerPhotos2);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(photoAdapter2);

        RecyclerView recyclerView3 = (RecyclerView) rootView.findViewById(ViewIds.recyclerPhotos3);
        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        recyclerView3.setAdapter(photoAdapter3);
    }

    /**
     * Checks the last fetched orderDetail, not the adapter lists, so photos added in the picker
     * count only after the reload that follows RESULT_OK. At least one photo of each type 1, 2 and
     * 3 is required, then a signature. The first failing check picks the snackbar message; with a
     * null orderDetail all three lists are null, so the photos message shows.
     */
    private boolean validateCompletion(){
        ArrayList list1 = null, list2 = null, list3 = null;
        if (orderDetail != null){
            list1 = filterPhotosByType(orderDetail.getOrderPhotos(), 1);
        }

        if (orderDetail != null){
            list2 = filterPhotosByType(orderDetail.getOrderPhotos(), 2);
        }

        if (orderDetail != null){
            list3 = filterPhotosByType(orderDetail.getOrderPhotos(), 3);
        }

        if ((list1 == null || list1.size() == 0) || (list2 == null || list2.size() == 0)){
            showSnackbar(context.getResources().getString(ResourceIds.photosRequired));
            return false;
        }
        if (list3 == null || list3.size() == 0){
            showSnackbar(context.getResources().getString(ResourceIds.photosRequired));
            return false;
        }
        if (!binding.getConfirmed()){
            showSnackbar(context.getResources().getString(ResourceIds.signatureRequired));
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // After a fixed 1.5-second delay the spinner is hidden and the fetch starts, so the
        // spinner disappears before the new data arrives.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                loadOrderDetail();
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id, and any other id is ignored.
        int id = v.getId();
        if (id == ViewIds.buttonClear){
            signaturePad.clear();
        }else if (id == ViewIds.buttonImportPhotos1){
            launchPhotoPicker(1);
        }else if (id == ViewIds.buttonImportPhotos2){
            launchPhotoPicker(2);
        }else if (id == ViewIds.buttonImportPhotos3){
            launchPhotoPicker(3);
        }else if (id == ViewIds.buttonSubmit){
            if (validateCompletion()) {
                // Location must be switched on before the confirmation dialog appears. Otherwise
                // the settings dialog shows and submission stops here; the user has to tap submit
                // again.
                if (!photoFileManager.isLocationEnabled()){
                    showLocationSettingsDialog();
                    return;
                }
                String message = context.getResources().getString(ResourceIds.confirmDialogMessage);
                String positiveTitle = context.getResources().getString(ResourceIds.confirmDialogOk);
                String negativeTitle = context.getResources().getString(ResourceIds.confirmDialogCancel);
                // The title is passed as null. Only a positive confirmation starts the signature
                // upload.
                orderManager.showConfirmDialog(null, message, negativeTitle, positiveTitle, new ProfessionalOrderManager.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean value) {
                        if (value){
                            uploadSignature();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        // The host activity serves as the context for resources, preferences, dialogs and the API
        // client.
        context = hostActivity;
        photoFileManager = new ContextHelper(context);

        UserPreferences p = new UserPreferences(context);
        apiKey = p.getString("apiKey");
        professionalId = p.getInt("professionalId");
        gson = new Gson();
        //init progress dialog
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.setCancelable(false);
        //init retrofit
        apiService = ApiClient.getClient(context).create(APIInterface.class);

        // When the intent has no extras, orderId stays 0 and the fetch uses 0.
        Bundle bundle = hostActivity.getIntent().getExtras();
        if (bundle != null){
            orderId = bundle.getInt("orderId");
        }
        orderManager = new ProfessionalOrderManager(this, hostActivity);
        // The manager receives the order id before any photo, location or save call is made
        // through it.
        orderManager.setOrderId(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, which takes rootView from binding.getRoot().
        // The initial orderDetail is null until the fetch completes.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentPartnerOrderDetail, container, false);
        binding.setOrderDetail(orderDetail);
        // The signature starts unconfirmed, so submit is blocked until the pad reports a
        // signature.
        binding.setConfirmed(false);
        rootView = initViews();
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop and the manager is released on every pause. Nothing restarts them
        // on resume; only the next location check after a fetch or permission result can request
        // them again.
        orderManager.stopLocationUpdates();
        orderManager.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created the order is fetched again, which refills the lists and
        // re-runs the location check.
        loadOrderDetail();
    }
}
