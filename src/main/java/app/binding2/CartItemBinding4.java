package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;

import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mUtilities.BindingAdapters;

import java.util.ArrayList;

public class CartItemBinding4
  extends CartItemBinding3
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * No id lookup: all 8 views come from tagged slots, and slot 0 is the root image frame.
   */
  private static final SparseIntArray viewsWithIds = null;
  private final TextView actionsView;
  private final FrameLayout imageFrame;
  private final TextView nameText3;
  private final TextView quantityText;
  private final FrameLayout stockFrame;
  private final TextView unitText;
  private long dirtyFlags = -1L;
  
  public CartItemBinding4(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  
  private CartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 1 is productImage and slot 2 is nameText. Slots 3–7 are held only by this class.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
    this.productImage.setTag(null);
    this.imageFrame = ((FrameLayout)bindings[0]);
    this.imageFrame.setTag(null);
    this.nameText3 = ((TextView)bindings[3]);
    this.nameText3.setTag(null);
    this.quantityText = ((TextView)bindings[4]);
    this.quantityText.setTag(null);
    this.unitText = ((TextView)bindings[5]);
    this.unitText.setTag(null);
    this.actionsView = ((TextView)bindings[6]);
    this.actionsView.setTag(null);
    this.stockFrame = ((FrameLayout)bindings[7]);
    this.stockFrame.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setCartItem(CartItem cartItem)
  {
    this.cartItem = cartItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CartItem cartItem = this.cartItem;
    boolean outOfStock = false;
    String productNameString = null;
    String productPhotoString = null;
    String quantityString = null;
    String unitString = null;
    Double priceWithVat = null;
    if ((dirtyFlags & 0x3) != 0L)
    {
      Product product = null;
      int quantity = 0;
      // A null cartItem leaves quantity 0 and product null. stockQty then stays 0, so the
      // out-of-stock frame shows.
      if (cartItem != null)
      {
        product = cartItem.getProduct();
        quantity = cartItem.getQuantity();
      }
      ArrayList<ProductPhoto> productPhotos = null;
      int stockQty = 0;
      if (product != null)
      {
        productNameString = product.getName();
        productPhotos = product.getProductPhotos();
        priceWithVat = product.getProfessionalPriceWithVat();
        stockQty = product.getStockQty();
      }
      // Both strings format the same quantity. For example, 3 is passed to both the quantity and
      // unit formats.
      quantityString = String.format(this.quantityText.getResources().getString(ResourceIds.quantityFormat), new Object[] { Integer.valueOf(quantity) });
      unitString = String.format(this.unitText.getResources().getString(ResourceIds.unitFormat), new Object[] { Integer.valueOf(quantity) });
      ProductPhoto productPhoto = null;
      if (productPhotos != null) {
        // Only the first photo is used. An empty list leaves no image URL.
        productPhoto = (ProductPhoto)ViewDataBinding.getFromList(productPhotos, 0);
      }
      // Only a stock of exactly 0 marks the item out of stock.
      if (stockQty == 0) {
        outOfStock = true;
      }
      if (productPhoto != null) {
        productPhotoString = productPhoto.getImageSm();
      }
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.productImage.setContentDescription(productNameString);
      }
      BindingAdapters.loadImage(this.productImage, productPhotoString);
      // nameText3 shows the price and actionsView shows the item total. nameText shows the product
      // name.
      BindingAdapters.bindAmount(this.nameText3, priceWithVat);
      TextViewBindingAdapter.setText(this.quantityText, quantityString);
      TextViewBindingAdapter.setText(this.unitText, unitString);
      BindingAdapters.bindCartItemTotal(this.actionsView, cartItem);
      BindingAdapters.setVisible(this.stockFrame, outOfStock);
      TextViewBindingAdapter.setText(this.nameText, productNameString);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Invalidate-all bit. It is separate from setCartItem's 0x1.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
