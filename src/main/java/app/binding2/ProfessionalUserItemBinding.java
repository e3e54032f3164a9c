package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.compat.ContextCompatUtils;
import app.listeners.CustomerViewModel;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class ProfessionalUserItemBinding
  extends ProfessionalUserBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private final FrameLayout container2;
  private long dirtyFlags = -1L;
  
  static
  {
    // contentLayout takes slot 5, matching the RelativeLayout cast below. The slot count of 6
    // given to mapBindings must stay above every index used.
    viewsWithIds.put(ViewIds.contentLayout, 5);
  }
  
  public ProfessionalUserItemBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  
  private ProfessionalUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Each cast must match the slot that view occupies. Slot 0 is the root FrameLayout.
    super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
    this.avatarImage.setTag(null);
    this.badgeImage.setTag(null);
    this.container2 = ((FrameLayout)bindings[0]);
    this.container2.setTag(null);
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills the views even if setUser is never called.
    invalidateAll();
  }
  
  @Override
  public void setUser(ProfessionalUser user)
  {
    this.user = user;
    // Bit 0x1 means "user changed". It is set under the lock because executeBindings reads and
    // clears dirtyFlags as one step.
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  
  @Override
  public void setPresenter(CustomerViewModel presenter)
  {
    // No binding here reads presenter, so no dirty bit is set and no rebind is requested.
    this.presenter = presenter;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      // The flags are copied and cleared together. A setter running during this pass then
      // schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Object bookingQty = null;
    String nameTextJavaLangObjectNull = null;
    
    String userName = null;
    boolean userPicture = false;
    String pictureUser = null;
    int drawableFavoriteAvatarImageGetContextContextCompatUtilsDrawableDrawableFavoriteId = 0;
    Drawable avatarImageGetContextContextCompatUtilsDrawableBitmapNull = null;
    ProfessionalUser userFavorite = this.user;
    // 0x5 covers setUser (0x1) and invalidateAll (0x4).
    if ((dirtyFlags & 0x5) != 0L)
    {
      // With a null user, bookingQty and the strings stay null and favorited stays false, so the
      // "off" icon shows.
      if (userFavorite != null)
      {
        bookingQty = userFavorite.getBookingQty();
        userName = userFavorite.getName();
        pictureUser = userFavorite.getPicture();
        userPicture = userFavorite.isFavorited();
      }
      if ((dirtyFlags & 0x5) != 0L) {
        if (userPicture) {
          dirtyFlags |= 0x10;
        } else {
          dirtyFlags |= 0x8;
        }
      }
      nameTextJavaLangObjectNull = this.nameText.getResources().getString(ResourceIds.bookingCount, new Object[] { bookingQty });
      // avatarImage shows the favorite on/off icon. badgeImage loads the picture URL. nameText
      // shows the booking count and subtitleText shows the name.
      if (userPicture) {
        drawableFavoriteAvatarImageGetContextContextCompatUtilsDrawableDrawableFavoriteId = DrawableIds.favoriteOn;
      } else {
        drawableFavoriteAvatarImageGetContextContextCompatUtilsDrawableDrawableFavoriteId = DrawableIds.favoriteOff;
      }
      avatarImageGetContextContextCompatUtilsDrawableBitmapNull = ContextCompatUtils.getDrawable(this.avatarImage.getContext(), drawableFavoriteAvatarImageGetContextContextCompatUtilsDrawableDrawableFavoriteId);
    }
    if ((dirtyFlags & 0x5) != 0L)
    {
      ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageGetContextContextCompatUtilsDrawableBitmapNull);
      BindingAdapters.loadAvatar(this.badgeImage, pictureUser);
      TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.subtitleText, userName);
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
      // 0x4 is the invalidate-all bit. Later setter bits are ORed onto it, not written over it.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
}
