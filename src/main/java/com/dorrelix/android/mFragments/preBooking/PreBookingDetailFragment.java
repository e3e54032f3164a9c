/*
 * Shows one pre-booking to a professional and lets them add or remove their interest in it.
 * onCreate reads the API key and professional id from UserPreferences and the pre-booking id and
 * optional distance from the host activity's intent. onViewCreated then starts
 * loadPreBookingDetail, whose reply fills the binding and the pet type chips, and places a map
 * marker if onMapReady has already stored the map. The interested button first asks the server
 * about overlapping pre-bookings and then confirms. Both interest calls keep detail and
 * professionalQty in step and tell the host activity.
 */
package com.dorrelix.android.mFragments.preBooking;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.PreBookingBaseBinding;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.PreBookingDetailActivity;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponseOverlappedPreBooking;
import com.dorrelix.android.mResponses.ResponsePreBookingDetail;
import com.dorrelix.android.mResponses.ResponseUpdateProfessionalPreBooking;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ProfessionalOrderManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

import income.IncomeVisibilityKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialogs.OverlappedPreBookingDialog;
import dialogs.PreBookingInfoDialog;

public class PreBookingDetailFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        OnMapReadyCallback
{
    private UserPreferences            preferences;
    private String                     apiKey;
    private int                        professionalId;
    /**
     * Parsed from the JSON string extra "bookingDistance" in onCreate, and null when that extra is
     * absent; updateInterest sends it with the add request.
     */
    private BookingDistance            bookingDistance;
    private Activity                   activity;
    private Context                    context;
    private int                        preBookingId;
    private View                       rootView;
    private APIInterface               apiInterface;
    private NestedScrollView           scrollView;
    private AVLoadingIndicatorView     loadingIndicator;
    private PreBookingBaseBinding      binding;
    /**
     * Null until the first 200 reply to the detail request; onClick ignores map taps while it is
     * still null.
     */
    private ResponsePreBookingDetail   detail = null;
    private LoadingDialog              progressDialog;
    private Gson                       gson;
    /**
     * Local copy of the server's count, taken from each successful detail load, then raised or
     * lowered by one after a successful add or remove and written back into detail.
     */
    private int                        professionalQty = 0;
    private SwipeRefreshLayout         refreshLayout;
    private ChipGroup                  chipGroup;
    /**
     * Set only in onMapReady; while it is null, loadPreBookingDetail skips the marker and camera
     * move.
     */
    private GoogleMap                  map;
    private ProfessionalOrderManager   professionalOrderManager;

    /**
     * A null distance sends both the unit and the number as null arguments rather than skipping
     * them.
     */
    private Call addInterestCall(BookingDistance distance) {
        String  distanceUnit = null;
        Double  distanceNum  = null;

        if (null != distance) {
            distanceUnit = distance.getType();
            distanceNum  = distance.getDistance();
        }

        return apiInterface.addProfessionalPreBooking(apiKey, "professional", preBookingId, professionalId, distanceUnit, distanceNum);
    }

    private Call deleteInterestCall() {
        return apiInterface.deleteProfessionalPreBooking(apiKey, "professional", preBookingId, professionalId);
    }

    // actionType 100 confirms adding interest, 200 confirms removing it
    private void showActionDialog(final int actionType) {
        String message;

        // The title treats any value but 200 as adding, while the positive button treats any value
        // but 100 as removing, so callers pass only 100 or 200.
        if (actionType == 200) {
            message = context.getResources().getString(ResourceIds.confirm_remove_interest);
        } else {
            message = context.getResources().getString(ResourceIds.confirm_add_interest);
        }

        String positiveButton = context.getResources().getString(ResourceIds.confirm);
        String negativeButton = context.getResources().getString(ResourceIds.cancel);

        new MaterialAlertDialogBuilder(this.context)
                .setTitle(message)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (actionType == 100) {
                            updateInterest();
                        } else {
                            removeInterest();
                        }
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The action's listener does nothing itself; tapping a Snackbar action dismisses it, so the
     * button only closes the message early.
     */
    private void showSnackbar(String message) {
        String dismissButton = context.getResources().getString(ResourceIds.close);

        Snackbar.make(this.activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction(dismissButton, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    /**
     * A 200 reply with error false shows the overlapping pre-booking; that dialog's
     * "confirmOverlapped" result, registered in onCreate, then opens the add confirmation. Any
     * other status goes straight to the add confirmation, and a 200 reply with error true shows
     * nothing.
     */
    private void checkOverlappedPreBooking() {
        Call call = overlappedPreBookingCall();

        call.enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                if (response.code() == 200) {
                    ResponseOverlappedPreBooking responseOverlappedPreBooking = (ResponseOverlappedPreBooking) response.body();

                    if (!responseOverlappedPreBooking.getError()) {
                        OverlappedPreBookingDialog dialog = OverlappedPreBookingDialog.newInstance(responseOverlappedPreBooking.getPreBooking());

                        dialog.show(getChildFragmentManager(), dialog.getTag());
                    }
                } else {
                    showActionDialog(100);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t)
            {
                // Network failures are dropped without telling the user.
                call.cancel();
            }
        });
    }

    private Call overlappedPreBookingCall() {
        return apiInterface.getOverlappedPreBooking(apiKey, "professional", preBookingId, professionalId);
    }

    private Call preBookingDetailCall() {
        return apiInterface.getPreBookingDetail(apiKey, "professional", preBookingId, professionalId);
    }

    /**
     * Needs binding already inflated, so it runs only from onCreateView. The map fragment is
     * declared in the layout, so it is found through the child fragment manager, and getMapAsync
     * later calls onMapReady.
     */
    private View initViews() {
        View view = binding.getRoot();

        scrollView       = view.findViewById(ViewIds.scroll_view);
        loadingIndicator = view.findViewById(ViewIds.loading_indicator);
        refreshLayout    = view.findViewById(ViewIds.swipe_refresh_layout);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(ColorIds.colorMu);

        MaterialButton checkOverlappedButton = view.findViewById(ViewIds.button_interested);
        MaterialButton actionButton          = view.findViewById(ViewIds.button_cancel_interest);
        MaterialButton infoButton            = view.findViewById(ViewIds.button_info);
        LinearLayout   mapsContainer         = view.findViewById(ViewIds.layout_map);
        chipGroup                            = view.findViewById(ViewIds.chip_group_pet_types);

        // All four views share onClick, which tells them apart by view id.
        infoButton.setOnClickListener(this);
        checkOverlappedButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        mapsContainer.setOnClickListener(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.fragment_map);
        mapFragment.getMapAsync(this);

        return view;
    }

    private void loadPreBookingDetail() {
        // Scrolls to the top first, so a pull-to-refresh shows the reloaded content from the
        // start.
        scrollView.smoothScrollTo(0, 0);

        Call call = preBookingDetailCall();

        call.enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                // The indicator is hidden for any status code, but stays visible if the request
                // fails outright.
                loadingIndicator.setVisibility(View.GONE);

                if (response.code() == 200) {
                    detail = (ResponsePreBookingDetail) response.body();
                    Boolean error = detail.getError();

                    // A null error flag counts as failure, so only an explicit false binds the
                    // data and places the marker.
                    if (error != null && !error) {
                        professionalQty = detail.getProfessionalQty();

                        binding.setPreBookingDetail(detail);
                        binding.setPreBooking(detail.getPreBooking());
                        binding.setPaid(IncomeVisibilityKt.isIncomeHidden(new UserPreferences(context)));

                        PreBooking  preBooking   = detail.getPreBooking();
                        UserPlace   userPlace    = preBooking.getUserPlace();

                        // A latitude or longitude of exactly 0 counts as missing. For example,
                        // latitude 0 with longitude 12.5 places no marker.
                        if (map != null && userPlace != null && userPlace.getLatitude() != null && userPlace.getLatitude() != 0 && userPlace.getLongitude() != null && userPlace.getLongitude() != 0) {
                            String  title      = context.getResources().getString(ResourceIds.customer_location);
                            Double  latitude   = userPlace.getLatitude();
                            Double  longitude  = userPlace.getLongitude();

                            map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(title).draggable(false));

                            // Zoom level 15 centres the camera closely on the customer's location.
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15);
                            map.moveCamera(cameraUpdate);
                        }
                    }

                    // Chips are rebuilt for every 200 reply, even when the error flag is set.
                    // removeAllViews runs first so a refresh does not stack duplicate chips.
                    ContextHelper contextHelper = new ContextHelper(context);
                    PreBooking preBooking = detail.getPreBooking();

                    chipGroup.removeAllViews();

                    if (preBooking != null && preBooking.getPetTypes() != null) {
                        contextHelper.addPetTypeChips(context, chipGroup, preBooking.getPetTypes());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t)
            {
                call.cancel();
            }
        });
    }

    /**
     * Sends the distance taken from the intent. On success it updates only local state and the
     * binding, without reloading the detail from the server.
     */
    private void updateInterest() {
        Call call = addInterestCall(this.bookingDistance);

        call.enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                ResponseUpdateProfessionalPreBooking responseUpdateProfessionalPreBooking = (ResponseUpdateProfessionalPreBooking) response.body();

                // A missing body, as Retrofit gives for non-2xx replies, ends here with no
                // message.
                if (responseUpdateProfessionalPreBooking == null) {
                    return;
                }

                // Anything but an explicit false counts as an error, so a null flag leads to the
                // error branch.
                boolean error = !Boolean.FALSE.equals(responseUpdateProfessionalPreBooking.getError());

                if (!error) {
                    // The counter moves before detail is rebound, so the layout sees the new
                    // count. The host activity must be a PreBookingDetailActivity, or the
                    // following cast throws.
                    professionalQty++;
                    detail.setInterested(true);
                    detail.setProfessionalQty(professionalQty);
                    binding.setPreBookingDetail(detail);
                    ((PreBookingDetailActivity) activity).updateInterestedState(true);
                } else {
                    String errorMessage            = responseUpdateProfessionalPreBooking.getErrorMessage();
                    String errorMessageDescription = responseUpdateProfessionalPreBooking.getErrorMessageDescription();

                    // Two known codes are swapped for localized strings, and any other code is
                    // shown as sent. The description is shown only when the code is empty, and
                    // nothing is shown when both are empty.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        if (errorMessage.equals("overlap_cleaning_date")) {
                            errorMessage = context.getResources().getString(ResourceIds.error_overlap_cleaning_date);
                        } else if (errorMessage.equals("not_matched_service_conditions")) {
                            errorMessage = context.getResources().getString(ResourceIds.error_not_matched_service_conditions);
                        }

                        showSnackbar(errorMessage);
                    } else if (!TextUtils.isEmpty(errorMessageDescription)) {
                        showSnackbar(errorMessageDescription);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t)
            {
                call.cancel();
            }
        });
    }

    private void removeInterest() {
        Call call = deleteInterestCall();

        call.enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                ResponseUpdateProfessionalPreBooking responseUpdateProfessionalPreBooking = (ResponseUpdateProfessionalPreBooking) response.body();

                if (responseUpdateProfessionalPreBooking == null) {
                    return;
                }

                // Unlike updateInterest, a null or true flag here changes nothing and shows no
                // message.
                Boolean error = responseUpdateProfessionalPreBooking.getError();

                if (error != null && !error) {
                    professionalQty--;
                    detail.setInterested(false);
                    detail.setProfessionalQty(professionalQty);
                    binding.setPreBookingDetail(detail);
                    ((PreBookingDetailActivity) activity).updateInterestedState(false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t)
            {
                call.cancel();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 1500 ms on the main thread, then stops the spinner before the reload starts, so
        // the spinner does not track the request.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                refreshLayout.setRefreshing(false);
                loadPreBookingDetail();
            }
        }, 1500);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds.button_interested) {
            checkOverlappedPreBooking();
        } else if (id == ViewIds.button_cancel_interest) {
            showActionDialog(200);
        } else if (id == ViewIds.button_info) {
            PreBookingInfoDialog dialog = PreBookingInfoDialog.newInstance();

            dialog.show(getChildFragmentManager(), dialog.getTag());
        } else if (id == ViewIds.layout_map) {
            // The coordinates come from the detail reply, so taps before the first successful load
            // do nothing.
            if (detail == null) {
                return;
            }

            PreBooking  preBooking   = detail.getPreBooking();
            UserPlace   userPlace    = preBooking.getUserPlace();

            // Only the latitude is checked here, and a latitude of 0 counts as missing.
            if (userPlace != null && userPlace.getLatitude() != null && userPlace.getLatitude() != 0) {
                ArrayList<Double> latLng = new ArrayList<>();

                Double destinationLatitude  = userPlace.getLatitude();
                Double destinationLongitude = userPlace.getLongitude();

                latLng.add(destinationLatitude);
                latLng.add(destinationLongitude);

                // The device's saved position is added as a source only when both values are
                // non-zero. For example, a saved latitude of 0 leaves a two-element list of
                // destination coordinates, and otherwise the list holds four values in the order
                // destination latitude, destination longitude, source latitude, source longitude.
                float sourceLatitude   = preferences.getFloat("latitude");
                float sourceLongitude  = preferences.getFloat("longitude");

                if (sourceLatitude != 0 && sourceLongitude != 0) {
                    latLng.add((double) sourceLatitude);
                    latLng.add((double) sourceLongitude);
                }

                professionalOrderManager.openGoogleMaps(latLng);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity and context point to the same host, and every later method uses them, so this
        // must run before the view is built.
        activity     = getActivity();
        context      = activity;
        preferences  = new UserPreferences(activity);
        apiKey       = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");
        apiInterface = ApiClient.getClient(context).create(APIInterface.class);
        gson         = new Gson();
        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        professionalOrderManager = new ProfessionalOrderManager(this, activity);

        // The ids come from the host activity's intent, not from fragment arguments. Without
        // extras, preBookingId stays 0.
        Bundle b = activity.getIntent().getExtras();

        if (b != null) {
            preBookingId = b.getInt("preBookingId");
            bookingDistance = b.containsKey("bookingDistance") ? gson.fromJson(b.getString("bookingDistance"), BookingDistance.class) : null;
        }

        // Bound to this fragment's lifecycle on the child manager, where
        // OverlappedPreBookingDialog is shown. The result bundle is ignored, and any result opens
        // the add confirmation.
        getChildFragmentManager().setFragmentResultListener("confirmOverlapped", this, new FragmentResultListener()
        {
            @Override
            public void onFragmentResult(String s, Bundle bundle)
            {
                showActionDialog(100);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_pre_booking_detail, container, false);

        // detail is null on first creation. If the view is rebuilt later, this rebinds the last
        // loaded detail before the reload finishes.
        binding.setPreBookingDetail(detail);
        // Passes the stored int "professionalGroupId" as the binding's quantity variable.
        binding.setQuantity(preferences.getInt("professionalGroupId"));

        rootView = initViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after initViews, so scrollView and chipGroup exist when the callbacks use them.
        loadPreBookingDetail();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // When the map is unavailable, map stays null and the screen works without a marker.
        if (googleMap == null) {
            Toast.makeText(activity, context.getResources().getString(ResourceIds.map_not_available), Toast.LENGTH_SHORT).show();
            return;
        }

        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        map = googleMap;

        // Each of the three start reasons asks the scroll view and its parents not to intercept
        // the current touch stream, so dragging the map moves the map instead of scrolling the
        // page.
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {

                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }
}
