/*
 * Static binding helpers that turn order, purchase, subscription, package, chat and profile models
 * into text, colours, badge backgrounds, click listeners, visibility and images on Android views.
 * Most methods build a fresh ContextHelper from the view's context for formatting and lookups, and
 * a few also read UserPreferences for the stored province list or the signed-in professional id.
 * Nothing is kept between calls: each call reads one model and writes the result to one view. Many
 * methods return early on null or empty input and leave the view as it was, so a reused view can
 * keep values from an earlier bind. The later methods are mostly thin aliases that pass straight
 * to an earlier helper, and images go through Glide.
 */
package com.dorrelix.android.mUtilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.dorrelix.android.mModels.ActivityType;
import com.dorrelix.android.mModels.BookingDistance;
import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.DeclinedOrderData;
import com.dorrelix.android.mModels.Extra;
import com.dorrelix.android.mModels.Inbox;
import com.dorrelix.android.mModels.NotificationData;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.dorrelix.android.mModels.OrderServiceItem;
import com.dorrelix.android.mModels.OverlappedOrder;
import com.dorrelix.android.mModels.PackageType;
import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mModels.PetType;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.ProfessionalDistrict;
import com.dorrelix.android.mModels.ProfessionalVaccine;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.PurchaseProduct;
import com.dorrelix.android.mModels.ReviseDateTimeData;
import com.dorrelix.android.mModels.Service;
import com.dorrelix.android.mModels.ServiceItem;
import com.dorrelix.android.mModels.ServiceRequest;
import com.dorrelix.android.mModels.Subscription;
import com.dorrelix.android.mModels.SubscriptionType;
import com.dorrelix.android.mModels.UserActivity;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.card.MaterialCardView;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;



/**
 * Declared abstract and holding only static methods, so callers use it through the class name
 * rather than through an instance.
 */
public abstract class BindingAdapters {

    /**
     * Chooses the badge text and background from the status first, then lets the discount code
     * override both. Example: status 1 with discount 2 gives the discount prefix plus " 96%" on
     * the neutral badge, because the highlight chosen for status 1 is replaced. Status 0 with
     * discount 0 gives an empty label on the neutral badge.
     */
    public static void setDiscountLabel(TextView textView, int status, int discount) {
        Context context = textView.getContext();
        int backgroundColor = DrawableIds.bg_badge_neutral;
        String label = "";

        switch (status) {
            case 1:
                label = context.getResources().getString(ResourceIds.discount_status_1);
                backgroundColor = DrawableIds.bg_badge_highlight;
                break;
            case 2:
                label = context.getResources().getString(ResourceIds.discount_status_2);
                backgroundColor = DrawableIds.bg_badge_default;
                break;
        }

        // Any positive discount forces the neutral background, including codes above 3 that have
        // no case below. Those codes keep the status label: status 2 with discount 5 shows the
        // status-2 text on the neutral badge.
        if (discount > 0) {
            backgroundColor = DrawableIds.bg_badge_neutral;
        }

        switch (discount) {
            case 1:
                label = context.getResources().getString(ResourceIds.discount_prefix) + " 100%";
                break;
            case 2:
                label = context.getResources().getString(ResourceIds.discount_prefix) + " 96%";
                break;
            case 3:
                label = context.getResources().getString(ResourceIds.discount_prefix) + " 50%";
                break;
        }

        textView.setText(label);
        textView.setBackground(ContextCompat.getDrawable(context, backgroundColor));
    }

    /**
     * Statuses 0, 1 and 2 each have their own label. Any other value keeps the status-0 text
     * loaded as the default before the switch.
     */
    public static void bindAwesomeLabel(FontAwesome fontAwesome, int status) {
        Context context = fontAwesome.getContext();
        String statusLabel = context.getResources().getString(ResourceIds.status_label_0);

        switch (status) {
            case 0:
                statusLabel = context.getResources().getString(ResourceIds.status_label_0);
                break;
            case 1:
                statusLabel = context.getResources().getString(ResourceIds.status_label_1);
                break;
            case 2:
                statusLabel = context.getResources().getString(ResourceIds.status_label_2);
                break;
        }

        fontAwesome.setText(statusLabel);
    }

    /**
     * The service name goes through ContextHelper.formatName, and the raw order address follows
     * after " - ".
     */
    public static void bindOrderTitle(TextView textView, Order order) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String serviceName = contextHelper.formatName(order.getName());

        textView.setText(serviceName + " - " + order.getAddress());
    }

    /**
     * Shows the professional's base income plus the income of every accepted extra-hours booking.
     * A null response returns early and leaves the view's text unchanged.
     */
    public static void bindProfessionalIncome(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        Double totalIncome = responseOrderDetail.getProfessionalIncome();

        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = responseOrderDetail.getBookMoreHours();

        if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
            for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                int status = orderAdditionalHours.getStatus();
                // Only status 1 entries are added. Example: a base of 500 with one accepted extra
                // of 200 and one extra of 150 at another status shows the formatted price of 700.
                if (status == 1) {
                    totalIncome += orderAdditionalHours.getProfessionalIncome();
                }
            }
        }

        // A null income with no accepted extras falls back to the formatted zero price rather than
        // an empty text.
        String amount = totalIncome != null ? contextHelper.formatPrice(totalIncome) : contextHelper.formatPrice(0.0D);
        textView.setText(amount);
    }

    /**
     * Service 59 takes its time part from ContextHelper.getTimeLabel for the whole order. Every
     * other service appends the order's raw time range after the formatted cleaning date.
     */
    public static void bindCleaningSchedule(TextView textView, Order order) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String cleaningDatetime = contextHelper.formatCleaningDate(order.getCleaningDate());

        if (order.getServiceId() == 59) {
            cleaningDatetime = cleaningDatetime + " " + contextHelper.getTimeLabel(order);
        } else {
            cleaningDatetime = cleaningDatetime + " " + order.getTimeRange();
        }

        textView.setText(cleaningDatetime);
    }

    public static void bindOrderSchedule(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        // Builds a schedule notice whose time is the start date moved forward by the booked hours,
        // plus any accepted extra hours, plus half an hour.
        Double workHour = responseOrderDetail.getWorkHour();

        OrderAdditionalHours orderAdditionalHours = responseOrderDetail.getOrderAdditionalHours();

        // Unlike the income helpers, this reads the single getOrderAdditionalHours entry, not the
        // getBookMoreHours list, and adds its hours only when that entry has status 1.
        if (orderAdditionalHours != null && orderAdditionalHours.getStatus() == 1) {
            Double additionalWorkHour = orderAdditionalHours.getWorkHour();
            workHour += additionalWorkHour;
        }

        // Example: 3 booked hours with 1 accepted extra hour gives 4.5, and formatDateAfterHours
        // receives the start date and 4.5.
        Double extraWorkHour = workHour + 0.5D;
        String timeRange = contextHelper.formatDateAfterHours(responseOrderDetail.getStartCleaningDate(), extraWorkHour);

        String message = context.getResources().getString(ResourceIds.schedule_message);
        message = message + "\n\n" + String.format(context.getResources().getString(ResourceIds.schedule_time_format), timeRange);

        // For service 16 the hour-based text built above is discarded. The alternate message is
        // used, and the time becomes the start date plus 14 days through formatDateAfterDays.
        if (responseOrderDetail.getServiceId() == 16) {
            message = context.getResources().getString(ResourceIds.schedule_message_alternate);
            timeRange = contextHelper.formatDateAfterDays(responseOrderDetail.getStartCleaningDate(), 14);
            message = message + "\n\n" + String.format(context.getResources().getString(ResourceIds.schedule_time_format), timeRange);
        }

        textView.setText(message);
    }

    /**
     * Shows "+ " and the whole-number bonus, or hides the view when the order or its bonus is
     * null. Double.intValue truncates, so a bonus of 150.7 shows "+ 150".
     */
    public static void bindBonus(TextView textView, Order order) {
        Optional.ofNullable(order)
                .map(Order::getBonus)
                .map(Double::intValue)
                .ifPresentOrElse(bonus -> {
                    textView.setText("+ " + bonus);
                    textView.setVisibility(View.VISIBLE);
                }, () -> textView.setVisibility(View.GONE));
    }

    /**
     * Looks up the Thai province name by id in the map that ContextHelper.getNameMap builds from
     * the "provinces" string in UserPreferences, and casts the result to String.
     */
    public static void bindProvinceName(TextView textView, int provinceId) {
        Context context = textView.getContext();
        UserPreferences userPreferences = new UserPreferences(context);
        ContextHelper contextHelper = new ContextHelper(context);
        String provinceName = (String) contextHelper.getNameMap(userPreferences.getString("provinces"), "th")
                .get(provinceId);
        textView.setText(provinceName);
    }

    /**
     * Same rule as bindBonus, read from an order detail response instead of an order.
     */
    public static void setBonus(TextView textView, ResponseOrderDetail responseOrderDetail) {
        Optional.ofNullable(responseOrderDetail)
                .map(ResponseOrderDetail::getBonus)
                .map(Double::intValue)
                .ifPresentOrElse(bonus -> {
                    textView.setText("+ " + bonus);
                    textView.setVisibility(View.VISIBLE);
                }, () -> textView.setVisibility(View.GONE));
    }

    /**
     * The payment-pending area is hidden unless a non-canceled, unpaid purchase still needs the
     * professional to pay.
     */
    public static void setPaymentPendingVisibility(View view, ResponsePurchaseDetail responsePurchaseDetail) {
        int visibility = View.GONE;

        if (responsePurchaseDetail != null) {
            Purchase purchase = responsePurchaseDetail.getPurchase();

            // Because && binds tighter than ||, this reads as promptpay, or bank_transfer with no
            // bank transfer record yet. Example: an unpaid bank transfer that already has a
            // transfer record stays hidden, while an unpaid promptpay purchase always shows.
            if (purchase.getCanceled() == 0 && purchase.getPaidStatus() == 0
                    && (purchase.getPaymentMethod().equals("promptpay")
                    || purchase.getPaymentMethod().equals("bank_transfer") && purchase.getBankTransfer() == null)) {
                visibility = View.VISIBLE;
            }
        }

        view.setVisibility(visibility);
    }

    /**
     * Cancel codes 1 to 4 map to their reason strings. Any other code sets empty text.
     */
    public static void setCancel(TextView textView, int status) {
        Context context = textView.getContext();
        String message = "";

        switch (status) {
            case 1:
                message = context.getResources().getString(ResourceIds.cancel_reason_1);
                break;
            case 2:
                message = context.getResources().getString(ResourceIds.cancel_reason_2);
                break;
            case 3:
                message = context.getResources().getString(ResourceIds.cancel_reason_3);
                break;
            case 4:
                message = context.getResources().getString(ResourceIds.cancel_reason_4);
                break;
        }

        textView.setText(message);
    }

    /**
     * Starts from the default message in the pending colour and changes both as the purchase moves
     * through cancel, verification, payment and shipping.
     */
    public static void bindPaymentStatus(TextView textView, Purchase purchase) {
        if (purchase == null) {
            return;
        }

        Context context = textView.getContext();
        int textColor = ContextCompat.getColor(context, ColorIds.status_pending);
        String paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_default);

        int paidStatus = purchase.getPaidStatus();

        // A canceled purchase shows the canceled text in the error colour whatever its paid and
        // shipped flags are.
        if (purchase.getCanceled() == 1) {
            textColor = ContextCompat.getColor(context, ColorIds.error);
            paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_canceled);
        } else {
            int shipped = purchase.getShipped();
            // An unpaid purchase is shown as being verified once a bank transfer record exists or
            // it is paid from professional income. Any other unpaid purchase keeps the default
            // text and pending colour.
            if (paidStatus == 0 && (purchase.getBankTransfer() != null || purchase.getPaymentMethod().equals("professional_income"))) {
                paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_verifying);
            } else if (paidStatus == 1 && shipped == 0) {
                textColor = ContextCompat.getColor(context, ColorIds.text_default);

                // For a paid purchase that has not shipped, states 0 and 1 have their own texts.
                // Other states keep the default message but switch to the default text colour.
                int state = purchase.getState();

                switch (state) {
                    case 0:
                        paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_state_0);
                        break;
                    case 1:
                        paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_state_1);
                        break;
                }
            } else if (paidStatus == 1 && shipped == 1) {
                textColor = ContextCompat.getColor(context, ColorIds.text_default);
                paymentStatusMessage = context.getResources().getString(ResourceIds.purchase_status_shipped);
            }
        }

        textView.setText(paymentStatusMessage);
        textView.setTextColor(textColor);
    }

    /**
     * Colours an order card and outlines it in the error colour when it still needs a check-out. A
     * null order returns early and leaves the card's previous colours.
     */
    public static void bindOrderCard(MaterialCardView materialCardView, Order order) {
        if (order == null) {
            return;
        }

        Context context = materialCardView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        boolean isUpcoming = contextHelper.isDue(order.getCleaningDateTime());

        // The highlight background needs all three: ContextHelper.isDue is true for the cleaning
        // time, status is 1, and a professional is assigned (id above 0).
        if (isUpcoming && order.getStatus() == 1 && order.getProfessionalId() > 0) {
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.card_highlight));
        } else {
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.card_background));
        }

        // Resetting the stroke first means a card last bound to an order that was not checked out
        // loses its 4-pixel error outline when bound to another order.
        materialCardView.setStrokeColor(0);
        materialCardView.setStrokeWidth(0);

        // A null isCheckedOut is treated as no outline. Only an explicit false on an order with
        // status above 0 draws the error stroke.
        if (order.isCheckedOut() != null && !order.isCheckedOut() && order.getStatus() > 0) {
            materialCardView.setStrokeColor(ContextCompat.getColor(context, ColorIds.error));
            materialCardView.setStrokeWidth(4);
        }
    }

    /**
     * An empty timestamp is replaced by the current time in "yyyy-MM-dd HH:mm:ss", so the label
     * always has a time to format before it goes into the timestamp template.
     */
    public static void bindCurrentTimestamp(TextView textView, String timestamp) {
        String datetime = timestamp;
        if (TextUtils.isEmpty(timestamp)) {
            datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(String.format(context.getResources().getString(ResourceIds.timestamp_format),
                contextHelper.formatTimestamp(datetime)));
    }

    /**
     * An empty date returns early and keeps whatever text the view already had. Otherwise
     * ContextHelper.formatDate produces the text.
     */
    public static void bindFormattedDate(TextView textView, String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatDate(date));
    }

    /**
     * Same early return as bindFormattedDate, with ContextHelper.formatDateTime producing the
     * text.
     */
    public static void bindThaiDateTime(TextView textView, String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatDateTime(datetime));
    }

    /**
     * Uses the static ContextHelper.formatTime, so no helper instance is needed here.
     */
    public static void bindTimeText(TextView textView, String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }

        textView.setText(ContextHelper.formatTime(time));
    }

    /**
     * Needs a duration_labels array of at least five entries. Each band includes its upper bound:
     * 10 gives entry 0, 30 gives entry 1, 45 gives entry 2, 180 gives entry 3, and 181 gives entry
     * 4.
     */
    public static void bindWorkDurationLabel(TextView textView, double duration) {
        Context context = textView.getContext();
        String[] durationLabels = context.getResources().getStringArray(LayoutIds.duration_labels);
        String durationLabel = "";

        if (duration <= 10.0D) {
            durationLabel = durationLabels[0];
        } else if (duration > 10.0D && duration <= 30.0D) {
            durationLabel = durationLabels[1];
        } else if (duration > 30.0D && duration <= 60.0D) {
            durationLabel = durationLabels[2];
        } else if (duration > 60.0D && duration <= 180.0D) {
            durationLabel = durationLabels[3];
        } else {
            durationLabel = durationLabels[4];
        }

        textView.setText(durationLabel);
    }

    /**
     * Only a professional with a COVID test record gets text, built from the test's received date
     * in ContextHelper.formatShortDate. Otherwise the view is left unchanged.
     */
    public static void bindCovidTestDate(TextView textView, Professional professional) {
        if (professional == null || professional.getProfessionalCovidTest() == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(String.format(context.getResources().getString(ResourceIds.covid_test_date_format),
                contextHelper.formatShortDate(professional.getProfessionalCovidTest().getReceivedDate())));
    }

    /**
     * Shows a pending date-change request: the request label followed by the requested date in a
     * coloured HTML font tag.
     */
    public static void bindReviseDateTime(TextView textView, Order order) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String revisedDate = "";
        int showRevisedDate = View.GONE;

        ReviseDateTimeData reviseDateTimeData = order.getReviseDateTimeData();
        Integer reviseDateTimeStatus = reviseDateTimeData != null ? reviseDateTimeData.getStatus() : null;

        // Only status 0 counts as pending. For any other status, or no revision data, the view is
        // hidden and its text is set to empty, because the empty string still passes through
        // fromHtml.
        if (reviseDateTimeStatus != null && reviseDateTimeStatus == 0) {
            revisedDate = contextHelper.formatDate(reviseDateTimeData.getCleaningDate());
            revisedDate = context.getResources().getString(ResourceIds.revise_date_request) + " <font color='#EC407A'>" + revisedDate + "</font>";
            showRevisedDate = View.VISIBLE;
        }

        textView.setVisibility(showRevisedDate);
        textView.setText(HtmlCompat.fromHtml(revisedDate, 0));
    }

    /**
     * Writes one line per purchase as "service [quantity]  income", then a total line. Example:
     * two purchases earning 100 and 250 give two item lines and a total of 350.
     */
    public static void bindPurchaseSummary(TextView textView, ArrayList<Purchase> purchaseArrayList) {
        if (purchaseArrayList == null || purchaseArrayList.size() <= 0) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String entriesLabel = "";
        Double totalProfessionalIncome = 0.0;
        for (Purchase purchase : purchaseArrayList) {
            String serviceName = context.getResources().getString(ResourceIds.default_service_name);

            // A purchase with no service uses the default service name. Otherwise the service's
            // Thai name is used.
            if (purchase.getService() != null) {
                serviceName = purchase.getService().getNameTh();
            }

            // Each purchase must carry a purchase-professional record, because its income is read
            // here without a null check, both listed and added to the total.
            Double professionalIncome = purchase.getPurchaseProfessional().getProfessionalIncome();
            totalProfessionalIncome = totalProfessionalIncome + professionalIncome;

            String incomeAmount = contextHelper.formatPrice(professionalIncome);
            entriesLabel = entriesLabel + serviceName;

            // The quantity text is added only when the purchase has a quantity, placed into the
            // quantity_format template.
            if (purchase.getPurchaseQty() != null) {
                String quantity = contextHelper.formatQuantity(purchase.getPurchaseQty());
                String itemLabel = context.getResources().getString(ResourceIds.quantity_format);

                entriesLabel = entriesLabel + " " + String.format(itemLabel, quantity);
            }
            entriesLabel = entriesLabel + "  " + incomeAmount + "\n";
        }

        // The total goes on its own last line with no trailing newline, and it follows directly
        // after the last item line.
        entriesLabel = entriesLabel + context.getResources().getString(ResourceIds.total_label) + " " +
                contextHelper.formatPrice(totalProfessionalIncome);
        textView.setText(entriesLabel);
    }

    /**
     * Despite the parameter name, the text is passed through ContextHelper.formatDate, so it must
     * be a date string that helper accepts.
     */
    public static void bindNoteText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatDate(text));
    }

    /**
     * Shows the vaccine count in the vaccine_count_format template. getProfessionalVaccines must
     * not be null, because its size is read in the guard.
     */
    public static void setProfessionalVaccineSummary(TextView textView, Professional professional) {
        if (professional == null || professional.getProfessionalVaccines().size() <= 0) {
            return;
        }

        Context context = textView.getContext();
        ArrayList<ProfessionalVaccine> professionalVaccines = professional.getProfessionalVaccines();
        String vaccineLabel = context.getResources().getString(ResourceIds.vaccine_count_format);
        textView.setText(String.format(vaccineLabel, professionalVaccines.size()));
    }

    /**
     * Joins the Thai district name from ContextHelper with the province name from the stored
     * "provinces" map, separated by " · ".
     */
    public static void bindDistrictProvince(TextView textView, int districtId, int provinceId) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        UserPreferences userPreferences = new UserPreferences(context);

        String district = contextHelper.getDistrictName(districtId, "th");
        String province = (String) contextHelper.getNameMap(userPreferences.getString("provinces"), "th").get(provinceId);

        textView.setText(district + " · " + province);
    }

    /**
     * A null amount shows the formatted zero price, so the view never shows an empty amount.
     */
    public static void bindAmount(TextView textView, Double amount) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String defaultPrice = contextHelper.formatPrice(0.0D);

        textView.setText(amount != null ? contextHelper.formatPrice(amount) : defaultPrice);
    }

    /**
     * Shows the place size, except for services whose parent id is 2, which show the Thai service
     * name. A null response leaves the text unchanged.
     */
    public static void bindServiceName(TextView textView, ResponseOrderDetail responseOrderDetail) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        if (responseOrderDetail != null) {
            String placeSize = responseOrderDetail.getPlaceSize();
            String label = placeSize;

            Service service = contextHelper.getService(responseOrderDetail.getServiceId());

            // The parentId > 0 test adds nothing beyond == 2. A service not found by
            // ContextHelper.getService keeps the place-size label.
            if (service != null && service.getParentId() > 0 && service.getParentId() == 2) {
                label = contextHelper.getServiceName(responseOrderDetail.getServiceId(), "th");
            }

            textView.setText(label);
        }

    }

    /**
     * The book-more-hours area can appear only for an open order (status 1, not canceled) of
     * service 1. Everything else is hidden.
     */
    public static void setBookMoreHoursVisibility(LinearLayout linearLayout, ResponseOrderDetail responseOrderDetail) {
        int finalVisibility = View.GONE;

        if (responseOrderDetail != null) {
            int status = responseOrderDetail.getStatus();
            int canceled = responseOrderDetail.getCancel();
            int serviceId = responseOrderDetail.getServiceId();

            if (status == 1 && canceled == 0 && serviceId == 1) {
                finalVisibility = View.VISIBLE;
                ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = responseOrderDetail.getBookMoreHours();
                if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
                    // Only the first entry of the extra-hours list is checked. If it is still
                    // awaiting a response (status 0), the area is hidden for now.
                    if (orderAdditionalHoursArrayList.get(0).getStatus() == 0) {
                        finalVisibility = View.GONE;
                    }
                }

                // The partner setting, when present, takes precedence over the pending request check
                Partner partner = responseOrderDetail.getPartner();
                // Example: with a partner setting that allows booking more hours, the area shows
                // even when the first request is pending. With a partner setting that forbids it,
                // the area is hidden. With no partner setting, the pending check above decides.
                int allowed = 0;
                if (partner != null && partner.getPartnerSetting() != null) {
                    if (partner.getPartnerSetting().getCanProfessionalBookMoreHours() == 1) {
                        allowed = 1;
                    }
                } else {
                    // This copies the earlier result into allowed so that the final line can
                    // rebuild the visibility from allowed alone.
                    allowed = finalVisibility == View.VISIBLE ? 1 : 0;
                }

                finalVisibility = (allowed == 1) ? View.VISIBLE : View.GONE;
            }
        }

        linearLayout.setVisibility(finalVisibility);
    }

    /**
     * The title reads as place size, or as service type for services whose parent id is 2. A null
     * response leaves the text unchanged.
     */
    public static void bindServiceTitle(TextView textView, ResponseOrderDetail responseOrderDetail) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String label = context.getResources().getString(ResourceIds.place_size_label);

        if (responseOrderDetail != null) {
            Service service = contextHelper.getService(responseOrderDetail.getServiceId());

            if (service != null && service.getParentId() > 0 && service.getParentId() == 2) {
                label = context.getResources().getString(ResourceIds.service_type_label);
            }

            textView.setText(label);
        }
    }

    /**
     * Hides the order actions only for a status 2 order whose hour difference from
     * ContextHelper.getHoursDifference is 24 or more. Example: status 2 at 30 hours is hidden, at
     * 23 hours it is shown, and any other status is shown.
     */
    public static void setOrderActions(View view, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        Context context = view.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        long hoursLeft = contextHelper.getHoursDifference(responseOrderDetail.getCleaningDateTime());

        int visibility = View.VISIBLE;
        if (responseOrderDetail.getStatus() == 2 && hoursLeft >= 24L) {
            visibility = View.GONE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Shows "parent • service" in Thai for a service with a parent. Example: a child service of
     * parent 2 shows the parent's name, " • ", then its own name. A service with no parent, or one
     * not found, shows only its own name.
     */
    public static void bindServiceCategory(TextView textView, int serviceId) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        Service service = contextHelper.getService(serviceId);

        String category = contextHelper.getServiceName(serviceId, "th");

        if (service != null && service.getParentId() > 0) {
            category = contextHelper.getServiceName(service.getParentId(), "th");
            // Service id 1 shows only the parent name, even when it has a parent.
            if (serviceId > 1) {
                category = category + " • " + contextHelper.getServiceName(serviceId, "th");
            }
        }

        textView.setText(category);
    }

    /**
     * Chat is hidden when the response explicitly forbids it. A null canChat does not forbid it.
     */
    public static void setChatVisibility(View view, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        if (responseOrderDetail.getCanChat() != null &&
                !responseOrderDetail.getCanChat()) {
            view.setVisibility(View.GONE);
            return;
        }

        int visibility = View.GONE;
        // With no customer user on the order there is nobody to chat with, so the view stays
        // hidden.
        if (responseOrderDetail.getUser() != null) {
            Context context = view.getContext();
            ContextHelper contextHelper = new ContextHelper(context);
            long hoursLeft = contextHelper.getHoursDifference(responseOrderDetail.getCleaningDateTime());
            visibility = View.VISIBLE;

            // 2160 hours is 90 days. A status 2 order at or past that difference hides chat, while
            // any other status keeps it visible.
            if (responseOrderDetail.getStatus() == 2 && hoursLeft >= 2160L) {
                visibility = View.GONE;
            }
        }

        view.setVisibility(visibility);
    }

    /**
     * Despite the method name, the id is always treated as a district id and resolved to its Thai
     * name.
     */
    public static void bindLocalizedName(TextView textView, int id) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String districtName = contextHelper.getDistrictName(id, "th");

        textView.setText(districtName);
    }

    /**
     * Accepts either a ResponseOrderDetail or an Order. Any other non-null type fails at the Order
     * cast. A null object returns early and leaves the visibility unchanged.
     */
    public static void setAssignedVisibility(View view, Object object, int professionalId) {
        if (object == null) {
            return;
        }

        int orderStatus;
        String cleaningDate;
        int assignedProfessionalId = 0;

        if (object instanceof ResponseOrderDetail) {
            ResponseOrderDetail responseOrderDetail = (ResponseOrderDetail) object;
            orderStatus = responseOrderDetail.getStatus();
            assignedProfessionalId = responseOrderDetail.getProfessionalId();
            cleaningDate = responseOrderDetail.getCleaningDate();
        } else {
            Order order = (Order) object;
            orderStatus = order.getStatus();
            assignedProfessionalId = order.getProfessionalId();
            cleaningDate = order.getCleaningDate();
        }

        boolean isUpcoming;
        Context context = view.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        // Visible only when all three hold: status is 1, the order's professional is the one
        // passed in, and ContextHelper.isServiceDay is true for the cleaning date.
        isUpcoming = contextHelper.isServiceDay(cleaningDate);

        int visibility = View.GONE;
        if (orderStatus == 1 &&
                assignedProfessionalId == professionalId &&
                isUpcoming) {
            visibility = View.VISIBLE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Builds "building subdistrict district province" from the Thai names, with each part after
     * the building added only when present. Example: with the subdistrict missing, the text is
     * building, district and province with single spaces between.
     */
    public static void bindRequestAddress(TextView textView, ServiceRequest serviceRequest) {
        if (serviceRequest == null) {
            return;
        }

        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder
                .append(serviceRequest.getBuildingAddress())
                .append(" ");

        if (serviceRequest.getSubDistrict() != null) {
            addressBuilder
                    .append(serviceRequest.getSubDistrict().getNameTh())
                    .append(" ");
        }

        if (serviceRequest.getDistrict() != null) {
            addressBuilder
                    .append(serviceRequest.getDistrict().getNameTh())
                    .append(" ");
        }

        if (serviceRequest.getAddressProvince() != null) {
            addressBuilder.append(serviceRequest.getAddressProvince().getNameTh());
        }

        textView.setText(addressBuilder.toString());
    }

    /**
     * Controls the date-change entry point. It shows only for an open order with no pending
     * revision, no traveling start yet, at most 24 hours of difference, and a partner that allows
     * date changes.
     */
    public static void setWaitingVisibility0(View view, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        Context context = view.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        long hoursLeft = contextHelper.getHoursDifference(responseOrderDetail.getCleaningDateTime());

        Partner partner = responseOrderDetail.getPartner();
        boolean allow = true;

        // A partner without settings, or no partner at all, allows the change. Only an explicit
        // setting other than 1 blocks it.
        if (partner != null && partner.getPartnerSetting() != null) {
            if (partner.getPartnerSetting().getCanProfessionalChangeServiceDate() != 1) {
                allow = false;
            }
        }

        int visibility = View.VISIBLE;
        // Any single condition hides the view. Example: status 1 with no revision or traveling
        // start, but 30 hours of difference, is hidden by the hours test.
        if (responseOrderDetail.getReviseDateTimeData() != null ||
                responseOrderDetail.getStatus() != 1 ||
                !TextUtils.isEmpty(responseOrderDetail.getStartTravelingDate()) ||
                hoursLeft > 24L ||
                !allow) {
            visibility = View.GONE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Shows the pickup label when the shipping type is empty or "pickup". Otherwise the shipped
     * time goes into the shipped_at_format template.
     */
    public static void bindShippedAt(TextView textView, Purchase purchase) {
        if (purchase == null) {
            return;
        }

        Context context = textView.getContext();

        String shippedAt;
        int visibility = View.VISIBLE;
        if (TextUtils.isEmpty(purchase.getShippingType()) || purchase.getShippingType().equals("pickup")) {
            shippedAt = context.getResources().getString(ResourceIds.pickup_label);
        } else {
            // A delivered purchase that has not shipped yet is hidden, but the text is still
            // filled in below.
            if (TextUtils.isEmpty(purchase.getShippedAt())) {
                visibility = View.GONE;
            }
            shippedAt = purchase.getShippedAt();
            shippedAt = String.format(context.getResources().getString(ResourceIds.shipped_at_format), new ContextHelper(context).formatTimestamp(shippedAt));
        }

        textView.setVisibility(visibility);
        textView.setText(shippedAt);
    }

    /**
     * Requires both the order and the service request, and returns early without changing
     * visibility when either is null.
     */
    public static void setPaidVisibility(View view, Order order, ServiceRequest serviceRequest, int professionalId) {
        if (order == null || serviceRequest == null) {
            return;
        }

        Context context = view.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        int orderStatus = order.getStatus();
        int assignedProfessionalId = order.getProfessionalId();
        boolean isUpcoming = contextHelper.isServiceDay(order.getCleaningDate());
        int paymentStatus = serviceRequest.getPaymentStatus();


        int visibility = View.GONE;
        // Payment statuses 1 and 2 both count as paid here. Example: status 1, payment status 2,
        // assigned to this professional, on the service day: visible.
        if (orderStatus == 1 &&
                (paymentStatus == 1 || paymentStatus == 2) &&
                assignedProfessionalId == professionalId &&
                isUpcoming) {

            visibility = View.VISIBLE;
        }

        view.setVisibility(visibility);
    }

    /**
     * Shows available stock, too-little stock or out-of-stock for a cart line, with the error
     * colour on the last two. Example: stock 3 with 5 in the cart gives the insufficient text with
     * 3.
     */
    public static void bindStockStatus(FontAwesomeSolid fontAwesomeSolid, CartItem cartItem) {
        if (cartItem == null) {
            return;
        }

        Context context = fontAwesomeSolid.getContext();

        String statusLabel;
        int stockQty = cartItem.getProduct().getStockQty();
        int textColor = ContextCompat.getColor(context, ColorIds.text_default);

        if (stockQty > 0) {
            if (stockQty >= cartItem.getQuantity()) {
                statusLabel = String.format(context.getResources().getString(ResourceIds.stock_available_format), stockQty);
            } else {
                textColor = ContextCompat.getColor(context, ColorIds.error);
                statusLabel = String.format(context.getResources().getString(ResourceIds.stock_insufficient_format), stockQty);
            }
        } else {
            textColor = ContextCompat.getColor(context, ColorIds.error);
            statusLabel = context.getResources().getString(ResourceIds.out_of_stock);
        }

        fontAwesomeSolid.setText(statusLabel);
        fontAwesomeSolid.setTextColor(textColor);
    }

    /**
     * Shows "District, Province" from the user place when there is one, else the order's own
     * address.
     */
    public static void bindOrderAddress(TextView textView, Order order) {
        String address = "";
        int visibility = View.VISIBLE;

        UserPlace userPlace = order.getUserPlace();
        if (userPlace != null) {
            if (userPlace.getDistrict() != null) {
                address = address + userPlace.getDistrict().getNameTh();
            }

            // A place with a province but no district gives text that starts with ", ".
            if (userPlace.getAddressProvince() != null) {
                address = address + ", " + userPlace.getAddressProvince().getNameTh();
            }
        } else {
            if (order.getServiceRequestId() == null && TextUtils.isEmpty(order.getAddress())) {
                visibility = View.GONE;
            }

            address = order.getAddress();
        }

        // Text and visibility are applied only when the address is non-empty. An empty address
        // leaves the view exactly as it was.
        if (!TextUtils.isEmpty(address)) {
            textView.setVisibility(visibility);
            textView.setText(address);
        }
    }

    /**
     * Shows the formatted date struck through. The paint flag is OR-ed onto the existing flags and
     * is never cleared here, so it stays on the view afterwards.
     */
    public static void setCleaningDateTime(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatDate(text));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Places the long-form date of createdAt into the date_note_format template.
     */
    public static void bindRefundNote(TextView textView, String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        String refundMessage = context.getString(ResourceIds.date_note_format);
        refundMessage = String.format(refundMessage, contextHelper.formatLongDate(createdAt));

        textView.setText(refundMessage);
    }

    /**
     * Fills the subscription template with the type's Thai name and its visits per month. The
     * subscription type must be present.
     */
    public static void bindSubscriptionInfo(TextView textView, Subscription subscription) {
        if (subscription == null) {
            return;
        }

        Context context = textView.getContext();
        SubscriptionType subscriptionType = subscription.getSubscriptionType();
        textView.setText(String.format(context.getResources().getString(ResourceIds.subscription_format),
                subscriptionType.getNameTh(), subscriptionType.getNumPerMonth()));
    }

    public static void bindExtra(TextView textView, Extra extra) {
        if (extra == null) {
            return;
        }

        // Shows the extra's Thai name. A null extra leaves the text unchanged.
        textView.setText(extra.getNameTh());
    }

    /**
     * Shows the total income of a subscription. A subscription still at status 0 shows a
     * projection, and once accepted the total comes from the actual orders.
     */
    public static void bindSubscriptionIncome(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null || responseOrderDetail.getSubscription() == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        Subscription subscription = responseOrderDetail.getSubscription();
        int numPerMonth = subscription.getSubscriptionType().getNumPerMonth();
        Double totalIncome = 0.0D;

        Double professionalIncome = responseOrderDetail.getProfessionalIncome();
        if (responseOrderDetail.getStatus() == 0) {
            // Example: an order income of 400 with 4 visits per month projects 1600.
            totalIncome = professionalIncome * numPerMonth;
        } else {
            // Sums each order's income plus its accepted (status 1) extra hours. Example: orders
            // of 400 and 400, one with an accepted extra of 150, total 950.
            ArrayList<Order> orderArrayList = subscription.getOrders();
            for (Order order : orderArrayList) {
                totalIncome = totalIncome + order.getProfessionalIncome();
                ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();

                if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
                    for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                        int status = orderAdditionalHours.getStatus();
                        if (status == 1) {
                            totalIncome = totalIncome + orderAdditionalHours.getProfessionalIncome();
                        }
                    }
                }
            }
        }

        String incomeLabel = context.getResources().getString(ResourceIds.total_income_format);

        incomeLabel = String.format(incomeLabel, contextHelper.formatPrice(totalIncome));
        textView.setText(incomeLabel);
    }

    public static void bindTitleText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatName(text));
    }

    /**
     * Renders the subscription's orders as an HTML bullet list. Finished orders (status 2 and up)
     * are struck through, and an overlap note is added under any order that clashes with another.
     */
    public static void bindSubscriptionOrders(TextView textView, Subscription subscription) {
        if (subscription == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        ArrayList<Order> orders = subscription.getOrders();
        ArrayList<OverlappedOrder> overlappedOrders = subscription.getOverlappedOrders();

        StringBuilder sb = new StringBuilder();
        int j = orders.size();

        int runningIndex = 1;
        for (int i = 0, jSize = orders.size(); i < jSize; i++) {
            Order order = orders.get(i);
            String cleaningDate = contextHelper.formatDate(order.getCleaningDate());

            if (order.getStatus() < 2) {
                sb.append("• " + cleaningDate + " - #" + order.getOrderCode());
            } else {
                sb.append("• <s>" + cleaningDate + " - #" + order.getOrderCode() + "</s>");
            }

            // Only the first overlap record that matches an order is shown, because of the break.
            if (overlappedOrders != null) {
                for (OverlappedOrder overlappedOrder : overlappedOrders) {
                    if (overlappedOrder.getOrderId() == order.getId()) {
                        String overlappedStatus = "<font color='#F44336'>" +
                                context.getResources().getString(ResourceIds.overlapped_order_prefix) +
                                overlappedOrder.getOrder().getOrderCode() + "</font>";

                        sb.append("<br/>&nbsp;&nbsp;")
                                .append(overlappedStatus);

                        break;
                    }
                }
            }

            // runningIndex counts from 1, so a <br/> follows every item except the last. Example:
            // three orders give two line breaks.
            sb.append(runningIndex < j ? "<br/>" : "");
            runningIndex++;
        }

        String ordersLabel = sb.toString();
        textView.setText(HtmlCompat.fromHtml(ordersLabel, 0));
    }

    /**
     * Shows the full price with VAT struck through, or the zero price when it is null. The
     * strike-through flag is added and not cleared here.
     */
    public static void bindProductPrice(TextView textView, Product product) {
        if (product == null) {
            return;
        }

        Context context = textView.getContext();
        Double fullPriceWithVat = product.getFullPriceWithVat();
        ContextHelper contextHelper = new ContextHelper(context);

        String defaultPrice = contextHelper.formatPrice(0.0D);

        textView.setText(fullPriceWithVat != null ? contextHelper.formatPrice(fullPriceWithVat) : defaultPrice);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Passes the range, the hours unit string and the "th" locale code to
     * ContextHelper.formatTimeRange.
     */
    public static void bindTimeRangeText(TextView textView, String timeRange) {
        if (TextUtils.isEmpty(timeRange)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        String hours = context.getResources().getString(ResourceIds.hours_unit);

        textView.setText(contextHelper.formatTimeRange(timeRange, hours, "th"));
    }

    /**
     * Shows the needs-response marker when a date revision is pending, or when the first
     * extra-hours request is pending (status 0).
     */
    public static void bindOrderView(View view, Order order) {
        if (order == null) {
            return;
        }

        ReviseDateTimeData reviseDateTimeData = order.getReviseDateTimeData();
        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();
        boolean needToRespond = false;

        needToRespond = reviseDateTimeData != null && reviseDateTimeData.getStatus() == 0;
        OrderAdditionalHours orderAdditionalHours = null;

        if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
            orderAdditionalHours = orderAdditionalHoursArrayList.get(0);
        }

        if (!needToRespond &&
                orderAdditionalHours != null &&
                orderAdditionalHours.getStatus() == 0) {
            needToRespond = true;
        }

        view.setVisibility(needToRespond ? View.VISIBLE : View.GONE);
    }

    /**
     * Line total is the professional price with VAT times the quantity. Example: 120.5 times 3
     * gives 361.5 before formatting. The cart item must carry a product.
     */
    public static void bindCartItemTotal(TextView textView, CartItem cartItem) {
        if (cartItem == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        Double professionalPriceWithVat = cartItem.getProduct().getProfessionalPriceWithVat();
        int quantity = cartItem.getQuantity();

        Double total = professionalPriceWithVat * quantity;
        textView.setText(contextHelper.formatPrice(total));
    }

    public static void bindHtmlText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        textView.setText(HtmlCompat.fromHtml(text, 0));
    }

    /**
     * Adds up productQty over every product line, so a purchase with lines of 2 and 3 shows 5 in
     * the template. The product list must not be null.
     */
    public static void bindProductQuantity(TextView textView, Purchase purchase) {
        if (purchase == null) {
            return;
        }

        int quantity = 0;
        ArrayList<PurchaseProduct> purchaseProductArrayList = purchase.getPurchaseProducts();
        for (PurchaseProduct purchaseProduct : purchaseProductArrayList) {
            quantity = quantity + purchaseProduct.getProductQty();
        }

        Context context = textView.getContext();
        textView.setText(String.format(context.getResources().getString(ResourceIds.product_count_format), Integer.valueOf(quantity)));
    }

    public static void loadWideImage(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        Context context = imageView.getContext();

        int imageRatio = 14;
        // The target size is 75% of the full display width from the system resources. Example:
        // 1080 pixels wide gives 810.
        double imageDimension = (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75);
        int imageSize = (int) Math.round(imageDimension);

        // Center-crop runs before the rounding, so the corners are cut from the already-cropped
        // image. The radius of 14 is in pixels.
        MultiTransformation<Bitmap> glideTransformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(imageRatio)
        );

        // override with one value asks Glide for a square of that size, and the transparent
        // placeholder keeps the space blank until the image arrives.
        RequestOptions options = new RequestOptions()
                .override(imageSize)
                .transform(glideTransformation)
                .placeholder(android.R.color.transparent)
                .error(android.R.color.darker_gray);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * The right label is the mode that ContextHelper.formatWithMode uses to format the left value.
     */
    public static void bindRangeText(TextView textView, String leftLabel, String rightLabel) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatWithMode(leftLabel, rightLabel));
    }

    /**
     * Loads a circular image with colour placeholders. Unlike loadWideImage, a null or empty URL
     * is still passed to Glide.
     */
    public static void loadCircleImage(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(ColorIds.image_placeholder)
                .error(ColorIds.image_background);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Builds "name activity #code". Example: an order activity with an empty order code and order
     * id 42 ends with " #42". An activity with only a purchase id ends with that id, and with
     * neither it has no suffix.
     */
    public static void bindActivityText(TextView textView, UserActivity userActivity) {
        if (userActivity == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        // Both the notification data and the activity type must be present, because both are read
        // without null checks.
        NotificationData notificationData = userActivity.getNotificationData();
        ActivityType activityType = userActivity.getActivityType();

        String userName = notificationData.getUserName();
        Integer orderId = notificationData.getOrderId();
        String orderCode = notificationData.getOrderCode();
        Integer purchaseId = notificationData.getPurchaseId();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(contextHelper.formatName(userName))
                .append(" ")
                .append(activityType.getNameTh());

        if (orderId != null) {
            orderCode = TextUtils.isEmpty(orderCode) ? String.valueOf(orderId) : orderCode;
            stringBuilder.append(" #").append(orderCode);
        } else if (purchaseId != null) {
            stringBuilder.append(" #").append(purchaseId);
        }

        textView.setText(stringBuilder.toString());
    }

    /**
     * Same as loadImage, plus the existing size override.
     */
    public static void loadThumbnail(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(ColorIds.image_background)
                .error(ColorIds.image_background);

        // Integer.MIN_VALUE keeps the original image size
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * A null status code is handled as 0 and keeps the default text and colour. Code 1 is success
     * and code 2 is error.
     */
    public static void bindStatusLabel(TextView textView, Integer statusCode) {
        Context context = textView.getContext();
        int textColor = ContextCompat.getColor(context, ColorIds.text_default);
        String label = context.getResources().getString(ResourceIds.status_text_default);

        switch (statusCode != null ? statusCode : 0) {
            case 1:
                textColor = ContextCompat.getColor(context, ColorIds.success);
                label = context.getResources().getString(ResourceIds.status_text_1);
                break;
            case 2:
                textColor = ContextCompat.getColor(context, ColorIds.error);
                label = context.getResources().getString(ResourceIds.status_text_2);
                break;
        }

        textView.setText(label);
        textView.setTextColor(textColor);
    }

    /**
     * Loads with center crop and the same colour for placeholder and error. There is no empty-URL
     * guard.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(ColorIds.image_background)
                .error(ColorIds.image_background);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads a circular avatar, and the avatar placeholder drawable is shown while loading and on
     * error.
     */
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        Context context = imageView.getContext();

        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(DrawableIds.avatar_placeholder)
                .error(DrawableIds.avatar_placeholder);

        Glide.with(context)
                .load(avatarUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Builds the chat preview line. Type 1 keeps the message text, types 2 and 3 replace it with
     * fixed labels, and any other type shows the raw message.
     */
    public static void bindInboxMessage(TextView textView, Inbox inbox) {
        if (inbox == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        String message = inbox.getMessage();

        int messageType = inbox.getMessageTypeId();
        // The chat user's name is read for every message type, so getUserChat must be non-null
        // even for type 1, where the name is not used.
        String userName = contextHelper.formatName(inbox.getUserChat().getName());

        switch (messageType) {
            case 1:
                // For plain messages only the professional's own messages get the self label as a
                // prefix. Messages from the other side show the text with no prefix.
                if (inbox.getSenderType().equals("professional")) {
                    message = context.getResources().getString(ResourceIds.chat_sender_self) + ": " + message;
                }
                break;
            case 2:
                if (inbox.getSenderType().equals("professional")) {
                    message = context.getResources().getString(ResourceIds.chat_type_2_sent);
                } else {
                    message = userName + ": " + context.getResources().getString(ResourceIds.chat_type_2_received);
                }
                break;
            case 3:
                if (inbox.getSenderType().equals("professional")) {
                    message = context.getResources().getString(ResourceIds.chat_type_3_sent);
                } else {
                    message = userName + ": " + context.getResources().getString(ResourceIds.chat_type_3_received);
                }
                break;
        }

        textView.setText(message);
    }

    /**
     * Appends " - end" only when the work hours are positive. Example: start 09:00 with 3 hours
     * shows "09:00 - " and the end time, while 0 or null hours show the start alone.
     */
    public static void bindTimeSlot(TextView textView, Order order) {
        String startTime = order.getStartTime();
        if (order.getWorkHour() != null && order.getWorkHour() > 0.0D) {
            String endTime = order.getEndTime();
            startTime = startTime + " - " + endTime;
        }

        textView.setText(startTime);
    }

    /**
     * A null amount shows the plain zero price with no minus sign. Any other amount gets "-" in
     * front of its formatted price.
     */
    public static void bindNegativeAmount(TextView textView, Double amount) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        String value = contextHelper.formatPrice(0.0D);

        if (amount != null) {
            value = "-" + contextHelper.formatPrice(amount);
        }

        textView.setText(value);
    }

    /**
     * Turns a comma list of times into one line per time. Example: "9,13" becomes "9:00" and
     * "13:00", each passed to ContextHelper.formatTime and joined by newlines with none after the
     * last.
     */
    public static void bindTimeSlots(TextView textView, String timeSlots) {
        if (TextUtils.isEmpty(timeSlots)) {
            return;
        }

        String[] timeSlotArray = timeSlots.split(",");

        StringBuilder sb = new StringBuilder();
        int j = timeSlotArray.length;

        int runningIndex = 1;
        for (int i = 0, jSize = timeSlotArray.length; i < jSize; i++) {
            String timeValue = timeSlotArray[i];
            // The ":00" suffix is added to every entry, so entries must be given without minutes
            // for the formatter to get the expected shape.
            timeValue = timeValue + ":00";

            timeValue = ContextHelper.formatTime(timeValue);
            timeValue = timeValue + (runningIndex < j ? "\n" : "");

            sb.append(timeValue);
            runningIndex++;
        }

        textView.setText(sb.toString());
    }

    /**
     * On click, a non-null bonus opens the bonus dialog with the remark as its message. Otherwise
     * a non-null remark opens the remark-only dialog, and with neither the click does nothing.
     * Bonus and remark are read when the view is clicked, not when it is bound.
     */
    public static void bindCampaign(View view, Order order) {
        // The click listener is attached only when a campaign icon or icon URL exists. Without
        // one, any earlier listener on the view is removed.
        Optional.ofNullable(order)
                .filter(o -> o.getCampaignIcon() != null || o.getCampaignIconUrl() != null)
                .ifPresentOrElse(o -> view.setOnClickListener(v -> Optional.ofNullable(o.getBonus())
                        .map(Double::intValue)
                        .ifPresentOrElse(bonus -> showBonusDialog(v.getContext(), bonus, o.getBonusRemark()),
                                () -> Optional.ofNullable(o.getBonusRemark())
                                        .ifPresent(remark -> showRemarkDialog(v.getContext(), remark)))),
                        () -> view.setOnClickListener(null));
    }

    public static void setBonusIcon(View view, ResponseOrderDetail responseOrderDetail) {
        // Same attach rule as bindCampaign, applied to an order detail response, but without a
        // campaign icon the view's existing listener is left untouched.
        Optional.ofNullable(responseOrderDetail)
                .filter(o -> o.getCampaignIcon() != null || o.getCampaignIconUrl() != null)
                .ifPresent(o -> view.setOnClickListener(v -> Optional.ofNullable(o.getBonus())
                        .map(Double::intValue)
                        .ifPresentOrElse(bonus -> showBonusDialog(v.getContext(), bonus, o.getBonusRemark()),
                                () -> Optional.ofNullable(o.getBonusRemark())
                                        .ifPresent(remark -> showRemarkDialog(v.getContext(), remark)))));
    }

    /**
     * An empty date keeps the old text. Otherwise ContextHelper.formatLongDate produces it.
     */
    public static void bindLongDate(TextView textView, String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatLongDate(date));
    }

    /**
     * Same guard, using ContextHelper.formatShortDate.
     */
    public static void bindDateText(TextView textView, String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(contextHelper.formatShortDate(date));
    }

    /**
     * Picks one status for an extra-hours booking, checked in this order: payment failure, paid
     * and open, unpaid and open, canceled, else hidden.
     */
    public static void bindHoursPaymentStatus(TextView textView, OrderAdditionalHours orderAdditionalHours) {
        Context context = textView.getContext();

        if (orderAdditionalHours == null) {
            return;
        }

        String paymentStatus = "";
        int paymentStatusVisible = View.VISIBLE;
        int textColor = ContextCompat.getColor(context, ColorIds.text_default);

        // A recorded payment failure wins over every other flag. A canceled booking with a failure
        // shows the canceled text, still in the error colour.
        if (orderAdditionalHours.getHasPaymentFailure() != null &&
                orderAdditionalHours.getHasPaymentFailure() == 1) {
            textColor = ContextCompat.getColor(context, ColorIds.error);
            paymentStatus = context.getResources().getString(ResourceIds.hours_payment_failed);

            if (orderAdditionalHours.getCancel() > 0) {
                paymentStatus = context.getResources().getString(ResourceIds.hours_canceled);
            }
        } else if (orderAdditionalHours.getPaidStatus() == 1 &&
                orderAdditionalHours.getCancel() == 0) {
            if (orderAdditionalHours.getStatus() == 0) {
                paymentStatus = context.getResources().getString(ResourceIds.hours_awaiting_response);
            } else {
                paymentStatus = context.getResources().getString(ResourceIds.hours_accepted);
            }

            // Accepted bookings (status 1) are green. Paid bookings still awaiting a response keep
            // the default colour.
            textColor = orderAdditionalHours.getStatus() == 1 ? ContextCompat.getColor(context, ColorIds.success) : ContextCompat.getColor(context, ColorIds.text_default);
        } else if (orderAdditionalHours.getPaidStatus() == 0 &&
                orderAdditionalHours.getCancel() == 0) {
            // An unpaid booking with no payment method yet shows unpaid. Once a method is set it
            // shows payment pending, in the default colour.
            paymentStatus = TextUtils.isEmpty(orderAdditionalHours.getPaymentMethod()) ?
                    context.getResources().getString(ResourceIds.hours_unpaid) :
                    context.getResources().getString(ResourceIds.hours_payment_pending);
        } else if (orderAdditionalHours.getCancel() > 0) {
            // A cancel code above 0 shows declined when isDeclined is 1, else canceled, both in
            // the error colour.
            int isDeclined = orderAdditionalHours.getIsDeclined();

            paymentStatus = (isDeclined == 1) ?
                    context.getResources().getString(ResourceIds.hours_declined) :
                    context.getResources().getString(ResourceIds.hours_canceled);

            textColor = ContextCompat.getColor(context, ColorIds.error);
        } else {
            // Reached only when no branch above matches, for example a paid status other than 0 or
            // 1 with cancel 0.
            paymentStatusVisible = View.GONE;
        }

        textView.setText(paymentStatus);
        textView.setTextColor(textColor);
        textView.setVisibility(paymentStatusVisible);
    }

    /**
     * Fills the package template with the package type's Thai name. Without an order, package or
     * type the text is left unchanged.
     */
    public static void bindPetIcon(FontAwesome fontAwesome, Order order) {
        if (order == null ||
                order.getPackageData() == null ||
                order.getPackageData().getPackageType() == null) {
            return;
        }

        PackageType packageType = order.getPackageData().getPackageType();
        Context context = fontAwesome.getContext();
        fontAwesome.setText(String.format(context.getResources().getString(ResourceIds.package_type_format),
                packageType.getNameTh()));
    }

    /**
     * Without an extra, shows the total work hours. With one, shows two lines: the base hours
     * under the parent service name, then the extra's name and its own hours.
     */
    public static void setDuration(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        String workHourLabel = "";
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        Double workHour = responseOrderDetail.getWorkHour();
        Extra extra = responseOrderDetail.getExtra();
        Double extraWorkHour;

        if (extra == null || extra.getWorkHour() == null) {
            workHourLabel = String.format(context.getResources().getString(ResourceIds.work_hour_format),
                    String.valueOf(workHour));
            textView.setText(workHourLabel);
            return;
        }

        // This path needs the service, and its parent when it has one, to be found by
        // ContextHelper.getService, because their names are read without null checks.
        Service service = contextHelper.getService(responseOrderDetail.getServiceId());
        String serviceName = service.getNameTh();

        String parentName = serviceName;
        if (service.getParentId() > 0) {
            Service parentService = contextHelper.getService(service.getParentId());
            parentName = parentService.getNameTh();
        }

        // Example: 4.0 total hours with a 1.0-hour extra shows the parent name with "3.0" and then
        // the extra name with "1.0". String.valueOf of a Double always prints a decimal part.
        extraWorkHour = workHour - extra.getWorkHour();

        workHourLabel = workHourLabel + parentName + "  " +
                String.format(context.getResources().getString(ResourceIds.work_hour_format),
                        String.valueOf(extraWorkHour));

        workHourLabel = workHourLabel + "\n" + extra.getNameTh() + "  " +
                String.format(context.getResources().getString(ResourceIds.work_hour_format),
                        String.valueOf(extra.getWorkHour()));

        textView.setText(workHourLabel);
    }

    /**
     * The title is the bonus_title_format string filled with the bonus, and the remark becomes the
     * message body.
     */
    private static void showBonusDialog(Context context, Integer bonus, String remark) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(ResourceIds.bonus_title_format, bonus))
                .setMessage(remark)
                .create()
                .show();
    }

    /**
     * Lists each item as "name: quantity unit" on its own line. Example: two items give two lines
     * joined by one newline. A null or empty list hides the view and leaves its old text.
     */
    public static void bindOrderServiceItems(TextView textView, ArrayList<OrderServiceItem> orderServiceItemArrayList) {
        final Context context = textView.getContext();
        int visibility = View.VISIBLE;

        if (orderServiceItemArrayList == null || orderServiceItemArrayList.isEmpty()) {
            visibility = View.GONE;
        } else {
            String label = "";
            int runningIndex = 0;

            for (OrderServiceItem orderServiceItem : orderServiceItemArrayList) {
                ServiceItem serviceItem = orderServiceItem.getServiceItem();
                int quantity = orderServiceItem.getQuantity();

                // An item with no unit uses the default unit string.
                String unit = context.getResources().getString(ResourceIds.default_unit);
                if (serviceItem.getItemUnit() != null) {
                    unit = serviceItem.getItemUnit().getNameTh();
                }

                label = label + serviceItem.getNameTh();
                label = label + ": " + quantity;
                label = label + " " + unit;
                runningIndex++;

                if (runningIndex < orderServiceItemArrayList.size()) {
                    label = label + "\n";
                }
            }

            textView.setText(label);
        }

        textView.setVisibility(visibility);
    }

    /**
     * A dialog with only a message, used when there is a remark but no bonus.
     */
    private static void showRemarkDialog(Context context, String remark) {
        new MaterialAlertDialogBuilder(context)
                .setMessage(remark)
                .create()
                .show();
    }

    /**
     * Shows the summed quantity of all items in the item_count_format template. Example:
     * quantities 2 and 3 show 5. A null or empty list hides the view.
     */
    public static void bindItemQuantity(TextView textView, ArrayList<OrderServiceItem> orderServiceItemArrayList) {
        final Context context = textView.getContext();
        int visibility = View.VISIBLE;

        if (orderServiceItemArrayList == null || orderServiceItemArrayList.isEmpty()) {
            visibility = View.GONE;
        } else {
            int quantity = 0;

            for (OrderServiceItem orderServiceItem : orderServiceItemArrayList) {
                quantity = quantity + orderServiceItem.getQuantity();
            }

            String qtyLabel = context.getResources().getString(ResourceIds.item_count_format);
            textView.setText(String.format(qtyLabel, quantity));
        }

        textView.setVisibility(visibility);
    }

    /**
     * Shows a pending extra-hours request as the request label plus the hours in a coloured HTML
     * span with a fixed unit suffix. Only the first entry is checked.
     */
    public static void bindExtraHours(TextView textView, Order order) {
        Context context = textView.getContext();
        int visibility = View.GONE;

        String label = null;
        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();
        if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
            OrderAdditionalHours orderAdditionalHours = orderAdditionalHoursArrayList.get(0);

            if (orderAdditionalHours.getStatus() == 0) {
                label = context.getResources().getString(ResourceIds.book_more_hours_request) +
                        " <font color='#EC407A'>" +
                        orderAdditionalHours.getWorkHour() +
                        " ชม.</font>";
                visibility = View.VISIBLE;
            }
        }

        textView.setVisibility(visibility);

        // Visibility is always set, but the text changes only when there is a label, so a hidden
        // view keeps its old text.
        if (!TextUtils.isEmpty(label)) {
            textView.setText(HtmlCompat.fromHtml(label, 0));
        }
    }

    /**
     * Picks the badge text, background and visibility for an order in a list. The first test is
     * whether a professional is assigned, then whether the order is finished, otherwise it is
     * open.
     */
    public static void bindOrderStatus(TextView textView, Order order) {
        Context context = textView.getContext();
        UserPreferences userPreferences = new UserPreferences(context);
        // The signed-in professional id comes from UserPreferences and is compared with the
        // order's selected professional below.
        int professionalId = userPreferences.getInt("professionalId");

        String statusLabel = context.getResources().getString(ResourceIds.order_status_default);
        int drawableId = DrawableIds.bg_badge_default;
        int visibility = View.VISIBLE;

        String senderType = order.getSenderType();
        int orderProfessionalId = order.getProfessionalId();
        int selectedProfessionalId = order.getSelectedProfessionalId();
        int status = order.getStatus();
        int cancel = order.getCancel();

        Boolean isReviewed = order.getIsReviewed();
        ReviseDateTimeData reviseDateTimeData = order.getReviseDateTimeData();
        Integer reviseDateTimeStatus = reviseDateTimeData != null ? reviseDateTimeData.getStatus() : null;

        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();
        OrderAdditionalHours orderAdditionalHours = null;

        if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
            orderAdditionalHours = orderAdditionalHoursArrayList.get(0);
        }


        if (orderProfessionalId == 0) {
            // An unassigned order that came from a service request has no badge: the text is set
            // to null and the view is hidden.
            if (order.getServiceRequestId() != null) {
                statusLabel = null;
                visibility = View.GONE;
            } else {
                // No selected professional means an open job. Without declined data it may be
                // upgraded to a recommended badge, and with declined data it stays the plain new
                // badge.
                if (selectedProfessionalId == 0) {
                    DeclinedOrderData declinedOrderData = order.getDeclinedOrderData();
                    BookingDistance bookingDistance = order.getBookingDistance();

                    if (declinedOrderData != null) {
                        drawableId = DrawableIds.bg_badge_new;
                        statusLabel = context.getResources().getString(ResourceIds.order_status_new);
                    } else {
                        drawableId = DrawableIds.bg_badge_new;
                        statusLabel = context.getResources().getString(ResourceIds.order_status_new);

                        if (bookingDistance != null && bookingDistance.isRecommended()) {
                            drawableId = DrawableIds.bg_badge_recommended;
                            // The distance-based recommendation has its own label, and any other
                            // recommendation type uses the generic one.
                            statusLabel = bookingDistance.getType().equals("professional_based_distance") ?
                                    context.getResources().getString(ResourceIds.order_status_distance_recommended) :
                                    context.getResources().getString(ResourceIds.order_status_recommended);
                        }
                    }
                } else {
                    // When this professional is the selected one the default label and badge stay.
                    // When someone else is selected the other-selected badge is used.
                    if (professionalId == selectedProfessionalId) {
                        statusLabel = context.getResources().getString(ResourceIds.order_status_default);
                    } else {
                        drawableId = DrawableIds.bg_badge_other;
                        statusLabel = context.getResources().getString(ResourceIds.order_status_other_selected);
                    }
                }
            }
        } else if (status >= 2) {
            // A finished order that is canceled uses the neutral badge. Cancel codes outside 1 to
            // 4 keep the default label on it.
            if (cancel > 0) {
                drawableId = DrawableIds.bg_badge_neutral;

                // Cancel codes 1 to 4 share their labels with setCancel. Other positive
                // codes keep the default label on the neutral badge.
                switch (cancel) {
                    case 1:
                        statusLabel = context.getResources().getString(ResourceIds.cancel_reason_1);
                        break;
                    case 2:
                        statusLabel = context.getResources().getString(ResourceIds.cancel_reason_2);
                        break;
                    case 3:
                        statusLabel = context.getResources().getString(ResourceIds.cancel_reason_3);
                        break;
                    case 4:
                        statusLabel = context.getResources().getString(ResourceIds.cancel_reason_4);
                        break;
                }
            } else {
                statusLabel = context.getResources().getString(ResourceIds.order_status_completed);
                drawableId = DrawableIds.bg_badge_highlight;

                // Only status 2 can show the reviewed badge, and only when isReviewed is true. A
                // higher status stays on the completed highlight.
                if (status == 2) {
                    if (isReviewed != null && isReviewed) {
                        statusLabel = context.getResources().getString(ResourceIds.order_status_reviewed);
                        drawableId = DrawableIds.bg_badge_default;
                    }
                }
            }
        } else {
            // Only shown when the professional sent the order or a response is pending
            int senderVisibility = View.GONE;

            if (!TextUtils.isEmpty(senderType) && senderType.equals("professional")) {
                drawableId = DrawableIds.bg_badge_sent;
                statusLabel = context.getResources().getString(ResourceIds.order_status_sent);
                senderVisibility = View.VISIBLE;
            }

            // A pending date revision or a pending first extra-hours request overrides the sent
            // badge with action-required. Example: a professional-sent order with a pending
            // revision shows action-required, not sent.
            if (reviseDateTimeStatus != null && reviseDateTimeStatus == 0) {
                drawableId = DrawableIds.bg_badge_highlight;
                statusLabel = context.getResources().getString(ResourceIds.order_status_action_required);
            } else if (orderAdditionalHours != null && orderAdditionalHours.getStatus() == 0) {
                drawableId = DrawableIds.bg_badge_highlight;
                statusLabel = context.getResources().getString(ResourceIds.order_status_action_required);
            } else {
                // With nothing pending, the badge shows only for a professional-sent order, which
                // is the only case where senderVisibility was set to visible.
                visibility = senderVisibility;
            }
        }

        // Visibility, background and text are all set in every branch, so a reused view does not
        // keep an earlier badge.
        textView.setVisibility(visibility);
        textView.setBackgroundResource(drawableId);
        textView.setText(statusLabel);
    }

    /**
     * Shown only for an order still waiting (status 0) whose cleaning time ContextHelper.isDue
     * reports as due. Everything else, including a null order, is hidden.
     */
    public static void setWaitingVisibility(TextView textView, Order order) {
        int visibility = View.GONE;

        if (order != null && order.getStatus() == 0) {
            Context context = textView.getContext();
            ContextHelper contextHelper = new ContextHelper(context);

            visibility = contextHelper.isDue(order.getCleaningDateTime()) ? View.VISIBLE : View.GONE;
        }

        textView.setVisibility(visibility);
    }

    /**
     * Fills the package template with the package type's Thai name and the number of orders in the
     * package, shown as the month count.
     */
    public static void bindPackageSummary(TextView textView, com.dorrelix.android.mModels.Package packageObject) {
        if (packageObject == null) {
            return;
        }

        Context context = textView.getContext();
        String message = context.getResources().getString(ResourceIds.package_format);

        String packageName = packageObject.getPackageType().getNameTh();
        int numMonths = packageObject.getOrders().size();

        message = String.format(message, packageName, numMonths);
        textView.setText(message);
    }

    public static void bindCreatedAt(TextView textView, Purchase purchase) {
        if (purchase == null) {
            return;
        }

        Context context = textView.getContext();
        // The stored time is parsed and printed in the device's default zone, and exactly 3 hours
        // are added in between. Example: a stored 10:15 prints as 13:15, with the day moved
        // forward when the sum passes midnight.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            Date date = format.parse(purchase.getCreatedAt());
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, 3);
            // The output uses Thai locale month names in the pattern "d MMM yyyy (HH:mm)".
            String datetime = new SimpleDateFormat(
                    "d MMM yyyy (HH:mm)", new Locale("TH")
            ).format(calendar.getTime());

            textView.setText(String.format(context.getResources().getString(ResourceIds.created_at_format), datetime));
        } catch (ParseException e) {
            // A createdAt that does not match the pattern only prints the stack trace, and the
            // view keeps its previous text.
            e.printStackTrace();
        }
    }

    /**
     * Joins the Thai names of the professional's districts with ", ". No professional or no
     * districts hides the view. Each district record must carry its district.
     */
    public static void bindDistrictNames(TextView textView, Professional professional) {
        int visibility = View.VISIBLE;

        if (professional != null && professional.getProfessionalDistricts() != null && professional.getProfessionalDistricts().size() > 0) {
            ArrayList<ProfessionalDistrict> professionalDistricts = professional.getProfessionalDistricts();

            String[] professionalDistrictNameArray = new String[professionalDistricts.size()];

            int loopIndex = 0;
            for (ProfessionalDistrict professionalDistrict : professionalDistricts) {
                String districtName = professionalDistrict.getDistrict().getNameTh();
                professionalDistrictNameArray[loopIndex] = districtName;
                loopIndex++;
            }

            final String districtsLabel = TextUtils.join(", ", professionalDistrictNameArray);
            textView.setText(districtsLabel);
        } else {
            visibility = View.GONE;
        }

        textView.setVisibility(visibility);
    }

    /**
     * Passing a null typeface applies the style to the default typeface.
     */
    public static void setBoldText(TextView textView, boolean bold) {
        if (bold) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Shows a package's total income. A package still at status 0 shows a projection, and once
     * accepted the total comes from the actual orders.
     */
    public static void bindPackageIncome(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null || responseOrderDetail.getPackageData() == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);

        com.dorrelix.android.mModels.Package packageObject = responseOrderDetail.getPackageData();
        Double totalIncome = 0.0D;

        Double professionalIncome = responseOrderDetail.getProfessionalIncome();
        if (responseOrderDetail.getStatus() == 0) {
            // Example: an order income of 300 and 6 orders in the package project 1800.
            totalIncome = professionalIncome * packageObject.getOrders().size();
        } else {
            // Adds each order's income and its accepted (status 1) extra hours, the same way as
            // bindSubscriptionIncome.
            ArrayList<Order> orderArrayList = packageObject.getOrders();
            for (Order order : orderArrayList) {
                totalIncome = totalIncome + order.getProfessionalIncome();
                ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();

                if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
                    for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                        int status = orderAdditionalHours.getStatus();
                        if (status == 1) {
                            totalIncome = totalIncome + orderAdditionalHours.getProfessionalIncome();
                        }
                    }
                }
            }
        }

        String incomeLabel = context.getResources().getString(ResourceIds.total_income_format);

        incomeLabel = String.format(incomeLabel, contextHelper.formatPrice(totalIncome));
        textView.setText(incomeLabel);
    }

    /**
     * An empty value shows the no-date text in the default colour. Otherwise the formatted date is
     * shown in the date colour.
     */
    public static void bindStatusText(TextView textView, String status) {
        Context context = textView.getContext();
        String statusText = context.getResources().getString(ResourceIds.no_date);
        int textColor = ColorIds.text_default;

        if (!TextUtils.isEmpty(status)) {
            ContextHelper contextHelper = new ContextHelper(context);
            statusText = contextHelper.formatDate(status);
            textColor = ColorIds.text_date;
        }

        textView.setText(statusText);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
    }

    /**
     * Same HTML list rules as bindSubscriptionOrders, applied to the package's orders and
     * overlaps.
     */
    public static void bindPackageOrders(TextView textView, com.dorrelix.android.mModels.Package packageObject) {
        if (packageObject == null) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        ArrayList<Order> orders = packageObject.getOrders();
        ArrayList<OverlappedOrder> overlappedOrders = packageObject.getOverlappedOrders();

        StringBuilder sb = new StringBuilder();
        int j = orders.size();

        int runningIndex = 1;
        for (int i = 0, jSize = orders.size(); i < jSize; i++) {
            Order order = orders.get(i);
            String cleaningDate = contextHelper.formatDate(order.getCleaningDate());

            if (order.getStatus() < 2) {
                sb.append("• " + cleaningDate + " - #" + order.getOrderCode());
            } else {
                sb.append("• <s>" + cleaningDate + " - #" + order.getOrderCode() + "</s>");
            }

            if (overlappedOrders != null) {
                for (OverlappedOrder overlappedOrder : overlappedOrders) {
                    if (overlappedOrder.getOrderId() == order.getId()) {
                        String overlappedStatus = "<font color='#F44336'>" +
                                context.getResources().getString(ResourceIds.overlapped_order_prefix) +
                                overlappedOrder.getOrder().getOrderCode() + "</font>";

                        sb.append("<br/>&nbsp;&nbsp;")
                                .append(overlappedStatus);

                        break;
                    }
                }
            }

            sb.append(runningIndex < j ? "<br/>" : "");
            runningIndex++;
        }

        String ordersLabel = sb.toString();
        textView.setText(HtmlCompat.fromHtml(ordersLabel, 0));
    }

    /**
     * Shows the working hours without the extra's share and with accepted extra hours added.
     * Example: 4.0 hours, a 1.0-hour extra and one accepted 2.0-hour addition show "5.0".
     */
    public static void bindWorkHourAny(TextView textView, Object object) {
        Context context = textView.getContext();

        Double workHour;
        Double extraWorkHour;
        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = null;


        if (object instanceof Order) {
            Order order = (Order) object;
            // An order or response with 0 hours leaves the text unchanged, and so does any object
            // type not handled below. The work hours must not be null here, because they are
            // compared as a primitive.
            if (order.getWorkHour() > 0.0D) {
                workHour = order.getWorkHour();

                if (order.getExtra() != null && order.getExtra().getWorkHour() != null) {
                    extraWorkHour = order.getExtra().getWorkHour();
                    workHour = workHour - extraWorkHour;
                }

                orderAdditionalHoursArrayList = order.getBookMoreHours();
                if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
                    for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                        if (orderAdditionalHours.getStatus() == 1) {
                            Double additionalHour = orderAdditionalHours.getWorkHour();
                            workHour = workHour + additionalHour;
                        }
                    }
                }

                textView.setText(String.format(context.getResources().getString(ResourceIds.work_hour_format),
                        String.valueOf(workHour)));
                return;
            }
        } else if (object instanceof ResponseOrderDetail) {
            ResponseOrderDetail responseOrderDetail = (ResponseOrderDetail) object;
            if (responseOrderDetail.getWorkHour() > 0.0D) {
                workHour = responseOrderDetail.getWorkHour();

                if (responseOrderDetail.getExtra() != null && responseOrderDetail.getExtra().getWorkHour() != null) {
                    extraWorkHour = responseOrderDetail.getExtra().getWorkHour();
                    workHour = workHour - extraWorkHour;
                }

                orderAdditionalHoursArrayList = responseOrderDetail.getBookMoreHours();
                if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
                    for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                        if (orderAdditionalHours.getStatus() == 1) {
                            Double additionalHour = orderAdditionalHours.getWorkHour();
                            workHour = workHour + additionalHour;
                        }
                    }
                }

                textView.setText(String.format(context.getResources().getString(ResourceIds.work_hour_format),
                        String.valueOf(workHour)));
                return;
            }
        } else if (object instanceof PreBooking) {
            // A pre-booking is handled without the positive-hours test and never has extra hours
            // added.
            PreBooking preBooking = (PreBooking) object;
            workHour = preBooking.getWorkHour();

            if (preBooking.getExtra() != null && preBooking.getExtra().getWorkHour() != null) {
                Double extraHour = preBooking.getExtra().getWorkHour();
                workHour = workHour - extraHour;
            }

            textView.setText(String.format(context.getResources().getString(ResourceIds.work_hour_format),
                    String.valueOf(workHour)));
        }
    }

    public static void bindMaskedCard(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            // Replace every digit except the last four with '*'
            String REGEX = "\\d(?=(?:\\D*\\d){4})";
            // Example: "1234-5678-9012" becomes "****-****-9012", because separators are kept and
            // only digits with four more digits after them are replaced.
            text = text.replaceAll(REGEX, "*");
        }

        textView.setText(text);
    }

    /**
     * The text is prefixed with "#" without an empty check, unlike bindOrderCode.
     */
    public static void bindHashTag(TextView textView, String text) {
        text = "#" + text;
        textView.setText(text);
    }

    public static void bindPaymentMethod(TextView textView, Purchase purchase) {
        if (purchase == null) {
            return;
        }

        Context context = textView.getContext();
        String paymentMethod = purchase.getPaymentMethod();
        String paymentMethodLabel = context.getResources().getString(ResourceIds.payment_wallet);

        // The switch matches the payment method strings exactly as written. Any other value keeps
        // the wallet label. The method must be non-null, because a switch on a null String throws.
        switch (paymentMethod) {
            case "wallet":
                paymentMethodLabel = context.getResources().getString(ResourceIds.payment_wallet);
                break;
            case "promptpay":
                paymentMethodLabel = context.getResources().getString(ResourceIds.payment_promptpay);
                break;
            case "bank_transfer":
                paymentMethodLabel = context.getResources().getString(ResourceIds.payment_bank_transfer);
                break;
            case "credit_cart":
                paymentMethodLabel = context.getResources().getString(ResourceIds.payment_credit_card);
                break;
            case "professional_income":
                paymentMethodLabel = context.getResources().getString(ResourceIds.payment_professional_income);
                break;
        }

        textView.setText(paymentMethodLabel);
    }

    /**
     * Builds "prefix code  time • hours" for an order. Example: code A1, start 09:00 and 3 booked
     * hours with 1 accepted extra show the code, the time and 4.0 hours.
     */
    public static void bindScheduleSummary(TextView textView, Order order) {
        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        // The REQUEST_ONLY_TIME mode keeps only the time part of the cleaning date-time.
        String cleaningDate = contextHelper.formatWithMode(order.getCleaningDateTime(), "REQUEST_ONLY_TIME");

        Double workHour = order.getWorkHour();

        ArrayList<OrderAdditionalHours> orderAdditionalHoursArrayList = order.getBookMoreHours();
        // Only accepted (status 1) extra hours are added. The base work hours must not be null.
        if (orderAdditionalHoursArrayList != null && orderAdditionalHoursArrayList.size() > 0) {
            for (OrderAdditionalHours orderAdditionalHours : orderAdditionalHoursArrayList) {
                int status = orderAdditionalHours.getStatus();
                if (status == 1) {
                    workHour = workHour + orderAdditionalHours.getWorkHour();
                }
            }
        }

        String workHourLabel = "";
        workHourLabel = workHourLabel + context.getResources().getString(ResourceIds.order_code_prefix)
                + order.getOrderCode();

        workHourLabel = workHourLabel + "  " + cleaningDate;
        workHourLabel = workHourLabel + " • " + String.format(context.getResources().getString(ResourceIds.work_hour_format),
                String.valueOf(workHour));

        textView.setText(workHourLabel);
    }

    public static void bindPetType(TextView textView, PetType petType) {
        if (petType == null) {
            return;
        }

        String petName = petType.getNameTh();
        // Adds ": remark" after the Thai name only when a remark exists.
        if (petType.getRemark() != null) {
            petName = petName + ": " + petType.getRemark();
        }

        textView.setText(petName);
    }

    /**
     * Alias of setVisible: true shows the view and false removes it from layout.
     */
    public static void isVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /**
     * Same result as bindAmount, including the zero price for null.
     */
    public static void bindPrice(TextView textView, Double amount) {
        bindAmount(textView, amount);
    }

    /**
     * Same result as bindAmount, including the zero price for null.
     */
    public static void bindTotalAmount(TextView textView, Double amount) {
        bindAmount(textView, amount);
    }

    /**
     * Overload taking a plain amount, shown through bindAmount. It is picked by the static type of
     * the argument, not by the object at run time.
     */
    public static void bindProfessionalIncome(TextView textView, Double professionalIncome) {
        bindAmount(textView, professionalIncome);
    }

    /**
     * Same empty-date guard and formatting as bindFormattedDate.
     */
    public static void bindDate(TextView textView, String date) {
        bindFormattedDate(textView, date);
    }

    /**
     * Same empty-date guard and formatting as bindFormattedDate.
     */
    public static void setDateText(TextView textView, String date) {
        bindFormattedDate(textView, date);
    }

    /**
     * Same empty guard and formatting as bindThaiDateTime.
     */
    public static void bindCleaningDateTime(TextView textView, String datetime) {
        bindThaiDateTime(textView, datetime);
    }

    /**
     * The date-time in the format the mode asks for; an empty mode gives date and time (see
     * bindRangeText).
     */
    public static void bindDateTime(TextView textView, String datetime, String mode) {
        // Unlike bindRangeText, an empty date-time returns early here and the old text stays.
        if (TextUtils.isEmpty(datetime)) {
            return;
        }

        bindRangeText(textView, datetime, mode);
    }

    /**
     * Same as bindDateTime with the same mode.
     */
    public static void setDateTimeText(TextView textView, String datetime, String mode) {
        bindDateTime(textView, datetime, mode);
    }

    /**
     * Same as bindTitleText: an empty name keeps the old text, otherwise ContextHelper.formatName
     * produces it.
     */
    public static void bindCustomerName(TextView textView, String name) {
        bindTitleText(textView, name);
    }

    /**
     * Shown as a circular avatar with the avatar placeholder.
     */
    public static void loadCustomerPicture(ImageView imageView, String pictureUrl) {
        loadAvatar(imageView, pictureUrl);
    }

    /**
     * Shown as a circular avatar with the avatar placeholder.
     */
    public static void loadPartnerPicture(ImageView imageView, String pictureUrl) {
        loadAvatar(imageView, pictureUrl);
    }

    /**
     * Same as bindExtra.
     */
    public static void setExtra(TextView textView, Extra extra) {
        bindExtra(textView, extra);
    }

    /**
     * Same as bindOrderServiceItems, including hiding the view for an empty list.
     */
    public static void setOrderServiceItems(TextView textView, ArrayList<OrderServiceItem> orderServiceItemArrayList) {
        bindOrderServiceItems(textView, orderServiceItemArrayList);
    }

    /**
     * Null-guarded entry point to bindScheduleSummary, which would otherwise read from the order
     * directly.
     */
    public static void bindOrderSummary(TextView textView, Order order) {
        if (order == null) {
            return;
        }

        bindScheduleSummary(textView, order);
    }

    /**
     * The partner area of an order card opens the same campaign dialog as the campaign text.
     */
    public static void bindPartnerLayout(View view, Order order) {
        bindCampaign(view, order);
    }

    /**
     * Shows the parent and service category of the order's service through bindServiceCategory.
     */
    public static void bindServiceList(TextView textView, Order order) {
        if (order == null) {
            return;
        }

        bindServiceCategory(textView, order.getServiceId());
    }

    /**
     * Shows the order's package summary. An order without package data leaves the text unchanged,
     * through the null guard in bindPackageSummary.
     */
    public static void bindPackage(TextView textView, Order order) {
        if (order == null) {
            return;
        }

        bindPackageSummary(textView, order.getPackageData());
    }

    /**
     * The subscription icon shows only for an order that belongs to a subscription.
     */
    public static void bindSubscriptionIcon(FontAwesomeSolid fontAwesomeSolid, Order order) {
        setVisible(fontAwesomeSolid, order != null && order.getSubscriptionId() != null);
    }

    /**
     * Example: "A12" is shown as "#A12". An empty code leaves the text as it was.
     */
    public static void bindOrderCode(TextView textView, String orderCode) {
        if (TextUtils.isEmpty(orderCode)) {
            return;
        }

        textView.setText("#" + orderCode);
    }

    /**
     * Same as bindOrderCode, including keeping the old text for an empty code.
     */
    public static void setOrderCode(TextView textView, String orderCode) {
        bindOrderCode(textView, orderCode);
    }

    /**
     * The Thai name of the service, looked up in the stored services.
     */
    public static void bindServiceName(TextView textView, int serviceId) {
        ContextHelper contextHelper = new ContextHelper(textView.getContext());
        textView.setText(contextHelper.getServiceName(serviceId, "th"));
    }

    /**
     * Same as bindServiceName with a service id.
     */
    public static void setServiceName(TextView textView, int serviceId) {
        bindServiceName(textView, serviceId);
    }

    /**
     * The first letter of the name, upper-cased, for the round badge shown in place of a picture.
     */
    public static void setNameBadge(TextView textView, String name) {
        // The name is trimmed first. Example: " alpha" gives "A". An empty or null name gives an
        // empty badge.
        textView.setText(TextUtils.isEmpty(name) ? "" : name.trim().substring(0, 1).toUpperCase(Locale.ROOT));
    }

    /**
     * The badge letter of the job's service name.
     */
    public static void setServiceIcon(TextView textView, int serviceId) {
        ContextHelper contextHelper = new ContextHelper(textView.getContext());
        // Example: a service whose Thai name starts with a letter shows that letter upper-cased
        // with the root locale. For Thai script the upper-casing leaves the character unchanged.
        setNameBadge(textView, contextHelper.getServiceName(serviceId, "th"));
    }

    /**
     * Approved (1) colours the icon as success; pending or refused keep the default colour.
     */
    public static void setApprovalStatus(TextView textView, Integer isApproved) {
        Context context = textView.getContext();
        // Only the exact value 1 counts as approved. Null is treated like any other non-approved
        // value.
        int color = isApproved != null && isApproved == 1 ? ColorIds.success : ColorIds.text_default;
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Places the pre-booking's created-at time, formatted by ContextHelper.formatTimestamp, into
     * the created_at_format template. A missing pre-booking or empty time leaves the text
     * unchanged.
     */
    public static void bindPreBooking(TextView textView, PreBooking preBooking) {
        if (preBooking == null || TextUtils.isEmpty(preBooking.getCreatedAt())) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        textView.setText(String.format(context.getResources().getString(ResourceIds.created_at_format),
                contextHelper.formatTimestamp(preBooking.getCreatedAt())));
    }

    /**
     * The status area of the order detail shows once the order is finished: the highlight badge
     * when completed, the neutral one when canceled.
     */
    public static void setOrderStatus(View view, ResponseOrderDetail responseOrderDetail) {
        // A null response or a status below 2 hides the view, so an open order never shows this
        // status area.
        if (responseOrderDetail == null || responseOrderDetail.getStatus() < 2) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setBackgroundResource(responseOrderDetail.getCancel() > 0 ? DrawableIds.bg_badge_neutral : DrawableIds.bg_badge_highlight);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Start and end time of the job, e.g. "09:00 - 12:00"; the end is left out when unknown.
     */
    public static void setOrderTime(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null || TextUtils.isEmpty(responseOrderDetail.getCleaningDateTime())) {
            return;
        }

        ContextHelper contextHelper = new ContextHelper(textView.getContext());
        // Both ends use the REQUEST_ONLY_TIME mode, so only the times appear.
        String time = contextHelper.formatWithMode(responseOrderDetail.getCleaningDateTime(), "REQUEST_ONLY_TIME");
        if (!TextUtils.isEmpty(responseOrderDetail.getEndDurationDateTime())) {
            time = time + " - " + contextHelper.formatWithMode(responseOrderDetail.getEndDurationDateTime(), "REQUEST_ONLY_TIME");
        }

        textView.setText(time);
    }

    /**
     * Same rule as bindOrderAddress: "District, Province" of the place, else the customer address.
     */
    public static void setOrderAddress(TextView textView, ResponseOrderDetail responseOrderDetail) {
        if (responseOrderDetail == null) {
            return;
        }

        // Unlike bindOrderAddress, the text is always set here, even when empty, and the
        // visibility is never changed.
        String address = "";
        UserPlace userPlace = responseOrderDetail.getUserPlace();
        if (userPlace != null) {
            if (userPlace.getDistrict() != null) {
                address = address + userPlace.getDistrict().getNameTh();
            }

            if (userPlace.getAddressProvince() != null) {
                address = address + ", " + userPlace.getAddressProvince().getNameTh();
            }
        } else {
            // Without a user place, the customer address field of the response is shown as it is.
            address = responseOrderDetail.getCustAddress();
        }

        textView.setText(address);
    }

    public static void setPrice(TextView textView, ResponseOrderDetail responseOrderDetail) {
        // The static type ResponseOrderDetail selects the overload that adds accepted extra hours,
        // not the plain-amount one.
        bindProfessionalIncome(textView, responseOrderDetail);
    }

    /**
     * The cleaning date and time of an order with no pending revision.
     */
    public static void setCleaningDate(TextView textView, String datetime) {
        bindThaiDateTime(textView, datetime);
    }

    /**
     * The requested new date of a pending revision, after the request label.
     */
    public static void setReviseCleaningDate(TextView textView, String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }

        Context context = textView.getContext();
        ContextHelper contextHelper = new ContextHelper(context);
        // Unlike bindReviseDateTime, no status is checked and visibility is not touched. The
        // caller decides when a revision is pending.
        String revisedDate = context.getResources().getString(ResourceIds.revise_date_request) + " <font color='#EC407A'>" + contextHelper.formatDate(date) + "</font>";
        textView.setText(HtmlCompat.fromHtml(revisedDate, 0));
    }
}
