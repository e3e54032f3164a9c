/*
 * Shows a purchase's shipping details: the shipped time, the tracking number, and a container
 * visible only when a tracking number exists. setPurchaseDetail stores the response, sets bit 0x1
 * under the lock and requests a rebind. On that bit or a full refresh (0x2), executeBindings walks
 * from the response to its purchase and writes all three views.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

public class PurchaseDetailBinding6 extends PurchaseDetailBinding5 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 4 to 6 come from view ids; slots 0 to 3 come from binding tags.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(ViewIds.purchaseProducts, 4);
    viewIds.put(ViewIds.fontAwesome5, 5);
    viewIds.put(ViewIds.textView6, 6);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView3;

  public PurchaseDetailBinding6(DataBindingComponent bindingComponent, View root) {
    // 7 slots cover the tagged slots 0 to 3 and the id-mapped slots 4 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private PurchaseDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class takes slots 5, 2, 4 and 6; slots 0, 1 and 3 stay in this class's own fields.
    super(bindingComponent, root, 0
        , (com.dorrelix.android.mUtilities.FontAwesome) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.container.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so the first pass writes all three views.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPurchaseDetail(ResponsePurchaseDetail purchaseDetail) {
    // 97 is the id setVariable maps to this setter.
    this.purchaseDetail = purchaseDetail;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so updates during binding are not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ResponsePurchaseDetail purchaseDetail = this.purchaseDetail;
    Purchase purchaseDetailPurchase = null;
    boolean hasTrackingNumber;
    String purchaseDetailPurchaseTrackingNumber = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null response or a null purchase leaves both the purchase and the tracking number
            // null instead of throwing.
            if (purchaseDetail != null) {
                purchaseDetailPurchase = purchaseDetail.getPurchase();
            }

            if (purchaseDetailPurchase != null) {
                purchaseDetailPurchaseTrackingNumber = purchaseDetailPurchase.getTrackingNumber();
            }
            // A null or "" tracking number hides the container, for example when the purchase is
            // missing.
            hasTrackingNumber = !TextUtils.isEmpty(purchaseDetailPurchaseTrackingNumber);
    } else {
            hasTrackingNumber = false;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.isVisible(this.container, hasTrackingNumber);
        // The adapter receives the purchase, which may be null.
        ViewBindingAdapters.bindShippedAt(this.mboundView1, purchaseDetailPurchase);
        TextViewBindingAdapter.setText(this.mboundView3, purchaseDetailPurchaseTrackingNumber);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (97 == variableId) {
      // Only id 97 is handled; any other id returns false.
      setPurchaseDetail((ResponsePurchaseDetail) variable);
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
