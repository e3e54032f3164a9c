/*
 * Runs the professional's order actions for one screen, turning each into an API request, a dialog
 * or an activity launch. It keeps the order and additional-hours ids, the API key and professional
 * id read from preferences, and the latest location reported by the fused location client. Callers
 * set the ids before the methods that read them, and start location updates through
 * requestLocationPermission so that check-in, check-out, travel and upload requests carry
 * coordinates. showOtherReasonSheet stores the decline reasons that declineOrder later sends.
 */
package com.dorrelix.android.mUtilities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ChatRoomActivity;
import com.dorrelix.android.mActivities.ManageOrderPhotoActivity;
import com.dorrelix.android.mActivities.ProductPhotosActivity;
import com.dorrelix.android.mActivities.UserReviewActivity;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseCheckIn;
import com.dorrelix.android.mResponses.ResponseCheckOut;
import com.dorrelix.android.mResponses.ResponseConfirmOrder;
import com.dorrelix.android.mResponses.ResponseConfirmOrderAdditionalHours;
import com.dorrelix.android.mResponses.ResponseConfirmOrderReviseDateTime;
import com.dorrelix.android.mResponses.ResponseDeclineOrder;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.binding2.OrderDetailActionBinding;
import app.binding2.PartnerBindingBase;
import app.res.AttrIds;
import app.res.ApiClient;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionalOrderManager {
    /**
     * Activities are started through this fragment, except openProductPhotos, which starts from
     * the activity.
     */
    private Fragment fragmentManager;
    private Activity activity;
    private ContextHelper userSession;
    private Gson gson;
    /**
     * Not cancelable, so the user cannot dismiss it while a request is running; each request shows
     * it and both outcomes dismiss it.
     */
    private LoadingDialog progressDialog;
    private APIInterface apiService;
    /**
     * Read once in the constructor, so later changes to the stored preferences are not seen by
     * this instance.
     */
    private String apiKey;
    private int professionalId;

    /**
     * Read at build time by most requests and by openManageOrderPhotos; 0 until setOrderId is
     * called.
     */
    private int orderId;
    /**
     * Id sent by the additional-hours cancel and confirm requests instead of orderId; 0 until
     * setAdditionalHours is called.
     */
    private int additionalHours;
    /**
     * Written by locationCallback and null until the first fix arrives; boxed so that null can be
     * sent.
     */
    private Double latitude, longitude;
    /**
     * showOtherReasonSheet fills these and declineOrder sends them.
     */
    private String reason, otherReason;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    public ProfessionalOrderManager(Fragment fragmentManager, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        UserPreferences prefs = new UserPreferences(activity);
        apiKey = prefs.getString("apiKey");
        professionalId = prefs.getInt("professionalId");

        userSession = new ContextHelper(activity);
        gson = new Gson();
        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);

        apiService = ApiClient.getClient(activity).create(APIInterface.class);
        locationClient = LocationServices.getFusedLocationProviderClient(activity);

        // Asks for a fix every 10000 ms at high accuracy, but accepts updates as often as every
        // 5000 ms.
        locationRequest = new LocationRequest.Builder(10000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMinUpdateIntervalMillis(5000).build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A batch can hold several locations; they are applied in the order given, so the
                // last non-null one wins.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            }
        };
    }

    /**
     * Each builder only creates the Retrofit call and reads orderId, additionalHours and the
     * coordinates at that moment, so those must be current before the public method that enqueues
     * it runs.
     */
    private Call buildReachDestinationCall() {
        return apiService.reachDestination(apiKey, "professional", orderId, latitude, longitude);
    }

    private Call buildSavePartnerDataCall(MultipartBody.Part attachment) {
        return apiService.savePartnerData(apiKey, "professional", orderId, latitude, longitude, attachment);
    }

    private Call buildStartTravelCall() {
        return apiService.startTravel(apiKey, "professional", orderId, latitude, longitude);
    }

    private Call buildUpdateEnterActivityCall(int isEnterActivity) {
        // Takes no order id, so it works before setOrderId is called.
        return apiService.updateIsEnterActivity(apiKey, "professional", isEnterActivity);
    }

    private Call buildOrderSentPhotoStatusCall() {
        return apiService.updateOrderSentPhotoStatus(apiKey, "professional", orderId);
    }

    private Call buildCancelAdditionalHoursCall() {
        return apiService.cancelOrderAdditionalHours(apiKey, "professional", additionalHours);
    }

    private Call buildCancelReviseDateTimeCall() {
        return apiService.cancelOrderReviseDateTime(apiKey, "professional", orderId, "professional");
    }

    private Call buildCheckInCall() {
        return apiService.checkIn(apiKey, "professional", orderId, latitude, longitude);
    }

    private Call buildCheckOutCall() {
        return apiService.checkOut(apiKey, "professional", orderId, latitude, longitude);
    }

    /**
     * With a null bookingDistance, both type and distance go to the request as null.
     */
    private Call buildConfirmOrderCall(BookingDistance bookingDistance) {
        Double distance;
        String type;
        if (bookingDistance != null) {
            type = bookingDistance.getType();
            distance = bookingDistance.getDistance();
        } else {
            type = null;
            distance = null;
        }
        return apiService.confirmOrder(apiKey, "professional", orderId, professionalId, type, distance);
    }

    private Call buildConfirmAdditionalHoursCall(String status) {
        return apiService.confirmOrderAdditionalHours(apiKey, "professional", additionalHours, status);
    }

    private Call buildConfirmReviseDateTimeCall(String status) {
        return apiService.confirmOrderReviseDateTime(apiKey, "professional", orderId, status);
    }

    private Call buildDeclineOrderCall() {
        return apiService.declineOrder(apiKey, "professional", orderId, professionalId, reason, otherReason);
    }

    public void openGoogleMaps(ArrayList location) {
        Object[] args = new Object[3];
        String label = activity.getResources().getString(StringIds.destination_label);
        activity.getResources().getString(StringIds.destination_title);
        Locale locale = Locale.ENGLISH;
        // The first two elements must be numbers (latitude, then longitude), since %f throws
        // IllegalFormatConversionException for other types. A list shorter than two throws
        // IndexOutOfBoundsException.
        args[0] = location.get(0);
        args[1] = location.get(1);
        args[2] = label;
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
        String uri = String.format(locale, "http://maps.google.com/maps?daddr=%f,%f (%s)", args);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limits the intent to the Maps app; when it is not installed, resolveActivity returns
        // null and the toast is shown instead.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            fragmentManager.startActivity(intent);
            return;
        }
        Toast.makeText(activity, "You have no google maps", Toast.LENGTH_SHORT).show();
    }

    public void openUserReview(int userId, String email) {
        Intent intent = new Intent(activity, UserReviewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("email", email);
        fragmentManager.startActivity(intent);
    }

    /**
     * When a launcher is given and fine location is not granted, only the permission request is
     * launched and no updates start. The caller must call this again after the grant. With a null
     * launcher, updates start without the permission check.
     */
    public void requestLocationPermission(ActivityResultLauncher permissionLauncher) {
        if (permissionLauncher != null && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                return;
            }
            permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            return;
        }
        // A null Looper delivers callbacks on the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Every request below follows the same pattern. The loading dialog is shown before enqueue and
     * dismissed on either outcome. Any HTTP response, including error codes, reaches the callback.
     * A network failure cancels the call and shows the network error toast instead of invoking
     * the callback.
     */
    public void cancelAdditionalHours(CancelAdditionalHoursCallback callback) {
        progressDialog.show();
        buildCancelAdditionalHoursCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                // Unsuccessful HTTP responses also arrive here, so the callback has to check
                // response.isSuccessful() before using the body.
                callback.onResult(response);
            }
        });
    }

    /**
     * Sends orderId rather than additionalHours, and reports its ResponseBasic through
     * CancelAdditionalHoursCallback.
     */
    public void cancelReviseDateTime(CancelAdditionalHoursCallback callback) {
        progressDialog.show();
        buildCancelReviseDateTimeCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * The activity parameter only serves as the intent's context; the start goes through the
     * fragment. chatRoomId is passed as 0 together with the user's id, name and picture.
     */
    public void openChatRoom(Activity activity, User user) {
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtra("chatRoomId", 0);
        intent.putExtra("userId", user.getId());
        intent.putExtra("userName", user.getFullName());
        intent.putExtra("userPicture", user.getPicture());
        fragmentManager.startActivity(intent);
    }

    /**
     * Sends the latest known coordinates, which are null before the first fix. The same holds for
     * checkOut, submitPrimaryAction, startTravel and savePartnerData.
     */
    public void checkIn(CheckInCallback callback) {
        progressDialog.show();
        buildCheckInCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    public void checkOut(CheckOutCallback callback) {
        progressDialog.show();
        buildCheckOutCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * bookingDistance may be null, in which case no type or distance is sent.
     */
    public void confirmOrder(BookingDistance bookingDistance, ConfirmOrderCallback callback) {
        progressDialog.show();
        buildConfirmOrderCall(bookingDistance).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * status is forwarded unchanged together with the additionalHours id.
     */
    public void confirmAdditionalHours(String status, ConfirmAdditionalHoursCallback callback) {
        progressDialog.show();
        buildConfirmAdditionalHoursCall(status).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * status is forwarded unchanged together with orderId.
     */
    public void confirmReviseDateTime(String status, ConfirmReviseDateTimeCallback callback) {
        progressDialog.show();
        buildConfirmReviseDateTimeCall(status).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * Sends the reason and otherReason left by the last showOtherReasonSheet. Both are null if
     * that dialog was never shown.
     */
    public void declineOrder(DeclineOrderCallback callback) {
        progressDialog.show();
        buildDeclineOrderCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * Posts the reach-destination request for orderId with the current coordinates.
     */
    public void submitPrimaryAction(CancelAdditionalHoursCallback callback) {
        progressDialog.show();
        buildReachDestinationCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * Uploads the multipart attachment with orderId and the coordinates; the result comes through
     * onSaved rather than onResult.
     */
    public void savePartnerData(MultipartBody.Part attachment, SavePartnerDataCallback callback) {
        progressDialog.show();
        buildSavePartnerDataCall(attachment).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onSaved(response);
            }
        });
    }

    /**
     * Posts the start-travel request for orderId with the current coordinates.
     */
    public void startTravel(CancelAdditionalHoursCallback callback) {
        progressDialog.show();
        buildStartTravelCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    public void updateIsEnterActivity(int isEnterActivity, CancelAdditionalHoursCallback callback) {
        progressDialog.show();
        buildUpdateEnterActivityCall(isEnterActivity).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * Posts the sent-photo status for orderId; no coordinates are included.
     */
    public void updateOrderSentPhotoStatus(SentPhotoStatusCallback callback) {
        progressDialog.show();
        buildOrderSentPhotoStatusCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(activity, ResourceIds.networkErrorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                callback.onResult(response);
            }
        });
    }

    /**
     * Stops the updates started in requestLocationPermission; until this runs, the callback keeps
     * overwriting latitude and longitude.
     */
    public void stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback);
    }

    public void setAdditionalHours(int additionalHours) {
        this.additionalHours = additionalHours;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    // Returns true when a call can be placed; requests the permission otherwise
    public boolean checkCallPermission(String phoneNumber, ActivityResultLauncher permissionLauncher) {
        // A null or empty number returns false without any permission request. When the permission
        // is missing, the request is launched and false is still returned, so the call is left to
        // a later attempt after the grant.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.CALL_PHONE");
                return false;
            }
            return true;
        }
        return false;
    }

    public void release() {}

    /**
     * The title is set only when non-empty. Positive calls onConfirm(true), negative dismisses and
     * calls onConfirm(false). Because the dialog is cancelable, back or an outside touch closes it
     * without calling the listener.
     */
    public void showConfirmDialog(String title, String message, String negativeText, String positiveText, ConfirmListener listener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message).setCancelable(true).setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm(true);
            }
        }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onConfirm(false);
            }
        }).show();
    }

    public void showInfoDialog(int iconRes, String title, String message) {
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialog_message, null);
        ImageView imageIcon = view.findViewById(ViewIds.image_icon);
        TextView textTitle = view.findViewById(ViewIds.text_title);
        TextView textMessage = view.findViewById(ViewIds.text_message);
        MaterialButton buttonOk = view.findViewById(ViewIds.button_ok);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        // Only switched to visible for a non-empty message; otherwise the view keeps the
        // visibility set in the layout. iconRes must be a drawable resource id.
        if (!TextUtils.isEmpty(message)) {
            textMessage.setVisibility(View.VISIBLE);
        }
        imageIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconRes));
        textTitle.setText(title);
        textMessage.setText(message);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showOtherReasonSheet(OtherReasonListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(LayoutIds.bottom_sheet_decline_reason, null);
        dialog.setContentView(view);
        // Clears both fields on every opening, so a selection from an earlier sheet never reaches
        // declineOrder.
        reason = null;
        otherReason = null;
        TextInputLayout otherReasonLayout = view.findViewById(ViewIds.layout_other_reason);
        TextInputEditText otherReasonInput = view.findViewById(ViewIds.input_other_reason);
        MaterialButton buttonCancel = view.findViewById(ViewIds.button_cancel);
        MaterialButton buttonSubmit = view.findViewById(ViewIds.button_submit);
        ((RadioGroup) view.findViewById(ViewIds.radio_group_reason)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int visibility;
                // Maps each radio id to a reason code, and only "other" shows the free-text field.
                // An unknown id hides the field and keeps the previous reason.
                if (checkedId == ViewIds.radio_transportation) {
                    reason = "transportation";
                    visibility = View.GONE;
                } else if (checkedId == ViewIds.radio_duration) {
                    reason = "duration";
                    visibility = View.GONE;
                } else if (checkedId == ViewIds.radio_place) {
                    reason = "place";
                    visibility = View.GONE;
                } else if (checkedId == ViewIds.radio_other) {
                    reason = "other";
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                otherReasonLayout.setVisibility(visibility);
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reports false with the stored values. reason may already be set, and otherReason
                // is null unless an earlier rejected submit filled it.
                listener.onOtherReason(false, reason, otherReason);
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherReason = otherReasonInput.getText().toString();
                // The free-text reason only applies when "other" is selected
                if (TextUtils.isEmpty(reason)
                        || !TextUtils.isEmpty(reason) && !reason.equals("other")) {
                    // Example: reason "place" with typed text "far" sends otherReason "", while
                    // "other" with "far" sends "far".
                    otherReason = "";
                }
                // Both validation failures show the same select_reason message.
                String message = activity.getResources().getString(StringIds.select_reason);
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Whitespace-only text passes this check, because TextUtils.isEmpty does not trim.
                if (reason.equals("other") && TextUtils.isEmpty(otherReason)) {
                    otherReasonInput.requestFocus();
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The fields keep these values after the sheet closes, and declineOrder sends
                // them.
                listener.onOtherReason(true, reason, otherReason);
            }
        });
        dialog.show();
    }

    public void showPartnerAlert(Partner partner, String buttonText) {
        // Nothing is shown for a null partner or an empty alert message.
        if (partner != null && !TextUtils.isEmpty(partner.getAlertMessage())) {
            // The partner is bound into the alert layout through data binding; the single button
            // only dismisses.
            PartnerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.dialog_partner_alert_message, null, false);
            binding.setPartner(partner);
            View view = binding.getRoot();
            new MaterialAlertDialogBuilder(activity).setView(view).setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public void showOrderDetail(ResponseOrderDetail orderDetail) {
        // Binds the order detail into the dialog_protection layout; its action button only closes
        // the dialog.
        OrderDetailActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.dialog_protection, null, false);
        binding.setOrderDetail(orderDetail);
        View view = binding.getRoot();
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showSimpleDialog() {
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialog_info, null);
        MaterialButton buttonOk = view.findViewById(ViewIds.button_ok);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openProductPhotos(String photos, int position) {
        // A null or empty photos string does nothing. Otherwise the string is forwarded unchanged
        // with the start position.
        if (!TextUtils.isEmpty(photos)) {
            Intent intent = new Intent(activity, ProductPhotosActivity.class);
            intent.putExtra("photos", photos);
            intent.putExtra("position", position);
            activity.startActivity(intent);
            // overrideActivityTransition exists from API 34; older versions fall back to
            // overridePendingTransition with the same animations.
            if (Build.VERSION.SDK_INT >= 34) {
                activity.overrideActivityTransition(0, AttrIds.activity_enter, AttrIds.activity_exit);
                return;
            }
            activity.overridePendingTransition(AttrIds.activity_enter, AttrIds.activity_exit);
        }
    }

    public void openManageOrderPhotos(Integer photoTypeId, ArrayList orderPhotos, ActivityResultLauncher activityLauncher) {
        // The list goes as a Gson JSON string because an untyped ArrayList cannot be put into an
        // extra directly; a null list stays null.
        String orderPhotosJson = orderPhotos != null ? gson.toJson(orderPhotos) : null;
        Intent intent = new Intent(activity, ManageOrderPhotoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPhotos", orderPhotosJson);
        // Coordinates and photoTypeId are added only when present, so the receiving activity finds
        // the extra missing rather than null.
        Double currentLatitude = latitude;
        if (currentLatitude != null) {
            intent.putExtra("latitude", currentLatitude);
        }
        Double currentLongitude = longitude;
        if (currentLongitude != null) {
            intent.putExtra("longitude", currentLongitude);
        }
        if (photoTypeId != null) {
            intent.putExtra("photoTypeId", photoTypeId);
        }
        // Started through the caller's launcher so that the result is returned to it.
        activityLauncher.launch(intent);
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }

    /**
     * submitted is false after cancel and true only once validation has passed.
     */
    public interface OtherReasonListener {
        void onOtherReason(boolean submitted, String reason, String otherReason);
    }

    /**
     * Used by every request that returns ResponseBasic except savePartnerData and
     * updateOrderSentPhotoStatus, not only the additional-hours cancel.
     */
    public interface CancelAdditionalHoursCallback {
        void onResult(Response<ResponseBasic> response);
    }

    public interface CheckInCallback {
        void onResult(Response<ResponseCheckIn> response);
    }

    public interface CheckOutCallback {
        void onResult(Response<ResponseCheckOut> response);
    }

    /**
     * Carries the same response type as CancelAdditionalHoursCallback, under the name onSaved.
     */
    public interface SavePartnerDataCallback {
        void onSaved(Response<ResponseBasic> response);
    }

    public interface ConfirmOrderCallback {
        void onResult(Response<ResponseConfirmOrder> response);
    }

    public interface DeclineOrderCallback {
        void onResult(Response<ResponseDeclineOrder> response);
    }

    public interface SentPhotoStatusCallback {
        void onResult(Response<ResponseBasic> response);
    }

    public interface ConfirmReviseDateTimeCallback {
        void onResult(Response<ResponseConfirmOrderReviseDateTime> response);
    }

    public interface ConfirmAdditionalHoursCallback {
        void onResult(Response<ResponseConfirmOrderAdditionalHours> response);
    }
}
