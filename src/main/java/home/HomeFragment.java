/*
 * Runs a professional's home dashboard. A DashboardViewModel loads the profile, promotions, call
 * orders, pre-bookings and paged new orders. Two LiveData observers copy each result into adapters
 * built over lists this fragment owns, and into data-binding variables. Taps on list items open
 * detail screens through three activity-result launchers. Their callbacks patch the matching list
 * entry in place, and lastOrderAction tells the order callback which list to patch. New orders
 * page in on scroll by appending a null progress row, waiting, then asking the view model for the
 * next page, while popups, the notification prompt, the line-register dialog and
 * terminated-account logout all follow from the profile result.
 */
package home;

import adapters.NewOrderAdapter;
import app.adapters.OrderAdapter;
import app.adapters.PreBookingAdapter;
import app.adapters.PromotionAdapter;
import adapters.ServiceRequestPinAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ApiClient;
import com.dorrelix.android.R;
import cn.iwgang.countdownview.CountdownView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.LoginActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.OrderCalenderActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.PreBookingActivity;
import com.dorrelix.android.mActivities.PreBookingDetailActivity;
import com.dorrelix.android.mActivities.ProfessionalCalendarActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mActivities.UserActivityActivity;
import com.dorrelix.android.mActivities.WebViewActivity;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.DeclinedOrderData;
import com.dorrelix.android.mModels.LineRegister;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.Promotion;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.ServiceRequestPin;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseOrder;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mResponses.ResponsePromotionLogs;
import com.dorrelix.android.mResponses.ResponseServiceRequestDetail;
import com.dorrelix.android.mResponses.ResponseUnreadActivity;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.HorizontalSpacingDecoration;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.dashboard.DashboardViewModel;
import app.dashboard.HomeUiState;

import app.binding2.ProfessionalDetailBinding;
import app.binding2.PromotionItemBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.graphics.Insets;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.answer.ServiceType;

public class HomeFragment extends BaseHomeFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private Activity activity;
    private APIInterface api;
    private DashboardViewModel viewModel;
    private UserPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Each launcher is assigned in the constructor, because the Activity Result API only accepts
     * registration before the fragment is created.
     */
    ActivityResultLauncher permissionLauncher;
    ActivityResultLauncher orderDetailLauncher;
    ActivityResultLauncher serviceRequestLauncher;
    ActivityResultLauncher preBookingLauncher;
    private SwipeRefreshLayout swipeRefresh;
    private MaterialCardView newOrdersCard;
    private TextView ordersCountText;
    private TextView emptyPreBookingText;
    private MaterialCardView preBookingsCard;
    private TextView calledCountText;
    private TextView toggleText;
    private String apiKey;
    private int professionalId;
    private NewOrderAdapter newOrderAdapter;
    private PreBookingAdapter preBookingAdapter;
    private Gson gson;
    private ArrayList<Order> newOrders;
    private RecyclerView newOrdersRecycler;
    private ArrayList<Order> callOrders;
    private ArrayList<PreBooking> preBookings;
    private OrderAdapter callOrderAdapter;
    /**
     * Set to "callOrder" or "newOrder" just before a detail screen is launched through
     * orderDetailLauncher. The result callback switches on it to pick the list to patch, and
     * ignores results while it is still empty.
     */
    private String lastOrderAction;
    private RecyclerView preBookingsRecycler;
    private RecyclerView callOrdersRecycler;
    private Context context;
    private ProfessionalDetailBinding binding;
    /**
     * Whether the horizontal call-order list is shown. It is read from preferences in onCreate,
     * and the toggle text flips and saves it.
     */
    private boolean displayCallOrders = true;
    private ShimmerFrameLayout ordersShimmer;
    /**
     * Only element 0 is used, as the permission handed to the runtime permission launcher.
     */
    private final String[] notificationPermissions = {Manifest.permission.POST_NOTIFICATIONS};
    private ArrayList<ServiceRequestPin> serviceRequestPins;
    private ServiceRequestPinAdapter pinAdapter;
    private ShimmerFrameLayout pinsShimmer;
    /**
     * Gates scroll paging: false lets the next scroll to the bottom request another page, and true
     * blocks it. It becomes false when a page comes back exactly full or a paged load fails, and
     * true while a page is in flight.
     */
    private boolean canLoadMore = true;
    /**
     * Zero-based page sent to the view model. Page 0 replaces the new-orders list, while higher
     * pages append and carry a temporary null progress row.
     */
    private int pageIndex = 0;
    /**
     * Chip filter sent with each order request: 0 for chip1, 1 for chip2, 2 for chip3. The
     * service-request result callback only acts for 0 and 1.
     */
    private int orderFilter = 0;
    private ArrayList<Promotion> promotions;
    private PromotionAdapter promotionAdapter;
    /**
     * Keys of popups already shown, persisted in Paper under "promotionIds". Each key is the
     * promotion id, plus "_" and the display date when one is set.
     */
    private List<String> viewedPromotionIds;
    /**
     * The promotion whose popup is open. The shared onClick handler reads it for close, media and
     * confirm taps.
     */
    private Promotion popupPromotion;
    private ContextHelper imageLoader;
    private AlertDialog promotionDialog;
    /**
     * Latest profile from the view model, null until the first successful onProfileLoaded.
     */
    private Professional professional;

    public HomeFragment() {
        // A denied permission leads to the dialog that offers the app's system settings.
        this.permissionLauncher = registerForActivityResult(new RequestPermission(), isGranted -> onPermissionResult(isGranted));
        this.orderDetailLauncher = registerForActivityResult(new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // Nothing is patched unless the detail screen returned its serialized
                // ResponseOrderDetail and an order was opened from one of this fragment's lists.
                if (data == null || !data.hasExtra("responseOrderDetail") || TextUtils.isEmpty(lastOrderAction)) {
                    return;
                }

                String orderDetailJson = data.getStringExtra("responseOrderDetail");
                ResponseOrderDetail detail = gson.fromJson(orderDetailJson, ResponseOrderDetail.class);
                switch (lastOrderAction) {
                    // Copies only the called flag and latest call log onto the call order with the
                    // same id, then recounts called orders for the header. An id with no match
                    // changes no entry.
                    case "callOrder":
                        if (callOrders == null || callOrders.isEmpty() || detail == null)
                            return;

                        for (int i = 0; i < callOrders.size(); i++) {
                            if (callOrders.get(i).getId() == detail.getId()) {
                                callOrders.get(i).setCalled(detail.isCalled());
                                callOrders.get(i).setLatestProfessionalCallLog(detail.getLatestProfessionalCallLog());
                                callOrderAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        updateCalledCount();
                        break;

                    case "newOrder":
                        if (newOrders == null || newOrders.isEmpty())
                            return;

                        // The order leaves the list once this professional accepted or declined it
                        boolean removeOrder = false;
                        if (detail != null) {
                            DeclinedOrderData declinedOrderData = detail.getDeclinedOrderData();
                            boolean declinedByProfessional = declinedOrderData != null
                                    && declinedOrderData.getProfessionalId() == professionalId;
                            // An order counts as accepted when its status is above zero and it is
                            // assigned to this professional; otherwise it leaves only if its
                            // declined data names this professional. For example, status 1 with
                            // our professional id removes it, and so does status 0 whose
                            // declinedOrderData has our id. Status 0 with no declined data keeps
                            // it.
                            if (detail.getStatus() > 0 && detail.getProfessionalId() == professionalId) {
                                removeOrder = true;

                                // Both dates use yyyy-MM-dd in the default locale, so they compare
                                // to the order's cleaning date as plain strings.
                                SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String todayDate = todayFormat.format(new Date());

                                String cleaningDate = detail.getCleaningDate();
                                Date date = new Date();

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                Date tomorrowDate = calendar.getTime();
                                SimpleDateFormat tomorrowFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String formattedTomorrow = tomorrowFormat.format(tomorrowDate);

                                // An accepted order whose cleaning date is today or tomorrow also
                                // triggers viewModel.loadOrders(). Later dates only drop it from
                                // the new-orders list.
                                if (cleaningDate.equals(todayDate) || cleaningDate.equals(formattedTomorrow)) {
                                    viewModel.loadOrders();
                                }
                            } else {
                                removeOrder = declinedByProfessional;
                            }
                        }

                        if (!removeOrder)
                            return;

                        // Removes the first entry with the same id, rebinds the list and then
                        // recomputes the recommended count. The count is recomputed even when no
                        // id matched.
                        for (int i = 0; i < newOrders.size(); i++) {
                            if (newOrders.get(i).getId() == detail.getId()) {
                                newOrders.remove(i);
                                newOrderAdapter.notifyDataSetChanged();
                                binding.setReviews(newOrders);
                                break;
                            }
                        }

                        updateRecommendedCount();
                        break;
                }
            }
        });
        this.serviceRequestLauncher = registerForActivityResult(new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // Needs both the serialized service request detail and the order, so a result
                // missing either is ignored.
                if (data == null || !data.hasExtra("responseServiceRequestDetail") ||
                        !data.hasExtra("order"))
                    return;

                String serviceRequestDetailJson = data.getStringExtra("responseServiceRequestDetail");
                String orderDetailJson = data.getStringExtra("order");
                ResponseServiceRequestDetail detail = gson.fromJson(serviceRequestDetailJson, ResponseServiceRequestDetail.class);
                Order order = gson.fromJson(orderDetailJson, Order.class);

                ServiceRequest serviceRequest = detail.getServiceRequest();

                // Chip filter 2 ignores these results. With a quotation in the detail, it becomes
                // the service request's only quotation, and under filter 1 the order is removed.
                // Without one, filter 1 removes the order only when the request's status id is 3
                // and the order's selected professional is this one.
                if (newOrders != null && !newOrders.isEmpty() && orderFilter < 2) {
                    ProfessionalQuotation quotation = detail.getProfessionalQuotation();
                    boolean shouldRemove = false;

                    if (quotation != null) {
                        ArrayList<ProfessionalQuotation> quotations = new ArrayList<>();
                        quotations.add(quotation);
                        serviceRequest.setProfessionalQuotations(quotations);

                        if (orderFilter == 1) {
                            shouldRemove = true;
                        }
                    } else {
                        if (detail.getServiceRequest() != null && detail.getServiceRequest().getServiceRequestStatusId() == 3 &&
                                order.getSelectedProfessionalId() == professionalId && orderFilter == 1) {
                            shouldRemove = true;
                        }
                    }

                    // Matches by service request id and stops at the first match. Under filter 0
                    // the entry takes the refreshed service request; under filter 1 it is removed
                    // only when shouldRemove was set.
                    for (int i = 0; i < newOrders.size(); i++) {
                        Integer serviceRequestId = newOrders.get(i).getServiceRequestId();
                        if (serviceRequestId != null && serviceRequestId == serviceRequest.getId()) {
                            if (orderFilter == 0) {
                                newOrders.get(i).setServiceRequest(serviceRequest);
                            } else if (orderFilter == 1 && shouldRemove) {
                                newOrders.remove(i);
                            }
                            newOrderAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
        this.preBookingLauncher = registerForActivityResult(new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only an OK result carries changes. The interested flag is stored as 1 when true
                // and null when false on the pre-booking with the returned id. The view model then
                // reloads pre-bookings whether or not an id matched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) return;

                    int preBookingId = data.getExtras().getInt("preBookingId");
                    boolean isInterested = data.getExtras().getBoolean("isInterested");
                    Integer type = isInterested ? Integer.valueOf(1) : null;
                    for (PreBooking preBooking : preBookings) {
                        if (preBooking.getId() == preBookingId) {
                            preBooking.setIsInterested(type);
                            preBookingAdapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    viewModel.loadPreBookings();
                }
            }
        });
    }

    private void applyWindowInsets() {
        Window window = requireActivity().getWindow();

        // Sets the navigation bars to non-light here. onResume runs after onCreateView and sets
        // both status and navigation bars to light, so that setting is the one in force once the
        // fragment is resumed.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

        // Pads only the top of the header by the system bars' top inset and keeps its other
        // padding. Returning CONSUMED stops this dispatch from passing insets on to the header's
        // children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, (view, insets) -> {
            Insets statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(view.getPaddingLeft(), statusBarInset.top, view.getPaddingRight(), view.getPaddingBottom());
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Must run after onCreate has set prefs, imageLoader and the lists. It binds the name and
     * picture from preferences, wires the shared click listener, builds the five recyclers, then
     * installs the chip and scroll listeners.
     */
    private void initViews(View view) {
        ordersShimmer = view.findViewById(R.id.ordersShimmer);
        pinsShimmer = view.findViewById(R.id.pinsShimmer);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorMu);

        AppCompatImageView profileImage = view.findViewById(R.id.profileImage);
        TextView nameText = view.findViewById(R.id.nameText);

        String name = prefs.getString("name");
        String picture = prefs.getString("picture");

        nameText.setText(name);
        imageLoader.loadImage(profileImage, picture);

        newOrdersCard = view.findViewById(R.id.newOrdersCard);
        preBookingsCard = view.findViewById(R.id.preBookingsCard);
        MaterialCardView statusCard = view.findViewById(R.id.statusCard);
        ordersCountText = view.findViewById(R.id.ordersCountText);
        emptyPreBookingText = view.findViewById(R.id.emptyPreBookingText);
        calledCountText = view.findViewById(R.id.calledCountText);

        FontAwesomeSolid settingIcon = view.findViewById(R.id.settingIcon);
        FontAwesomeSolid calenderIcon = view.findViewById(R.id.calenderIcon);

        MaterialButton calendarButton = view.findViewById(R.id.calendarButton);
        toggleText = view.findViewById(R.id.toggleText);

        profileImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        ordersCountText.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        calenderIcon.setOnClickListener(this);
        statusCard.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        toggleText.setOnClickListener(this);

        initNewOrdersRecycler(view);
        initCallOrdersRecycler(view);
        initPreBookingsRecycler(view);
        initPinsRecycler(view);
        initPromotionsRecycler(view);

        ChipGroup chipGroup = view.findViewById(R.id.chipGroup);
        // Any chip change resets paging to page 0 and reloads with the placeholder card shown.
        // Re-checking the chosen chip keeps one chip selected.
        chipGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
            int checkedID = group.getCheckedChipId();
            Chip chip = group.findViewById(checkedID);
            if (checkedID == R.id.chip1) {
                orderFilter = 0;
            } else if (checkedID == R.id.chip2) {
                orderFilter = 1;
            } else if (checkedID == R.id.chip3) {
                orderFilter = 2;
            }
            chip.setChecked(true);
            pageIndex = 0;
            loadOrders(true);
        });


        // Paper.init has to run before Paper.book() reads the viewed popup keys. A missing key
        // yields an empty list.
        Paper.init(activity);
        viewedPromotionIds = (List) Paper.book().read("promotionIds", new ArrayList());
        NestedScrollView mScrollView = view.findViewById(R.id.scrollViewC);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // in this method we are incrementing page number,
                    // making progress bar visible and calling get data method.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY && !canLoadMore) {
                        // Fires only when the bottom of the last child is reached while scrolling
                        // down and paging is armed. For a 3000-px child in a 1200-px viewport,
                        // scrollY must reach 1800. Setting canLoadMore to true here blocks a
                        // second request until the page result arrives.
                        canLoadMore = true;
                        pageIndex++;
                        loadNextOrderPage();
                    }
                }
            }
        });
    }

    private void checkNotificationPermission() {
        // Prompts only when notifications are switched off for the app as a whole; enabled
        // notifications skip every dialog.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean areNotificationsEnabled = notificationManager.areNotificationsEnabled();

        if (!areNotificationsEnabled) {
            requestNotificationPermission();
        }
    }

    private void refreshOrdersPage() {
        loadOrders(false);
    }

    /**
     * The one-tag array makes setSectionVisibility show only the new-orders placeholder. The
     * result arrives through the order-state observer, not as a return value.
     */
    private void loadOrders(boolean shouldOpenShimmer) {
        String[] typeTags = {"new-orders"};

        if (shouldOpenShimmer) {
            setSectionVisibility(true, typeTags);
        }

        viewModel.loadOrder(pageIndex, orderFilter);
    }

    /**
     * Appends a null entry that the adapter is told about as a newly inserted last row, and
     * removeLoadingItem takes it off when the page arrives. The request is posted 2000 ms later on
     * the main looper and uses the pageIndex current at that moment.
     */
    private void loadNextOrderPage() {
        //Add a progress bar temporary
        newOrders.add(null);
        newOrderAdapter.notifyItemInserted(newOrders.size() - 1);

        //Add some delay to display progress bar
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            refreshOrdersPage();
        }, 2000);
    }

    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted) {
            openNotificationSettingsDialog();
        }
    }

    private void updateRecommendedCount() {
        // Counts orders whose booking distance is marked recommended, skipping null distances, and
        // writes the total into the binding's rating variable. A null or empty list gives 0.
        int recommended = 0;
        if (newOrders != null && !newOrders.isEmpty()) {
            for (Order order : newOrders) {
                BookingDistance distance = order.getBookingDistance();
                if (distance != null) {
                    boolean isRecommended = distance.isRecommended();
                    if (isRecommended)
                        recommended++;
                }
            }
        }
        binding.setRating(recommended);
    }

    @Override
    public void onRefresh() {
        // Shows both placeholder cards and empties the new-orders list. For specialists it also
        // empties the pins. Pins are only filled in onProfileLoaded after professional is set, so
        // professional is non-null whenever the pin list has entries.
        emptyPreBookingText.setVisibility(View.GONE);
        setSectionVisibility(true, "pre-bookings", "new-orders");
        newOrders.clear();
        newOrderAdapter.notifyDataSetChanged();

        if (!serviceRequestPins.isEmpty() && professional.getIsSpecialist() == 1) {
            serviceRequestPins.clear();
            pinAdapter.notifyDataSetChanged();
            binding.setTags(serviceRequestPins);
        }

        // The real reload waits 1500 ms so the refresh spinner and placeholders stay visible
        // first.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            onRefreshFinished();
        }, 1500);
    }

    private void onRefreshFinished() {
        // Resets to the first page before viewModel.refresh(), so the refreshed order result
        // replaces the list instead of appending to it.
        pageIndex = 0;
        swipeRefresh.setRefreshing(false);
        viewModel.refresh();
    }

    private void dismissPromotionDialog() {
        promotionDialog.dismiss();
        // When a popup was shown, the notification check waits until here, so the permission
        // prompt follows the popup's dismissal.
        checkNotificationPermission();
    }

    @Override
    public void onClick(View view) {
        // Handles taps from both the dashboard views and the promotion popup, which registers this
        // fragment as its listener. The popup branches rely on popupPromotion having been set by
        // showPromotionPopup.
        int id = view.getId();

        if (id == R.id.profileImage || id == R.id.nameText) {
            // Specialists (isSpecialist 1) go to main tab 3, and everyone else goes to tab 4.
            if (prefs.getInt("isSpecialist") == 1) {
                navigateMainTab(3);
            } else {
                navigateMainTab(4);
            }
        } else if (id == R.id.ordersCountText) {
            startActivity(new Intent(activity, PreBookingActivity.class));
        } else if (id == R.id.settingIcon) {
            // Clears the unread-activity badge, bound as photoCount, before opening the activity
            // list.
            binding.setPhotoCount(0);
            startActivity(new Intent(activity, UserActivityActivity.class));
        } else if (id == R.id.calenderIcon) {
            startActivity(new Intent(activity, ProfessionalCalendarActivity.class));
        } else if (id == R.id.closeButton) {
            markPromotionViewed(popupPromotion);
            dismissPromotionDialog();
        } else if (id == R.id.layoutVideo || id == R.id.layoutImage) {
            // A tap on the media logs click_popup and marks the popup viewed. The web view opens
            // only when a page URL is set, and the dialog itself stays open.
            logPromotionEvent(popupPromotion.getId(), "click_popup");
            markPromotionViewed(popupPromotion);

            String promotionURL = popupPromotion.getPageUrl();
            if (!TextUtils.isEmpty(promotionURL)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "\u0e02\u0e48\u0e32\u0e27\u0e2a\u0e32\u0e23/\u0e42\u0e1b\u0e23\u0e42\u0e21\u0e0a\u0e31\u0e19");
                intent.putExtra("url", promotionURL);
                startActivity(intent);
            }
        } else if (id == R.id.statusCard) {
            // Calls the instant-booking update; a successful reply switches to main tab 1.
            fetchUserStatusUpdate();
        } else if (id == R.id.calendarButton) {
            startActivity(new Intent(activity, OrderCalenderActivity.class));
        } else if (id == R.id.toggleText) {
            // Flips the mode and stores it in preferences so onCreate restores it next time. The
            // label and list visibility follow the same pairs as updateToggleText.
            if (displayCallOrders) {
                String buttonText = context.getResources().getString(R.string.related_quotes);
                toggleText.setText(buttonText);
                displayCallOrders = false;
                prefs.putBoolean("displayCallOrders", false);
                callOrdersRecycler.setVisibility(View.GONE);
            } else {
                String buttonText = context.getResources().getString(R.string.call_customer);
                toggleText.setText(buttonText);
                displayCallOrders = true;
                prefs.putBoolean("displayCallOrders", true);
                callOrdersRecycler.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.confirmBtn) {
            // Only logs the confirmation. The dialog is dismissed in logPromotionEvent once the
            // server answers 200.
            logPromotionEvent(popupPromotion.getId(), "confirm_popup");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this fragment. The lists are created here once, before any
        // view exists, so the adapters and bindings built in onCreateView share these same
        // instances.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // context and activity both hold the host activity.
        context = activity = getActivity();
        prefs = new UserPreferences(requireContext());
        imageLoader = new ContextHelper(context);
        apiKey = prefs.getString("apiKey");
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        api = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
        professionalId = prefs.getInt("professionalId");

        // Restores the earlier toggle choice, and defaults to showing call orders.
        displayCallOrders = prefs.getBoolean("displayCallOrders", true);

        newOrders = new ArrayList<>();
        callOrders = new ArrayList<>();
        preBookings = new ArrayList<>();
        serviceRequestPins = new ArrayList<>();
        promotions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the data-bound layout and binds it to the fragment's own lists before initViews
        // builds adapters over them. applyWindowInsets needs binding to be set first.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, viewGroup, false);

        applyWindowInsets();

        binding.setReviews(newOrders);
        binding.setPhotos(preBookings);
        binding.setTags(serviceRequestPins);

        int isSpecialist = prefs.getInt("isSpecialist");
        // The specialist flag is bound as reviewCount.
        binding.setReviewCount(isSpecialist);

        View view = binding.getRoot();

        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shimmer animation stops while paused and restarts in onResume.
        ordersShimmer.stopShimmer();
        pinsShimmer.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        ordersShimmer.startShimmer();
        pinsShimmer.startShimmer();
        if (getActivity() != null) {
            // This runs after onCreateView, so these light bar settings replace the navigation-bar
            // setting made in applyWindowInsets.
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.setAppearanceLightStatusBars(true);
            controller.setAppearanceLightNavigationBars(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Starts the dashboard load, then observes with the view lifecycle owner. The observers
        // stop with the view, and LiveData delivers its current value when they attach.
        viewModel.loadDashboard();

        // Needs callOrdersRecycler, which initViews has already created.
        updateToggleText();
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::onProfileLoaded);
        viewModel.getOrderState().observe(getViewLifecycleOwner(), this::onOrdersLoaded);
    }

    private void onPopupPromotionReady(Promotion promotion) {
        showPromotionPopup(promotion);
    }

    private void setSectionVisibility(boolean isVisible, String... innerTags) {
        // Each named section swaps between its placeholder card and its list: true shows the card
        // and hides the list, false the reverse. Sections not named are left as they are.
        if (ArrayUtils.contains(innerTags, "pre-bookings")) {
            preBookingsCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            preBookingsRecycler.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
        if (ArrayUtils.contains(innerTags, "new-orders")) {
            newOrdersCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            newOrdersRecycler.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    private void onLineRegisterReady(LineRegister register) {
        showLineRegisterDialog(register);
    }

    private void logout() {
        // Any HTTP response ends in performLogout, with a toast of the code when it is not 200. A
        // network failure only closes the loading dialog and leaves the user signed in.
        loadingDialog.show();
        Call call = buildLogoutCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                loadingDialog.dismiss();

                int responseCode = response.code();
                if (responseCode == 200) {
                    performLogout();
                } else {
                    String message = "Response Code: " + responseCode;
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    performLogout();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
            }
        });
    }

    private Call buildLogoutCall() {
        return api.logout(apiKey, "professional", professionalId);
    }

    private void performLogout() {
        // Unsubscribes from the push topic and wipes all stored preferences, including the API
        // key. It then opens the login screen and finishes the host activity.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("dorrelixProfessional");
        prefs.clear();
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    private void fetchUserStatusUpdate() {
        // Navigates only when the response is 200 and its body reports no error. Other responses
        // and failures change nothing.
        Call call = buildInstantBookingCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                int responseCode = response.code();
                if (responseCode == 200) {
                    ResponseBasic responseObject = (ResponseBasic) response.body();
                    boolean error = responseObject.getError();
                    if (!error) {
                        navigateMainTab(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    private void initCallOrdersRecycler(View view) {
        callOrderAdapter = new OrderAdapter(activity, callOrders, order -> {
            openCallOrder(order);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        callOrdersRecycler = view.findViewById(R.id.callOrderRecycler);
        callOrdersRecycler.setLayoutManager(layoutManager);
        // Item animators are off on every list here, so notifyDataSetChanged redraws without
        // animation.
        callOrdersRecycler.setItemAnimator(null);
        callOrdersRecycler.setAdapter(callOrderAdapter);
    }

    private void initNewOrdersRecycler(View view) {
        // The vertical new-orders adapter passes both the order and its position to the tap
        // callback.
        newOrderAdapter = new NewOrderAdapter(context, newOrders, (order, index) -> {
            openNewOrder(order, index);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        newOrdersRecycler = view.findViewById(R.id.newOrdersList);
        newOrdersRecycler.setLayoutManager(layoutManager);
        newOrdersRecycler.setItemAnimator(null);
        newOrdersRecycler.setAdapter(newOrderAdapter);
    }

    private void initPreBookingsRecycler(View view) {
        // Pre-bookings use the adapter's "horizontal" mode with 6-unit spacing between items.
        preBookingAdapter = new PreBookingAdapter(activity, "horizontal", preBookings, false, (preBooking, index) -> {
            openPreBookingDetail(preBooking, index);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        preBookingsRecycler = view.findViewById(R.id.preBookingsRecycler);
        preBookingsRecycler.setLayoutManager(layoutManager);
        preBookingsRecycler.setItemAnimator(null);
        preBookingsRecycler.addItemDecoration(new HorizontalSpacingDecoration(6));
        preBookingsRecycler.setAdapter(preBookingAdapter);
    }

    private void initPromotionsRecycler(View view) {
        promotionAdapter = new PromotionAdapter(activity, promotions, (promotion) -> {
            onPromotionBannerClicked(promotion);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        RecyclerView promotionRecycler = view.findViewById(R.id.promotionsRecycler);
        promotionRecycler.setLayoutManager(layoutManager);
        promotionRecycler.setItemAnimator(null);
        promotionRecycler.addItemDecoration(new HorizontalSpacingDecoration(6));
        promotionRecycler.setAdapter(promotionAdapter);
    }

    private void onProfileLoaded(HomeUiState state) {
        // Loading and error states are skipped, so every step below sees a successful state.
        if (state.isLoading() || state.isError()) {
            return;
        }

        ResponseUnreadActivity data = state.getUnreadActivities();

        if (data != null) {
            binding.setPhotoCount(data.getCountNewActivities());
        }

        // rootFrame is shown only while the state reports a new order coming.
        if (state.isNewOrderComing()) {
            binding.rootFrame.setVisibility(View.VISIBLE);
        } else {
            binding.rootFrame.setVisibility(View.GONE);
        }

        // Promotions are handled while the promotions list is empty. The banner list is replaced,
        // and the first qualifying popup is shown: its type is "popup", canDisplayPopup allows it,
        // its key is not yet viewed, and the activity is not finishing. Any others wait for a
        // later load. When none qualifies, the notification check runs now.
        if (promotions.isEmpty()) {
            ArrayList<Promotion> arrayList = new ArrayList(state.getPromotions());
            promotionAdapter.setPromotions(arrayList);

            boolean popupShown = false;
            for (Promotion promotion : arrayList) {
                String type = promotion.getType();

                // Id 12 with no display date gives key "12", and with display date d gives "12_d".
                // The same promotion can therefore pop up again under a new display date.
                String keyPromotion = promotion.getId() + (TextUtils.isEmpty(promotion.getDisplayDate()) ? "" : "_" + promotion.getDisplayDate());

                if (!TextUtils.isEmpty(type) && type.equals("popup") && promotion.canDisplayPopup() &&
                        !viewedPromotionIds.contains(keyPromotion) && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        onPopupPromotionReady(promotion);
                    });
                    popupShown = true;
                    break;
                }
            }

            if (!popupShown) {
                checkNotificationPermission();
            }
        }

        professional = state.getProfile();
        ArrayList<ServiceRequestPin> serviceRequestPinList = new ArrayList(state.getServiceRequestPins());
        LineRegister register = state.getLineRegister();

        // isTerminated 1 or status 0 opens a non-cancelable dialog whose OK button logs out.
        // Binding the profile and loading the pins are then skipped.
        if (professional.getIsTerminated() == 1 || professional.getStatus() == 0) {
            Timber.tag("HomeFragment").d("check load professional profile failure: account is terminated");
            showTerminatedDialog();
        } else {
            binding.setProfessional(professional);

            // Non-specialists without a line user id get the line-register dialog after 1500 ms.
            if (TextUtils.isEmpty(professional.getLineUserId()) && professional.getIsSpecialist() == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    onLineRegisterReady(register);
                }, 1500);
            }

            // For specialists with pins, tagRecycler is hidden and the pin list is replaced. An
            // empty pin result keeps the previous pins.
            if (!serviceRequestPinList.isEmpty() && professional.getIsSpecialist() == 1) {
                binding.tagRecycler.setVisibility(View.GONE);
                serviceRequestPins.clear();
                serviceRequestPins.addAll(serviceRequestPinList);
                pinAdapter.notifyDataSetChanged();
                binding.setTags(serviceRequestPins);
            }
        }

        if (!state.isLoading() && !state.isError()) {
            ArrayList<Order> callOrderArrayList = new ArrayList(state.getCallOrders());
            // The call-order list is replaced through the adapter, then the binding and the
            // called-count header are refreshed.
            callOrderAdapter.updateOrders(callOrderArrayList);
            binding.setServices(callOrders);
            updateCalledCount();
        }

        setSectionVisibility(false, "pre-bookings");

        // The header count comes from the state's prebooking quantity, formatted into the
        // upcoming_jobs string. It is set whether or not the list is empty.
        String preBookingQty = String.format(context.getResources().getString(R.string.upcoming_jobs), state.getPrebookingQty());
        ArrayList<PreBooking> preBookingArrayList = new ArrayList(state.getPrebookingList());

        // A non-empty result goes to the adapter and the binding. An empty result clears the
        // fragment's own list and shows the empty-state text.
        if (!preBookingArrayList.isEmpty()) {
            ordersCountText.setText(preBookingQty);
            emptyPreBookingText.setVisibility(View.GONE);
            preBookingAdapter.updateBookings(preBookingArrayList);
            binding.setPhotos(preBookingArrayList);
        } else {
            ordersCountText.setText(preBookingQty);
            preBookings.clear();
            preBookingAdapter.notifyDataSetChanged();
            emptyPreBookingText.setVisibility(View.VISIBLE);
        }
    }

    private void onOrdersLoaded(ResponseOrder response) {
        // A null or error response leaves the shimmer card visible. On a paged load it drops the
        // placeholder and re-arms paging for the same page.
        if (response != null && !response.getError()) {
            setSectionVisibility(false, "new-orders");
            try {
                boolean error = response.getError();
                // Paged loads drop the null progress row first, so the inserted range lines up
                // with real orders.
                if (pageIndex > 0) {
                    removeLoadingItem();
                }
                if (!error) {
                    int limit = response.getLimit();
                    ArrayList<Order> orders = response.getOrders();
                    // Page 0 replaces the list, and later pages append and announce only the new
                    // range. With 10 orders on screen and 10 more arriving, the insert starts at
                    // 10 with count 10.
                    if (pageIndex == 0) {
                        newOrderAdapter.setOrders(orders);
                        newOrderAdapter.notifyItemRangeInserted(0, orders.size());
                        binding.setReviews(orders);
                    } else {
                        newOrders.addAll(orders);
                        newOrderAdapter.notifyItemRangeInserted(newOrders.size() - orders.size(), orders.size());
                        binding.setReviews(newOrders);
                    }
                    // A page exactly as long as the limit arms paging for the next scroll; a
                    // shorter page leaves it blocked, so loading stops at the last page. With
                    // limit 20, a 20-order page arms it and a 13-order page stops.
                    if (orders.size() == limit) {
                        canLoadMore = false;
                    }
                    if (!orders.isEmpty()) {
                        updateRecommendedCount();
                    }
                }
            } catch (Exception e) {
                // Any exception while applying the page drops the progress row, arms paging and
                // shows the message as a toast.
                removeLoadingItem();
                canLoadMore = false;
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (pageIndex > 0) {
            removeLoadingItem();
            pageIndex--;
            canLoadMore = false;
        }
    }

    // Drops the temporary progress item appended while the next page loads
    private void removeLoadingItem() {
        int size = newOrders.size();
        // Only a null last entry is removed, and only for pages after the first.
        if (pageIndex > 0 && size > 0) {
            size--;
            if (newOrders.get(size) == null) {
                newOrders.remove(size);
                newOrderAdapter.notifyItemRemoved(size);
            }
        }
    }

    private void showPromotionPopup(Promotion promotion) {
        // The popup is marked viewed as soon as it is shown, so it is not offered again for the
        // same key even if the user leaves before closing it.
        markPromotionViewed(promotion);

        popupPromotion = promotion;

        String url = promotion.getImagePopup();
        // The media type comes from the URL's suffix from the last dot on, and only an exact
        // ".mp4" counts as video. "promo.mp4" plays as video, while "promo.MP4" is treated as an
        // image.
        String fileName = url.substring(url.lastIndexOf("."));
        boolean isVideo = fileName.equals(".mp4");

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        PromotionItemBinding promotionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_promotion_popup, null, false);
        promotionBinding.setPromotion(promotion);
        View view = promotionBinding.getRoot();
        RelativeLayout contentLayout = view.findViewById(R.id.contentLayout);
        FontAwesomeSolid closeButton = view.findViewById(R.id.closeButton);
        MaterialCardView imageLayout = view.findViewById(R.id.layoutImage);
        ConstraintLayout videoLayout = view.findViewById(R.id.layoutVideo);
        VideoView videoPromotion = view.findViewById(R.id.videoPromotion);
        TextView showPopMessage = view.findViewById(R.id.showPopMessage);
        CountdownView countdownView = view.findViewById(R.id.countdownView);
        MaterialButton popupConfirmButton = view.findViewById(R.id.confirmBtn);

        // The popup's views share this fragment's onClick handler, so popupPromotion is assigned
        // above before any tap can arrive.
        closeButton.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        popupConfirmButton.setOnClickListener(this);

        // When confirmation is required, the server's confirm_popup log decides: no error shows
        // the content and hides the confirm button, and an error shows only the button. Until the
        // reply arrives the layout's defaults hold, and a non-200 or failed call changes nothing.
        if (popupPromotion.getRequireConfirmation() == 1) {
            Call call = buildConfirmPopupLogsCall();
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    int responseCode = response.code();
                    if (responseCode == 200) {
                        ResponsePromotionLogs responseObject = (ResponsePromotionLogs) response.body();
                        if (!responseObject.getError()) {
                            contentLayout.setVisibility(View.VISIBLE);
                            popupConfirmButton.setVisibility(View.GONE);
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            popupConfirmButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    call.cancel();
                }
            });
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            popupConfirmButton.setVisibility(View.GONE);
        }

        // The dialog cannot be dismissed until the 6-second countdown ends. The end makes it
        // cancelable and swaps the countdown for the close button.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countDownView) {
                promotionDialog.setCancelable(true);
                countdownView.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        });

        promotionDialog = new MaterialAlertDialogBuilder(activity)
                .setView(promotionBinding.getRoot())
                .create();
        promotionDialog.setCancelable(false);
        // The transparent background leaves only the popup layout visible, and the y offset of
        // -100 is set on the window attributes before show.
        promotionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = promotionDialog.getWindow().getAttributes();
        wmlp.y = -100;
        promotionDialog.show();

        // For video, the countdown and the view_content log start only once the video is prepared.
        // Images start both at once.
        if (isVideo) {
            videoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

            videoPromotion.setVideoURI(Uri.parse(url));
            videoPromotion.setOnPreparedListener(mp -> {
                videoPromotion.start();
                countdownView.setVisibility(View.VISIBLE);
                countdownView.start(6000L);
                logPromotionEvent(promotion.getId(), "view_content");
            });
        } else {
            videoLayout.setVisibility(View.GONE);
            countdownView.setVisibility(View.VISIBLE);
            countdownView.start(6000L);
            logPromotionEvent(promotion.getId(), "view_content");
        }
    }

    private void onLogoutClicked(DialogInterface dialogInterface, int i2) {
        logout();
    }

    private void openLineUrl(AlertDialog dialog, LineRegister register, View view) {
        // Skipped once the fragment is detached, because startActivity on an unattached fragment
        // throws.
        if (isAdded()) {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(register.getLineLoginUrl()));
            startActivity(intent);
        }
    }

    private void showTerminatedDialog() {
        String title = context.getResources().getString(R.string.account_suspension);
        String message = context.getResources().getString(R.string.terminate_reason);
        String okBtn = context.getResources().getString(R.string.ok);
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(okBtn, (dialog, id) -> {
            onLogoutClicked(dialog, id);
        }).show();
    }

    private void showLineRegisterDialog(LineRegister register) {
        // Any inflation or display error is logged and the dialog is skipped.
        try {
            View viewLine = activity.getLayoutInflater().inflate(R.layout.view_line, null);
            MaterialButton lineButton = viewLine.findViewById(R.id.btnOpenLine);
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setView(viewLine)
                    .create();
            lineButton.setOnClickListener(view -> {
                openLineUrl(dialog, register, view);
            });
            dialog.show();
        } catch (Exception e) {
            Log.d("HomeFragment", "error:" + e.getMessage());
        }
    }

    /**
     * The host must be MainActivity; the tab is selected first and then shown.
     */
    private void navigateMainTab(int index) {
        ((MainActivity) activity).setSelectedTab(index);
        ((MainActivity) activity).showTab(index);
    }

    private void markPromotionViewed(Promotion promotion) {
        // Uses the same key format as onProfileLoaded. The whole list is rewritten to Paper only
        // when the key is new, so repeated calls for one popup write once.
        String keyPromotion = promotion.getId() + (TextUtils.isEmpty(promotion.getDisplayDate()) ? "" : "_" + promotion.getDisplayDate());

        if (!viewedPromotionIds.contains(keyPromotion)) {
            viewedPromotionIds.add(keyPromotion);
            Paper.book().write("promotionIds", viewedPromotionIds);
        }
    }

    private void logPromotionEvent(int promotionId, String eventName) {
        // The log is fire-and-forget. Only a 200 reply to confirm_popup has an effect: it closes
        // the popup and moves on to the notification check.
        Call call = buildPromotionLogCall(promotionId, eventName);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                int responseCode = response.code();
                if (responseCode == 200) {
                    if (eventName.equals("confirm_popup")) {
                        dismissPromotionDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    private Call buildConfirmPopupLogsCall() {
        return api.getPromotionLogs(apiKey, "professional", professionalId, popupPromotion.getId(), "confirm_popup");
    }

    private Call buildPromotionLogCall(int promotionId, String eventName) {
        return api.savePromotionLog(apiKey, "professional", professionalId, promotionId, eventName);
    }

    private void requestNotificationPermission() {
        // On API 33 and above the POST_NOTIFICATIONS request is made only when not yet granted, so
        // a granted permission with notifications switched off shows nothing. Older versions go
        // straight to the settings dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, notificationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(notificationPermissions[0]);
            }
        } else {
            openNotificationSettingsDialog();
        }
    }

    private void openServiceRequestPin(ServiceRequestPin pin) {
        // Pin taps go through serviceRequestLauncher and leave lastOrderAction unchanged.
        Intent intent = new Intent(activity, ServiceRequestDetailActivity.class);
        intent.putExtra("serviceRequestId", pin.getServiceRequestId());
        serviceRequestLauncher.launch(intent);
    }

    private void openCallOrder(Order order) {
        // Service id 59 opens the SelmeVio screen through the order launcher, so its result
        // updates the call-order list.
        if (order.getServiceId() == 59) {
            lastOrderAction = "callOrder";
            Intent intent = NewOrderDetailActivity.Companion.createIntent(context, order.getId(), ServiceType.SelmeVio);
            orderDetailLauncher.launch(intent);
            return;
        }

        // Orders without a service request open OrderDetailActivity through the order launcher.
        // Orders tied to one open its detail through serviceRequestLauncher, whose callback
        // patches newOrders, not callOrders.
        if (order.getServiceRequestId() == null) {
            lastOrderAction = "callOrder";
            Intent orderIntent = new Intent(activity, OrderDetailActivity.class);
            orderIntent.putExtra("orderId", order.getId());
            orderDetailLauncher.launch(orderIntent);
        } else {
            Intent intent = new Intent(activity, ServiceRequestDetailActivity.class);
            intent.putExtra("serviceRequestId", order.getServiceRequestId());
            serviceRequestLauncher.launch(intent);
        }
    }

    private void openNewOrder(Order order, int index) {
        // Parent service 53 and service 59 open through start rather than a launcher, so no result
        // from those screens reaches this fragment.
        if (order.getParentServiceId() == 53) {
            NewOrderDetailActivity.Companion.start(requireContext(), order.getId(), ServiceType.Medical);
            return;
        }

        if (order.getServiceId() == 59) {
            NewOrderDetailActivity.Companion.start(requireContext(), order.getId(), ServiceType.SelmeVio);
            return;
        }

        if (order.getServiceRequestId() == null) {
            lastOrderAction = "newOrder";
            Intent orderIntent = new Intent(activity, OrderDetailActivity.class);
            orderIntent.putExtra("orderId", order.getId());

            // The booking distance goes along as a JSON string extra only when the order has one.
            if (order.getBookingDistance() != null) {
                orderIntent.putExtra("bookingDistance", gson.toJson(order.getBookingDistance()));
            }

            orderDetailLauncher.launch(orderIntent);
        } else {
            Intent intent = new Intent(activity, ServiceRequestDetailActivity.class);
            intent.putExtra("serviceRequestId", order.getServiceRequestId());
            serviceRequestLauncher.launch(intent);
        }
    }

    private void openPreBookingDetail(PreBooking preBooking, int index) {
        // The pre-booking id and, when present, the booking distance as JSON are passed, and the
        // result returns through preBookingLauncher.
        Intent intent = new Intent(activity, PreBookingDetailActivity.class);
        intent.putExtra("preBookingId", preBooking.getId());
        BookingDistance bookingDistance = preBooking.getBookingDistance();
        if (bookingDistance != null) {
            intent.putExtra("bookingDistance", gson.toJson(bookingDistance));
        }
        preBookingLauncher.launch(intent);
    }

    private Call buildInstantBookingCall() {
        return api.updateHasInstantBooking(apiKey, "professional", professionalId);
    }

    private void onPromotionBannerClicked(Promotion promotion) {
        // Logs click_banner and opens the web view with the promotion's page URL, titled with the
        // news string.
        logPromotionEvent(promotion.getId(), "click_banner");

        String pageUrl = promotion.getPageUrl();
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.news));
        intent.putExtra("url", pageUrl);
        startActivity(intent);
    }

    private void initPinsRecycler(View view) {
        pinAdapter = new ServiceRequestPinAdapter(activity, serviceRequestPins, pin -> {
            openServiceRequestPin(pin);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        RecyclerView pinRecyclerView = view.findViewById(R.id.pinRecyclerView);
        pinRecyclerView.setLayoutManager(layoutManager);
        pinRecyclerView.setItemAnimator(null);
        pinRecyclerView.setAdapter(pinAdapter);
    }

    private void openNotificationSettingsDialog() {
        // The positive button opens this app's system settings page, and the negative button only
        // closes the dialog.
        String message = context.getResources().getString(R.string.turn_on_push);
        String positiveText = context.getResources().getString(R.string.setting);
        String negativeText = context.getResources().getString(R.string.not_now);
        new MaterialAlertDialogBuilder(context).setTitle(message).setPositiveButton(positiveText, (dialog, which) -> {
            openAppSettings(dialog, which);
        }).setNegativeButton(negativeText, (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    private void openAppSettings(DialogInterface dialog, int i) {
        // The package-scheme URI points the settings screen at this app's own details.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void updateToggleText() {
        // Applies the stored mode to the label and list visibility at view creation. onClick
        // applies the same pairs when the mode is flipped.
        if (displayCallOrders) {
            String buttonText = context.getResources().getString(R.string.call_customer);
            toggleText.setText(buttonText);
            callOrdersRecycler.setVisibility(View.VISIBLE);
        } else {
            String buttonText = context.getResources().getString(R.string.related_quotes);
            toggleText.setText(buttonText);
            callOrdersRecycler.setVisibility(View.GONE);
        }
    }

    private void updateCalledCount() {
        // Counts orders whose called flag is true, treating null as not called, and shows that
        // over the list size. With 3 of 5 called, the text is the customer_to_be_called string
        // plus " (3/5)". An empty list leaves the text as it was.
        if (callOrders != null && !callOrders.isEmpty()) {
            int calledCount = 0;
            for (int i = 0; i < callOrders.size(); i++) {
                Order order = callOrders.get(i);
                if (order.isCalled() != null && order.isCalled()) {
                    calledCount++;
                }
            }
            String title = context.getResources().getString(R.string.customer_to_be_called) + " (" + calledCount + "/" + callOrders.size() + ")";
            calledCountText.setText(title);
        }
    }
}
