/*
 * Abstract binding base that holds no views, only a Settlement that subclasses store and bind
 * through setSettlement. The constructor passes the mapping arguments straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Settlement;

public abstract class SettlementBinding extends ViewDataBinding {

    protected Settlement settlement;

    protected SettlementBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSettlement(@Nullable Settlement settlement);

}
