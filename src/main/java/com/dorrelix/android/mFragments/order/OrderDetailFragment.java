/*
 * Shows one order to a professional and drives the actions on it: the order id is read from the
 * host activity's intent, the order detail is fetched from the API, and the data-bound layout, map
 * marker, photo strips, additional-hours list, checklists and AI summary are rebuilt from that
 * response. Most actions (confirm, decline, travel, check-in, check-out, additional hours, revised
 * date) go through ProfessionalOrderManager and, on success, call loadOrderDetail again, so the
 * latest server response in orderDetail is what the screen shows. Activity-result launchers and a
 * child-fragment result listener also re-fetch when other screens return. After each load
 * refreshIfEligible starts or stops location tracking, and onPause stops it. The view fields must
 * be bound in onCreateView before loadOrderDetail runs.
 */
package com.dorrelix.android.mFragments.order;

import app.adapters.OrderAdditionalHoursAdapter;
import app.adapters.OrderPhotoAdapter2;
import app.binding2.ActionBindingBase;
import app.binding2.OrderDetailBinding;
import app.dialogs.FeedbackDialog;
import app.dialogs.RatingDialog;
import app.income.dto.AISummaryDto;
import app.order.ui.AiSummaryState;
import app.order.ui.AiSummaryViewModel;
import app.res.ApiClient;
import com.dorrelix.android.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.PartnerOrderDetailActivity;
import com.dorrelix.android.mActivities.PreCheckInActivity;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mModels.OrderDetailNotification;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseCheckIn;
import com.dorrelix.android.mResponses.ResponseCheckOut;
import com.dorrelix.android.mResponses.ResponseConfirmOrder;
import com.dorrelix.android.mResponses.ResponseConfirmOrderAdditionalHours;
import com.dorrelix.android.mResponses.ResponseConfirmOrderReviseDateTime;
import com.dorrelix.android.mResponses.ResponseDeclineOrder;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mResponses.ResponseProfessionalCallLog;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.wang.avi.AVLoadingIndicatorView;

import eventlog.ProfessionalEventLogger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for four things: pull-to-refresh, every button wired in
 * bindViews (dispatched by view id in onClick), the asynchronous map callback, and every checklist
 * checkbox built in populateChecklists.
 */
public class OrderDetailFragment extends InjectableFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * Both activity and context are set from the same getActivity() call in onCreate; they are
     * kept as two fields but hold the same object.
     */
    private Activity activity;
    private Context context;
    /**
     * Read once from UserPreferences in onCreate and sent with every API request this class builds
     * itself (order detail and call log).
     */
    private String apiKey;
    private int professionalId;
    private int orderId;
    /**
     * Zero when the intent has no "userActivityId"; a positive value makes onCreateView report the
     * visit through updateIsEnterActivity.
     */
    private int userActivityId;
    /**
     * Running count of checked boxes across both checklist sections; populateChecklists resets it
     * to zero and validateCheckOut compares it with the number of boxes.
     */
    private int checkedCount = 0;
    private OrderDetailBinding binding;
    private User user;
    private RelativeLayout contentLayout;
    private NestedScrollView scrollView;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout checklistLayout;
    private LinearLayout extraLayout;
    private LinearLayout scrollAnchor;
    private ChipGroup petTypeGroup;
    private MaterialButton declineButton;
    private MaterialButton confirmButton;
    private TextView summaryText;
    private RoundCornerProgressBar progressBar;
    private FontAwesomeSolid pointerIcon;
    private OrderPhotoAdapter2 photoAdapter;
    private OrderPhotoAdapter2 customerPhotoAdapter;
    private OrderAdditionalHoursAdapter additionalHoursAdapter;
    /**
     * Backing list owned by photoAdapter; a null entry stands for the tile that opens photo
     * management, so it can hold up to five photos plus that tile.
     */
    private ArrayList orderPhotos;
    private ArrayList customerAreaPhotos;
    private ArrayList bookMoreHours;
    /**
     * The user place's checklist from the last load; validateCheckOut reads its size, so it must
     * match the boxes currently shown.
     */
    private ArrayList checklist;
    /**
     * Rebuilt from a string-array resource on every populateChecklists call, with its first entry
     * dropped unless the order's extra has id 1.
     */
    private ArrayList extraList;
    /**
     * Parsed from the "bookingDistance" intent extra as JSON and may stay null; it is only passed
     * on to confirmOrder.
     */
    private BookingDistance bookingDistance;
    private View rootView;
    private ContextHelper locationHelper;
    private APIInterface apiService;
    private LoadingDialog loadingDialog;
    private PhoneNumberUtil phoneUtil;
    private Gson gson;
    /**
     * Null until onMapReady delivers the map; a load that finishes before then places no marker.
     */
    private GoogleMap map;
    private ProfessionalOrderManager orderRepository;
    private UserPreferences sessionStorage;
    private AiSummaryViewModel viewModel;
    /**
     * Null until the first successful response and replaced by each later one; most click handlers
     * read it, and some handlers also edit it locally and rebind it without a new fetch.
     */
    private ResponseOrderDetail orderDetail = null;
    /**
     * Once set to true it is never reset, so the read of the AI summary is logged at most once per
     * fragment instance, whichever of the two summary paths handles the click.
     */
    private Boolean aiSummaryRequested = false;

    /**
     * onClick passes the literal values 10, 20, 30 and 40, which are equal to these constants, to
     * onActionClicked.
     */
    private final int ACTION_PRIMARY = 10;
    private final int ACTION_SECONDARY = 20;
    private final int ACTION_TERTIARY = 30;
    private final int ACTION_QUATERNARY = 40;

    @Inject
    ProfessionalEventLogger aiSummaryRepo;

    /**
     * The photo screen reports RESULT_OK after changes; clearing first drops the old tiles right
     * away, and the reload then refills the list.
     */
    ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    orderPhotos.clear();
                    loadOrderDetail();
                }
            }
    );

    /**
     * Reloads whatever the result code, because the partner screen may change the order without
     * reporting it.
     */
    ActivityResultLauncher<Intent> partnerDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                loadOrderDetail();
            }
    );

    /**
     * The settings screen gives no useful result code, so eligibility is checked again on return
     * in case location was switched on.
     */
    ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                refreshIfEligible();
            }
    );

    ActivityResultLauncher<Intent> preCheckInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadOrderDetail();
                }
            }
    );

    /**
     * Only logs the outcome and shows a toast on denial; it does not start a call itself.
     */
    ActivityResultLauncher<String> phonePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    Log.d("OrderDetailFragment", "Phone call permission is allowed");
                } else {
                    Log.d("OrderDetailFragment", "Phone call permission is denied");
                    Toast.makeText(activity, "Phone Call Denied", Toast.LENGTH_SHORT).show();
                }
            }
    );

    /**
     * On grant, refreshIfEligible runs again so the eligibility check and
     * requestLocationPermission repeat with the permission now held.
     */
    ActivityResultLauncher<String> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    Log.d("OrderDetailFragment", "Location permission is allowed");
                    refreshIfEligible();
                } else {
                    Log.d("OrderDetailFragment", "Location permission is denied");
                    Toast.makeText(activity, "LOCATION Denied", Toast.LENGTH_SHORT).show();
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the AI summary state survives configuration changes while
        // the fragment lives.
        viewModel = new ViewModelProvider(this).get(AiSummaryViewModel.class);

        activity = getActivity();
        context = getActivity();

        sessionStorage = new UserPreferences(activity);
        apiKey = sessionStorage.getString("apiKey");
        professionalId = sessionStorage.getInt("professionalId");
        locationHelper = new ContextHelper(context);
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        phoneUtil = PhoneNumberUtil.getInstance();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);

        // Bundle.getInt returns 0 for a missing key, so an intent without "orderId" leaves orderId
        // at 0 unless a later source sets it.
        Bundle args = activity.getIntent().getExtras();
        if(args != null) {
            orderId = args.getInt("orderId");
            bookingDistance = args.containsKey("bookingDistance") ? gson.fromJson(args.getString("bookingDistance"), BookingDistance.class) : null;
            userActivityId = args.containsKey("userActivityId") ? args.getInt("userActivityId") : 0;
            // A notification payload under "data" overrides the plain "orderId" extra; its JSON is
            // parsed to OrderDetailNotification just for the id.
            if (args.containsKey("data")) {
                orderId = gson.fromJson(args.getString("data"), OrderDetailNotification.class).getOrderId();
            }
        }

        Intent intent = activity.getIntent();
        Uri uri = intent.getData();
        // A deep-link URI has the final say: with extras orderId 5, a "data" payload naming 7 and
        // a URI ending in /9, the order loaded is 9. A last segment that is not numeric makes
        // parseInt throw.
        if (uri != null && !TextUtils.isEmpty(uri.getLastPathSegment())) {
            orderId = Integer.parseInt(uri.getLastPathSegment());
        }

        // The manager is given the final orderId here, so its later API calls (confirm, check-in,
        // check-out and others) use the same order this fragment shows.
        orderRepository = new ProfessionalOrderManager(this, activity);
        orderRepository.setOrderId(orderId);

        // Child dialogs report through the "formData" key; only the two types listed trigger a
        // reload, and every other type is ignored.
        getChildFragmentManager().setFragmentResultListener("formData", this, (requestKey, result) -> {
            String dataType = result.getString("dataType");

            switch (dataType) {
                case "book_additional_hours":
                case "revise_datetime":
                    loadOrderDetail();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        // orderDetail is still null on first creation, so the layout first binds without order
        // data; loadOrderDetail binds the real response later.
        binding.setOrderDetail(orderDetail);
        binding.setExpanded(true);
        binding.setIndex(professionalId);
        binding.setCount(sessionStorage.getInt("professionalGroupId"));

        // bindViews fills the view fields and creates the adapters, which loadOrderDetail in
        // onViewCreated needs.
        rootView = bindViews();

        if (userActivityId > 0) {
            // Tells the server the professional opened this screen from the given user activity;
            // the reply is only logged.
            orderRepository.updateIsEnterActivity(userActivityId, new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
                @Override
                public void onResult(Response<ResponseBasic> response) {
                    if (response.code() == 200) {
                        ResponseBasic data = response.body();
                        Log.d("OrderDetailFragment", "Update is enter activity:" + data.getError());
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location tracking stops whenever the fragment leaves the foreground; in this class it is
        // requested again from refreshIfEligible after the next load or permission or settings
        // result.
        orderRepository.stopLocationUpdates();
        orderRepository.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so scrollView, the adapters and the lists already exist when
        // the request starts.
        loadOrderDetail();

        // Tied to the view lifecycle owner, so the observer is dropped with the view and never
        // touches a destroyed binding.
        viewModel.getSummaryLiveData().observe(getViewLifecycleOwner(), state -> {
            renderAiSummary(state);
        });
    }

    /**
     * Fetches the order and rebuilds the screen from it; nearly every action handler calls this
     * after a successful server change, so it has to be safe to run repeatedly by clearing lists,
     * chips and checklists before refilling them.
     */
    private void loadOrderDetail() {
        // Each reload returns the user to the top of the page before the new content arrives.
        scrollView.smoothScrollTo(0, 0);
        // Retrofit delivers this callback on the main thread, so the view updates inside it can
        // run directly.
        fetchOrderDetail().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Hidden on any response, including a non-200 one; non-200 codes otherwise change
                // nothing on screen.
                loadingIndicator.setVisibility(View.GONE);
                if (response.code() == 200) {
                    orderDetail = (ResponseOrderDetail) response.body();
                    if (!orderDetail.getError()) {
                        // Runs with the freshly assigned orderDetail, so tracking reflects the new
                        // assignment, status and date.
                        refreshIfEligible();
                        user = orderDetail.getUser();

                        // Only the tint changes; the button stays clickable, and onClick shows the
                        // feedback dialog instead of the decline flow when declining is not
                        // allowed.
                        if (!orderDetail.getCanDeclineOrder()) {
                            declineButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                        }

                        // A snackbar warns when the order has status 1 but its assigned
                        // professional is someone else.
                        if (orderDetail.getStatus() == 1 && (orderDetail.getProfessionalId() != professionalId)) {
                            String msg = context.getResources().getString(R.string.order_taken_by_other);
                            showSnackbar(msg);
                        }

                        contentLayout.setVisibility(View.VISIBLE);
                        binding.setOrderDetail(orderDetail);

                        // The completion bar is only filled for status 1 and when the server sent
                        // a percentage; updateProgressBar depends on that percentage not being
                        // null.
                        if (orderDetail.getStatus() == 1 && orderDetail.getNoRequestMoreHoursPercentage() != null) {
                            updateProgressBar(orderDetail.getNoRequestMoreHoursPercentage());
                        }

                        // Places the marker and centres the camera at zoom 15 on the order's
                        // coordinates, but only when both coordinates are present and the map is
                        // already ready.
                        if (map != null) {
                            if (orderDetail.getLatitude() != null && orderDetail.getLongitude() != null) {
                                String title = context.getResources().getString(R.string.map_marker_title);
                                Double lat = orderDetail.getLatitude(), lng = orderDetail.getLongitude();
                                map.addMarker(new MarkerOptions()
                                        .position(new LatLng(lat, lng))
                                        .title(title)
                                        .draggable(false));
                                CameraUpdate cameraUpdate = CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(lat, lng), 15.0f);
                                map.moveCamera(cameraUpdate);
                            }
                        }

                        // setExpanded is set to true only in onCreateView and to false only here,
                        // so once a partner approach of 1 collapses the page it stays collapsed
                        // until the view is recreated. It runs before showOrderPhotos, which reads
                        // this flag to decide on the add tile.
                        if (orderDetail.getPartner() != null) {
                            if (orderDetail.getPartner().getAppliedPartnerApproach() == 1) {
                                binding.setExpanded(false);
                            }
                        }

                        if (orderDetail.getOrderPhotos() != null) {
                            showOrderPhotos(orderDetail.getOrderPhotos());
                        }

                        // Customer-area photos are replaced as a whole and have no add tile,
                        // unlike the order photos.
                        if (orderDetail.getCustomerAreaPhotos() != null) {
                            customerAreaPhotos.clear();
                            customerAreaPhotos.addAll(orderDetail.getCustomerAreaPhotos());
                            customerPhotoAdapter.notifyDataSetChanged();
                        }

                        if (orderDetail.getBookMoreHours() != null) {
                            bookMoreHours.clear();
                            bookMoreHours.addAll(orderDetail.getBookMoreHours());
                            additionalHoursAdapter.notifyDataSetChanged();
                        }

                        // The button is enabled first and then switched off by either rule below,
                        // so each reload re-evaluates it from scratch. Example:
                        // selectedProfessionalId 0, professionalId 0 and cancel 0 leave it
                        // enabled; a selectedProfessionalId of 17 for a user whose id is 42
                        // disables it.
                        enableButton(confirmButton);

                        if (orderDetail.getSelectedProfessionalId() != 0) {
                            if (orderDetail.getSelectedProfessionalId() != professionalId) {
                                disableButton(confirmButton);
                                disableButton(confirmButton);
                            }
                        }

                        if (orderDetail.getProfessionalId() > 0 || orderDetail.getCancel() > 0) {
                            disableButton(confirmButton);
                        }

                        // The host must be an OrderDetailActivity; with any other host this cast
                        // throws ClassCastException.
                        OrderDetailActivity activity = ((OrderDetailActivity)OrderDetailFragment.this.activity);
                        activity.showClaimItem(orderDetail.getProfessionalId());

                        // Rebuilds both checklist sections and resets checkedCount, so any ticks
                        // from before the reload are lost.
                        populateChecklists();

                        // Chips are removed first so a reload does not append a second set.
                        petTypeGroup.removeAllViews();
                        locationHelper.addPetTypeChips(context, petTypeGroup, orderDetail.getPetTypes());

                        // The AI summary is shown when the customer review count, parsed from a
                        // string, is above 0, the service id is 1 and the status is 1. A summary
                        // embedded in the user is rendered directly; when the user or its summary
                        // is null, the view model fetches it instead.
                        if (Integer.parseInt(orderDetail.getCustReviewQty()) > 0
                                && orderDetail.getServiceId() == 1
                                && orderDetail.getStatus() == 1) {
                            Optional.ofNullable(orderDetail.getUser())
                                    .map(User::getAiSummary)
                                    .ifPresentOrElse(
                                            this::renderSummary,
                                            this::loadSummaryFromViewModel
                                    );
                        } else {
                            binding.summarySection.aiSummaryView.setVisibility(View.GONE);
                        }

                    } else {
                        // When the server flags an error, a dialog shows its message, and its OK
                        // button closes the whole host activity through finishOnDismiss.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                        builder.setMessage(((ResponseOrderDetail) response.body()).getMessage());
                        builder.setPositiveButton(
                                requireContext().getString(R.string.ok),
                                (dialog, which) -> finishOnDismiss(dialog, which)
                        );
                        builder.show();
                    }
                }
            }

            private void finishOnDismiss(DialogInterface dialog, int which) {
                dialog.dismiss();
                requireActivity().finish();
            }

            // A noData flag of TRUE hides the view; Boolean.TRUE.equals also treats a null flag as
            // false, so a null flag renders the content.
            private void renderSummary(AISummaryDto aiSummaryDto) {
                if (Boolean.TRUE.equals(aiSummaryDto.getNoData())) {
                    binding.summarySection.aiSummaryView.setVisibility(View.GONE);
                    return;
                }
                List contentList = buildDetailSections(aiSummaryDto);
                binding.summarySection.aiSummaryView.setContentList(contentList);
                // The click handler is a Kotlin function type, which is why loadAiSummaryOnce
                // returns Unit.
                binding.summarySection.aiSummaryView.setOnClickListener(() -> loadAiSummaryOnce());
            }

            // The view is hidden until the view model publishes a state; renderAiSummary then
            // shows it with a spinner for Idle.
            private void loadSummaryFromViewModel() {
                binding.summarySection.aiSummaryView.setVisibility(View.GONE);
                viewModel.loadAiSummary(orderDetail.getUser().getId());
            }

            // Same work as the outer loadAiSummary and shares the aiSummaryRequested flag with it,
            // so a click on either summary path logs the read once at most.
            private Unit loadAiSummaryOnce() {
                if (!aiSummaryRequested) {
                    aiSummaryRepo.logReadUserAiSummary(
                            professionalId,
                            orderId, appCallBack -> {
                                Log.d("OrderDetailFragment", "callReadUserAiSummary: " + appCallBack);
                                return kotlin.Unit.INSTANCE;
                            });

                    aiSummaryRequested = true;
                }

                return Unit.INSTANCE;
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed request is only logged; the screen keeps whatever it showed before.
                Log.d("OrderDetailFragment", "Error:" + t.getMessage());
                call.cancel();
            }
        });
    }

    /**
     * Click handler for a summary that arrived through the view model; it logs the read through
     * the injected event logger the first time only.
     */
    private Unit loadAiSummary() {
        if (!aiSummaryRequested) {
            aiSummaryRepo.logReadUserAiSummary(
                    professionalId,
                    orderId,
                    appCallBack -> {
                        Log.d("OrderDetailFragment", "callReadUserAiSummary: " + appCallBack);
                        return kotlin.Unit.INSTANCE;
                    }
            );
            aiSummaryRequested = true;
        }

        return Unit.INSTANCE;
    }

    /**
     * A fresh Call is built on each load because a Retrofit Call can only be executed once; the
     * role is always "professional".
     */
    private Call fetchOrderDetail() {
        return apiService.getOrderDetail(apiKey, "professional", orderId, professionalId);
    }

    private View bindViews() {
        View view = binding.getRoot();

        contentLayout  = view.findViewById(R.id.container);
        scrollView = view.findViewById(R.id.scroll_view);
        loadingIndicator = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // A pull goes to onRefresh, which delays and then reloads.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorMu);

        progressBar = view.findViewById(R.id.pb_complete_hours);
        pointerIcon = view.findViewById(R.id.icon_shape);
        summaryText = view.findViewById(R.id.tv_summary);
        scrollAnchor = view.findViewById(R.id.scroller);
        checklistLayout = view.findViewById(R.id.checklistLayout);
        extraLayout = view.findViewById(R.id.betaLayout);
        MaterialButton callButton = view.findViewById(R.id.callButton);
        MaterialButton chatButton = view.findViewById(R.id.chatButton);
        // The map fragment is declared in the layout and found through the child fragment manager;
        // getMapAsync answers later in onMapReady, and that may come after the first load.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);
        mapFragment.getMapAsync(this);
        MaterialButton manageOrderPhotoButton = view.findViewById(R.id.manageOrderPhotoButton);
        MaterialButton markPhotosSentButton = view.findViewById(R.id.markPhotosSentButton);
        manageOrderPhotoButton.setOnClickListener(this);
        markPhotosSentButton.setOnClickListener(this);

        // Creates the lists and adapters that showOrderPhotos and loadOrderDetail fill, so it must
        // run before any response is handled.
        setupPhotoLists(view);
        setupAdditionalHoursList(view);

        petTypeGroup = view.findViewById(R.id.petTypeGroup);
        LinearLayout reschedule = view.findViewById(R.id.rescheduleLayout);
        LinearLayout customerRating = view.findViewById(R.id.customerRatingLayout);
        declineButton = view.findViewById(R.id.declineOrderButton);
        confirmButton = view.findViewById(R.id.confirmOrderButton);
        MaterialButton actionPrimary = view.findViewById(R.id.actionPrimaryButton);
        MaterialButton actionSecondary = view.findViewById(R.id.actionSecondaryButton);
        MaterialButton checkInButton = view.findViewById(R.id.preCheckInButton);
        MaterialButton actionTertiary = view.findViewById(R.id.actionTertiaryButton);
        MaterialButton actionQuaternary = view.findViewById(R.id.actionQuaternaryButton);
        MaterialButton declineHours = view.findViewById(R.id.declineHoursButton);
        MaterialButton acceptHours = view.findViewById(R.id.acceptHoursButton);
        MaterialButton contact = view.findViewById(R.id.contactUsButton);
        MaterialButton swipeButton = view.findViewById(R.id.actionLabelButton);
        TextView cancelBooking = view.findViewById(R.id.cancelBookingLabel);
        LinearLayout location = view.findViewById(R.id.locationLayout);
        MaterialButton openMapButton = view.findViewById(R.id.openMapButton);
        // Every clickable view below shares the fragment as listener; onClick tells them apart by
        // view id.
        reschedule.setOnClickListener(this);
        customerRating.setOnClickListener(this);
        callButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        actionPrimary.setOnClickListener(this);
        actionSecondary.setOnClickListener(this);
        checkInButton.setOnClickListener(this);
        actionTertiary.setOnClickListener(this);
        actionQuaternary.setOnClickListener(this);
        declineHours.setOnClickListener(this);
        acceptHours.setOnClickListener(this);
        cancelBooking.setOnClickListener(this);
        contact.setOnClickListener(this);
        swipeButton.setOnClickListener(this);
        location.setOnClickListener(this);
        openMapButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map shows a toast and leaves the map field null, so loads place no marker.
        if (googleMap == null) {
            String msg = context.getResources().getString(R.string.map_load_failed);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        } else {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            map = googleMap;
            // For each of the three move reasons the scroll view is told not to intercept touches,
            // so dragging or zooming the map is not taken over as a page scroll.
            googleMap.setOnCameraMoveStartedListener(reason -> {
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            });
        }
    }

    /**
     * Tracking is requested only when this professional is assigned, the status is below 2 and the
     * cleaning date has been reached; every other case, including no order yet, stops it. Example:
     * assigned id 42 equal to professionalId 42, status 1, date reached: the location permission
     * request starts.
     */
    private void refreshIfEligible() {
        if (orderDetail != null) {
            boolean isReachPlanningDate = locationHelper.isDateReached(orderDetail.getCleaningDate());
            if (orderDetail.getProfessionalId() == professionalId
                    && orderDetail.getStatus() < 2
                    && isReachPlanningDate) {
                orderRepository.requestLocationPermission(locationPermissionLauncher);
            } else {
                orderRepository.stopLocationUpdates();
            }
        } else {
            orderRepository.stopLocationUpdates();
        }
    }

    /**
     * Builds one checkbox row per user-place checklist item and per extra item from resources;
     * they are all counted together by onCheckedChanged for the check-out check.
     */
    private void populateChecklists() {
        // Boxes can be ticked only once a start cleaning date exists, which handleCheckIn sets
        // after a check-in.
        Boolean isAllowCheckList = !TextUtils.isEmpty(orderDetail.getStartCleaningDate());
        boolean isCompleted = false;

        // Status 2 without cancellation shows every box ticked and locked.
        if (orderDetail.getStatus() == 2 && orderDetail.getCancel() == 0) {
            isAllowCheckList = false;
            isCompleted = true;
        }

        checklistLayout.removeAllViews();
        // All old views are removed above, so the counter starts from zero to match the new boxes.
        checkedCount = 0;
        UserPlace userPlace = orderDetail.getUserPlace();
        if (userPlace != null) {
            checklist = userPlace.getChecklist();
            if (checklist != null && !checklist.isEmpty()) {
                for (Object item : checklist) {
                    // Items are cast to String, so the checklist has to contain strings.
                    String str = (String) item;

                    View view = LayoutInflater.from(activity).inflate(R.layout.item_checklist, null);
                    MaterialCheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setText(str);
                    checkBox.setEnabled(isAllowCheckList);
                    // setChecked runs before the listener is attached, so the pre-ticked boxes of
                    // a completed order do not raise checkedCount.
                    checkBox.setChecked(isCompleted);
                    checkBox.setOnCheckedChangeListener(this);
                    checklistLayout.addView(view);
                }
            }
        }

        extraLayout.removeAllViews();
        // A fresh modifiable copy of the resource array is needed because Arrays.asList alone does
        // not support remove.
        String[] extraArray = context.getResources().getStringArray(R.array.extra_checklist);
        extraList = new ArrayList<>(Arrays.asList(extraArray));
        Extra extra = orderDetail.getExtra();
        int EXTRA_CLEANING = 1;
        // The first resource entry belongs only to an extra with id 1; for example, a four-item
        // array and a null extra leave three extra boxes.
        if (extra == null || extra.getId() != EXTRA_CLEANING) {
            extraList.remove(0);
        }

        for (Object item : extraList) {
            String str = (String) item;

            View view = LayoutInflater.from(activity).inflate(R.layout.item_checklist, null);
            MaterialCheckBox checkBox = view.findViewById(R.id.checkBox);
            checkBox.setText(str);
            checkBox.setEnabled(isAllowCheckList);
            checkBox.setChecked(isCompleted);
            checkBox.setOnCheckedChangeListener(this);
            extraLayout.addView(view);
        }
    }

    private void disableButton(MaterialButton button) {
        button.setEnabled(false);
    }

    private void enableButton(MaterialButton button) {
        button.setEnabled(true);
    }

    /**
     * Sets the bar to the percentage, places the pointer icon above it after a delay, and writes a
     * styled summary that combines the percentage and the work hours.
     */
    private void updateProgressBar(int progress) {
        final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // The bar takes the value at once; only the pointer waits.
        progressBar.setProgress(progress);
        // The one-second delay gives layout time to measure; before measuring, getWidth returns 0
        // and the pointer would sit at the left edge.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int progressBarWidth = progressBar.getWidth();
                // Maps the percentage onto the bar width and centres the icon on it. Example:
                // progress 50, bar width 402, max 100, icon width 40 gives 50*400/100 - 20 = 180;
                // 180 + 40 is inside a 1080 px screen, so 8 is added and the icon lands at 188.
                float newPosition = progress * (progressBarWidth - 2) / progressBar.getMax() - pointerIcon.getWidth() / 2;
                // A position running past the right edge is pinned 8 px inside it, and a negative
                // one is raised to 8.
                if (newPosition + pointerIcon.getWidth() > screenWidth) {
                    newPosition = screenWidth - pointerIcon.getWidth() - 8;
                } else {
                    newPosition += 8;
                }
                pointerIcon.setX(newPosition < 0 ? 8 : newPosition);
            }
        }, 1000);

        // The pattern "0.#" keeps one optional decimal, so 4.0 prints as "4" and 4.5 as "4.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        String strWorkHour = decimalFormat.format(orderDetail.getWorkHour());
        // The {0} placeholders are replaced by plain text; the percentage and the hours are bold
        // and coloured by font tags, and the pieces are joined before parsing.
        String s1 = "<font color='#00ACC1'><b>{0}%</b></font>";
        s1 = s1.replace("{0}", orderDetail.getNoRequestMoreHoursPercentage().toString());
        String s2 = " \u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e41\u0e21\u0e48\u0e1a\u0e49\u0e32\u0e19\u0e17\u0e33\u0e07\u0e32\u0e19\u0e19\u0e35\u0e49\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19\u0e20\u0e32\u0e22\u0e43\u0e19 ";
        String s3 = "<font color='#00ACC1'><b>{0} \u0e0a\u0e31\u0e48\u0e27\u0e42\u0e21\u0e07</b></font>";
        s3 = s3.replace("{0}", strWorkHour);
        String s4 = " \u0e42\u0e14\u0e22\u0e44\u0e21\u0e48\u0e02\u0e2d\u0e0a\u0e31\u0e48\u0e27\u0e42\u0e21\u0e07\u0e40\u0e1e\u0e34\u0e48\u0e21";
        String htmlString = s1 + s2 + s3 + s4;

        // Legacy mode turns the font and b tags into spans for the TextView.
        Spanned spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY);
        summaryText.setText(spanned);
    }

    /**
     * Shown after a successful confirmation; mustPayAfter is bound into the dialog layout as its
     * confirmed value.
     */
    public void showReviewDialog(boolean mustPayAfter) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ActionBindingBase actionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_call_customer, null, false);

        actionBinding.setConfirmed(mustPayAfter);

        View contentView = actionBinding.getRoot();

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(contentView)
                .create();

        // Looked up in the dialog's own view, so these ids refer to the dialog's buttons, not the
        // fragment's; the call button starts callCustomer and leaves the dialog open.
        MaterialButton contactUsButton = contentView.findViewById(R.id.callCustomerButton);
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomer();
            }
        });

        MaterialButton closeButton = contentView.findViewById(R.id.confirmOrderButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Relies on the listener firing once per real change; rebuilt checklists reset the count
        // in populateChecklists.
        if (isChecked) {
            checkedCount++;
        } else {
            checkedCount--;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Shared labels for the manager's confirm dialogs below; onActionClicked uses its own
        // pair.
        String trueLabel = context.getResources().getString(R.string.cancel);
        String falseLabel = context.getResources().getString(R.string.confirm);

        if (viewId == R.id.rescheduleLayout) {
            showRescheduleDialog();
        } else if (viewId == R.id.customerRatingLayout) {
            showRatingDialog();
        } else if (viewId == R.id.callButton) {
            callCustomer();
        } else if (viewId == R.id.chatButton) {
            orderRepository.openChatRoom(activity, user);
        } else if (viewId == R.id.openMapButton) {
            // A user place name, when present, is put before the address to make the map search
            // more specific.
            String geoLocationUrl = orderDetail.getCustAddress();
            UserPlace userPlace = orderDetail.getUserPlace();
            if (userPlace != null) {
                geoLocationUrl = userPlace.getPlaceName() + " " + orderDetail.getCustAddress();
            }
            openMaps(geoLocationUrl);
        } else if (viewId == R.id.declineOrderButton) {
            // Orders that can be declined go through a reason sheet, and only a selected reason
            // continues to declineOrder; otherwise a feedback dialog opens.
            if (orderDetail.getCanDeclineOrder()) {
                orderRepository.showOtherReasonSheet(new ProfessionalOrderManager.OtherReasonListener() {
                    @Override
                    public void onOtherReason(boolean isSelected, String selectedReason, String otherReason) {
                        if (isSelected) {
                            declineOrder();
                        }
                    }
                });
            } else {
                showFeedbackDialog();
            }
        } else if (viewId == R.id.confirmOrderButton) {
            String message = context.getResources().getString(R.string.confirm_order_message);
            orderRepository.showConfirmDialog(null, message, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean isConfirmed) {
                    if (isConfirmed) {
                       confirmOrder();
                    }
                }
            });
        } else if (viewId == R.id.actionPrimaryButton) {
            // Location-based actions all go through onActionClicked, which first checks that
            // location is on.
            onActionClicked(10);
        } else if (viewId == R.id.actionSecondaryButton) {
            onActionClicked(20);
        } else if (viewId == R.id.preCheckInButton) {
            // Only the id, service id and service request id travel to the pre-check-in screen,
            // serialised as JSON; a RESULT_OK return triggers a reload.
            Order order = new Order();
            order.setId(orderId);
            order.setServiceId(orderDetail.getServiceId());
            order.setServiceRequestId(orderDetail.getServiceRequestId());
            Intent intent = new Intent(activity, PreCheckInActivity.class);
            intent.putExtra("order", gson.toJson(order));
            preCheckInLauncher.launch(intent);
        } else if (viewId == R.id.actionTertiaryButton) {
            onActionClicked(30);
        } else if (viewId == R.id.actionQuaternaryButton) {
            onActionClicked(40);
        } else if (viewId == R.id.declineHoursButton) {
            showAdditionalHoursDecision("decline");
        } else if (viewId == R.id.acceptHoursButton) {
            showAdditionalHoursDecision("accept");
        } else if (viewId == R.id.cancelBookingLabel) {
            String title = context.getResources().getString(R.string.cancel_revise_datetime_title);
            String message = context.getResources().getString(R.string.cancel_revise_datetime_message);
            orderRepository.showConfirmDialog(title, message, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean isConfirmed) {
                    if (isConfirmed) {
                        cancelBooking();
                    }
                }
            });
        } else if (viewId == R.id.contactUsButton) {
            orderRepository.openUserReview(user.getId(), user.getEmail());
        } else if (viewId == R.id.locationLayout) {
            // The route starts with the order's coordinates and gets the device's stored
            // coordinates appended only when both are non-zero, so it holds either two or four
            // values.
            ArrayList route = new ArrayList<>();
            route.add(orderDetail.getLatitude());
            route.add(orderDetail.getLongitude());
            if (sessionStorage.getFloat("latitude") !=0.0 && sessionStorage.getFloat("longitude") != 0.0){
                Double lat = (double)sessionStorage.getFloat("latitude");
                Double lng = (double)sessionStorage.getFloat("longitude");
                route.add(lat);
                route.add(lng);
            }
            orderRepository.openGoogleMaps(route);
        } else if (viewId == R.id.manageOrderPhotoButton) {
            // Opens photo management with the full photo list, not just the up to five tiles on
            // screen; a RESULT_OK return clears the tiles and reloads.
            orderRepository.openManageOrderPhotos(null, orderDetail.getOrderPhotos(), photoPickerLauncher);
        } else if (viewId == R.id.markPhotosSentButton) {
            // After confirmation, markPhotosSent updates the local order instead of reloading.
            String message = context.getResources().getString(R.string.mark_photos_sent_message);
            orderRepository.showConfirmDialog(null, message, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                @Override
                public void onConfirm(boolean isConfirmed) {
                    if (isConfirmed) {
                        markPhotosSent();
                    }
                }
            });
        } else if (viewId == R.id.actionLabelButton) {
            String message = context.getResources().getString(R.string.close);
            Partner partner = orderDetail.getPartner();
            orderRepository.showPartnerAlert(partner, message);
        }
    }

    /**
     * With location off, only the settings dialog appears and the action is not retried after
     * returning; otherwise each action confirms first, then calls its server handler.
     */
    private void onActionClicked(int action) {
        String trueLabel = context.getResources().getString(R.string.not_now);
        String falseLabel = context.getResources().getString(R.string.ok);

        if (!locationHelper.isLocationEnabled()) {
            showLocationSettingsDialog();
        } else {
            switch (action) {
                case ACTION_PRIMARY:
                    // A partner alert message replaces the default confirm text, and the default
                    // text moves into the title.
                    Partner partner = orderDetail.getPartner();
                    String title = null;
                    String message = context.getResources().getString(R.string.primary_action_confirm_message);
                    if (partner != null && !TextUtils.isEmpty(partner.getAlertMessage())) {
                        title = context.getResources().getString(R.string.primary_action_confirm_message);
                        message = partner.getAlertMessage();
                    }
                    orderRepository.showConfirmDialog(title, message, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirmed) {
                            if (isConfirmed) {
                                submitPrimaryAction();
                            }
                        }
                    });
                    break;
                case ACTION_SECONDARY:
                    ProfessionalOrderManager.ConfirmListener travelListener = new ProfessionalOrderManager.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirmed) {
                            if (isConfirmed) {
                                startTravel();
                            }
                        }
                    };
                    View travelView = activity.getLayoutInflater().inflate(R.layout.dialog_content_start_travel, null);
                    // Labels are passed in swapped order, so "ok" is the positive button that
                    // confirms and "not now" is the negative one.
                    showCustomDialog(travelView, falseLabel, trueLabel,travelListener);
                    break;
                case ACTION_TERTIARY:
                    ProfessionalOrderManager.ConfirmListener checkInListener = new ProfessionalOrderManager.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirmed) {
                            if (isConfirmed) {
                                handleCheckIn();
                            }
                        }
                    };
                    View checkInView = activity.getLayoutInflater().inflate(R.layout.dialog_check_in, null);
                    showCustomDialog(checkInView, falseLabel, trueLabel, checkInListener);
                    break;
                case ACTION_QUATERNARY:
                    Partner otherPartner = orderDetail.getPartner();
                    // A partner approach of 1 sends check-out through the partner screen; all
                    // other orders confirm and then run handleCheckOut.
                    if (otherPartner != null && otherPartner.getAppliedPartnerApproach() == 1) {
                        Intent intent = new Intent(activity, PartnerOrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        partnerDetailLauncher.launch(intent);
                    } else {
                        String message2 = context.getResources().getString(R.string.check_out_confirm_message);
                        orderRepository.showConfirmDialog(null, message2, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                            @Override
                            public void onConfirm(boolean isConfirmed) {
                                if (isConfirmed) {
                                    handleCheckOut();
                                }
                            }
                        });
                    }
            }
        }
    }

    /**
     * Positive calls the listener with true and the builder closes the dialog; negative dismisses
     * it and calls the listener with false.
     */
    private void showCustomDialog(View view, String positiveAction, String negativeAction, ProfessionalOrderManager.ConfirmListener listener) {
        new MaterialAlertDialogBuilder(context).setView(view)
                .setPositiveButton(positiveAction, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(true);
                    }
                })
                .setNegativeButton(negativeAction, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onConfirm(false);
                    }
                })
                .show();
    }

    private void showFeedbackDialog() {
        FeedbackDialog dialog = FeedbackDialog.newInstance();
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    private void showRatingDialog() {
        RatingDialog dialog = RatingDialog.newInstance(orderId, user.getId());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    private void showSnackbar(String msg) {
        String actionText = context.getResources().getString(R.string.close);
        // The empty action handler is enough to give the snackbar a close button, because clicking
        // a Snackbar action dismisses it.
        Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG).setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        // Allows long server messages up to five lines instead of the default cut-off.
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Cannot be dismissed by tapping outside; confirming opens the system location settings, and
     * their return re-runs refreshIfEligible.
     */
    private void showLocationSettingsDialog() {

        String message = context.getResources().getString(R.string.location_disabled_message);
        String okButtonText = context.getResources().getString(R.string.confirm);
        String cancelButtonText = context.getResources().getString(R.string.cancel);

        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        locationSettingsLauncher.launch(intent);
                    }
                })
                .setNegativeButton(cancelButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Confirms the order through the manager, then tells apart a numeric professional id result
     * from named error results.
     */
    private void confirmOrder() {
        orderRepository.confirmOrder(bookingDistance, new ProfessionalOrderManager.ConfirmOrderCallback() {
            @Override
            public void onResult(Response<ResponseConfirmOrder> response) {
                if (response.code() == 200) {
                    ResponseConfirmOrder confirmOrder = response.body();
                    if (!confirmOrder.getError()) {
                        // The reload is asynchronous, so the orderDetail read below still holds
                        // the previous response.
                        loadOrderDetail();
                        String input = confirmOrder.getConfirmResult();
                        // A confirmResult that is all digits names the professional who got the
                        // order. Example: "42" for professionalId 42 opens the review dialog; "17"
                        // shows that the order is already confirmed; "ok" shows a failure toast.
                        String regex = "-?\\d+(\\.\\d+)?";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(input);
                        if (matcher.matches()) {
                            if (Integer.parseInt(confirmOrder.getConfirmResult()) == professionalId) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                // Payment timing is chosen by whether the cleaning date string
                                // equals today's date formatted as yyyy-MM-dd in the default
                                // locale.
                                boolean shouldPayAfter = orderDetail.getCleaningDate().equals(sdf.format(new Date()));
                                showReviewDialog(shouldPayAfter);
                            } else {
                                int icon = R.drawable.ic_order_info;
                                String message = context.getResources().getString(R.string.order_already_confirmed);
                                orderRepository.showInfoDialog(icon, message, null);
                            }
                        } else {
                            String message = context.getResources().getString(R.string.confirm_order_failed);
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty confirmResult falls back to the server message; known codes map
                        // to resource strings, and "fail" prefers the server message when it has
                        // one.
                        String confirmResult = confirmOrder.getConfirmResult();
                        int icon = R.drawable.ic_order_info;
                        String message;

                        if (!TextUtils.isEmpty(confirmResult)) {
                            switch (confirmResult) {
                                case "confirmed_order":
                                    message = context.getResources().getString(R.string.order_already_confirmed);
                                    loadOrderDetail();
                                    break;
                                case "first_consider":
                                    message = context.getResources().getString(R.string.confirm_order_first_consider);
                                    break;
                                case "pending":
                                    message = confirmOrder.getMessage();
                                    break;
                                case "canceled":
                                    message = context.getResources().getString(R.string.confirm_order_canceled);
                                    break;
                                case "fail":
                                    message = context.getResources().getString(R.string.confirm_order_fail);
                                    if (!TextUtils.isEmpty(confirmOrder.getMessage())) {
                                        message = confirmOrder.getMessage();
                                    }
                                    break;
                                case "overlap_cleaning_date":
                                    message = context.getResources().getString(R.string.confirm_order_overlap);
                                    break;
                                case "error_credit_card":
                                    message = context.getResources().getString(R.string.confirm_order_credit_card_error);
                                    // Only at five or more recorded payment failures does the
                                    // order reload, so the page reflects the server's new state.
                                    if (confirmOrder.getOrderPaymentFailure() != null) {
                                        if (confirmOrder.getOrderPaymentFailure().getFailureCount() >= 5) {
                                            loadOrderDetail();
                                        }
                                    }
                                    break;
                                default:
                                    message = context.getResources().getString(R.string.confirm_order_fail);
                                    break;
                            }
                        } else {
                            message = confirmOrder.getMessage();
                        }
                        orderRepository.showInfoDialog(icon, message, null);
                    }
                }
            }
        });
    }

    private void showRescheduleDialog() {
        // Shown on the child fragment manager, where the "formData" listener from onCreate reloads
        // on a revise_datetime result.
        ReviseDateTimeFragment dialog = ReviseDateTimeFragment.newInstance(orderId, orderDetail.getCleaningDateTime());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    private void declineOrder() {
        // Reloads after any 200 response, even when the server reports an error, so the page shows
        // the current state next to the error toast.
        orderRepository.declineOrder(new ProfessionalOrderManager.DeclineOrderCallback() {
            @Override
            public void onResult(Response<ResponseDeclineOrder> response) {
                if (response.code() == 200) {
                    ResponseDeclineOrder decline = response.body();
                    if (decline.getError()) {
                        String msg = decline.getMessage();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    loadOrderDetail();
                }
            }
        });
    }

    /**
     * Opens the partner screen only for a partner approach of 1; called after a successful
     * check-in.
     */
    private void openPartnerDetail() {
        Partner partner = orderDetail.getPartner();
        if (partner != null && partner.getAppliedPartnerApproach() == 1) {
            Intent intent = new Intent(activity, PartnerOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            partnerDetailLauncher.launch(intent);
        }
    }

    /**
     * Copies at most five photos and, when the page is expanded, appends the null add tile.
     * Example: seven photos on an expanded page give six items, five photos and one tile; an empty
     * list gives only the tile.
     */
    private void showOrderPhotos(ArrayList<OrderPhoto> list) {
        if (!orderPhotos.isEmpty()) {
            orderPhotos.clear();
        }

        int index = 0;
        for (OrderPhoto orderPhoto : list) {
            orderPhotos.add(orderPhoto);
            index++;
            if (index >= 5) {
                break;
            }
        }

        if (binding.getExpanded()) {
            orderPhotos.add(null);
        }

        photoAdapter.notifyDataSetChanged();
    }

    private void startTravel() {
        orderRepository.startTravel(new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
            @Override
            public void onResult(Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic travel = response.body();
                    // Server-side refusals are shown as a toast with the server message, and
                    // non-200 responses are ignored.
                    if (!travel.getError()) {
                        loadOrderDetail();
                    } else {
                        Toast.makeText(context, travel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void submitPrimaryAction() {
        orderRepository.submitPrimaryAction(new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
            @Override
            public void onResult(Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic submit = response.body();
                    if (!submit.getError()) {
                        loadOrderDetail();
                    } else {
                        Toast.makeText(context, submit.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void markPhotosSent() {
        orderRepository.updateOrderSentPhotoStatus(new ProfessionalOrderManager.SentPhotoStatusCallback() {
            @Override
            public void onResult(Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic sent = response.body();
                    if (!sent.getError()) {
                        // The photos-sent flag is set locally and rebound rather than fetched
                        // again.
                        orderDetail.setSentPhotoStatus(1);
                        binding.setOrderDetail(orderDetail);
                    }
                }
            }
        });
    }

    private void handleCheckIn() {
        orderRepository.checkIn(new ProfessionalOrderManager.CheckInCallback() {
            @Override
            public void onResult(Response<ResponseCheckIn> response) {
                if (response.code() == 200) {
                    ResponseCheckIn checkIn = response.body();
                    if (!checkIn.getError()) {
                        // The start date is applied and rebound at once, so the checklist boxes
                        // become tickable before the reload finishes.
                        orderDetail.setStartCleaningDate(checkIn.getStartCleaningDate());
                        binding.setOrderDetail(orderDetail);

                        int expertGroupThree = 16;
                        int craftGroupThree = 8;
                        // Service ids 16 and 8 skip the manager's order-detail display after a
                        // check-in.
                        if (orderDetail.getServiceId() != expertGroupThree && orderDetail.getServiceId() != craftGroupThree) {
                            orderRepository.showOrderDetail(orderDetail);
                        }

                        // Tracking stops after a check-in; the reload's refreshIfEligible decides
                        // again from the new state.
                        orderRepository.stopLocationUpdates();
                        loadOrderDetail();
                        String msg = context.getResources().getString(R.string.check_in_success);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        openPartnerDetail();
                    } else {
                        String errorCase = checkIn.getErrorCase();
                        String errorMsg = context.getResources().getString(R.string.check_in_failed);
                        // Only the HAS_REVISING_DATETIME case shows the server's own message;
                        // other failures show a generic one.
                        if ("HAS_REVISING_DATETIME".equals(errorCase)) {
                            errorMsg = checkIn.getMessage();
                        }
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void handleCheckOut() {
        // For service 1 a check-out is refused locally until every checklist box is ticked; the
        // request is only sent after that check passes.
        if (validateCheckOut()) {
            orderRepository.checkOut(new ProfessionalOrderManager.CheckOutCallback() {
                @Override
                public void onResult(Response<ResponseCheckOut> response) {
                    if (response.code() == 200) {
                        ResponseCheckOut checkOut = response.body();
                        if (!checkOut.getError()) {
                            orderRepository.stopLocationUpdates();
                            loadOrderDetail();
                            orderRepository.showSimpleDialog();
                        } else {
                            String errorCase = checkOut.getErrorCase();
                            // An open additional-hours request blocks check-out and the server's
                            // explanation is shown; other errors show a generic message.
                            if (!TextUtils.isEmpty(errorCase) && errorCase.equals("HAS_ADDITIONAL_HOURS")) {
                                Toast.makeText(context, checkOut.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                String msg = context.getResources().getString(R.string.check_out_failed);
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only service id 1 requires the checklist; every box from both sections must be ticked.
     * Example: three extra items plus four checklist items need checkedCount 7; 6 scrolls to the
     * checklist and returns false.
     */
    private Boolean validateCheckOut() {
        if (orderDetail.getServiceId() == 1) {
            int totalItems = extraList.size();
            if (checklist != null && !checklist.isEmpty()) {
                totalItems += checklist.size();
            }
            if (checkedCount == totalItems) {
                return true;
            } else {
                scrollToAnchor();
                return false;
            }
        }
        return true;
    }

    private void scrollToAnchor() {
        int duration = 1000;
        // Animates the scroll view's scrollY to the anchor's Y within its parent over one second.
        int toA = (int) scrollAnchor.getY();
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", toA);
        animator.setDuration(duration).start();
    }

    /**
     * Cancels the pending revised date and time, reloading only when the server accepts.
     */
    private void cancelBooking() {
        orderRepository.cancelReviseDateTime(new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
            @Override
            public void onResult(Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic cancel = response.body();
                    if (!cancel.getError()) {
                        loadOrderDetail();
                    }
                }
            }
        });
    }

    /**
     * Decline text is the default and accept text replaces it; the id is stored in the manager
     * before the dialog, so reviseAdditionalHours acts on that entry.
     */
    private void confirmAdditionalHours(int id, String action) {
        String title = context.getResources().getString(R.string.decline_additional_hours_title);
        String message = context.getResources().getString(R.string.decline_additional_hours_message);
        String trueLabel = context.getResources().getString(R.string.cancel);
        String falseLabel = context.getResources().getString(R.string.confirm);

        if (action.equals("accept")) {
            title = context.getResources().getString(R.string.accept_additional_hours_title);
            message = context.getResources().getString(R.string.accept_additional_hours_message);
        }

        orderRepository.setAdditionalHours(id);
        orderRepository.showConfirmDialog(title, message, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirmed) {
                if (isConfirmed) {
                    reviseAdditionalHours(action);
                }
            }
        });
    }

    /**
     * Stores the id, then asks the server to cancel that additional-hours entry; context holds the
     * activity from onCreate, so the cast succeeds.
     */
    private void declineAdditionalHours(int id) {
        orderRepository.setAdditionalHours(id);
        orderRepository.cancelAdditionalHours(new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
            @Override
            public void onResult(Response<ResponseBasic> response) {
                if (response.code() == 200) {
                    ResponseBasic decline = response.body();
                    if (!decline.getError()) {
                        loadOrderDetail();
                    } else {
                        String errorMsg = context.getResources().getString(R.string.cancel_additional_hours_failed);
                        Activity activity = (Activity) context;
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Bound to the decline and accept buttons of a revised date; both the dialog text and the
     * follow-up call reviseDateTime belong to the revised date-time flow.
     */
    private void showAdditionalHoursDecision(String action) {
        String title = context.getResources().getString(R.string.decline_revise_datetime_title);
        String message = context.getResources().getString(R.string.decline_revise_datetime_message);
        String yesText = context.getResources().getString(R.string.cancel);
        String noText = context.getResources().getString(R.string.confirm);

        if (action.equals("accept")) {
            title = context.getResources().getString(R.string.accept_revise_datetime_title);
            message = context.getResources().getString(R.string.accept_revise_datetime_message);
        }

        orderRepository.showConfirmDialog(title, message, yesText, noText, new ProfessionalOrderManager.ConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirmed) {
                if (isConfirmed) {
                    reviseDateTime(action);
                }
            }
        });
    }

    private void reviseDateTime(String action) {
        orderRepository.confirmReviseDateTime(action, new ProfessionalOrderManager.ConfirmReviseDateTimeCallback() {
            @Override
            public void onResult(Response<ResponseConfirmOrderReviseDateTime> response) {
                if (response.code() == 200) {
                    ResponseConfirmOrderReviseDateTime revise = response.body();
                    if (!revise.getError()) {
                        loadOrderDetail();
                    }
                }
            }
        });
    }

    /**
     * Reloads after any 200 response; on a server error the message is formatted into the resource
     * string's placeholder and shown in a snackbar first.
     */
    private void reviseAdditionalHours(String action) {
        orderRepository.confirmAdditionalHours(action, new ProfessionalOrderManager.ConfirmAdditionalHoursCallback() {
            @Override
            public void onResult(Response<ResponseConfirmOrderAdditionalHours> response) {
                if (response.code() == 200) {
                    ResponseConfirmOrderAdditionalHours revise = response.body();
                    if (revise.getError()) {
                        String msg = context.getResources().getString(R.string.confirm_additional_hours_error);
                        msg = String.format(msg, revise.getMessage());
                        showSnackbar(msg);
                    }
                    loadOrderDetail();
                }
            }
        });
    }

    /**
     * The stored customer number is parsed with region TH so local numbers gain a country code.
     * Example: "0812345678" parses to country 66 and national 812345678, giving "+66812345678"; a
     * parse failure is printed and no call starts.
     */
    private void callCustomer() {
        try {
            PhoneNumber numberProto = phoneUtil.parse(orderDetail.getCustTel(), "TH");
            int countryCode = numberProto.getCountryCode();
            long nationalNumber = numberProto.getNationalNumber();
            String customerPhone = "+" + countryCode + nationalNumber;

            // The call only goes ahead when the manager reports that the call permission is held;
            // otherwise the launcher handles the request.
            boolean isAllowedToCall = orderRepository.checkCallPermission(customerPhone, phonePermissionLauncher);
            if (isAllowedToCall) {
                callProfessional(customerPhone);
            }

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.getMessage());
        }
    }

    private void callProfessional(String phone) {
        // The call is logged on the server first; the dialer only opens when that log succeeds and
        // the fragment is still attached.
        Call call = createCallLogRequest();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    ResponseProfessionalCallLog responseProfessionalCallLog = (ResponseProfessionalCallLog) response.body();
                    if (!responseProfessionalCallLog.isError() && isAdded()) {
                        // getSimState with a slot index needs API 26, hence the version check; 5
                        // is TelephonyManager.SIM_STATE_READY.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            int slot_1 = telephonyManager.getSimState(0);
                            int slot_2 = telephonyManager.getSimState(1);
                            int availableSlot = 0;

                            if (slot_1 == 5) {
                                availableSlot++;
                            }

                            if (slot_2 == 5) {
                                availableSlot++;
                            }

                            // With two ready SIMs, ACTION_DIAL opens the dialer so the user
                            // chooses the SIM; with one or none, ACTION_CALL calls directly.
                            if (availableSlot > 1) {
                                Intent sendIntent = new Intent(Intent.ACTION_DIAL);
                                sendIntent.setData(Uri.parse("tel:" + phone));
                                startActivity(sendIntent);
                            } else {
                                Intent sendIntent = new Intent(Intent.ACTION_CALL);
                                sendIntent.setData(Uri.parse("tel:" + phone));
                                startActivity(sendIntent);
                            }
                        } else {
                            Intent sendIntent = new Intent(Intent.ACTION_CALL);
                            sendIntent.setData(Uri.parse("tel:" + phone));
                            startActivity(sendIntent);
                        }

                        //Delayed 2 seconds
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                orderDetail.setCalled(true);
                                orderDetail.setLatestProfessionalCallLog(responseProfessionalCallLog.getProfessionalCallLog());
                                binding.setOrderDetail(orderDetail);
                            }
                        }, 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    private void openMaps(String geoLocationUrl) {
        // The geo URI with coordinates 0,0 and an encoded q parameter asks the maps app to search
        // the address text.
        Uri navigationIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(geoLocationUrl));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private Call createCallLogRequest() {
        // Logs the call against the stored customer number as the server sent it, not the
        // formatted one used for dialing.
        return apiService.addProfessionalCallLog(apiKey,"professional", orderId, professionalId, orderDetail.getCustTel());
    }

    private void setupPhotoLists(View view) {
        orderPhotos = new ArrayList<>();
        // The initial null tile lets the user add photos before the first load finishes.
        orderPhotos.add(null);

        photoAdapter = new OrderPhotoAdapter2(activity, orderPhotos, new OrderPhotoAdapter2.OrderPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, OrderPhoto orderPhoto) {
                // The null tile opens photo management; any other tile opens the full photo list
                // at the tapped index, which matches because the tiles are the first five of that
                // list in the same order.
                if (orderPhoto == null) {
                    orderRepository.openManageOrderPhotos(null, orderDetail.getOrderPhotos(), photoPickerLauncher);
                } else {
                    orderRepository.openProductPhotos(gson.toJson(orderDetail.getOrderPhotos()), position);
                }
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.orderPhotoListView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoAdapter);

        customerAreaPhotos = new ArrayList<>();

        customerPhotoAdapter = new OrderPhotoAdapter2(activity, customerAreaPhotos, new OrderPhotoAdapter2.OrderPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, OrderPhoto orderPhoto) {
                orderRepository.openProductPhotos(gson.toJson(orderDetail.getCustomerAreaPhotos()), position);
            }
        });

        RecyclerView photoRecyclerView = view.findViewById(R.id.customerAreaPhotoListView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        photoRecyclerView.setLayoutManager(layoutManager);
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        photoRecyclerView.setAdapter(customerPhotoAdapter);
    }

    private void setupAdditionalHoursList(View view) {
        bookMoreHours = new ArrayList<>();

        // Accept and decline go through confirmAdditionalHours; any other action is treated as
        // cancelling the request and, after confirmation, goes to declineAdditionalHours.
        additionalHoursAdapter = new OrderAdditionalHoursAdapter(bookMoreHours, new OrderAdditionalHoursAdapter.HoursActionListener() {
            @Override
            public void onHoursAction(String action, OrderAdditionalHours mHours) {
                if (action.equals("decline") || action.equals("accept")) {
                    confirmAdditionalHours(mHours.getId(), action);
                } else {
                    String message = context.getResources().getString(R.string.cancel_additional_hours_title);
                    String body = context.getResources().getString(R.string.cancel_additional_hours_message);
                    String trueLabel = context.getResources().getString(R.string.cancel);
                    String falseLabel = context.getResources().getString(R.string.confirm);
                    orderRepository.showConfirmDialog(message, body, trueLabel, falseLabel, new ProfessionalOrderManager.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isConfirmed) {
                            if (isConfirmed) {
                                declineAdditionalHours(mHours.getId());
                            }
                        }
                    });
                }
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.additionalHoursListView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        // The divider follows the layout manager's vertical orientation.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(activity, ((LinearLayoutManager) mLayoutManager).getOrientation());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(additionalHoursAdapter);
    }

    @Override
    public void onRefresh() {
        // The spinner stays for two seconds, then hides as the reload starts; the reload itself is
        // not tracked by the spinner.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                loadOrderDetail();
            }
        }, 2000);
    }

    /**
     * Returns null until the first successful load.
     */
    public ResponseOrderDetail getOrderDetailResponse() {
        return orderDetail;
    }

    /**
     * Idle shows the view with a spinner, Success fills it and logs the read on the first click,
     * and Error hides it; any other state changes nothing.
     */
    private void renderAiSummary(AiSummaryState state) {

        if (state instanceof AiSummaryState.Idle) {
            binding.summarySection.aiSummaryView.setVisibility(View.VISIBLE);
            binding.summarySection.aiSummaryView.setLoading(true);
        }
        else if (state instanceof AiSummaryState.Success) {
            AISummaryDto aiSummaryDto = ((AiSummaryState.Success) state).getAiSummaryDto();
            binding.summarySection.aiSummaryView.setLoading(false);
            List contentList = buildDetailSections(aiSummaryDto);
            binding.summarySection.aiSummaryView.setContentList(contentList);
            binding.summarySection.aiSummaryView.setOnClickListener(() -> loadAiSummary());
        }
        else if (state instanceof AiSummaryState.Error) {
            binding.summarySection.aiSummaryView.setLoading(false);
            binding.summarySection.aiSummaryView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds up to three title and list pairs in a fixed order, focus points, cautions and tips,
     * skipping null or empty lists. Example: two focus points, no cautions and one tip give two
     * sections.
     */
    private List buildDetailSections(AISummaryDto summary) {
        List sections = new ArrayList();

        Optional.ofNullable(summary.getFocusPoint())
                .filter(list -> !list.isEmpty())
                .ifPresent(list -> addFirstSection(sections, list));

        Optional.ofNullable(summary.getCaution())
                .filter(list -> !list.isEmpty())
                .ifPresent(list -> addSecondSection(sections, list));

        Optional.ofNullable(summary.getTip())
                .filter(list -> !list.isEmpty())
                .ifPresent(list -> addThirdSection(sections, list));
        return sections;
    }

    /**
     * Each section pairs a localised heading with the summary's raw list of values.
     */
    private void addFirstSection(List sections, List values) {
        sections.add(new Pair(getString(R.string.ai_summary_focus_points), values));
    }

    private void addSecondSection(List sections, List values) {
        sections.add(new Pair(getString(R.string.ai_summary_cautions), values));
    }

    private void addThirdSection(List sections, List values) {
        sections.add(new Pair(getString(R.string.ai_summary_tips), values));
    }
}
