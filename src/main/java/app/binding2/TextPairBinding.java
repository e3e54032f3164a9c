package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds four strings to four text views. There are no view ids, so all 5 slots come from layout
 * tags.
 */
public class TextPairBinding extends SummaryTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit 1 marks caption, 2 header, 4 value, 8 label and 16 invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.container.setTag(null);
        this.headerView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelValue = this.label;
        String headerValue = this.header;
        String valueText = this.value;
        String captionValue = this.caption;
        // Each mask pairs one setter bit with 16. 17 is caption, 18 header, 24 label and 20 value.
        // Follow the masks, not the local names.
        boolean hasHeader = (dirtyFlags & 17) != 0;
        boolean hasLabel = (dirtyFlags & 18) != 0;
        boolean hasValue = (dirtyFlags & 24) != 0;
        boolean hasCaption = (dirtyFlags & 20) != 0;
        if (hasCaption) {
            // headerView shows the value string. It is refreshed when the value changed or after
            // invalidateAll.
            TextViewBindingAdapter.setText(this.headerView, valueText);
        }
        if (hasValue) {
            // valueView shows the label string.
            TextViewBindingAdapter.setText(this.valueView, labelValue);
        }
        if (hasLabel) {
            // labelView shows the header string.
            TextViewBindingAdapter.setText(this.labelView, headerValue);
        }
        if (hasHeader) {
            // captionView shows the caption string.
            TextViewBindingAdapter.setText(this.captionView, captionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes all four masks, so every view is refreshed.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
