/*
 * Renders a product detail response. setProductDetail stores the response, sets a dirty bit and
 * asks for a rebind. executeBindings reads the product and warehouse from it and writes the name,
 * prices, stock, sold label, brand, province and description into ten views. Along the way it adds
 * local bits to its copy of the flags to record whether a response is loaded and whether the sold
 * label must be formatted. mDirtyFlags is guarded by the binding's own lock and shared with
 * invalidateAll and hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.Warehouse;
import com.dorrelix.android.mResponses.ResponseProductDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;

public class ProductDetailBindingImpl extends ProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These nine views are found by id. Their values are slots 10 to 18 of the 19-slot array,
        // after the tagged slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.swipeRefreshLayout, 10);
        sViewsWithIds.put(ViewIds.scrollview, 11);
        sViewsWithIds.put(ViewIds.product_image_layout, 12);
        sViewsWithIds.put(ViewIds.photoPager, 13);
        sViewsWithIds.put(ViewIds.pageIndicator, 14);
        sViewsWithIds.put(ViewIds.expandIcon, 15);
        sViewsWithIds.put(ViewIds.iconTruck, 16);
        sViewsWithIds.put(ViewIds.addToCartButton, 17);
        sViewsWithIds.put(ViewIds.buyNowButton, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView productImageLayout;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final TextView stockText;
    @NonNull
    private final TextView brandText;
    @NonNull
    private final TextView soldText;
    // state tracker: bit 0x1 = product detail changed, bit 0x2 = full rebind
    private long mDirtyFlags = -1L;
    public ProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots in all: the tagged views plus the nine id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 9 and the id-mapped slots. Slots 0 to 8 are kept as the
        // private fields below.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.dorrelix.android.mUtilities.FontAwesome) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dorrelix.android.mUtilities.SquareRelativeLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.rd.PageIndicatorView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[13]
        );
        // Each private view is captured and its tag cleared before invalidateAll runs the first
        // pass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.productImageLayout = (TextView) bindings[4];
        this.productImageLayout.setTag(null);
        this.discountText = (TextView) bindings[5];
        this.discountText.setTag(null);
        this.stockText = (TextView) bindings[6];
        this.stockText.setTag(null);
        this.brandText = (TextView) bindings[7];
        this.brandText.setTag(null);
        this.soldText = (TextView) bindings[8];
        this.soldText.setTag(null);
        this.mProductTitleText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass writes every view even before a
        // response is set.
        invalidateAll();
    }

    @Override
    public void setProductDetail(@Nullable ResponseProductDetail productResponse) {
        this.mProductResponse = productResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 85 is the id that setVariable accepts for the response.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a response set mid-pass gets its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResponseProductDetail productResponse = mProductResponse;
        // 0x1 from setProductDetail and 0x2 from invalidateAll are both non-zero under 0x3.
        long productResponseDirty = dirtyFlags & 0x3L;
        boolean outOfStock = false;
        boolean hasProductResponse;
        int provinceId;
        int soldQty;
        boolean soldQtyIsZero;
        String description;
        Product product;
        String brand;
        Double professionalPriceWithVat;
        boolean hasFullPrice;
        int stockQty;
        String name;
        String stockQtyText;
        if (productResponseDirty != 0L) {
            Warehouse warehouse;
            // A null response gives a null warehouse and product, so every value below falls back
            // to 0 or null.
            if (productResponse != null) {
                warehouse = productResponse.getWarehouse();
                product = productResponse.getProduct();
            } else {
                warehouse = null;
                product = null;
            }
            hasProductResponse = productResponse != null;
            // 0x20: a response is loaded, 0x10: no response
            if (hasProductResponse) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // With no warehouse the province id is 0, and that 0 is still passed to
            // bindProvinceName.
            provinceId = warehouse != null ? warehouse.getProvinceId() : 0;
            Double fullPriceWithVat;
            if (product != null) {
                description = product.getDescription();
                brand = product.getBrand();
                professionalPriceWithVat = product.getProfessionalPriceWithVat();
                fullPriceWithVat = product.getFullPriceWithVat();
                stockQty = product.getStockQty();
                soldQty = product.getSoldQty();
                name = product.getName();
            } else {
                stockQty = 0;
                soldQty = 0;
                description = null;
                brand = null;
                professionalPriceWithVat = null;
                fullPriceWithVat = null;
                name = null;
            }
            // Only whether a full price exists is used here. It controls productImageLayout's
            // visibility, while bindProductPrice receives the whole product.
            hasFullPrice = fullPriceWithVat != null;
            // A stock of 12 gives "12". A null product gives "0".
            stockQtyText = String.valueOf(stockQty);
            soldQtyIsZero = soldQty == 0;
            // 0x8: nothing sold yet, 0x4: the sold label has to be formatted
            if (soldQtyIsZero) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        } else {
            // With no relevant bit set the views are not written, so these defaults stay unused.
            hasProductResponse = false;
            provinceId = 0;
            hasFullPrice = false;
            stockQty = 0;
            soldQty = 0;
            soldQtyIsZero = false;
            description = null;
            product = null;
            brand = null;
            professionalPriceWithVat = null;
            name = null;
            stockQtyText = null;
        }
        // Runs only when 0x4 was set. For example, soldQty 5 formats the format_sold_default
        // resource with 5, and soldQty 0 skips the call and leaves null.
        String soldLabel = (dirtyFlags & 0x4L) != 0L
                ? String.format(discountText.getResources().getString(StringIds.format_sold_default), Integer.valueOf(soldQty))
                : null;
        // Requires the loaded-response bit 0x20, so a missing response never counts as out of
        // stock. A stock of 0 or a negative stock counts.
        boolean noStock = (dirtyFlags & 0x20L) != 0L && stockQty <= 0;
        long bindDirty = dirtyFlags & 0x3L;
        String soldLabelText;
        if (bindDirty != 0L) {
            // A zero sold count shows an empty string instead of the formatted label.
            soldLabelText = soldQtyIsZero ? "" : soldLabel;
            if (hasProductResponse) {
                // Without a response, outOfStock keeps its initial false.
                outOfStock = noStock;
            }
        } else {
            soldLabelText = null;
        }

        // batch finished
        if (bindDirty != 0L) {
            // frameLayout's visibility follows outOfStock.
            ViewBindingAdapters.setVisible(this.frameLayout, outOfStock);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingAdapters.bindAmount(this.priceText, professionalPriceWithVat);
            // Receives the whole product, which may be null.
            ViewBindingAdapters.bindProductPrice(this.productImageLayout, product);
            ViewBindingAdapters.setVisible(this.productImageLayout, hasFullPrice);
            // The sold label goes to the view named discountText.
            TextViewBindingAdapter.setText(this.discountText, soldLabelText);
            TextViewBindingAdapter.setText(this.stockText, stockQtyText);
            TextViewBindingAdapter.setText(this.brandText, brand);
            // The view named soldText shows the province derived from the warehouse id.
            ViewBindingAdapters.bindProvinceName(this.soldText, provinceId);
            // The description is passed through bindHtmlText and bound to mProductTitleText.
            ViewBindingAdapters.bindHtmlText(this.mProductTitleText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than OR-ing it in, because 0x2 covers every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (85 == variableId) {
            setProductDetail((ResponseProductDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }
}
