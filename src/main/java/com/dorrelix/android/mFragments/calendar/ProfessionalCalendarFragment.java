/*
 * A fragment that shows a professional's calendar for one month. It fetches the blocked dates
 * first and then the jobs for the same date range, marks both on a MaterialCalendarView, and lists
 * the jobs grouped under per-day header rows in a RecyclerView. Each load goes loadBlockedDates,
 * then clearData and the blocked-dates call, then loadJobs on success, then decorateCalendar.
 * Changing the month recomputes startDate and endDate and starts the load again. The shared
 * requestGeneration counter is raised by clearData and checked by every callback, so responses
 * from a superseded load are dropped.
 */
package com.dorrelix.android.mFragments.calendar;

import app.adapters.OrderListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mModels.BlockedDate;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mResponses.ResponseCalendarJobs;
import com.dorrelix.android.mResponses.ResponseProfessionalCalendar;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ColoredDatesDecorator;
import com.dorrelix.android.mUtilities.DotDatesDecorator;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.DayDisableDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.CalendarBinding;

public class ProfessionalCalendarFragment extends Fragment implements OnDateSelectedListener,
        OnMonthChangedListener, View.OnClickListener {

    private APIInterface apiInterface;
    private Context context;
    private Activity activity;
    private UserPreferences sessionStore;
    private ContextHelper dateFormatter;

    private RelativeLayout infoPanel;
    private TextView infoText;
    private RecyclerView recyclerView;

    private MaterialCalendarView calendarView;
    private OrderListAdapter jobsAdapter;
    /**
     * Rows shown by the adapter, with header rows and jobs interleaved. This list is handed to the
     * adapter in setupRecycler and is only cleared or appended to, never reassigned.
     */
    private ArrayList<Order> orders;
    /**
     * Date part of each header row, in the order the headers were added. decorateCalendar iterates
     * this list.
     */
    private ArrayList<String> headerDates;
    private ArrayList<String> partialDates;
    private ArrayList<String> fullDates;
    /**
     * Number of jobs under each header date. It sets how many colours that day's decorator gets.
     */
    private LinkedHashMap<String, Integer> headerCounts;
    /**
     * Maps each partial date to its "start - end" text, which is shown in the info panel.
     */
    private LinkedHashMap<String, String> partialTimes;

    private String apiKey;
    private String selectedDate;
    /**
     * startDate and endDate are the yyyy-MM-dd range sent by both API calls. They are computed in
     * the Asia/Bangkok zone.
     */
    private String startDate;
    private String endDate;

    private int professionalId;
    private int currentYear;
    private int currentMonth;
    private int todayDay;
    /**
     * Raised by clearData. Each callback compares it with the value it captured and ignores its
     * result if they differ.
     */
    private int requestGeneration;

    private CalendarBinding binding;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = activity;
        sessionStore = new UserPreferences(context);
        apiInterface = ApiClient.getClient(context)
                .create(APIInterface.class);

        apiKey = sessionStore.getString("apiKey");
        professionalId = sessionStore.getInt("professionalId");

        dateFormatter = new ContextHelper(context);
        orders = new ArrayList<>();
        headerDates = new ArrayList<>();
        partialDates = new ArrayList<>();
        fullDates = new ArrayList<>();
        headerCounts = new LinkedHashMap<>();
        partialTimes = new LinkedHashMap<>();

        // The initial range runs from today to the last day of the current month, both in the
        // Asia/Bangkok zone. On day 17 of a 30-day month, startDate is day 17 and endDate is day
        // 30.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US);
        TimeZone tz = TimeZone.getTimeZone("Asia/Bangkok");
        format.setTimeZone(tz);
        Calendar calendar = Calendar.getInstance(tz);
        startDate = format.format(calendar.getTime());
        // getActualMaximum gives the real length of this month, which covers 28-, 29-, 30- and
        // 31-day months.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = format.format(calendar.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                LayoutIds.fragment_professional_calendar, container, false);
        // Starts with no dates and no spinner. loadBlockedDates turns loading on once the views
        // are ready.
        binding.setDates(null);
        binding.setLoading(false);
        rootView = binding.getRoot();

        // Today's year, month and day are kept so that onMonthChanged can start the current month
        // from today rather than from its first day.
        TimeZone tz = TimeZone.getTimeZone("Asia/Bangkok");
        Calendar cal = Calendar.getInstance(tz);
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        todayDay = cal.get(Calendar.DAY_OF_MONTH);

        CalendarDay min = CalendarDay.from(
                currentYear, currentMonth, 1);

        // The minimum date stops navigation to months before the current one.
        calendarView = rootView.findViewById(ViewIds.calendarView);
        calendarView.state()
                .edit()
                .setMinimumDate(min)
                .commit();
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);

        setupRecycler(rootView);

        infoPanel = (RelativeLayout) rootView.findViewById(ViewIds.infoPanel);
        infoText = (TextView) rootView.findViewById(ViewIds.infoText);
        FontAwesome closeBtn = rootView.findViewById(ViewIds.closeBtn);
        closeBtn.setOnClickListener(this);

        // Must run after setupRecycler and the infoPanel lookup. clearData calls
        // jobsAdapter.notifyDataSetChanged, and resetSelection hides infoPanel, so both would fail
        // on null fields if this ran earlier.
        loadBlockedDates();

        return rootView;
    }

    /**
     * The generation is incremented before anything is cleared, so any callback still in flight
     * sees a mismatch and does nothing. Decorators are left in place here; decorateCalendar
     * removes them on its next run.
     */
    private void clearData() {
        requestGeneration++;
        binding.setDates(null);
        orders.clear();
        headerDates.clear();
        partialDates.clear();
        fullDates.clear();
        headerCounts.clear();
        partialTimes.clear();
        jobsAdapter.notifyDataSetChanged();
        resetSelection();
    }

    /**
     * Returns the part before the first space, which is the date of a "date time" value. A value
     * with no space comes back whole. A value beginning with a space yields an empty first token,
     * so the method returns null.
     */
    private String firstToken(String in) {
        String[] parts = in.split(" ");
        String token = parts[0];
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        return null;
    }

    /**
     * The month is 0-based, as Calendar.MONTH gives it, and 1 is added. formatDate(y, 0, 5) yields
     * "y-01-05", with month and day zero-padded to two digits.
     */
    private String formatDate(int year, int month, int day) {
        String date;
        date = String.valueOf(year)
                + "-"
                + String.format(Locale.US, "%02d", month + 1);
        date = date
                + "-"
                + String.format(Locale.US, "%02d", day);
        return date;
    }

    private Call buildBlockedCall() {
        return apiInterface.getProfessionalCalendar(
                apiKey, "professional",
                professionalId, startDate, endDate);
    }

    /**
     * Jobs are requested as a query map. only_new_jobs is always sent as "1".
     */
    private Call buildJobsCall() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("professional_id",
                String.valueOf(professionalId));
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("only_new_jobs", "1");
        return apiInterface.getProfessionalCalendarJobs(
                apiKey, "professional", map);
    }

    private void loadJobs() {
        // The generation is captured when the request is made, so the callback can tell whether a
        // later clearData has superseded it.
        final int generation = requestGeneration;
        Call<ResponseCalendarJobs> call = buildJobsCall();
        call.enqueue(new Callback<ResponseCalendarJobs>() {
            public void onFailure(Call<ResponseCalendarJobs> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                // On failure the calendar is still decorated, using whatever blocked dates were
                // already collected.
                binding.setLoading(false);
                decorateCalendar();
                call.cancel();
            }

            public void onResponse(Call<ResponseCalendarJobs> call, Response<ResponseCalendarJobs> response) {
                if (generation != requestGeneration) {
                    return;
                }
                binding.setLoading(false);
                int status = response.code();
                if (status == 200) {
                    ResponseCalendarJobs jobsResponse = response.body();
                    if (!jobsResponse.getError()) {
                        ArrayList<Order> jobs = jobsResponse.getOrders();
                        // The raw job list, which may be null or empty, goes to the binding
                        // separately from the header-augmented orders list.
                        binding.setDates(jobs);
                        if ((jobs != null) && !jobs.isEmpty()) {
                            String prevDate = "";
                            // a header row is inserted before the first job of each day
                            for (Order order : jobs) {
                                order.setSectionHeader(false);
                                String datePart = firstToken(
                                        order.getCleaningDate());
                                if (!prevDate.equals(datePart)) {
                                    Order orderHeader = new Order();
                                    orderHeader.setCleaningDate(datePart);
                                    orderHeader.setSectionHeaderText(datePart);
                                    orderHeader.setSectionHeader(true);
                                    orders.add(orderHeader);
                                    headerDates.add(datePart);
                                    headerCounts.put(datePart, 0);
                                    prevDate = datePart;
                                }
                                int cnt = headerCounts.get(datePart);
                                cnt++;
                                headerCounts.put(datePart, cnt);
                                orders.add(order);
                            }
                            jobsAdapter.notifyDataSetChanged();
                        }
                        decorateCalendar();
                    } else {
                        // Here the list is already empty from clearData. Notifying keeps the
                        // adapter in step with it.
                        jobsAdapter.notifyDataSetChanged();
                        decorateCalendar();
                    }
                } else {
                    // A non-200 response still decorates, so the blocked dates remain visible.
                    decorateCalendar();
                }
            }
        });
    }

    private void setupRecycler(View view) {
        // A row with a service request id opens the service-request detail. Any other row opens
        // the order detail using the order id.
        jobsAdapter = new OrderListAdapter(orders, new OrderListAdapter.OrderClickListener() {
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
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView = view.findViewById(ViewIds.recyclerView);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity,
                linearLayoutManager.getOrientation()
        );
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the full refreshes from notifyDataSetChanged redraw without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // With nested scrolling off, an enclosing scroll container handles scrolling together with
        // the calendar.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(jobsAdapter);
    }

    private void decorateCalendar() {
        ArrayList<CalendarDay> blocked =
                new ArrayList<>();
        // Existing decorators are removed first so that repeated calls do not stack duplicates.
        calendarView.removeDecorators();
        if ((headerDates != null) && !headerDates.isEmpty()) {
            for (String hdr : headerDates) {
                if (headerCounts.get(hdr) != null) {
                    // one colour per job on that day
                    int count = headerCounts.get(hdr);
                    // The same colour is repeated once per job. A day with 3 jobs gets an array of
                    // three entries.
                    int[] colors = new int[count];
                    for (int i = 0; i < count; i++) {
                        colors[i] = Color.parseColor("#00ACC1");
                    }
                    ArrayList<String> ds = new ArrayList<>();
                    ds.add(hdr);
                    calendarView.addDecorator(
                            new ColoredDatesDecorator(ds, colors)
                    );
                }
            }
        }
        // partially and fully blocked dates
        calendarView.addDecorator(
                new DotDatesDecorator(partialDates, ContextCompat.getColor(context, ColorIds.partialBlocked))
        );
        calendarView.addDecorator(
                new DotDatesDecorator(fullDates, ContextCompat.getColor(context, ColorIds.fullBlocked))
        );
        // Added last, after the date-specific decorators.
        calendarView.addDecorator(new DayDisableDecorator());
    }

    /**
     * Used by clearData and by the close button. It clears the field, the widget's selection and
     * the info panel.
     */
    public void resetSelection() {
        selectedDate = null;
        calendarView.clearSelection();
        infoPanel.setVisibility(View.GONE);
    }

    public void loadBlockedDates() {
        // clearData runs before the generation is captured, so this load owns the new value.
        clearData();
        binding.setLoading(true);
        final int generation = requestGeneration;
        Call<ResponseProfessionalCalendar> call = buildBlockedCall();
        call.enqueue(new Callback<ResponseProfessionalCalendar>() {
            public void onFailure(Call<ResponseProfessionalCalendar> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                binding.setLoading(false);
                decorateCalendar();
                call.cancel();
            }

            public void onResponse(Call<ResponseProfessionalCalendar> call, Response<ResponseProfessionalCalendar> response) {
                if (generation != requestGeneration) {
                    return;
                }
                // Loading is not turned off on a 200 response, because the spinner stays on until
                // loadJobs finishes.
                int status = response.code();
                if (status == 200) {
                    ResponseProfessionalCalendar calendarResponse = response.body();
                    ArrayList<BlockedDate> blockedDates = calendarResponse.getBlockedDates();
                    if ((blockedDates != null) && !blockedDates.isEmpty()) {
                        for (BlockedDate bd : blockedDates) {
                            String date = bd.getDate();
                            // Only the type "partial" is treated as partial; any other type counts
                            // as fully blocked. A repeated partial date keeps the last time range
                            // in partialTimes.
                            if (bd.getBlockedType().equals("partial")) {
                                partialDates.add(date);
                                String times = bd.getStartTime()
                                        + " - " + bd.getEndTime();
                                partialTimes.put(date, times);
                            } else {
                                fullDates.add(date);
                            }
                        }
                    }
                    // Jobs are fetched only after the blocked dates succeed. This way
                    // decorateCalendar runs once with both sets of data.
                    loadJobs();
                } else {
                    binding.setLoading(false);
                    decorateCalendar();
                }
            }
        });
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Clearing first invalidates any requests still in flight for the previous month.
        clearData();
        // This local variable shadows the field. The field was already nulled by clearData through
        // resetSelection.
        String selectedDate = formatDate(
                date.getYear(), date.getMonth(), date.getDay());
        // the current month is loaded from today onwards
        if ((currentMonth == date.getMonth())
                && (currentYear == date.getYear())) {
            selectedDate = formatDate(
                    currentYear, currentMonth, todayDay);
        }
        // For the current month startDate is today. For any other month it is the day carried by
        // date.
        startDate = selectedDate;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
            Date dt = format.parse(selectedDate);
            if (dt != null) {
                TimeZone tz = TimeZone.getTimeZone("Asia/Bangkok");
                Calendar cal = Calendar.getInstance(tz);
                cal.setTime(dt);
                // endDate becomes the last day of that month. The second clearData inside
                // loadBlockedDates raises the generation once more.
                cal.set(Calendar.DAY_OF_MONTH,
                        cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = format.format(cal.getTime());
                loadBlockedDates();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        String cleaningDate = formatDate(
                date.getYear(), date.getMonth(), date.getDay());
        // Tapping the selected date again clears the selection, which toggles it off.
        if (!TextUtils.isEmpty(selectedDate)
                && selectedDate.equals(cleaningDate)) {
            calendarView.clearSelection();
            selectedDate = null;
        } else {
            selectedDate = cleaningDate;
        }
        infoPanel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(selectedDate)) {
            String infoContent = "";
            // If a date is both partial and full, the partial branch wins, because it is checked
            // first.
            if (partialDates.contains(selectedDate)) {
                String partialTime = partialTimes.get(selectedDate);
                infoContent = dateFormatter.getDisplayDate(selectedDate)
                        + " "
                        + "<font color='#2196F3'>"
                        + partialTime
                        + "</font>";
            } else if (fullDates.contains(selectedDate)) {
                // A fully blocked date shows the string resource in red instead of a time range.
                String empty = context.getResources()
                        .getString(StringIds.empty);
                infoContent = dateFormatter.getDisplayDate(selectedDate)
                        + " "
                        + "<font color='#F44336'>"
                        + empty
                        + "</font>";
            }
            // The panel is shown only for blocked dates. Other dates leave it hidden.
            if (!TextUtils.isEmpty(infoContent)) {
                infoPanel.setVisibility(View.VISIBLE);
                infoText.setText(infoContent);
                infoText.setText(
                        Html.fromHtml(
                                infoContent, Html.FROM_HTML_MODE_COMPACT
                        )
                );
            }
            // Only header rows are matched, and their cleaningDate holds just the date part. The
            // list scrolls to the first header for the selected day.
            if (!orders.isEmpty()) {
                for (int i = 0; i < orders.size(); i++) {
                    Order order = orders.get(i);
                    if (order.getCleaningDate().equals(selectedDate)
                            && order.isSectionHeader()) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The close button hides the info panel and clears the selection.
        if (view.getId() == ViewIds.closeBtn) {
            resetSelection();
        }
    }
}
