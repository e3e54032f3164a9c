/*
 * Holds an icon, a container, an item list and an empty-state text for a purchase detail, plus a
 * protected model slot; setPurchaseDetail is abstract and accepts null.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.FontAwesome;

public abstract class PurchaseDetailBinding5 extends ViewDataBinding {

    @NonNull
    public final FontAwesome icon;
    @NonNull
    public final RelativeLayout container;
    /**
     * No adapter is set on this list here; the caller has to supply one before it shows any rows.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    /**
     * Nothing in this class reads or writes this field.
     */
    protected ResponsePurchaseDetail purchaseDetail;

    protected PurchaseDetailBinding5(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull FontAwesome icon,
        @NonNull RelativeLayout container,
        @NonNull RecyclerView itemList,
        @NonNull TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
    public abstract void setPurchaseDetail(@Nullable ResponsePurchaseDetail PurchaseDetail);

}
