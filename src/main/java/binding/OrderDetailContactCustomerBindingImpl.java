/*
 * Binds the summary section's twelve tagged views to the base binding's fields and tracks pending
 * work in one dirty-flag word. The setters and setVariable only store the new value, set a flag
 * bit and ask for a rebind; executeBindings then clears every bit without touching a view. Every
 * read and write of mDirtyFlags goes through synchronized(this).
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AiSummaryBaseBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.ui.order.components.AISummaryBox;
import com.google.android.material.button.MaterialButton;

/**
 * The order detail's summary section (included as order_detail_contact_customer). Its views carry
 * no expressions: the order detail fragment drives the summary box itself, so a bind only stores
 * the index and the order detail and clears the dirty flags.
 */
public class OrderDetailContactCustomerBindingImpl extends AiSummaryBaseBinding {

    /**
     * Null means this layout includes no other binding layouts, and the null sViewsWithIds means
     * no view is looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    // dirty flags: 0x1 count, 0x2 orderDetail, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public OrderDetailContactCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container and slots 1 to 11 are the section's views, all found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OrderDetailContactCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so no observable field is watched.
        super(bindingComponent, root, 0
            , (AISummaryBox) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[8]
            , (ReadMoreTextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.container = (LinearLayout) bindings[0];
        // Each tag that mapBindings matched is cleared once its view is stored, and setRootTag
        // then tags the root with this binding.
        this.container.setTag(null);
        this.aiSummaryView.setTag(null);
        this.regenerateButton.setTag(null);
        this.copyButton.setTag(null);
        this.shareButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.expandIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.contentContainer.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Flags start at -1L, with every bit set; this call narrows them to 0x4 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            // Bits accumulate until a bind runs: while the first bind is still pending, setCount
            // and then setOrderDetail leave 0x4 | 0x1 | 0x2 = 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrderDetail(@Nullable ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole bind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setCount((Integer) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
        } else {
            // Any other id is refused with false. A value of the wrong type for id 1 or 66 throws
            // ClassCastException, while null is passed through.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
