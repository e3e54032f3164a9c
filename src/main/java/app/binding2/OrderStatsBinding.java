/*
 * Binds a CommonStats object into a statistics panel: counts, money amounts, a formatted rating
 * count, a rating value and a response time. setStats and invalidateAll set dirty bits and request
 * a rebind. executeBindings snapshots and clears them, reads every field once when stats is
 * non-null, converts counts to strings and writes all views in one block. Views come from a
 * 25-slot bindings array: slots 0 to 17 are found by layout tag and 18 to 24 by id, and they are
 * split between this class and StatsBinding's fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.CommonStats;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public class OrderStatsBinding extends StatsBinding
{
    /**
     * Included layouts
     * */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
         * Id Views
         * */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 18 to 24 are filled by these ids, and the constructor relies on exactly these
        // indices when casting.
        sViewsWithIds.put(ViewIds.btn_show_income, 18);
        sViewsWithIds.put(ViewIds.btn_show_debt, 19);
        sViewsWithIds.put(ViewIds.lyt_reviews, 20);
        sViewsWithIds.put(ViewIds.lyt_completed, 21);
        sViewsWithIds.put(ViewIds.lyt_ignored, 22);
        sViewsWithIds.put(ViewIds.statsFirstRow, 23);
        sViewsWithIds.put(ViewIds.loading_indicator, 24);
    }


    /**
     * Views
     * */
    @NonNull private final RelativeLayout statsRoot;
    @NonNull private final LinearLayout acceptedLayout;
    @NonNull private final TextView orderQtyText;
    @NonNull private final TextView problemQtyText;
    @NonNull private final TextView lateQtyText;
    @NonNull private final TextView cancelQtyText;
    @NonNull private final TextView damageQtyText;
    @NonNull private final LinearLayout guaranteeLayout;
    @NonNull private final TextView guaranteeText;
    @NonNull private final TextView debtText;
    @NonNull private final TextView ratingText;

    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    @Override
    public void setStats(@Nullable CommonStats stats)
    {
        this.stats = stats;
        //
        synchronized(this)
        {
            mDirtyFlags |= 0x1L;
        }
        //
        notifyPropertyChanged(17);
        // The change is announced as property 17, the id setVariable accepts, and then a rebind is
        // queued.
        super.requestRebind();
    }

    /**
     * Execute bindings
     * */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            // Read and zero under the lock, so a setStats during this pass survives into the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //
        CommonStats statistics = this.stats;
        //
        Double accountDebt = null;
        boolean guaranteeLayoutVisibility = false;
        Double guaranteeAmount = null;

        // Counts default to 0 and amounts to null, so a null stats shows "0" in every count field
        // and passes null amounts to bindAmount.
        int monthOrderQuantity = 0;
        int monthProblemQuantity = 0;
        int cancelOrderQuantity = 0;
        int declineOrderQuantity = 0;
        double serviceResponseTime = 0.0;
        double customerRatingQuantity = 0.0;
        Double cumulativeIncomeAmount = null;
        Double declinedOrderAmount = null;

        int damageOrderQuantity = 0;
        int lateOrderQuantity = 0;
        int quarterRatingQuantity = 0;
        //
        int newOrderQuantity = 0;
        Double newOrderAmount = null;



        boolean acceptedLayoutVisibility = false;
        if((dirtyFlags & 0x3L) != 0)
        {
            // All reads happen inside this null check; only the response time and the professional
            // rating go through safeUnbox.
            if(statistics != null)
            {
                newOrderAmount = statistics.getNewOrderEarnings();
                newOrderQuantity = statistics.getNewOrderQty();

                accountDebt = statistics.getDebt();
                guaranteeAmount = statistics.getGuaranteeDepositAmount();
                //
                monthOrderQuantity = statistics.getOrderQty();
                monthProblemQuantity = statistics.getProblemOrderQty();
                cancelOrderQuantity = statistics.getCancelAcceptedOrderQty();
                cumulativeIncomeAmount = statistics.getCumulativeIncome();
                //
                declineOrderQuantity = statistics.getDeclinedOrderQty();
                declinedOrderAmount = statistics.getDeclinedOrderEarnings();
                //
                serviceResponseTime = ViewDataBinding.safeUnbox(statistics.getResponseTime());
                // safeUnbox turns a null response time or rating into 0.0.
                customerRatingQuantity = ViewDataBinding.safeUnbox(statistics.getProfessionalRating());
                //
                damageOrderQuantity = statistics.getDamageOrderQty();
                lateOrderQuantity = statistics.getLateOrderQty();
                quarterRatingQuantity = statistics.getRatingQty();
            }
            //
            acceptedLayoutVisibility = statistics != null;
            // acceptedLayout shows whenever stats exists, while guaranteeLayout also needs a
            // non-null deposit amount.
            guaranteeLayoutVisibility = guaranteeAmount != null;
        }

        //
        String monthOrderQuantityString = null;
        String monthProblemQuantityString = null;
        String cancelOrderQuantityString = null;
        String declineOrderQuantityString = null;
        String newOrdersQuantityString = null;
        String damageOrderQuantityString = null;
        String lateOrderQuantityString = null;
        String quarterRatingQuantityString = null;
        String customerRatingQuantityString = null;

        if((dirtyFlags & 0x3L) != 0)
        {
            monthOrderQuantityString = Integer.toString(monthOrderQuantity);
            monthProblemQuantityString = Integer.toString(monthProblemQuantity);
            cancelOrderQuantityString = Integer.toString(cancelOrderQuantity);
            declineOrderQuantityString = Integer.toString(declineOrderQuantity);
            newOrdersQuantityString = Integer.toString(newOrderQuantity);
            damageOrderQuantityString = Integer.toString(damageOrderQuantity);
            lateOrderQuantityString = Integer.toString(lateOrderQuantity);
            // The count fills a format string from resources, looked up through ratingText's
            // resources; for example, 12 becomes the single argument of that format.
            quarterRatingQuantityString = String.format(ratingText.getResources().getString(ResourceIds.ratingCountFormat), quarterRatingQuantity);
            // Double.toString gives, for example, "4.5" for 4.5, and "0.0" when stats is null or
            // the rating is missing.
            customerRatingQuantityString = Double.toString(customerRatingQuantity);
        }

        //
        if((dirtyFlags & 0x3L) != 0)
        {
            // All writes run on any pass where bit 0x1 or 0x2 is set, whether stats was replaced
            // or everything was invalidated.
            BindingAdapters.setVisible(this.acceptedLayout, acceptedLayoutVisibility);

            TextViewBindingAdapter.setText(this.orderQtyText, monthOrderQuantityString);
            TextViewBindingAdapter.setText(this.problemQtyText, monthProblemQuantityString);

            TextViewBindingAdapter.setText(this.lateQtyText, lateOrderQuantityString);
            TextViewBindingAdapter.setText(this.cancelQtyText, cancelOrderQuantityString);
            TextViewBindingAdapter.setText(this.damageQtyText, damageOrderQuantityString);

            BindingAdapters.setVisible(guaranteeLayout, guaranteeLayoutVisibility);
            // Both amounts may be null, and bindAmount receives them unchanged.
            BindingAdapters.bindAmount(guaranteeText, guaranteeAmount);
            BindingAdapters.bindAmount(debtText, accountDebt);

            TextViewBindingAdapter.setText(ratingText, quarterRatingQuantityString);
            //
            BindingAdapters.bindAmount(this.valueOne, cumulativeIncomeAmount);
            // valueOne to valueSeven are inherited views. Money goes through bindAmount, counts
            // and the rating through setText, and the response time, 0.0 when missing, through
            // bindWorkDurationLabel.
            BindingAdapters.bindAmount(this.valueTwo, declinedOrderAmount);
            TextViewBindingAdapter.setText(this.valueThree, declineOrderQuantityString);
            //
            BindingAdapters.bindAmount(this.valueFour, newOrderAmount);
            TextViewBindingAdapter.setText(this.valueFive, newOrdersQuantityString);
            TextViewBindingAdapter.setText(this.valueSix, customerRatingQuantityString);

            BindingAdapters.bindWorkDurationLabel(this.valueSeven, serviceResponseTime);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public OrderStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 25 slots: sViewsWithIds covers 18 to 24, and the rest come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {

        // Arguments are passed by position: slot 19 (btn_show_debt) before 18 (btn_show_income),
        // the layouts in descending slots 23 to 20, the indicator 24, then seven TextViews in the
        // order 4, 12, 11, 10, 9, 6, 8. Reordering them would change which view each superclass
        // parameter receives.
        super(bindingComponent, root, 0
                , (MaterialButton)bindings[19]
                , (MaterialButton)bindings[18]

                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (AVLoadingIndicatorView) bindings[24]

                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]);

        //
        this.statsRoot = (RelativeLayout) bindings[0];
        // Slots 0 to 3, 5, 7 and 13 to 17 become private fields here, and each tag is cleared
        // right after the cast.
        this.statsRoot.setTag(null);
        this.acceptedLayout = (LinearLayout) bindings[1];
        this.acceptedLayout.setTag(null);

        this.orderQtyText = (TextView) bindings[13];
        this.orderQtyText.setTag(null);

        this.problemQtyText = (TextView) bindings[14];
        this.problemQtyText.setTag(null);

        this.lateQtyText = (TextView) bindings[15];
        this.lateQtyText.setTag(null);
        this.cancelQtyText = (TextView) bindings[16];
        this.cancelQtyText.setTag(null);
        this.damageQtyText = (TextView) bindings[17];
        this.damageQtyText.setTag(null);

        this.guaranteeLayout = (LinearLayout) bindings[2];
        this.guaranteeLayout.setTag(null);
        this.guaranteeText = (TextView) bindings[3];
        this.guaranteeText.setTag(null);
        this.debtText = (TextView) bindings[5];
        this.debtText.setTag(null);
        this.ratingText = (TextView) bindings[7];
        this.ratingText.setTag(null);


        // The inherited views also have their tags cleared here, after the superclass constructor
        // has run.
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);

        this.valueSeven.setTag(null);

        // setRootTag ties the root to this binding, and invalidateAll runs last so the first pass
        // writes every view.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17 is handled; other ids return false so the caller knows this binding does not
        // take that variable.
        if (17 == variableId) {
            setStats((CommonStats) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no observed fields are registered.
        return false;
    }
}
