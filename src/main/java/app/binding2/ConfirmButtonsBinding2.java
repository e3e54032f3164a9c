package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import app.res.ColorIds;
import app.res.StringIds;
import app.res.ViewIds;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Switches the confirm block between enabled and disabled looks: background colour, subtitle,
 * message and title visibility.
 */
public class ConfirmButtonsBinding2  extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.acceptButton, 5);
        sViewsWithIds.put(ViewIds.declineButton, 6);
    }
    private final LinearLayout firstLayout;
    private final TextView messageText;
    /**
     * Starts with every bit set, and the constructor narrows it to 0x2. The mask 0x3 drives every
     * bound value.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout secondLayout;

    public ConfirmButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled1 = this.enabled;
        boolean enabled;
        int backgroundColor;
        String messageString;
        String subtitleString;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox makes a null enabled count as false, which gives the disabled look.
            enabled = safeUnbox(enabled1);

            if ((dirtyFlags & 0x3L) != 0) {
                // 168 is 0x80|0x20|0x08 and 84 is 0x40|0x10|0x04. Each holds one branch bit per
                // enabled-dependent value, kept only in this local copy.
                dirtyFlags |= enabled ? 168L : 84L;
            }
            // The colour is resolved through secondLayout, so it follows that view's context and
            // theme.
            backgroundColor = getColorFromResource(secondLayout, enabled ? ColorIds.enabledBackground : ColorIds.disabledBackground);
            subtitleString = subtitleText.getResources().getString(enabled ? StringIds.subtitleEnabled : StringIds.subtitleDisabled);
            messageString = messageText.getResources().getString(enabled ? StringIds.messageEnabled : StringIds.messageDisabled);
        } else {
            subtitleString = null;
            enabled = false;
            backgroundColor = 0;
            messageString = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved colour is wrapped in a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(secondLayout, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(messageText, messageString);
            // The title is visible only while enabled is true.
            ViewBindingAdapters.setVisible(titleText, enabled);
            TextViewBindingAdapter.setText(subtitleText, subtitleString);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ConfirmButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 5 and 6 follow the sViewsWithIds table. Indexes 0 to 4 are tagged views, with
        // the title at 4 and the subtitle at 2.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
