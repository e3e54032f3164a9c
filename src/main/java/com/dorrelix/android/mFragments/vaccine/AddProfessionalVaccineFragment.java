/*
 * Collects a professional's vaccination record and uploads it as one multipart request: a numeric
 * position, a vaccine chosen from a server list, a received date and up to five photos. The photos
 * list is shared by the grid adapter, the picker and the upload. It ends with a null entry that
 * the grid shows as the add tile, and addPhoto and removeExcessPhotos keep that entry last, or
 * drop it once five photos are held. onCreate sets up the API client and the selection listener,
 * onCreateView binds the views and the grid, and onViewCreated loads the vaccine list. Submitting
 * runs validateForm, then a confirmation dialog, then submitVaccine, which builds the request with
 * buildUploadCall and closes the activity on success.
 */
package com.dorrelix.android.mFragments.vaccine;

import app.adapters.BitmapPhotoAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.VaccineBinding;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mModels.BitmapPhoto;
import com.dorrelix.android.mModels.Vaccine;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseVaccine;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProfessionalVaccineFragment extends Fragment implements View.OnClickListener,  OnDateSelectedListener {

    private final String tag = "ProfVaccineFragment";
    private Context context;
    private Activity activity;
    /**
     * Read from preferences in onCreate and sent only with the upload, as the professional_id
     * field.
     */
    private int professionalId;

    private APIInterface api;
    private ContextHelper contextHelper;
    private UserPreferences preferences;

    private BitmapPhotoAdapter photoAdapter;
    /**
     * Created in onCreate; setupPhotoGrid appends the placeholder, and at most maxPhotos real
     * BitmapPhoto entries are kept.
     */
    private ArrayList photos;
    private LoadingDialog progressDialog;

    private String apiKey;
    private VaccineBinding binding;
    private View rootView;

    private TextInputEditText positionInput;
    private TextView vaccineLabel;
    private TextView vaccineError;
    private TextView dateError;
    private TextView photosError;

    private final int maxPhotos = 5;
    /**
     * Reset to the number of real photos at the start of each pick and raised by onPhotoSaved for
     * each compressed file; onPhotosPicked stops handing files to the compressor once it reaches
     * maxPhotos.
     */
    private int photoCount;

    /**
     * Text in year-month-day form set by onDateSelected; null until a date is chosen, which
     * validateForm rejects.
     */
    private String receivedDate = null;
    /**
     * 0 means no vaccine chosen; it is set from the bottom sheet's selectedId.
     */
    private int vaccineId = 0;
    /**
     * Both stay null until loadVaccines succeeds; vaccines is used to find the picked Vaccine,
     * vaccineNames feeds the bottom sheet.
     */
    private ArrayList vaccines = null;
    private LinkedHashMap vaccineNames = null;

    /**
     * remainingSlots() is evaluated once, when this field is initialized and before onCreate
     * creates photos, so it returns maxPhotos and the picker allows up to five items per pick;
     * onPhotosPicked limits how many are actually added.
     */
    ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickMultipleVisualMedia(remainingSlots()), picked -> onPhotosPicked((List)picked));

    /**
     * Reads the current form state into four text parts keyed by the server field names, then adds
     * one image part and one date part for each non-null photo in list order, so the two arrays
     * line up by index. The size check needs more than the placeholder, i.e. at least one real
     * photo; otherwise both lists are sent empty.
     */
    private Call buildUploadCall() {
        int professionalId = this.professionalId;
        String position = positionInput.getText().toString();
        int vaccineId = this.vaccineId;
        String receivedDate = this.receivedDate;

        RequestBody professionalIdPart = contextHelper.toRequestBody(String.valueOf(professionalId));
        RequestBody positionPart = contextHelper.toRequestBody(position);
        RequestBody vaccinePart = contextHelper.toRequestBody(String.valueOf(vaccineId));
        RequestBody datePart = contextHelper.toRequestBody(receivedDate);

        Map<String, RequestBody> mapRequestBody = new HashMap<>();
        mapRequestBody.put("professional_id", professionalIdPart);
        mapRequestBody.put("position", positionPart);
        mapRequestBody.put("vaccine_id", vaccinePart);
        mapRequestBody.put("received_date", datePart);

        List<MultipartBody.Part> imageList = new ArrayList<>();
        List<MultipartBody.Part> imageDates = new ArrayList<>();
        if (photos.size() > 1) {
            Iterator<BitmapPhoto> iterator = photos.iterator();

            while (iterator.hasNext()) {
                BitmapPhoto bitmapDate = iterator.next();
                // Skips the null placeholder entry.
                if (bitmapDate == null) {
                    continue;
                }

                // Each image is sent from its compressed temp file under the fixed file name photo
                // with a generic image media type.
                MultipartBody.Part item =
                        MultipartBody.Part.createFormData(
                                "upload_images[]",
                                "photo",
                                RequestBody.create(bitmapDate.getTmpFile(),
                                MediaType.get("image/*")));
                imageList.add(item);
                MultipartBody.Part datePart2 =
                        MultipartBody.Part.createFormData("image_file_created_dates[]", bitmapDate.getCreatedAt());
                imageDates.add(datePart2);
            }
        }

        // The account type is sent as the literal professional, as in fetchVaccines.
        return api.addProfessionalVaccine(apiKey, "professional", mapRequestBody, imageList, imageDates);
    }

    /**
     * Called after each add. With five photos plus the placeholder the size is 6, which is over
     * maxPhotos, so the last entry, the placeholder, is removed and the add tile disappears.
     */
    private void removeExcessPhotos() {
        if (photos.size() > maxPhotos) {
            photos.remove(photos.size() - 1);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the trailing placeholder with the new photo, then appends a fresh null so the
     * placeholder stays last. Does nothing if the list is empty, the grid is already full or the
     * compressed file no longer exists.
     */
    private void addPhoto(File tmpFile, String createdAt) {
        if (photos.isEmpty() || !tmpFile.exists()) return;
        // A non-null last entry means removeExcessPhotos already dropped the placeholder, so no
        // slot is left.
        if (photos.get(photos.size() - 1) != null) return;
        photos.remove(photos.size() - 1);
        Bitmap bitmap = BitmapFactory.decodeFile(tmpFile.getAbsolutePath());
        BitmapPhoto bitmapPhoto = new BitmapPhoto(bitmap, tmpFile, createdAt);
        photos.add(bitmapPhoto);
        photos.add(null);
        photoAdapter.notifyDataSetChanged();
        removeExcessPhotos();
    }

    /**
     * Clears each field's previous error, then runs all four checks without stopping early so
     * every problem is marked in one pass; returns true only when none failed.
     */
    private boolean validateForm() {
        int errors = 0;
        Resources resources = context.getResources();
        String errorMsg = resources.getString(StringIds.requiredField);

        positionInput.setError(null);
        boolean isNumeric = TextUtils.isDigitsOnly(positionInput.getText());
        // isDigitsOnly is true for empty text, so emptiness is checked separately; 12 passes while
        // 1a or 3.5 fails.
        if ((TextUtils.isEmpty(positionInput.getText().toString())) || !isNumeric) {
            positionInput.setError(errorMsg);
            ++errors;
        }

        vaccineError.setError(null);
        // vaccineId stays 0 until the bottom sheet returns a selection.
        if (this.vaccineId == 0) {
            vaccineError.setError(errorMsg);
            ++errors;
        }

        dateError.setError(null);
        if (TextUtils.isEmpty(this.receivedDate)) {
            dateError.setError(errorMsg);
            ++errors;
        }

        photosError.setError(null);
        // Subtracts the placeholder: with only the placeholder the count is 0 and the check fails.
        int validPhotos = photos.size() - 1;
        if (validPhotos <= 0) {
            photosError.setError(errorMsg);
            ++errors;
        }

        return (errors == 0);
    }

    /**
     * Builds year-month-day with month and day zero-padded to two digits; the month is raised by
     * one first, so formatDate(5, 0, y) gives y followed by -01-05. The year is not padded.
     */
    private String formatDate(int day, int month, int year) {
        String yearFormatted = String.valueOf(year);
        String mf = "%02d";

        month = month + 1;
        String monthFormatted = String.format(Locale.getDefault(), mf, month);
        String dayFormatted = String.format(Locale.getDefault(), mf, day);

        return yearFormatted + '-' + monthFormatted + '-' + dayFormatted;
    }

    // The list always ends with a null placeholder entry, which is not counted as a photo.
    private int remainingSlots() {
        // With two photos and the placeholder the size is 3, so 5 - (3 - 1) = 3 slots remain.
        return (photos != null) ? maxPhotos - (photos.size() - 1) : maxPhotos;
    }

    private Call fetchVaccines() {
        return api.getVaccines(apiKey, "professional");
    }

    /**
     * Must run after binding is inflated; it looks up the fields validation uses, sends calendar
     * selections to onDateSelected, sends label and submit taps to onClick, and builds the photo
     * grid.
     */
    private View bindViews() {
        View rootView = binding.getRoot();

        positionInput = rootView.findViewById(ViewIds.positionInput);
        vaccineLabel = rootView.findViewById(ViewIds.vaccineText);
        vaccineError = rootView.findViewById(ViewIds.vaccineErrorText);
        dateError = rootView.findViewById(ViewIds.receivedDateErrorText);
        photosError = rootView.findViewById(ViewIds.photosErrorText);

        MaterialButton submitButton = rootView.findViewById(ViewIds.submitButton);
        MaterialCalendarView vaccineDate = rootView.findViewById(ViewIds.receivedDateCalendar);
        vaccineDate.setOnDateChangedListener(this);

        vaccineLabel.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        setupPhotoGrid(rootView);

        return rootView;
    }

    /**
     * Callback from ImageCompressor. A null file adds nothing and the error is not shown; the date
     * is stored as Date.toString text.
     */
    private void onPhotoSaved(Date photoCreatedDate, File tmpFile, Throwable error) {
        if (tmpFile != null) {
            addPhoto(tmpFile, photoCreatedDate.toString());
            ++photoCount;
        }
    }

    /**
     * Counts the real photos already held, then hands each picked Uri to ImageCompressor until
     * photoCount reaches maxPhotos, ignoring the remaining Uris. Each compressed file is added in
     * onPhotoSaved, which also raises photoCount.
     */
    private void onPhotosPicked(List uris) {
        if (uris.isEmpty()) return;
        photoCount = photos.size() - 1;
        ImageCompressor compressor = new ImageCompressor();

        Iterator<Uri> iter = uris.iterator();
        do {
            if (!iter.hasNext()) break;
            if (photoCount < maxPhotos) {
                Uri uri = iter.next();
                String path = contextHelper.getPathFromUri(uri);
                File tmpFile = new File(path);
                // Captured per Uri so each callback carries its own source file's modification
                // time.
                Date photoCreatedDate = new Date(tmpFile.lastModified());
                compressor.compressFile(activity, tmpFile, ResultCallback.Companion.create(
                        (result, errorThrowable) -> onPhotoSaved(photoCreatedDate, (File)result, errorThrowable)));
            }
            else {
                break;
            }
        } while(true);

        // Clears the photo error once a non-empty pick has been handled.
        photosError.setError(null);
    }

    /**
     * Fills vaccines and vaccineNames only on a 200 response without the error flag. Otherwise
     * both stay null and tapping the vaccine label requests the list again. Failures are not shown.
     */
    private void loadVaccines() {
        fetchVaccines().enqueue(new Callback() {
            public void onResponse(Call call, Response response) {
                int responseCode = response.code();
                if (responseCode == 200) {
                    ResponseVaccine data = (ResponseVaccine)response.body();
                    if (!data.getError()) {
                        vaccineNames = new LinkedHashMap();

                        // Keys are vaccine ids, matching the selectedId the bottom sheet returns;
                        // LinkedHashMap keeps the server's order for display.
                        Iterator<Vaccine> iter = (vaccines = data.getVaccines()).iterator();
                        while (iter.hasNext()) {
                            Vaccine vaccine = iter.next();
                            vaccineNames.put(vaccine.getId(), vaccine.getName());
                        }
                    }
                }
            }

            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Opens the system photo picker for images only; the chosen Uris reach onPhotosPicked through
     * photoPickerLauncher.
     */
    private void launchPicker() {
        PickVisualMediaRequest.Builder config =
                new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        photoPickerLauncher.launch(config.build());
    }

    private void onPositiveButton(DialogInterface dialog, int which) {
        submitVaccine();
    }

    private void onNegativeButtonButton(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Only the positive button submits; the negative one just dismisses and leaves the form as it
     * was.
     */
    private void showConfirmDialog() {
        Resources resources = context.getResources();
        String header = resources.getString(StringIds.confirmTitle);
        String message = resources.getString(StringIds.confirmMessage);
        String btnYes = resources.getString(StringIds.confirmButton);
        String btnNo = resources.getString(StringIds.cancelButton);

        new MaterialAlertDialogBuilder(activity)
                .setTitle(header)
                .setMessage(message)
                .setPositiveButton(btnYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveButton(dialog, which);
                    }
                })
                .setNegativeButton(btnNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegativeButtonButton(dialog, which);
                    }
                }).show();
    }

    /**
     * Shows the non-cancelable loading dialog for the length of the request and dismisses it in
     * both callbacks. A 200 response carrying the error flag shows the server's message; other
     * status codes only dismiss the dialog.
     */
    private void submitVaccine() {
        progressDialog.show();
        buildUploadCall().enqueue(new Callback() {
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                int responseCode = response.code();
                if (responseCode == 200) {
                    ResponseBasic data = (ResponseBasic)response.body();
                    String message;
                    if (!data.getError()) {
                        message = context.getResources().getString(StringIds.saveSuccess);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        // Runs only after a successful save. deletePhoto skips the null
                        // placeholder; errors and onFailure leave the files in place.
                        photos.forEach(photo -> deletePhoto((BitmapPhoto)photo));
                        activity.finish();
                    }
                    else {
                        message = data.getMessage();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            private void deletePhoto(BitmapPhoto bitmapPhoto) {
                if (bitmapPhoto != null) {
                    bitmapPhoto.getTmpFile().delete();
                }
            }

            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Only a tap on the placeholder opens the picker; taps on photos do nothing here.
     */
    private void setupPhotoGrid(View rootView) {
        if (photos == null) {
            photos = new ArrayList();
        }
        // A trailing null entry is shown as the "add photo" tile.
        photos.add(null);
        photoAdapter =
                new BitmapPhotoAdapter(photos,
                        new BitmapPhotoAdapter.OnBitmapPhotoClickListener() {
                            public void onPhotoClick(int position, BitmapPhoto bitmapPhoto) {
                                if (bitmapPhoto == null) {
                                    launchPicker();
                                }
                            }
                        });
        // Three columns, so five photos and the add tile fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager((Context)activity, 3);
        RecyclerView rvPhotos = rootView.findViewById(ViewIds.photoList);
        rvPhotos.setLayoutManager(layoutManager);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setAdapter(photoAdapter);
    }

    /**
     * Shown through the child fragment manager, where onCreate registered the formData result
     * listener that receives the selection.
     */
    private void showVaccinePicker(String title, int selectedId, LinkedHashMap items, String dataType) {
        BasicListBottomSheet fragment =
                BasicListBottomSheet.newInstance(title, selectedId, items, dataType);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Each selection overwrites receivedDate; the value is only sent at submit.
        receivedDate = formatDate(date.getDay(), date.getMonth(), date.getYear());
        dateError.setError(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The vaccine picker opens only after loadVaccines has filled vaccineNames; before that
        // the tap requests the list again.
        if (id == ViewIds.vaccineText) {
            if (vaccineNames != null) {
                showVaccinePicker("Vaccine", vaccineId, vaccineNames, "vaccine");
            } else {
                loadVaccines();
            }
        } else if (id == ViewIds.submitButton) {
            if (validateForm()) {
                showConfirmDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        contextHelper = new ContextHelper(context);
        preferences = new UserPreferences(context);

        api = ApiClient.getClient(context).create(APIInterface.class);
        // apiKey goes with both requests in this class, professionalId only with the upload.
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        api = ApiClient.getClient(context).create(APIInterface.class);
        // Created here so the list exists before setupPhotoGrid appends the placeholder.
        photos = new ArrayList();

        // Handles the bottom sheet's selection: stores selectedId as vaccineId, then searches
        // vaccines for that id to bind the Vaccine and clear the error. Other dataType values are
        // ignored; if no vaccine matches, vaccineId is still set but the binding and error stay as
        // they were.
        getChildFragmentManager().setFragmentResultListener("formData", this, (FragmentResultListener) (new FragmentResultListener() {
            public void onFragmentResult(String requestCode, Bundle bundle) {
                String dataType = bundle.getString("dataType");
                if (dataType.equals("vaccine")) {
                    vaccineId = bundle.getInt("selectedId", 0);
                    Iterator<Vaccine> iterator = vaccines.iterator();
                    Vaccine item;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        item = iterator.next();
                    } while(item.getId() != vaccineId);
                    binding.setVaccine(item);
                    vaccineError.setError(null);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId = LayoutIds.fragmentAddProfessionalVaccine;
        boolean attachToRoot = false;
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, attachToRoot);
        // No vaccine is bound until the bottom sheet returns a selection.
        binding.setVaccine(null);
        rootView = bindViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the vaccine list once the view exists.
        loadVaccines();
    }
}
