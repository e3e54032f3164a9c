/*
 * Shows a month calendar for a professional, marking days that have open orders, accepted jobs or
 * both, and lists the orders and jobs of a tapped day. When the view is created, and again on each
 * month change, swipe refresh or detail-screen result, fetchOrders loads the range's orders and
 * then chains into fetchJobs, whose callback redraws the day marks through applyDecorators. The
 * lists orders, orderDates, calendarJobs and jobDates hold the whole range. applyDateFilter copies
 * the entries of selectedDate into dayOrders and dayJobs, which the two adapters read. A shared
 * fetchGeneration counter lets only the callbacks of the newest fetch touch this state.
 */
package com.dorrelix.android.mFragments.order;

import app.adapters.OrderAdapter2;
import app.adapters.OrderListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.CalendarBaseBinding;
import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mModels.DeclinedOrderData;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mResponses.ResponseCalendarJobs;
import com.dorrelix.android.mResponses.ResponseOrder;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.ColoredDatesDecorator;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCalendarFragment
        extends Fragment
        implements OnDateSelectedListener, OnMonthChangedListener, SwipeRefreshLayout.OnRefreshListener {
    private Activity activity;
    private Context context;
    private String apiKey;
    private Gson gson;
    private int professionalId;
    private int provinceId;

    private APIInterface apiService;

    private UserPreferences prefs;

    private CalendarBaseBinding binding;

    private SwipeRefreshLayout swipeRefresh;
    private MaterialCalendarView calendarView;

    private OrderAdapter2 orderAdapter;
    /**
     * Every order of the current range, replaced by a new list object on each successful orders
     * response; no adapter holds this list, so it may be reassigned.
     */
    private ArrayList orders;
    /**
     * Orders of selectedDate only. The order adapter and the binding keep this exact list, so it
     * is only cleared and refilled in place, never reassigned.
     */
    private ArrayList dayOrders;
    /**
     * Jobs of the current range from the jobs endpoint; it is cleared and refilled rather than
     * reassigned.
     */
    private ArrayList calendarJobs;
    /**
     * Jobs of selectedDate, shown by the job adapter, which holds this list itself.
     */
    private ArrayList dayJobs;
    /**
     * One raw cleaning-date string per order, so a day with three orders appears three times;
     * removing one occurrence keeps the day marked while its other orders remain.
     */
    private ArrayList orderDates;
    /**
     * Date part (yyyy-MM-dd) of each job's cleaning date, one entry per job.
     */
    private ArrayList jobDates;

    private OrderListAdapter calendarAdapter;

    /**
     * Day chosen in the calendar as yyyy-MM-dd; null after a swipe refresh, which makes
     * applyDateFilter match nothing.
     */
    private String selectedDate;
    /**
     * Inclusive range sent to both endpoints: startDate is the first day shown and endDate the
     * last day of that month, both yyyy-MM-dd in the Asia/Bangkok zone.
     */
    private String startDate;
    private String endDate;
    /**
     * Bumped by every fetchOrders. Callbacks compare their captured value and return when a newer
     * fetch has started, so a slow response for an old month cannot overwrite the new month's
     * data.
     */
    private int fetchGeneration;

    /**
     * Single-color arrays for days with only orders or only jobs; bothColors holds the job color
     * and then the order color, for days with both.
     */
    private int[] orderColors;
    private int[] jobColors;
    private int[] bothColors;

    // Updates the calendar when an order was accepted or declined in the detail screen
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is a field initializer, so it is registered during construction,
                // before the fragment is created, as the Activity Result API requires.
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // The detail screen returns the updated order as a JSON extra; results without
                    // it are ignored.
                    if (data != null && data.hasExtra("responseOrderDetail")) {
                        String jsonStr = "responseOrderDetail";
                        String responseStr = data.getStringExtra(jsonStr);
                        ResponseOrderDetail responseOrderDetail = gson.fromJson(responseStr, ResponseOrderDetail.class);

                        // Only a day already showing orders is patched; the launch comes from a
                        // row in dayOrders, so the list normally holds the returned order.
                        if (dayOrders != null && !dayOrders.isEmpty()) {
                            boolean needUpdate = false;
                            String date = responseOrderDetail.getCleaningDate();
                            boolean hasDate = !TextUtils.isEmpty(date);
                            if (hasDate)  {
                                DeclinedOrderData declinedOrderData = responseOrderDetail.getDeclinedOrderData();
                                // A decline counts only when the declining professional is this
                                // user; its date then loses one order mark.
                                boolean isDecline = declinedOrderData != null && declinedOrderData.getProfessionalId() == professionalId;
                                if (isDecline) {
                                    orderDates.remove(date);
                                    needUpdate = true;
                                }

                                // A positive status with this user as the assigned professional is
                                // treated as an acceptance: the day moves from the order marks to
                                // the job marks at once, before the jobs reload confirms it.
                                boolean isAccept = responseOrderDetail.getStatus() > 0 && responseOrderDetail.getProfessionalId() == professionalId;
                                if (isAccept) {
                                    orderDates.remove(date);
                                    jobDates.add(date);
                                    needUpdate = true;
                                }
                            }

                            // Drops the order by id from both the range list and the day list,
                            // then redraws. fetchJobs(true) clears jobDates and reloads it from
                            // the server, so the locally added job date only bridges the gap until
                            // that response, after which the selected day's lists are rebuilt.
                            if (needUpdate) {
                                if (orders != null && !orders.isEmpty()) {
                                    for (int i = 0; i < orders.size(); i++) {
                                        Order order = (Order) orders.get(i);
                                        if (order.getId() == responseOrderDetail.getId()) {
                                            orders.remove(i);
                                        }
                                    }
                                }
                                if (dayOrders != null && !dayOrders.isEmpty()) {
                                    for (int i = 0; i < dayOrders.size(); i++) {
                                        Order order = (Order) dayOrders.get(i);
                                        if (order.getId() == responseOrderDetail.getId()) {
                                            dayOrders.remove(i);
                                        }
                                    }
                                }
                                orderAdapter.notifyDataSetChanged();
                                binding.setItems(dayOrders);
                                applyDecorators();
                                fetchJobs(true);
                            }
                        }
                    }
                }
    });

    /**
     * Builds the orders request for the current startDate..endDate range and this professional's
     * province, sorted by cleaning date ascending. The values are read at call time, so startDate
     * and endDate must be set first.
     */
    private Call createOrdersCall() {
        Map params = new HashMap<>();
        params.put("professional_id", String.valueOf(professionalId));
        params.put("province_id", String.valueOf(provinceId));
        params.put("sort_by", "cleaning_date");
        params.put("sort_order", "ASC");
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        return apiService.getOrders(apiKey, "professional", params);
    }

    /**
     * Builds the jobs request for the same range with only_new_jobs set to 1; no province filter
     * is sent.
     */
    private Call createJobsCall() {
        Map params = new HashMap<>();
        params.put("professional_id", String.valueOf(professionalId));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("only_new_jobs", "1");

        return apiService.getProfessionalCalendarJobs(apiKey, "professional", params);
    }

    /**
     * Clears the range's orders and order marks, then loads them. Whatever the outcome, a current
     * callback goes on to fetchJobs, so jobs are reloaded after orders and the marks are drawn
     * once both are known.
     */
    private void fetchOrders() {
        orders.clear();
        orderDates.clear();

        // Pre-increment claims a new generation; any callback of an earlier fetchOrders or
        // fetchJobs still in flight now sees a mismatch and returns.
        final int generation = ++fetchGeneration;
        Call call = createOrdersCall();
        call.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        call.cancel();
                        if (generation != fetchGeneration) { return; }
                        fetchJobs(false);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (generation != fetchGeneration) { return; }
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            ResponseOrder responseOrder = (ResponseOrder) response.body();
                            Boolean error = responseOrder.getError();
                            // The error flag is boxed: a missing flag (null) is handled like an
                            // error, and the orders stay empty.
                            if (error != null && !error) {
                                // Replaces the list object; a null list becomes empty so
                                // applyDecorators and applyDateFilter can iterate it.
                                orders = responseOrder.getOrders();
                                if (orders == null) { orders = new ArrayList(); }
                                if (orders != null && !orders.isEmpty()) {
                                    Iterator it = orders.iterator();

                                    while(it.hasNext()) {
                                        Order order = (Order) it.next();
                                        if (order != null) {
                                            String cleaningDate = order.getCleaningDate();
                                            // The raw string is stored without extractDate, so
                                            // matching against yyyy-MM-dd days works only when the
                                            // orders endpoint returns bare dates.
                                            orderDates.add(cleaningDate);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs for non-200 statuses and error bodies too, so job marks still load
                        // when orders fail.
                        fetchJobs(false);
                    }
                }
        );
    }

    /**
     * Reloads jobs for the range and redraws the marks; with applyFilter true it also rebuilds the
     * selected day's lists, which only the detail-result path requests. It reuses the current
     * generation instead of claiming one, so it belongs to the fetchOrders that preceded it and is
     * dropped once the next one starts.
     */
    private void fetchJobs(final boolean applyFilter) {
        calendarJobs.clear();
        jobDates.clear();

        final int generation = fetchGeneration;
        Call call = createJobsCall();
        call.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        if (generation != fetchGeneration) { return; }
                        applyDecorators();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (generation != fetchGeneration) { return; }
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            ResponseCalendarJobs responseCalendarJobs = (ResponseCalendarJobs) response.body();
                            boolean error = responseCalendarJobs.getError();
                            if (!error) {
                                // Items are copied into the existing list rather than assigning
                                // it, keeping calendarJobs the same object.
                                calendarJobs.addAll(responseCalendarJobs.getOrders());
                                if (calendarJobs != null && !calendarJobs.isEmpty()) {
                                    Iterator it = calendarJobs.iterator();

                                    // Walks the jobs, skipping null items in the inner do-while,
                                    // and records each job's date.
                                    label48:
                                    while (true) {
                                        Order order;
                                        do {
                                            if (!it.hasNext()) {
                                                break label48;
                                            }

                                            order = (Order) it.next();
                                        } while (order == null);

                                        String cleaningDate = order.getCleaningDate();
                                        // Cuts off the time part: a value shaped like yyyy-MM-dd
                                        // HH:mm:ss yields yyyy-MM-dd, the form formatDate
                                        // produces.
                                        String date = extractDate(cleaningDate);
                                        jobDates.add(date);
                                    }
                                }
                                applyDecorators();
                                // A normal fetch leaves the shown day lists as they were; only a
                                // detail result rebuilds them.
                                if (applyFilter) { applyDateFilter(); }
                                return;
                            }
                        }
                        // Reached when the body reports an error or the status is not 200. The
                        // decorations are redrawn without any job dates.
                        applyDecorators();
                    }
                }
        );
    }

    /**
     * Wires the job list to dayJobs. Tapping a job opens the service-request screen when it
     * carries a service request id, otherwise the order detail; both use startActivity, so
     * returning from them does not update the calendar.
     */
    private void setupJobList(View view) {
        calendarAdapter = new OrderListAdapter(
                dayJobs,
                new OrderListAdapter.OrderClickListener() {
                    @Override
                    public void onOrderClick(Order order) {
                        if (order.getServiceRequestId() != null) {
                            Intent intent = new Intent(activity, ServiceRequestDetailActivity.class);
                            intent.putExtra("serviceRequestId", order.getServiceRequestId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, OrderDetailActivity.class);
                            intent.putExtra("orderId", order.getId());
                            startActivity(intent);
                        }
                    }
                }
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerViewJobs);
        DividerItemDecoration divider = new DividerItemDecoration(activity, layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        // Without an item animator, the full notifyDataSetChanged refreshes redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(divider);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(calendarAdapter);
    }

    /**
     * Wires the order list to dayOrders. Order details open through activityLauncher so an accept
     * or decline there flows back into the calendar; this branch tests the service request object,
     * while the job list tests its id.
     */
    private void setupOrderList(View view) {
        orderAdapter = new OrderAdapter2(
                context,
                dayOrders,
                new OrderAdapter2.OnOrderClickListener() {
                    @Override
                    public void onOrderClick(Order order, int position) {
                        if (order.getServiceRequest() == null) {
                            Intent intent = new Intent(activity, OrderDetailActivity.class);
                            intent.putExtra("orderId", order.getId());
                            if (order.getBookingDistance() != null) {
                                // The distance travels as a JSON string and is left out when
                                // absent.
                                intent.putExtra("bookingDistance", gson.toJson(order.getBookingDistance()));
                            }
                            activityLauncher.launch(intent);
                        } else {
                            Intent intent = new Intent(activity, ServiceRequestDetailActivity.class);
                            intent.putExtra("serviceRequestId", order.getServiceRequestId());
                            startActivity(intent);
                        }

                    }
                }
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerViewOrders);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(orderAdapter);
    }

    /**
     * Rebuilds all day marks from orderDates and jobDates, split into three disjoint groups.
     * Example: orders on A and B and jobs on B and C give both = [B], job only = [C], order only =
     * [A].
     */
    private void applyDecorators() {
        ArrayList onlyOrderDates = new ArrayList();
        ArrayList onlyJobDates = new ArrayList();
        ArrayList allDates = new ArrayList();

        // Removing every decorator first keeps marks from a previous month or an earlier load from
        // piling up.
        calendarView.removeDecorators();
        if (jobDates != null && !jobDates.isEmpty()) {
            Iterator jobDateIter = jobDates.iterator();

            while(jobDateIter.hasNext()) {
                String jobDate = (String) jobDateIter.next();
                // A job date that also has an order goes to the mixed group; duplicates are kept,
                // which only repeats a date in that decorator's list.
                if (orderDates.contains(jobDate)) {
                    allDates.add(jobDate);
                } else {
                    onlyJobDates.add(jobDate);
                }
            }
        }

        ColoredDatesDecorator mixedColored = new ColoredDatesDecorator(allDates, this.bothColors);
        calendarView.addDecorator(mixedColored);

        ColoredDatesDecorator jobColored = new ColoredDatesDecorator(onlyJobDates, this.jobColors);
        calendarView.addDecorator(jobColored);

        // Order dates already drawn as mixed are skipped, leaving only days without any job.
        Iterator orderDateIter = orderDates.iterator();
        while(orderDateIter.hasNext()) {
            String orderDate = (String) orderDateIter.next();
            if (!allDates.contains(orderDate)) {
                onlyOrderDates.add(orderDate);
            }
        }

        ColoredDatesDecorator orderColored = new ColoredDatesDecorator(onlyOrderDates, this.orderColors);
        calendarView.addDecorator(orderColored);
    }

    /**
     * Rebuilds dayJobs and dayOrders for selectedDate from the range lists and sets the header
     * title. Both day lists are cleared and refilled in place because their adapters hold these
     * exact objects.
     */
    private void applyDateFilter() {
        binding.setTitle(selectedDate);

        String cleaningDate;
        dayJobs.clear();
        calendarAdapter.notifyDataSetChanged();
        Iterator jobIterator = calendarJobs.iterator();

        while(jobIterator.hasNext()) {
            Order order = (Order) jobIterator.next();
            if (order == null) { continue; }
            cleaningDate = order.getCleaningDate();
            cleaningDate = extractDate(cleaningDate);
            // Job dates are compared after extractDate, while orders below are compared as raw
            // strings.
            if (!TextUtils.isEmpty(cleaningDate) && cleaningDate.equals(selectedDate)) {
                dayJobs.add(order);
            }
        }

        calendarAdapter.notifyDataSetChanged();
        dayOrders.clear();
        orderAdapter.notifyDataSetChanged();

        Iterator jobDateIterator = orders.iterator();

        while(jobDateIterator.hasNext()) {
            Order order = (Order) jobDateIterator.next();
            if (order != null) {
                String orderDate = order.getCleaningDate();
                if (orderDate.equals(selectedDate)) {
                    dayOrders.add(order);
                }
            }
        }

        orderAdapter.notifyDataSetChanged();
        binding.setItems(dayOrders);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // CalendarDay months count from 0 here, as at the CalendarDay.from call in onCreateView,
        // which is why formatDate adds one. The selected flag is not read, so a deselect event
        // also filters to that day.
        selectedDate = formatDate(date.getDay(), date.getMonth(), date.getYear());
        applyDateFilter();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The reported day becomes both the new range start and selectedDate, though no day filter
        // runs until a day is tapped.
        selectedDate = formatDate(date.getDay(), date.getMonth(), date.getYear());
        startDate = selectedDate;

        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parser and Calendar share the Asia/Bangkok zone, so parsing and formatting
            // round-trip to the same calendar day; mixing zones could shift it by one.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
            Date dt = sdf.parse(selectedDate);
            if (dt != null) {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
                c.setTime(dt);
                // Jumps to the month's last day, 28, 29, 30 or 31 depending on month and year,
                // giving the inclusive end of the range.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date newEndDate = c.getTime();
                endDate = sdf.format(newEndDate);
                // Reloads orders and then jobs for the new range. A parse failure skips this
                // reload and leaves endDate as it was.
                fetchOrders();
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The 2000 ms delay on the main looper keeps the spinner visible before the reset; the
        // Runnable touches views, so it must run on the main thread.
        long timeout = 2000L;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        // Clears the selected day and both day lists, then reloads the unchanged
                        // startDate..endDate range; the calendar marks are redrawn when that fetch
                        // finishes.
                        selectedDate = null;
                        calendarView.clearSelection();
                        dayOrders.clear();
                        orderAdapter.notifyDataSetChanged();
                        binding.setItems(dayOrders);
                        dayJobs.clear();
                        calendarAdapter.notifyDataSetChanged();
                        fetchOrders();
                    }
                },
                timeout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = this.getActivity();
        this.context = this.activity;
        this.prefs = new UserPreferences(this.activity);
        this.apiService = ApiClient.getClient(this.context).create(APIInterface.class);
        this.gson = new Gson();
        // Credentials and ids are read once from preferences; every request built later uses these
        // copies.
        this.apiKey = this.prefs.getString("apiKey");
        this.professionalId = this.prefs.getInt("professionalId");
        this.provinceId = this.prefs.getInt("provinceId");
        this.orders = new ArrayList();
        this.dayOrders = new ArrayList();
        this.calendarJobs = new ArrayList();
        this.dayJobs = new ArrayList();
        this.orderDates = new ArrayList();
        this.jobDates = new ArrayList();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));

        // The first range runs from today, not the month's first day, to the end of the current
        // month, matching the minimum date set on the calendar in onCreateView.
        this.startDate = sdf.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        this.endDate = sdf.format(c.getTime());

        this.orderColors = new int[]{ Color.parseColor("#EC407A")};
        this.jobColors = new int[]{ Color.parseColor("#00ACC1")};
        this.bothColors = new int[]{ Color.parseColor("#00ACC1"), Color.parseColor("#EC407A")};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentOrderCalendar, container, false);
        View root = binding.getRoot();

        this.swipeRefresh = root.findViewById(ViewIds.swipeRefreshLayout);
        this.swipeRefresh.setOnRefreshListener(this);
        this.swipeRefresh.setColorSchemeResources(ColorIds.swipeRefreshColor);

        String tz = "Asia/Bangkok";
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(tz));
        CalendarDay calendarDay = CalendarDay.from(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DATE));

        this.calendarView = root.findViewById(ViewIds.calendarView);
        // Days before today in the Asia/Bangkok zone cannot be selected.
        this.calendarView.state().edit().setMinimumDate(calendarDay).commit();
        this.calendarView.setOnDateChangedListener(this);
        this.calendarView.setOnMonthChangedListener(this);

        // Both adapters need the lists and context prepared in onCreate.
        setupOrderList(root);
        setupJobList(root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first fetch waits for the view because applyDecorators and the adapters need
        // calendarView and the lists set up in onCreateView.
        fetchOrders();
    }

    /**
     * Builds yyyy-MM-dd from a zero-based month: formatDate(5, 0, y) gives y-01-05. Month and day
     * are padded to two digits; the year is not.
     */
    private String formatDate(int dayOfMonth, int month, int year) {
        month++;
        return year +
                "-" +
                String.format(Locale.getDefault(), "%02d", month) +
                "-" +
                String.format(Locale.getDefault(), "%02d", dayOfMonth);
    }

    /**
     * Returns the text before the first space, the whole string when there is no space, and null
     * when the string is empty or starts with a space.
     */
    private String extractDate(String cleaningDate) {
        String[] parts = cleaningDate.split(" ");
        return !TextUtils.isEmpty(parts[0]) ? parts[0] : null;
    }
}
