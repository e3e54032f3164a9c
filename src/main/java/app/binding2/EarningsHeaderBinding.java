/*
 * Holds the total, pending and paid label views of an earnings header, fixed by the constructor,
 * plus a protected slot for the header model; it declares no setter.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.EarningsHeader;

public abstract class EarningsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView pendingLabel;
    @NonNull
    public final TextView paidLabel;

    /**
     * Nothing in this class reads or writes this field.
     */
    protected EarningsHeader earningsHeader;

    protected EarningsHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull TextView totalLabel,
        @NonNull TextView pendingLabel,
        @NonNull TextView paidLabel) {
        // localFieldCount tells the base how many observable fields a subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.totalLabel = totalLabel;
        this.pendingLabel = pendingLabel;
        this.paidLabel = paidLabel;
    }
}
