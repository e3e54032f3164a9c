/*
 * Binds a purchase-upload screen from a Purchase and an UploadPhoto, each stored by its setter
 * together with its own dirty bit. executeBindings builds the price, order-id and created-at text
 * from the purchase. It also switches between the upload buttons and the photo preview depending
 * on whether a photo is set. Each group runs only when its input or the invalidate-all bit 0x4 is
 * dirty.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.UploadPhoto;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchasePhotoBinding extends PurchaseUploadBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of views that take no data, placed at slots 7 to 11 of the 12-slot array and handed
        // to the base class.
        sViewsWithIds.put(ViewIds.scrollView, 7);
        sViewsWithIds.put(ViewIds.button_copy_account, 8);
        sViewsWithIds.put(ViewIds.button_pick_photo, 9);
        sViewsWithIds.put(ViewIds.contentContainer, 10);
        sViewsWithIds.put(ViewIds.button_upload, 11);
    }

    private final RelativeLayout rootLayout;
    private final TextView priceText;
    private final TextView orderIdText;
    private final LinearLayout photoLayout;
    private final ImageView photoImage;

    // 0x1 purchase, 0x2 uploadPhoto, 0x4 invalidate all
    private long mDirtyFlags = -1;

    /**
     * Collects 12 views. The slot indexes here must agree with the casts in the private
     * constructor.
     */
    public PurchasePhotoBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, /* count= */ 12, sIncludes, sViewsWithIds));
    }

    private PurchasePhotoBinding(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final Object[] bindings) {
        // The base class takes the pick, copy and upload buttons, the button container, the
        // content frame, the scroll view and the title text. The subclass keeps the root, price,
        // order-id, photo layout and image views.
        super(
                /* bindingComponent= */ bindingComponent,
                /* root= */ root,
                /* localFieldCount= */ 0,
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[11],
                (LinearLayout) bindings[6],
                (FrameLayout) bindings[10],
                (NestedScrollView) bindings[7],
                (TextView) bindings[3]);
        this.buttonContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.orderIdText = (TextView) bindings[2];
        this.orderIdText.setTag(null);
        this.photoLayout = (LinearLayout) bindings[4];
        this.photoLayout.setTag(null);
        this.photoImage = (ImageView) bindings[5];
        this.photoImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writing 0x4 alone is enough because both masks, 0x5 and 0x6, contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Bit 0x1 falls only in mask 0x5, so a new purchase rebinds price, order id and title but
     * leaves the photo views alone.
     */
    @Override
    public void setPurchase(final Purchase purchase) {
        this.purchase = purchase;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls only in mask 0x6, so a new photo toggles the photo and button views without
     * touching the price text.
     */
    @Override
    public void setUploadPhoto(final UploadPhoto uploadPhoto) {
        this.uploadPhoto = uploadPhoto;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Purchase purchase = this.purchase;
        final UploadPhoto uploadPhoto = this.uploadPhoto;
        Double totalPriceWithVat = null;
        Bitmap uploadPhotoImageBitmap = null;
        int purchaseId = 0;
        Double purchaseShippingCostWithVat = null;
        double priceTotal = 0.0;
        String orderIdTextComputedValue = null;
        boolean uploadPhotoNotNull = false;
        boolean uploadPhotoNull = false;
        // With a null purchase the id stays 0 and both prices unbox from null. The order-id text
        // is then formatted with 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (purchase != null) {
                totalPriceWithVat = purchase.getTotalPriceWithVat();
                purchaseId = purchase.getId();
                purchaseShippingCostWithVat = purchase.getShippingCostWithVat();
            }
            priceTotal = safeUnbox(totalPriceWithVat);
            final String orderIdTextStringFormatOrderId = this.orderIdText.getResources().getString(StringIds.purchaseIdFormat);
            orderIdTextComputedValue = String.format(orderIdTextStringFormatOrderId, purchaseId);
            // The shipping cost is added to the total after both are unboxed. For example, 100.0
            // with VAT plus 20.0 shipping gives 120.0, which bindAmount shows.
            priceTotal = priceTotal + safeUnbox(purchaseShippingCostWithVat);
        }
        // Both flags come from the same null check, so at most one of the two groups, the button
        // container or the photo layout, is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            uploadPhotoNotNull = uploadPhoto != null;
            uploadPhotoNull = uploadPhoto == null;
            if (uploadPhoto != null) {
                uploadPhotoImageBitmap = uploadPhoto.getImageBitmap();
            }
        }
        // A null photo shows the button container, hides the photo layout and passes a null
        // bitmap, which clears any earlier preview.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.buttonContainer, uploadPhotoNull);
            ViewBindingAdapters.setVisible(this.photoLayout, uploadPhotoNotNull);
            this.photoImage.setImageBitmap(uploadPhotoImageBitmap);
        }
        // bindCreatedAt receives the whole purchase, which may be null, rather than a single
        // field.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.bindAmount(this.priceText, priceTotal);
            TextViewBindingAdapter.setText(this.orderIdText, orderIdTextComputedValue);
            ViewBindingAdapters.bindCreatedAt(this.titleText, purchase);
        }
    }

    /**
     * Ids 96 and 115 route to setPurchase and setUploadPhoto. A value of the wrong type fails the
     * cast with a ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (96 == variableId) {
            setPurchase((Purchase) variable);
        } else if (115 == variableId) {
            setUploadPhoto((UploadPhoto) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are registered, so changes inside a Purchase or UploadPhoto need a new
     * setter call to show up.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
