/*
 * Binds a ResponsePurchaseDetail onto a purchase screen made of a content area, two payment
 * buttons, an action container and four included section layouts. setPurchase marks bit 1 and
 * invalidateAll sets bit 2. executeBindings picks the button visibility from the payment method,
 * hands the same detail to each section binding, and then runs their pending bindings in order.
 * hasPendingBindings and invalidateAll also reach all four sections, so the parent and its
 * children are checked and refreshed together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public class PurchaseDetailBinding8 extends PurchaseActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes are attached under slot 2, the footer layout, and use slots 6 to 9 with the
        // listed layout ids, so their binding objects arrive in those slots of the twelve-slot
        // array.
        sIncludes.setIncludes(2, new String[] {"purchase_detail_address", "purchase_detail_product", "purchase_detail_date", "purchase_detail_payment"}, new int[] {6, 7, 8, 9}, new int[] {LayoutIds.purchase_detail_address, LayoutIds.purchase_detail_product, LayoutIds.purchase_detail_date, LayoutIds.purchase_detail_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.swipeRefreshLayout, 10);
        // The swipe refresh layout and the loading indicator are found by id into slots 10 and 11;
        // slots 0 to 5 come from the layout's binding tags.
        sViewsWithIds.put(ViewIds.loadingIndicator, 11);
    }

    private final FrameLayout rootFrame;
    private final RelativeLayout contentLayout;
    private final LinearLayout footerLayout;
    private final PurchaseDetailBaseBinding addressSection;
    private final PurchaseDetailBinding5 productSection;
    private final PurchaseDetailBinding2 dateSection;
    private final PurchaseDetailBinding4 paymentSection;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 2.
     */
    private long dirtyFlags = -1L;

    public PurchaseDetailBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PurchaseDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: slot 4 is the primary button, 5 the secondary button, 3 the action
        // container, 11 the loading indicator and 10 the swipe refresh layout.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (LinearLayout) bindings[3], (AVLoadingIndicatorView) bindings[11], (SwipeRefreshLayout) bindings[10]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionContainer.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.addressSection = (PurchaseDetailBaseBinding) bindings[6];
        // Each section is registered as a contained binding, which ties its rebinds to this
        // parent's pass.
        setContainedBinding(this.addressSection);
        this.productSection = (PurchaseDetailBinding5) bindings[7];
        setContainedBinding(this.productSection);
        this.dateSection = (PurchaseDetailBinding2) bindings[8];
        setContainedBinding(this.dateSection);
        this.paymentSection = (PurchaseDetailBinding4) bindings[9];
        setContainedBinding(this.paymentSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPurchase(ResponsePurchaseDetail purchase) {
        this.purchase = purchase;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 97 is the id that setVariable routes to setPurchase.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isPromptPay = false;
        boolean isBankTransfer = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // This binding's flags are copied and cleared under the lock, while the child sections
            // keep their own flags and are run at the end.
            this.dirtyFlags = 0;
        }
        ResponsePurchaseDetail detail = this.purchase;
        // hasDetail is true only on a flagged pass with a non-null detail, and it alone drives the
        // content layout's visibility.
        boolean hasDetail = (dirtyFlags & 3) != 0 && detail != null;
        Purchase base = null;
        if ((dirtyFlags & 3) != 0 && detail != null) {
            // base and paymentMethod stay null on an unflagged pass, which leaves both button
            // flags false; those flags are only applied inside the flagged block below.
            base = detail.getPurchase();
        }
        String paymentMethod = null;
        if (base != null) {
            paymentMethod = base.getPaymentMethod();
        }
        if (paymentMethod != null) {
            isBankTransfer = paymentMethod.equals("bank_transfer");
            // Example: "bank_transfer" shows only the primary button and "promptpay" only the
            // secondary; any other method, or null, hides both.
            isPromptPay = paymentMethod.equals("promptpay");
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(this.primaryButton, isBankTransfer);
            BindingAdapters.setVisible(this.secondaryButton, isPromptPay);
            // The action container's visibility is decided by setPaymentPendingVisibility, which
            // receives the whole detail even when it is null.
            BindingAdapters.setPaymentPendingVisibility(this.actionContainer, detail);
            BindingAdapters.setVisible(this.contentLayout, hasDetail);
            // All four sections get the same detail object, so they show one purchase; they are
            // only given it again when bit 1 or bit 2 is set.
            this.addressSection.setResponsePurchaseDetail(detail);
            this.productSection.setPurchaseDetail(detail);
            this.dateSection.setPurchaseDetail(detail);
            this.paymentSection.setPurchaseDetail(detail);
        }
        // The children run their pending bindings on every pass, even when this binding's flags
        // were clear, so a change inside a section still reaches its views.
        ViewDataBinding.executeBindingsOn(this.addressSection);
        ViewDataBinding.executeBindingsOn(this.productSection);
        ViewDataBinding.executeBindingsOn(this.dateSection);
        ViewDataBinding.executeBindingsOn(this.paymentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if its own flags or any section's flags are non-zero, and the
        // check returns at the first one found.
        if (this.addressSection.hasPendingBindings()) {
            return true;
        }
        if (this.productSection.hasPendingBindings()) {
            return true;
        }
        if (this.dateSection.hasPendingBindings()) {
            return true;
        }
        if (this.paymentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The sections are invalidated before requestRebind, so the single scheduled pass finds
        // every child marked as well.
        this.addressSection.invalidateAll();
        this.productSection.invalidateAll();
        this.dateSection.invalidateAll();
        this.paymentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 97 is accepted, and every other id returns false.
        if (97 == variableId) {
            setPurchase((ResponsePurchaseDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
