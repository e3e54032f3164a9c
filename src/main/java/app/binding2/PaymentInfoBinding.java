package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows the professional's payment info text inside a scroll view. It maps no ids, only tagged
 * views.
 */
public class PaymentInfoBinding  extends ProfessionalBaseBinding2 {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final NestedScrollView scrollView;
    private final TextView paymentText;
    /**
     * Bit 0x1 marks a new professional and 0x2 a full invalidate. executeBindings acts on either
     * through the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public PaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void setProfessional(Professional professional1) {
        this.professional = professional1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Professional currentProfessional = this.professional;
        // Stays null for a null professional, so the text is set to null rather than left showing
        // an earlier value.
        String paymentInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (currentProfessional != null) {
                paymentInfo = currentProfessional.getPaymentInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.paymentText, paymentInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The array has length 2 here. Index 0 is the scroll view root and index 1 is the payment
        // text.
        this.paymentText = (TextView) bindings[1];
        this.paymentText.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the text is set even if no professional is ever given.
        invalidateAll();
    }
}
