/*
 * Holds the title TextView of a settlement header row and a protected SettlementHeader field. The
 * constructor stores the view and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.SettlementHeader;

public abstract class SettlementHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected SettlementHeader header;

    protected SettlementHeaderBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
