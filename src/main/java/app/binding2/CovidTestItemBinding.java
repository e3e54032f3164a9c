package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.ProfessionalCovidTest;
import com.dorrelix.android.mUtilities.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 means covidTest changed, and 2 means a full rebind was requested by u(). Bits 4/8
 * and 16/32 are set only inside h(), to record which status branch was taken.
 */
public class CovidTestItemBinding extends CovidTestBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView8;
    private final TextView tvApprovedAt;
    private final TextView tvBrand;
    private final TextView tvDate;
    private final TextView tvMethod;
    private final TextView tvRemark;
    private final TextView tvResult;
    private final TextView tvStatus;
    private final TextView tvTestMethod;
    private final TextView tvTitle;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The RecyclerView is the only view with an id and no binding expression. It takes slot 12
        // of the 13-slot bindings array.
        sparseIntArray.put(ViewIds.rv, 12);
    }

    public CovidTestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCovidTest(ProfessionalCovidTest CovidTest) {
        // The field is assigned before the dirty bit is raised, so a pending h() reads the new
        // value.
        this.covidTest = CovidTest;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.A();
    }

    @Override
    protected void h() {
        long dirtyFlags;
        // Reads and clears the flags under one lock. A setter call that lands during the rebind
        // therefore marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfessionalCovidTest covidTest = this.covidTest;
        // Mask 3 covers bit 1 or bit 2. Either one refreshes every view below.
        long covidTestDirty = dirtyFlags & 3L;
        boolean statusIsOne = true;
        String resultText = null;
        Integer isApproved;
        String testMethod;
        Integer status;
        String receivedDate;
        boolean hasStatus;
        String titleText;
        boolean hasApprovedAt;
        boolean hasRemark;
        String remark;
        String createdAt;
        String approvedAt;
        String covidTestBrand;
        if (covidTestDirty != 0L) {
            int id;
            if (covidTest != null) {
                isApproved = covidTest.getIsApproved();
                testMethod = covidTest.getTestMethod();
                status = covidTest.getStatus();
                approvedAt = covidTest.getApprovedAt();
                covidTestBrand = covidTest.getCovidTestBrand();
                id = covidTest.getId();
                remark = covidTest.getRemark();
                createdAt = covidTest.getCreatedAt();
                receivedDate = covidTest.getReceivedDate();
            } else {
                receivedDate = null;
                isApproved = null;
                testMethod = null;
                status = null;
                approvedAt = null;
                covidTestBrand = null;
                remark = null;
                createdAt = null;
                // With no item, id is 0, so the title is formatted with 0.
                id = 0;
            }
            hasStatus = status != null;
            boolean approvedAtEmpty = TextUtils.isEmpty(approvedAt);
            // The resource string is formatted with id as its only argument, so id 42 fills the
            // placeholder with 42.
            titleText = String.format(this.tvTitle.getResources().getString(ResourceIds.covid_test_title), Integer.valueOf(id));
            boolean remarkEmpty = TextUtils.isEmpty(remark);
            if (covidTestDirty != 0L) {
                // Bit 8 marks a non-null status and bit 4 a null one. The unbox below relies on
                // bit 8.
                if (hasStatus) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            hasApprovedAt = !approvedAtEmpty;
            hasRemark = !remarkEmpty;
        } else {
            receivedDate = null;
            titleText = null;
            approvedAt = null;
            covidTestBrand = null;
            remark = null;
            createdAt = null;
            isApproved = null;
            testMethod = null;
            status = null;
            hasRemark = false;
            hasApprovedAt = false;
            hasStatus = false;
        }
        // flag 8 is only set when status is non-null, so it is safe to unbox here
        if ((dirtyFlags & 8L) == 0L || ViewDataBinding.safeUnbox(status) != 1) {
            statusIsOne = false;
        }
        long resultDirty = dirtyFlags & 3L;
        if (resultDirty != 0L) {
            if (!hasStatus) {
                statusIsOne = false;
            }
            if (resultDirty != 0L) {
                dirtyFlags |= statusIsOne ? 32L : 16L;
            }
            // Status 1 selects the DENIED string. Any other status, or a null status, selects
            // ACCEPTED.
            resultText = this.tvTestMethod.getResources().getString(statusIsOne ? ResourceIds.ACCEPT_OFFER_BOOKING_DENIED : ResourceIds.ACCEPT_OFFER_BOOKING_ACCEPTED);
        }
        // All views are rewritten on each rebind. Changes are not tracked per field.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            // The remark row is hidden when the remark is null or empty, as judged by
            // TextUtils.isEmpty.
            BindingAdapters.setVisible(this.mboundView10, hasRemark);
            TextViewBindingAdapter.setText(this.tvRemark, remark);
            BindingAdapters.bindStatusLabel(this.tvMethod, isApproved);
            BindingAdapters.bindDateText(this.tvBrand, receivedDate);
            TextViewBindingAdapter.setText(this.tvDate, covidTestBrand);
            TextViewBindingAdapter.setText(this.tvStatus, testMethod);
            TextViewBindingAdapter.setText(this.tvTestMethod, resultText);
            BindingAdapters.bindDateTime(this.tvResult, createdAt, "");
            // The approval row is shown only when approvedAt is non-empty.
            BindingAdapters.setVisible(this.mboundView8, hasApprovedAt);
            BindingAdapters.bindDateTime(this.tvApprovedAt, approvedAt, "");
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            // True while any bit is set, including the -1 written by the constructor.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void u() {
        synchronized (this) {
            // Replaces the flags with bit 2 rather than OR-ing into them. A pending bit 1 is
            // dropped, but bit 2 already forces the full rebind.
            this.mDirtyFlags = 2L;
        }
        A();
    }

    private CovidTestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] must be the root LinearLayout and bindings[12] the RecyclerView. These
        // indices must match the layout's numbering.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[12]);
        // All bits are set so the binding reports pending work before u() narrows the flags to 2.
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to find this view.
        this.containerLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.tvTitle = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[10];
        this.mboundView10 = linearLayout;
        linearLayout.setTag(null);
        TextView textView2 = (TextView) bindings[11];
        this.tvRemark = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[2];
        this.tvMethod = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[3];
        this.tvBrand = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[4];
        this.tvDate = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[5];
        this.tvStatus = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) bindings[6];
        this.tvTestMethod = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) bindings[7];
        this.tvResult = textView8;
        textView8.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[8];
        this.mboundView8 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView9 = (TextView) bindings[9];
        this.tvApprovedAt = textView9;
        textView9.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned. Calling it earlier would let a rebind
        // reach fields that are still null.
        u();
    }
}
