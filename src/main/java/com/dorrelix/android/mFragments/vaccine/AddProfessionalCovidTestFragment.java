/*
 * A form for recording a professional's COVID test: a received date from a calendar, the brand as
 * text, a yes/no status and one to five photos, all sent as one multipart request. Picked images
 * are compressed by ImageCompressor and added to the photos list. That list backs a three-column
 * grid and keeps a trailing null entry as the add-photo tile while room remains. Submit validates
 * every field, asks for confirmation, then uploads the fields and each photo with its created
 * date. On success the temp files are deleted and the activity finishes; server errors and
 * failures are shown as toasts.
 */
package com.dorrelix.android.mFragments.vaccine;

import app.adapters.BitmapPhotoAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.BitmapPhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.binding2.CalendarFormBinding;

public class AddProfessionalCovidTestFragment extends Fragment implements View.OnClickListener, OnDateSelectedListener {
    private final String ARGS_POSITION = "ProfCovidTestFragment";
    private Context context;
    private Activity activity;
    private TextInputEditText inputTestBrand;
    private TextView textReceivedDate;
    private TextView textStatus;
    private TextView textImages;
    /**
     * Upper bound on real photos; the null placeholder is not counted.
     */
    private final int maxPhotos = 5;
    private String apiKey;
    private int currentProfessionalId;
    /**
     * Number of real photos. It is reset from the list in onPhotosPicked and incremented for each
     * compressed file.
     */
    private int photoCount;
    /**
     * Both stay null until the user picks a date or a status, and validateForm treats null as
     * missing.
     */
    private String selectedDate = null;
    private Integer selectedStatus = null;
    private View rootView;
    /**
     * Holds BitmapPhoto entries plus at most one trailing null placeholder. It is shared with
     * photoAdapter, so every change is followed by notifyDataSetChanged.
     */
    private ArrayList photos;
    private BitmapPhotoAdapter photoAdapter;
    private ContextHelper contextHelper;
    private UserPreferences preferences;
    private APIInterface apiInterface;
    private LoadingDialog loadingDialog;
    private CalendarFormBinding binding;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. remainingSlots runs at that moment, while photos is still null, so
     * the picker limit is maxPhotos; the real count is enforced in onPhotosPicked and addPhoto.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickPhotosLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(remainingSlots()),
            uris -> onPhotosPicked((List<Uri>) uris));

    private View setupView() {
        View view = binding.getRoot();
        inputTestBrand = view.findViewById(ViewIds.input_test_brand);
        textReceivedDate = view.findViewById(ViewIds.text_received_date);
        textStatus = view.findViewById(ViewIds.text_status);
        textImages = view.findViewById(ViewIds.text_images);
        MaterialButton submitButton = view.findViewById(ViewIds.btn_submit);
        MaterialRadioButton statusYes = view.findViewById(ViewIds.radio_status_yes);
        MaterialRadioButton statusNo = view.findViewById(ViewIds.radio_status_no);

        MaterialCalendarView calendarView = view.findViewById(ViewIds.calendar_view);
        calendarView.setOnDateChangedListener(this);

        submitButton.setOnClickListener(this);
        statusYes.setOnClickListener(this);
        statusNo.setOnClickListener(this);

        setupPhotoGrid(view);

        return view;
    }

    /**
     * Runs once per compressed image. A null file adds nothing and leaves the count unchanged.
     */
    private void onPhotoCompressed(Date createdDate, File file, Throwable throwable) {
        if (file != null) {
            // Date.toString of the source file's last-modified time, later sent as that photo's
            // created date.
            String createdAt = createdDate.toString();
            addPhoto(file, createdAt);
            ++photoCount;
        }
    }

    private void onPhotosPicked(List<Uri> results) {
        if (!results.isEmpty()) {
            // Subtracts the placeholder: two photos plus the tile give size 3 and photoCount 2.
            // With five photos there is no tile, so this gives 4, and addPhoto then refuses
            // further images because the last entry is not null.
            photoCount = photos.size() - 1;
            ImageCompressor imageCompressor = new ImageCompressor();
            for (Uri result : results) {
                if (photoCount < maxPhotos) {
                    String pathFromUri = contextHelper.getPathFromUri(result);
                    File createdDest = new File(pathFromUri);
                    // The last-modified time is read before compression, so the date belongs to
                    // the original file.
                    Date lastModifiedDate = new Date(createdDest.lastModified());

                    imageCompressor.compressFile(activity, createdDest,
                            ResultCallback.Companion.create((object, throwable) -> {
                                onPhotoCompressed(lastModifiedDate, (File) object, throwable);
                            }));
                }
            }
            // Clears a missing-images error as soon as any image is picked, whether or not
            // compression succeeds.
            textImages.setError(null);
        }
    }

    private int remainingSlots() {
        // Free slots, not counting the placeholder: three photos plus the tile give 5 - (4 - 1) =
        // 2.
        return (photos != null) ? maxPhotos - (photos.size() - 1) : maxPhotos;
    }

    private void launchPicker() {
        pickPhotosLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    private String formatDate(int day, int month, int year) {
        // Month is taken as zero-based, and both month and day are padded to two digits, so month
        // 0 and day 7 become 01 and 07, giving year-01-07.
        String formatted = String.valueOf(year) + "-" + String.format(Locale.getDefault(), "%02d", month + 1);
        formatted += "-" + String.format(Locale.getDefault(), "%02d", day);

        return formatted;
    }

    private void showSubmitConfirm() {
        String title = context.getResources().getString(StringIds.submit_confirm_title);
        String message = context.getResources().getString(StringIds.submit_confirm_message);
        String yesString = context.getResources().getString(StringIds.submit);
        String noString = context.getResources().getString(StringIds.cancel);

        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(yesString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        submit();
                    }
                })
                .setNegativeButton(noString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reached only through the confirm dialog after validateForm has passed, so the date, status
     * and at least one photo are set.
     */
    private Call buildSubmitCall() {
        RequestBody professionalId = contextHelper.createTextBody(String.valueOf(currentProfessionalId));
        RequestBody receivedDate = contextHelper.createTextBody(selectedDate);
        RequestBody testBrand = contextHelper.createTextBody(inputTestBrand.getText().toString());
        // The test method is the same for every submission.
        RequestBody testMethod = contextHelper.createTextBody("ATK");
        // 1 when the yes radio button was checked, 0 for no.
        RequestBody status = contextHelper.createTextBody(String.valueOf(selectedStatus));

        Map<String, RequestBody> params = new HashMap();
        params.put("professional_id", professionalId);
        params.put("received_date", receivedDate);
        params.put("covid_test_brand", testBrand);
        params.put("test_method", testMethod);
        params.put("status", status);

        List<MultipartBody.Part> imgParts = new ArrayList();
        List<MultipartBody.Part> createDates = new ArrayList();

        // the list always ends with a null add-photo placeholder
        if (photos.size() > 1) {
            Iterator iterator = photos.iterator();
            while (iterator.hasNext()) {
                BitmapPhoto photo = (BitmapPhoto) iterator.next();
                // Skips the placeholder, so only real photos are uploaded.
                if (photo != null) {
                    File file = photo.getTmpFile();
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
                    // this is for file
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_images[]", "photo", requestBody);
                    // Added next to each file in the same order, so the nth date belongs to the
                    // nth image.
                    MultipartBody.Part datePart = MultipartBody.Part.createFormData("image_file_created_dates[]", photo.getCreatedAt());
                    imgParts.add(filePart);
                    createDates.add(datePart);
                }
            }
        }

        return apiInterface.addProfessionalCovidTest(apiKey, "professional", params, imgParts, createDates);
    }

    private void submit() {
        // The dialog was made non-cancelable in onCreate, so it stays up until a callback
        // dismisses it.
        loadingDialog.show();
        Call<ResponseBasic> call = this.buildSubmitCall();
        Callback<ResponseBasic> responseCallback = new Callback<ResponseBasic>() {
            private void deleteTmpFile(BitmapPhoto photo) {
                if (photo != null) {
                    photo.getTmpFile().delete();
                }
            }

            @Override
            public void onResponse(Call<ResponseBasic> call, Response<ResponseBasic> response) {
                // Dismissed first on every outcome; a code other than 200 shows nothing else.
                loadingDialog.dismiss();
                int code = response.code();
                if (code == 200) {
                    ResponseBasic body = response.body();
                    if (!body.getError()) {
                        String message = context.getResources().getString(StringIds.add_covid_test_success);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        // Temp files are deleted only once the record is saved; otherwise they are
                        // kept so the photos can be submitted again.
                        photos.forEach(m -> deleteTmpFile((BitmapPhoto) m));
                        activity.finish();
                    } else {
                        // An error body shows the server's message and keeps the form and photos
                        // for another try.
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBasic> call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * Drops the trailing entry once the list holds more than maxPhotos. When five photos plus the
     * tile reach size 6, the tile is removed and the grid offers no more picks.
     */
    private void removeExtraPlaceholder() {
        int size = this.photos.size();
        if (size > maxPhotos) {
            this.photos.remove(size - 1);
            this.photoAdapter.notifyDataSetChanged();
        }
    }

    private void addPhoto(File file, String createdAt) {
        // Needs the placeholder at the end: the new photo takes its place and a new placeholder is
        // appended. With four photos the size goes from 5 to 6, and removeExtraPlaceholder brings
        // it back to five photos with no tile, so the next call returns early.
        if (!photos.isEmpty() && file.exists()) {
            if (photos.get(photos.size() - 1) != null) return;
            photos.remove(photos.size() - 1);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            BitmapPhoto photo = new BitmapPhoto(bitmap, file, createdAt);
            photos.add(photo);
            photos.add(null);
            photoAdapter.notifyDataSetChanged();
            removeExtraPlaceholder();
        }
    }

    private void setupPhotoGrid(View view) {
        // Runs on each onCreateView, so an existing list is kept and the placeholder is added only
        // when the list is empty.
        if (photos == null) {
            photos = new ArrayList();
        }
        if (photos.isEmpty()) {
            photos.add(null);
        }
        photoAdapter = new BitmapPhotoAdapter(photos, new BitmapPhotoAdapter.OnBitmapPhotoClickListener() {
            public void onPhotoClick(int position, BitmapPhoto photo) {
                // Only the placeholder tile opens the picker; taps on photos do nothing.
                if (photo == null) {
                    launchPicker();
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        RecyclerView recyclerView = view.findViewById(ViewIds.recycler_photos);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
    }

    /**
     * Checks every field instead of stopping at the first failure, so all missing fields show an
     * error at once. Each error is cleared before its check.
     */
    private boolean validateForm() {
        String p = context.getResources().getString(StringIds.error_required);
        int cnt = 0;
        textReceivedDate.setError(null);
        if (TextUtils.isEmpty(selectedDate)) {
            textReceivedDate.setError(p);
            ++cnt;
        }
        inputTestBrand.setError(null);
        if (TextUtils.isEmpty(inputTestBrand.getText().toString())) {
            inputTestBrand.setError(p);
            ++cnt;
        }
        textStatus.setError(null);
        if (selectedStatus == null) {
            textStatus.setError(p);
            ++cnt;
        }
        textImages.setError(null);
        // size - 1 leaves out the placeholder, so a list holding only the tile counts as zero
        // photos and fails.
        if (photos.size() - 1 <= 0) {
            textImages.setError(p);
            ++cnt;
        }

        return cnt == 0;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay,
                               boolean selected) {
        // Selected and deselected events both overwrite selectedDate, since the flag is not read.
        String date = this.formatDate(calendarDay.getDay(), calendarDay.getMonth(), calendarDay.getYear());

        selectedDate = date;
        textReceivedDate.setError(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.btn_submit) {
            if (this.validateForm()) showSubmitConfirm();
        } else if (id == ViewIds.radio_status_yes) {
            // Reads the checked state after the click; if the button is not checked,
            // selectedStatus is unchanged.
            boolean b = ((RadioButton) v).isChecked();
            if (b) selectedStatus = 1;
        } else if (id == ViewIds.radio_status_no) {
            boolean b = ((RadioButton) v).isChecked();
            if (b) selectedStatus = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity refer to the same host activity, which is used for resources,
        // dialogs and the finish after a successful upload.
        context = activity = getActivity();
        contextHelper = new ContextHelper(context);
        preferences = new UserPreferences(context);
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);

        apiKey = preferences.getString("apiKey");
        currentProfessionalId = preferences.getInt("professionalId");
        // Cancelable is off so the upload dialog cannot be dismissed until the callback does so.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        // A new list for each onCreate; setupPhotoGrid adds the placeholder later.
        photos = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupView reads views from this binding's root, so the binding has to be assigned first.
        binding = (CalendarFormBinding) DataBindingUtil.inflate(inflater, LayoutIds.fragment_add_professional_covid_test, container, false);

        rootView = setupView();
        return rootView;
    }
}
