/*
 * Shows a purchase's payment details with a QR code to pay it, a countdown started when the code
 * appears, and buttons to save the screen as an image, request a new code, close the activity or
 * open a chat. After the view is created, loadPurchaseDetail fetches the purchase, computes
 * totalPrice from price plus optional shipping and, when unpaid, calls requestQrCode, which sends
 * that total. The QR response sets qrPayment, whose transaction code the chat action needs.
 * Payment notifications on the RxBus subject, and any resume after a pause, reload the detail
 * without requesting a new code.
 */
package com.dorrelix.android.mFragments.product;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.iwgang.countdownview.CountdownView;

import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.RxBus;
import app.res.ViewIds;
import app.binding2.PurchaseDetailBinding9;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.QrPayment;
import com.dorrelix.android.mModels.QrPaymentNotification;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseCreateQrCode;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrPaymentFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to countdownView.start each time a QR code is shown.
     */
    private final int timeoutMillis = 600000;  // 10 minutes
    private View rootView;
    private Activity activity;
    private Context context;
    private PurchaseDetailBinding9 binding;
    private ResponsePurchaseDetail purchaseDetail;
    private int professionalId, purchaseId;
    private String apiKey;
    private String qrCode;
    private APIInterface api;
    private CountdownView countdownView;
    /**
     * Set in onPause and never cleared, so after the first pause every onResume reloads the
     * purchase detail.
     */
    private boolean paused = false;
    private DisposableObserver subscription;
    /**
     * Filled by loadPurchaseDetail and sent by createQrCodeCall; it stays 0 until the first
     * successful detail response.
     */
    private double totalPrice;
    /**
     * Assigned from every 200 QR response before its status is checked; while it is null the chat
     * button does nothing.
     */
    private QrPayment qrPayment;

    private Call createQrCodeCall() {
        return api.createQrCode(apiKey, "professional", purchaseId, totalPrice, "normal");
    }

    /**
     * Tapping the action runs an empty handler, which only dismisses the snackbar; the text view
     * limit is raised to three lines so longer server messages fit.
     */
    private void showSnackbar(String message) {
        String dismiss = getResources().getString(ResourceIds.snackbarAction);
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                .setAction(dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(3);
        snackbar.show();
    }

    /**
     * Requests a QR code for the current purchase and total; on success it renders the code, hides
     * availability and restarts the countdown, otherwise it shows the server message.
     */
    private void requestQrCode() {
        Call<ResponseCreateQrCode> call = createQrCodeCall();
        call.enqueue(new Callback<ResponseCreateQrCode>() {

            @Override
            public void onResponse(Call<ResponseCreateQrCode> call,
                                   Response<ResponseCreateQrCode> response) {
                // A non-200 response has no body and leaves the screen unchanged.
                if (response.code() != 200) {
                    return;
                }
                ResponseCreateQrCode result = response.body();
                String errorCode = result.getStatusCode();
                qrPayment = result.getQrPayment();
                // Only status "00" produces an image; the isEmpty check keeps a null status from
                // reaching equals. Any other status shows the server's message.
                if (!TextUtils.isEmpty(errorCode) && errorCode.equals("00")) {
                    qrCode = result.getQrCode();
                    // QRGen writes a 600×600 PNG to a file, which is decoded back into a Bitmap
                    // for the binding.
                    File file = QRCode.from(qrCode).to(ImageType.PNG).withSize(600, 600).file();
                    String filePath = file.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);

                    // Set data
                    binding.setQrCode(bitmap);
                    // Availability is set false while the countdown runs; the end listener in
                    // bindRootView sets it true again.
                    binding.setAvailable(false);

                    // Start countdown timer
                    countdownView.start(timeoutMillis);
                } else {
                    String apiMessage = result.getMessage();
                    showSnackbar(apiMessage);
                }
            }

            @Override
            public void onFailure(Call<ResponseCreateQrCode> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Draws the view into a bitmap of its current size. The view must already be laid out, since
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    private Bitmap captureBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private Call getPurchaseDetailCall() {
        return api.getPurchaseDetail(apiKey, "professional", purchaseId);
    }

    /**
     * These views are found by id because they are not wired through data binding; the four
     * clickable ones share onClick, which dispatches on the view id.
     */
    private View bindRootView() {
        View rootView = binding.getRoot();

        // Parse NON-databinding views
        countdownView = rootView.findViewById(ViewIds.countdownView);
        LinearLayout layoutRefresh = rootView.findViewById(ViewIds.layoutRefresh);
        MaterialButton btnClose = rootView.findViewById(ViewIds.buttonClose);
        MaterialButton btnSave = rootView.findViewById(ViewIds.buttonSave);
        MaterialButton btnChat = rootView.findViewById(ViewIds.buttonChat);

        // Set NON-databinding listeners
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                binding.setAvailable(true);
            }
        });
        layoutRefresh.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnChat.setOnClickListener(this);

        return rootView;
    }

    /**
     * createQrCode is true only for the first load from onViewCreated; reloads from notifications
     * and onResume pass false so they refresh the screen without a new code.
     */
    private void loadPurchaseDetail(boolean createQrCode) {
        Call<ResponsePurchaseDetail> call = getPurchaseDetailCall();
        call.enqueue(new Callback<ResponsePurchaseDetail>() {
            @Override
            public void onResponse(@NonNull Call<ResponsePurchaseDetail> call,
                                   @NonNull Response<ResponsePurchaseDetail> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    purchaseDetail = response.body();
                    boolean apiError = purchaseDetail.getError();
                    if (!apiError) {
                        // Set data
                        binding.setPurchaseDetail(purchaseDetail);

                        // Get total payment and paid status
                        Purchase purchase = purchaseDetail.getPurchase();
                        int paidStatus = purchase.getPaidStatus();
                        // Example: a price of 1000.0 with VAT plus shipping of 50.0 gives 1050.0;
                        // a null shipping cost leaves 1000.0.
                        totalPrice = purchase.getTotalPriceWithVat();
                        Double shippingCost = purchase.getShippingCostWithVat();
                        if (shippingCost != null) {
                            totalPrice += shippingCost;
                        }

                        // The binding receives the raw paid status.
                        binding.setCount(paidStatus);

                        // Load QR code
                        if (createQrCode && 0 == paidStatus) {
                            requestQrCode();
                        }

                        // Stop timer
                        if (1 == paidStatus) {
                            countdownView.stop();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponsePurchaseDetail> call,
                                  @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    private void openLineChat() {
        // The chat opens only after the admin notification succeeds; on a non-200 status, an
        // error or a failure nothing happens.
        Call<ResponseBasic> call = sendNotificationCall();
        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBasic> call,
                                   @NonNull Response<ResponseBasic> response) {
                if (response.code() != 200) {
                    return;
                }
                ResponseBasic result = response.body();
                boolean error = result.getError();
                if (!error) {
                    // Reached only after the server accepts the admin notification; the link is
                    // opened with ACTION_VIEW so the system chooses the handling app.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://line.me/R/ti/p/@examplestore"));
                    startActivity(myIntent);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBasic> call, @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    private void saveQrToStorage() {
        // The timestamp runs to the second, so saves made in different seconds get distinct file
        // names.
        String filename = "QRCode_"
                + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
                .format(new Date())
                + ".png";

        Bitmap bitmap = null;
        try {
            // Get bitmap from this view
            bitmap = captureBitmap(binding.getRoot());
            if (bitmap == null) {
                throw new Exception("Get bitmap from view failed");
            }
        } catch (Exception ex) {
            // Show exception message
            ex.printStackTrace();
            showSnackbar(ex.getMessage());
        }

        try {
            // For Android 10 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "ExampleApp");
                Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                // try-with-resources closes the stream; a null URI or stream becomes an
                // IOException handled by the catch below.
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        throw new IOException("Failed to get output stream.");
                    }
                    // PNG is lossless, so the quality value 80 is ignored by the compressor.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                    out.flush();
                }
            } else {
                // For lower versions
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + "ExampleApp";
                File dir = new File(path);
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        throw new IOException("Failed to create directory.");
                    }
                }
                File image = new File(path, filename);
                try (FileOutputStream out = new FileOutputStream(image)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                    out.flush();
                }
                // Scanning the new file makes it visible to media apps, which MediaStore insertion
                // already does in the other branch.
                MediaScannerConnection.scanFile(context, new String[]{image.getAbsolutePath()},
                        null, null);
            }
        } catch (Exception ex) {
            // Any failure in either branch shows the failure message and returns before the
            // success message.
            ex.printStackTrace();
            String message = context.getResources().getString(ResourceIds.saveFailed);
            showSnackbar(message);
            return;
        }

        String message = context.getResources().getString(ResourceIds.saveSucceeded);
        showSnackbar(message);
    }

    /**
     * Reads qrPayment's transaction code, so callers must ensure qrPayment is set; onClick checks
     * this before openLineChat.
     */
    private Call sendNotificationCall() {
        return api.sendAdminNotification(apiKey, "professional", professionalId, purchaseId,
                qrPayment.getTransactionCode());
    }

    /** ==========  Listeners ========== */

    // Permission launcher
    ActivityResultLauncher permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new ActivityResultCallback() {
                        @Override
                        public void onActivityResult(Object result) {
                            Boolean isGranted = (Boolean) result;
                            if (isGranted) {
                                // permission has been granted. Continue with the feature
                                saveQrToStorage();
                            } else {
                                // permission denied
                                Toast.makeText(activity, "Permission denied.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.layoutRefresh) {
            // Requests a fresh code with the current totalPrice; on success the countdown restarts
            // from the full timeout.
            requestQrCode();
        } else if (id == ViewIds.buttonSave) {
            // Storage permission is only checked below Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveQrToStorage();
            } else {
                // Check permission
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The save is deferred to the launcher callback, which runs it once the
                    // permission is granted.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                saveQrToStorage();
            }
        } else if (id == ViewIds.buttonClose) {
            // Ends the host activity with RESULT_OK and an empty result intent.
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (id == ViewIds.buttonChat) {
            if (null != qrPayment) {
                openLineChat();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;

        UserPreferences prefs = new UserPreferences(activity);
        professionalId = prefs.getInt("professionalId");
        apiKey = prefs.getString("apiKey");

        // Cleared so the chat button stays inactive until a QR response arrives.
        qrCode = null;
        qrPayment = null;

        api = ApiClient.getRetrofit(context).create(APIInterface.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int layoutId = LayoutIds.fragmentQrPayment;
        // The binding must exist before bindRootView, which reads its root; the QR image starts
        // empty until requestQrCode sets it.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setQrCode(null);

        // Bind views
        rootView = bindRootView();

        // Get objects from intent
        Bundle bundle = activity.getIntent().getExtras();
        // purchaseId comes from the host activity's "purchaseId" extra; without extras it stays 0.
        if (null != bundle) {
            purchaseId = bundle.getInt("purchaseId");
        }

        // Listen for QR payment notifications
        subscription = (DisposableObserver) RxBus.getSubject()
                .subscribeWith(new DisposableObserver() {

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof QrPaymentNotification) {
                            QrPayment qrPayment = ((QrPaymentNotification) o).getQrPayment();
                            String errorCode = qrPayment.getStatusCode();
                            // Status "00" reloads the detail without a new code, so the paid
                            // status and countdown update; other statuses show the notification's
                            // error description.
                            if (errorCode.equals("00")) {
                                // Refresh view
                                loadPurchaseDetail(false);
                            } else {
                                // Show error message
                                String apiMessage = qrPayment.getErrorDescription();
                                showSnackbar(apiMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation is skipped, since onViewCreated already loads; later
        // resumes reload so a payment made while away is reflected.
        if (paused) {
            loadPurchaseDetail(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView created the subscription.
        if (null != subscription) {
            subscription.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes true so an unpaid purchase gets its QR code.
        loadPurchaseDetail(true);
    }

}
