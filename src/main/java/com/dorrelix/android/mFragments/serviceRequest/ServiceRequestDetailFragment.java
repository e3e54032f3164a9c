/*
 * Shows a professional's view of one service request and its linked order, and lets them act on
 * it. onCreate works out the request id from the launching intent, and loadServiceRequestDetail
 * fetches the detail through Retrofit and binds the order, request and quotation into the
 * data-binding layout and two photo lists. Clicks go through onClick to confirmation dialogs and
 * ProfessionalOrderManager calls, and each successful change on the server leads to a fresh detail
 * load. The order and serviceRequest fields stay null until the first successful load, and the
 * click handlers that read them depend on it. Location tracking follows the lifecycle: onResume
 * and each load re-check the order, and onPause stops and releases the presenter.
 */
package com.dorrelix.android.mFragments.serviceRequest;

import app.adapters.OrderPhotoAdapter2;
import app.adapters.ServiceRequestPhotoAdapter;
import app.res.ApiClient;
import app.res.ColorIds;
import app.res.DimenIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.binding2.OrderStatusBinding;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.PreCheckInActivity;
import com.dorrelix.android.mActivities.SendQuotationActivity;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.ServiceRequestDetailNotification;
import com.dorrelix.android.mModels.ServiceRequestPhoto;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseCheckIn;
import com.dorrelix.android.mResponses.ResponseCheckOut;
import com.dorrelix.android.mResponses.ResponseProfessionalCallLog;
import com.dorrelix.android.mResponses.ResponseServiceRequestDetail;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.GridSpacingDecoration;
import com.dorrelix.android.mUtilities.ProfessionalOrderManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import income.IncomeVisibilityKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRequestDetailFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from getActivity() in onCreate and used as the Context for resources, dialogs and
     * toasts.
     */
    private Context context;
    private Activity activity;
    private Gson gson;
    private APIInterface apiService;
    private UserPreferences preferences;
    /**
     * Does the server calls, dialogs, permission checks and location updates for this screen; it
     * receives the order id after each successful load.
     */
    private ProfessionalOrderManager presenter;
    private ContextHelper dateHelper;
    private PhoneNumberUtil phoneUtil;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout refreshLayout;
    private TextView expandText;
    /**
     * Raw list shared with serviceRequestPhotoAdapter; it is cleared and refilled in place on each
     * load, so the field keeps the same instance the adapter was given.
     */
    private ArrayList serviceRequestPhotos;
    /**
     * Holds up to five OrderPhoto entries followed by one trailing null, which the adapter's click
     * handler treats as the add-photo slot.
     */
    private ArrayList orderPhotos;
    private ServiceRequestPhotoAdapter serviceRequestPhotoAdapter;
    private OrderPhotoAdapter2 orderPhotoAdapter;
    private String apiKey;
    private View rootView;
    private int professionalId;
    /**
     * Resolved in onCreate from extras, a notification payload or a deep link; it stays 0 if none
     * of them supplies it.
     */
    private int serviceRequestId; //Service Request Id
    private Order order;
    private ServiceRequest serviceRequest;
    /**
     * The last successful response body with its error flag false, returned by
     * getServiceRequestDetail; null before the first such load.
     */
    private ResponseServiceRequestDetail detailResponse;
    private OrderStatusBinding binding;

    /**
     * Action codes compared only inside showActionConfirmation to choose the dialog message and
     * the follow-up call.
     */
    private final int ACTION_PRIMARY = 10;
    private final int ACTION_CHECK_IN = 20;
    private final int ACTION_CHECK_OUT = 30;


//--------------------------------------------------------------------- Public methods ---------------------------------------------------------------------

    public ServiceRequestDetailFragment() {

    }

    //Called to do the initial creation of the fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;
        dateHelper = new ContextHelper(context);
        // This local instance supplies the API key and professional id; the preferences field
        // below is a separate instance used only for the income-visibility check.
        UserPreferences userPreferences = new UserPreferences(context);
        apiKey = userPreferences.getString("apiKey");
        professionalId = userPreferences.getInt("professionalId");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        presenter = new ProfessionalOrderManager(this, activity);
        preferences = new UserPreferences(requireContext());
        gson = new Gson();

        phoneUtil = PhoneNumberUtil.getInstance();

        //Get service request id from intent (From push notification)
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("serviceRequestId")) {
                serviceRequestId = bundle.getInt("serviceRequestId");
            }
            if (bundle.containsKey("data")) {
                String jsonString = bundle.getString("data");
                // The "data" extra is parsed as a ServiceRequestDetailNotification and only its
                // service request id is kept.
                ServiceRequestDetailNotification serviceRequestNotification = gson.fromJson(jsonString, ServiceRequestDetailNotification.class);
                serviceRequestId = serviceRequestNotification.getServiceRequestId();
            }
        }

        //Get service request id from intent (Deep link)
        Uri data = activity.getIntent().getData();
        // The path needs at least two segments and the second one (index 1) must be numeric, e.g.
        // a path of /request/42 gives 42; a non-numeric segment makes Integer.parseInt throw.
        if (data != null && data.getPathSegments().size() > 1) {
            serviceRequestId = Integer.parseInt(data.getPathSegments().get(1));
        }
    }

    //Called to create view hierarchy of the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initialize data binding
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentServiceRequestDetail, container, false);
        // Passes the professional id into the layout's count variable.
        binding.setCount(professionalId);
        // The details section starts expanded; onClick flips this flag and the expand label
        // together.
        binding.setExpanded(true);

        //Initialize views and etc
        return rootView = initViews();
    }

    //Called immediately after onCreateView() has returned, but before any saved state has been restored in to the view
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Load details
        loadServiceRequestDetail();
    }

    //Called when the Fragment is no longer resumed
    @Override
    public void onPause() {
        // Location updates are stopped and the presenter released on every pause; onResume decides
        // again whether tracking is needed.
        super.onPause();
        presenter.stopLocationUpdates();
        presenter.release();
    }

    //Called when the fragment is visible to the user and actively running (Resumed)
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume order is still null, so this only stops updates; the response
        // callback calls it again once the order is known.
        checkLocationAndStatus();
    }

    /**
     * Returns null until a load succeeds.
     */
    public ResponseServiceRequestDetail getServiceRequestDetail() {
        return detailResponse;
    }

    /**
     * Returns null until a load succeeds.
     */
    public Order getOrder2() {
        return order;
    }

    @Override
    public void onClick(View view) {
        // Sends each click on to its action by comparing view ids.
        int viewId = view.getId();
        // The label names the action the next tap will perform: collapsing sets it to the expand
        // string, and expanding sets it to the collapse string.
        if (viewId == ViewIds.expandText) {
            boolean isExpanded = binding.getExpanded();
            String textString = context.getResources().getString(isExpanded ? StringIds.expand : StringIds.collapse);
            expandText.setText(textString);
            binding.setExpanded(!isExpanded);
        } else if (viewId == ViewIds.callButton) {
            placeCall();
        } else if (viewId == ViewIds.chatButton) {
            // Needs serviceRequest from a completed load.
            presenter.openChatRoom(activity, serviceRequest.getUser());
        } else if (viewId == ViewIds.primaryButton) {
            showActionConfirmation(ACTION_PRIMARY);
        } else if (viewId == ViewIds.preCheckInButton) {
            // A local that shadows the field; a null service request id on the order becomes 0 in
            // the pre-check-in payload.
            int serviceRequestId = 0;
            if (order.getServiceRequestId() != null) {
                serviceRequestId = order.getServiceRequestId();
            }

            // Only the id, service id and service request id are copied into the JSON sent to
            // PreCheckInActivity.
            Order preCheckInOrder = new Order();
            preCheckInOrder.setId(order.getId());
            preCheckInOrder.setServiceId(order.getServiceId());
            preCheckInOrder.setServiceRequestId(serviceRequestId);
            Intent intent = new Intent(activity, PreCheckInActivity.class);
            intent.putExtra("order", gson.toJson(preCheckInOrder));

            // A RESULT_OK return reloads the detail through preCheckInLauncher.
            preCheckInLauncher.launch(intent);
        } else if (viewId == ViewIds.checkInButton) {
            showActionConfirmation(ACTION_CHECK_IN);
        } else if (viewId == ViewIds.checkOutButton) {
            showActionConfirmation(ACTION_CHECK_OUT);
        } else if (viewId == ViewIds.photoButton) {
            // Opens photo management with the order's current photos; a RESULT_OK return clears
            // the list and reloads.
            presenter.openManageOrderPhotos(null, order.getOrderPhotos(), photoPickerLauncher);
        } else if (viewId == ViewIds.sendPhotosButton) {
            String confirmMsg = context.getResources().getString(StringIds.sendPhotosConfirmMessage);
            String cancelStr = context.getResources().getString(StringIds.dialogCancel);
            String confirmStr = context.getResources().getString(StringIds.dialogConfirm);

            // Photos are marked as sent only when the user confirms the dialog.
            ProfessionalOrderManager.ConfirmListener callback = new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean isConfirmed) {
                    if (isConfirmed) {
                        markPhotosSent();
                    }
                }
            };
            presenter.showConfirmDialog(null, confirmMsg, cancelStr, confirmStr, callback);
        } else if (viewId == ViewIds.sendQuotationButton) {
            // The whole order and service request are serialized as JSON extras; a RESULT_OK
            // return reloads the detail.
            Intent intent = new Intent(activity, SendQuotationActivity.class);
            intent.putExtra("order", gson.toJson(order));
            intent.putExtra("serviceRequest", gson.toJson(serviceRequest));

            sendQuotationLauncher.launch(intent);
        }
    }

    //Use view data binding to initialize views and etc
    private View initViews() {
        // Views are looked up from the binding root, and every button shares this fragment as its
        // click listener.
        View view = binding.getRoot();
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);

        refreshLayout = view.findViewById(ViewIds.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(ColorIds.refreshIndicator);

        expandText = view.findViewById(ViewIds.expandText);

        MaterialButton sendQuotationButton = view.findViewById(ViewIds.sendQuotationButton);
        MaterialButton primaryButton = view.findViewById(ViewIds.primaryButton);
        // Holds the pre-check-in button, and cancelButton below holds the send-photos button;
        // onClick tells them apart only by view id.
        MaterialButton additionalButton = view.findViewById(ViewIds.preCheckInButton);
        MaterialButton checkInButton = view.findViewById(ViewIds.checkInButton);
        MaterialButton checkOutButton = view.findViewById(ViewIds.checkOutButton);
        MaterialButton photoButton = view.findViewById(ViewIds.photoButton);
        MaterialButton cancelButton = view.findViewById(ViewIds.sendPhotosButton);
        MaterialButton callButton = view.findViewById(ViewIds.callButton);
        MaterialButton chatButton = view.findViewById(ViewIds.chatButton);

        //Set listeners
        expandText.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        additionalButton.setOnClickListener(this);
        checkInButton.setOnClickListener(this);
        checkOutButton.setOnClickListener(this);
        sendQuotationButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);

        //Set up RecyclerView
        setupServiceRequestPhotoList(view);
        setupOrderPhotoList(view);

        return view;
    }

    //User Location management
    private void checkLocationAndStatus() {
        // Before the first successful load there is no order, so tracking is turned off.
        if (order == null) {
            presenter.stopLocationUpdates();
            return;
        }

        boolean isValidCleaningDate = dateHelper.isWithinCleaningDate(order.getCleaningDate());
        // Tracking applies only when the order belongs to this professional, its status is below 2
        // and dateHelper accepts its cleaning date; e.g. status 1 on a valid date requests
        // location permission, while status 2 stops updates.
        boolean isValid = order.getProfessionalId() == professionalId && order.getStatus() < 2 && isValidCleaningDate;

        if (isValid) {
            presenter.requestLocationPermission(locationPermissionLauncher);
        } else {
            presenter.stopLocationUpdates();
        }
    }

    //Load service request detail from server
    private void loadServiceRequestDetail() {
        // A new Call is built for every load because a Retrofit Call can be executed only once;
        // this also lets refresh, result launchers and action callbacks each start their own load.
        Call<ResponseServiceRequestDetail> call = createDetailRequest();
        call.enqueue(new Callback<ResponseServiceRequestDetail>() {
            @Override
            public void onFailure(Call<ResponseServiceRequestDetail> call, Throwable t) {
                // A network failure only shows a toast with the exception message.
                call.cancel();
                Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseServiceRequestDetail> call, Response<ResponseServiceRequestDetail> response) {
                // Hidden on any HTTP response, including ones that are not 200.
                loadingIndicator.setVisibility(View.GONE);

                // Only a 200 whose body has the error flag false updates state; any other response
                // leaves the previous data on screen.
                if (response.code() == 200) {
                    detailResponse = response.body();
                    if (!detailResponse.getError()) {
                        order = detailResponse.getOrder();
                        serviceRequest = detailResponse.getServiceRequest();

                        binding.setOrder(order);
                        binding.setServiceRequest(serviceRequest);
                        binding.setQuotation(detailResponse.getProfessionalQuotation());

                        // The result of IncomeVisibilityKt.isIncomeHidden is bound as the layout's
                        // enabled variable.
                        boolean enabled = IncomeVisibilityKt.isIncomeHidden(preferences);
                        binding.setEnabled(enabled);

                        // The later presenter calls in this class (check-in, check-out, sent-photo
                        // status, startTravel) pass no order id themselves, and the presenter gets
                        // it here.
                        presenter.setOrderId(order.getId());

                        //Update service request photos
                        serviceRequestPhotos.clear();
                        serviceRequestPhotos.addAll(serviceRequest.getServiceRequestPhotos());
                        serviceRequestPhotoAdapter.notifyDataSetChanged();

                        //Show order photos
                        if (order.getOrderPhotos() != null) {
                            updateOrderPhotos(order.getOrderPhotos());
                        }

                        // Re-evaluated now that the order's owner, status and cleaning date are
                        // known.
                        checkLocationAndStatus();
                    }
                }
            }
        });
    }

    //Create service request detail request
    private Call<ResponseServiceRequestDetail> createDetailRequest() {
        // Requests the detail in the "professional" role for the current request and professional
        // ids.
        return apiService.getServiceRequestDetail(apiKey, "professional", serviceRequestId, professionalId);
    }

    /**
     * Runs after the primary action is confirmed: hands presenter.startTravel a callback that
     * reloads on success or shows the server message when the error flag is set.
     */
    private void cancelOrder() {
        ProfessionalOrderManager.CancelAdditionalHoursCallback callback = new ProfessionalOrderManager.CancelAdditionalHoursCallback() {

            @Override
            public void onResult(Response response) {
                if (response.code() == 200) {
                    ResponseBasic responseBasic = (ResponseBasic) response.body();
                    if (!responseBasic.getError()) {
                        loadServiceRequestDetail();
                        // The return skips the toast, which is only for a 200 response that
                        // carries an error flag.
                        return;
                    }

                    Toast.makeText(context, responseBasic.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        presenter.startTravel(callback);
    }

    private void markPhotosSent() {
        ProfessionalOrderManager.SentPhotoStatusCallback callback = new ProfessionalOrderManager.SentPhotoStatusCallback() {
            @Override
            public void onResult(Response response) {
                if (response.code() == 200) {
                    ResponseBasic responseBasic = (ResponseBasic) response.body();
                    if (!responseBasic.getError()) {
                        // On success the order is updated locally and rebound instead of being
                        // fetched again.
                        order.setSentPhotoStatus(1);
                        binding.setOrder(order);
                    }
                }
            }
        };

        presenter.updateOrderSentPhotoStatus(callback);
    }

    //Update order photo list: at most 5 photos, followed by a null entry for the add button
    private void updateOrderPhotos(ArrayList updatedPhotos) {
        // Worked example: 7 photos give the first 5 plus the null add slot, 6 entries in all; an
        // empty list gives just the null slot.
        if (orderPhotos.size() > 0) {
            orderPhotos.clear();
        }

        int count = 0;
        for (Object photo : updatedPhotos) {
            OrderPhoto orderPhoto = (OrderPhoto) photo;
            orderPhotos.add(orderPhoto);

            // The count goes up after each add, so the loop stops once five photos are in the
            // list.
            count++;
            if (count >= 5) {
                break;
            }
        }
        orderPhotos.add(null);
        orderPhotoAdapter.notifyDataSetChanged();
    }

    //Create professional call log request
    private Call addProfessionalCallLog() {
        // Sends the raw telephone number stored on the order, not the formatted one used for
        // dialing.
        return apiService.addProfessionalCallLog(apiKey, "professional", order.getId(), professionalId, order.getTel());
    }

    /**
     * The phone call starts only after the server logs it; a failure or an error flag means no
     * call is placed and nothing is shown.
     */
    private void logProfessionalCall(String formattedPhone) {
        Call<ResponseProfessionalCallLog> call = addProfessionalCallLog();
        call.enqueue(new Callback<ResponseProfessionalCallLog>() {
            @Override
            public void onFailure(Call<ResponseProfessionalCallLog> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseProfessionalCallLog> call, Response<ResponseProfessionalCallLog> response) {
                if (response.code() == 200) {
                    ResponseProfessionalCallLog apiResponse = response.body();
                    if (!apiResponse.isError()) {
                        // Marks the order as called and stores the new log entry, then rebinds so
                        // the layout shows it before dialing.
                        order.setCalled(true);
                        order.setLatestProfessionalCallLog(apiResponse.getProfessionalCallLog());
                        binding.setOrder(order);
                        startPhoneCall(formattedPhone);
                    }
                }
            }
        });
    }

    //Setup order photo list
    private void setupOrderPhotoList(View view) {
        orderPhotos = new ArrayList<>();
        // Starts with only the add slot, so the add button shows before any photos load.
        orderPhotos.add(null);

        orderPhotoAdapter = new OrderPhotoAdapter2(activity, orderPhotos, new OrderPhotoAdapter2.OrderPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, OrderPhoto photo) {
                // The null entry is the add slot and opens photo management instead of the viewer.
                if (photo == null) {
                    presenter.openManageOrderPhotos(null, order.getOrderPhotos(), photoPickerLauncher);
                    return;
                }

                // The position is used as an index into the order's full photo list; it lines up
                // because the displayed list is the first five of that list in the same order.
                String productPhotosJson = gson.toJson(order.getOrderPhotos());
                presenter.openProductPhotos(productPhotosJson, position);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = view.findViewById(ViewIds.orderPhotoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderPhotoAdapter);
    }

    //Setup service request photo list
    private void setupServiceRequestPhotoList(View view) {
        serviceRequestPhotos = new ArrayList();
        serviceRequestPhotoAdapter = new ServiceRequestPhotoAdapter(serviceRequestPhotos, new ServiceRequestPhotoAdapter.ServiceRequestPhotoClickListener() {
            @Override
            public void onPhotoClick(ServiceRequestPhoto photo, int position) {
                // The whole request photo list is serialized, so the viewer can open at the tapped
                // position.
                String productPhotosJson = gson.toJson(serviceRequestPhotos);
                presenter.openProductPhotos(productPhotosJson, position);
            }
        });

        // Two columns; the spacing decoration is given the same column count, 2, so the gaps match
        // the grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        int spacing = getResources().getDimensionPixelSize(DimenIds.gridSpacing);
        RecyclerView recyclerView = view.findViewById(ViewIds.serviceRequestPhotoList);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false); //Make scroll on the nestedScrollView
        recyclerView.setAdapter(serviceRequestPhotoAdapter);
    }

    /**
     * The dialog can't be dismissed by tapping outside, so the user must pick a button; the
     * confirm button opens the system location settings.
     */
    private void showLocationSettingsDialog() {
        String message = context.getResources().getString(StringIds.locationSettingsMessage);
        String confirmStr = context.getResources().getString(StringIds.dialogConfirm);
        String cancelStr = context.getResources().getString(StringIds.dialogCancel);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Whatever the result, locationSettingsLauncher calls
                        // checkLocationAndStatus again when the user returns.
                        locationSettingsLauncher.launch(intent);
                    }
                })
                .setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void startPhoneCall(String number) {
        // Builds a tel: URI, e.g. "+66812345678" becomes "tel:+66812345678".
        number = "tel:" + number;

        // TelephonyManager.getSimState with a slot index is available from API 26, so slots 0 and
        // 1 are counted only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            int simCnt = 0;
            int simState0 = telephonyManager.getSimState(0);
            int simState1 = telephonyManager.getSimState(1);
            if (simState0 == TelephonyManager.SIM_STATE_READY)
                simCnt++;
            if (simState1 == TelephonyManager.SIM_STATE_READY)
                simCnt++;

            // Two ready SIMs open the dialer so the user can pick one; zero or one ready SIM
            // places the call directly.
            if (simCnt > 1) {
                Intent dIntent = new Intent(Intent.ACTION_DIAL); //If there are 2 sim cards on the phone. Show native phone display to allow user choose sim card.
                dIntent.setData(Uri.parse(number));
                startActivity(dIntent);
            } else {
                Intent dIntent = new Intent(Intent.ACTION_CALL); //If there are only 1 sim card on the phone. Directly place the call
                dIntent.setData(Uri.parse(number));
                startActivity(dIntent);
            }
        } else {
            // Below API 26 the call is always placed directly.
            Intent dIntent = new Intent(Intent.ACTION_CALL);
            dIntent.setData(Uri.parse(number));
            startActivity(dIntent);
        }
    }

    private void performCheckIn() {
        ProfessionalOrderManager.CheckInCallback checkInCallback = new ProfessionalOrderManager.CheckInCallback() {
            @Override
            public void onResult(Response response) {
                if (response.code() == 200) {
                    ResponseCheckIn responseCheckIn = (ResponseCheckIn) response.body();
                    if (!responseCheckIn.getError()) {
                        // A successful check-in stops location updates and reloads, so the layout
                        // reflects the new status.
                        presenter.stopLocationUpdates();
                        loadServiceRequestDetail();

                        String message = context.getResources().getString(StringIds.checkInSuccess);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else {
                        String message = context.getResources().getString(StringIds.checkInError);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        presenter.checkIn(checkInCallback);
    }

    private void performCheckOut() {
        ProfessionalOrderManager.CheckOutCallback checkOutCallback = new ProfessionalOrderManager.CheckOutCallback() {
            @Override
            public void onResult(Response response) {
                if (response.code() == 200) {
                    ResponseCheckOut responseCheckOut = (ResponseCheckOut) response.body();
                    if (!responseCheckOut.getError()) {
                        // A successful check-out also stops location updates and reloads, then
                        // shows an info dialog instead of a toast.
                        presenter.stopLocationUpdates();
                        loadServiceRequestDetail();

                        int iconId = DrawableIds.checkOutSuccess;
                        String titleStr = context.getResources().getString(StringIds.checkOutSuccessTitle);
                        String messageStr = context.getResources().getString(StringIds.checkOutSuccessMessage);
                        presenter.showInfoDialog(iconId, titleStr, messageStr);
                    } else {
                        // Errors use a long toast; non-200 responses show nothing.
                        String message = context.getResources().getString(StringIds.checkOutError);
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        };

        presenter.checkOut(checkOutCallback);
    }

    private void placeCall() {
        String phoneNumber = order.getTel();

        try {
            // The number is parsed with TH as the default region, which applies only when it has
            // no leading +; a local number beginning with 0 gets country code 66, and the 0 is
            // dropped from the national number.
            PhoneNumber parsedPhoneNumber = phoneUtil.parse(phoneNumber, "TH");
            // Country code and national number are joined after a plus sign; leading zeros inside
            // the national number are not kept, since it is a long.
            String formattedPhone = "+" + parsedPhoneNumber.getCountryCode() + parsedPhoneNumber.getNationalNumber();
            boolean canDial;
            // The presenter checks call permission and may ask for it through
            // callPermissionLauncher; only a true result goes on to log and then dial.
            canDial = presenter.checkCallPermission(formattedPhone, callPermissionLauncher);

            if (canDial) {
                logProfessionalCall(formattedPhone);
            }
        } catch (NumberParseException e) {
            // An unparseable number is only printed to standard error, and no call is made.
            System.err.println("NumberParseException was thrown: " + e.getMessage());
        }
    }

    /**
     * The primary action skips the location check and confirms straight away; check-in and
     * check-out need location services turned on first.
     */
    private void showActionConfirmation(int type) {
        String cancelStr = context.getResources().getString(StringIds.actionCancel);
        String confirmStr = context.getResources().getString(StringIds.actionConfirm);

        ProfessionalOrderManager.ConfirmListener callback = null;
        String message;

        if (type == ACTION_PRIMARY) {
            message = context.getResources().getString(StringIds.primaryActionMessage);
            callback = new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean value) {
                    if (value) {
                        cancelOrder();
                    }
                }
            };

            presenter.showConfirmDialog(null, message, cancelStr, confirmStr, callback);
            return;
        }

        // With location off, the settings dialog is shown instead of the confirmation, and the
        // action does not run.
        if (!dateHelper.isLocationEnabled()) {
            showLocationSettingsDialog();
            return;
        }

        if (type == ACTION_CHECK_IN) {
            message = context.getResources().getString(StringIds.checkInConfirmMessage);
            callback = new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean value) {
                    if (value) {
                        performCheckIn();
                    }
                }
            };
        } else if (type == ACTION_CHECK_OUT) {
            message = context.getResources().getString(StringIds.checkOutConfirmMessage);
            callback = new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean value) {
                    if (value) {
                        performCheckOut();
                    }
                }
            };
        } else {
            return;
        }

        presenter.showConfirmDialog(null, message, cancelStr, confirmStr, callback);
    }

    //Runs when the users performs a refresh
    @Override
    public void onRefresh() {
        // The reload is delayed 1500 ms on the main looper; the refresh spinner is hidden just
        // before the new load starts.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                loadServiceRequestDetail();
            }
        }, 1500L);
    }

//--------------------------------------------------------------------- Properties ---------------------------------------------------------------------

    ActivityResultLauncher<Intent> sendQuotationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK from the quotation screen reloads the detail.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        loadServiceRequestDetail();
                    }
                }
            });

    /**
     * Registered as a field initializer, as are the other launchers, so registration happens while
     * the fragment is being constructed, before it is created.
     */
    ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Clears the list, including the add slot, until the reload's
                        // updateOrderPhotos fills it again.
                        orderPhotos.clear();
                        orderPhotoAdapter.notifyDataSetChanged();
                        loadServiceRequestDetail();
                    }
                }
            });

    ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Runs on any result code, since the settings screen is opened only to let the
                    // user turn location on.
                    checkLocationAndStatus();
                }
            });

    ActivityResultLauncher<Intent> preCheckInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK from pre-check-in reloads the detail.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        loadServiceRequestDetail();
                    }
                }
            });

    ActivityResultLauncher<String> callPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // Only logs the outcome and shows a toast on denial; it does not place the
                    // pending call, so the user must tap the call button again.
                    if (result) {
                        Log.d("SRDetailFragment", "Phone call permission is allowed");
                    } else {
                        Log.d("SRDetailFragment", "Phone call permission is denied");
                        Toast.makeText(activity, "Phone Call Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });


    ActivityResultLauncher<String> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // A granted permission re-runs the order check; a denial only shows a toast.
                    if (result) {
                        Log.d("SRDetailFragment", "Location permission is allowed");
                        checkLocationAndStatus();

                    } else {
                        Toast.makeText(activity, "LOCATION Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });
}
