/*
 * Binds an OrderPhoto to a three-view layout by loading the photo's small image into the
 * thumbnail. setPhoto or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads imageSm and hands
 * it to ViewBindingAdapters.loadImage. The constructor calls invalidateAll so that the first pass
 * binds even before any photo is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class OrderPhotoBinding2 extends OrderPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includes = null;
    // photoCard is found by its view id and put in slot 2 of the three-slot bindings array; slots
    // 0 and 1 are filled from view tags.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(ViewIds.photoCard,2);
  }

  /**
   * Bit 0x1 means the photo changed and bit 0x2 means everything must be rebound; the mask 0x3 in
   * executeBindings covers both.
   */
  private long mDirtyFlags = -1L;

  public OrderPhotoBinding2(@NonNull DataBindingComponent mDataBindingComponent, @NonNull View mRoot) {
    this(mDataBindingComponent, mRoot, ViewDataBinding.mapBindings(mDataBindingComponent, mRoot, 3, includes, sViewsWithIds));
  }

  private OrderPhotoBinding2(DataBindingComponent mDataBindingComponent, View mRoot, Object[] bindings) {
    // photoCard is found by id, not by tag, so only thumbnail and actionRow have tags to clear.
    super(mDataBindingComponent, mRoot, 0, (MaterialCardView)bindings[2], (AppCompatImageView)bindings[1], (LinearLayout)bindings[0]);
    this.thumbnail.setTag(null);
    this.actionRow.setTag(null);
    setRootTag(mRoot);
    // mark every binding dirty so the first pass binds all views
    invalidateAll();
  }

  @Override
  public void setPhoto(@Nullable OrderPhoto photo) {
    this.mPhoto = photo;
    synchronized(this) {
      // OR rather than assignment, so a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    // 68 is the same id that setVariable routes to setPhoto.
    notifyPropertyChanged(68);
    super.requestRebind();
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
      // Plain assignment is enough because 0x2 alone already selects every binding.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing inside the lock means a setPhoto that races with this pass is either
      // picked up now or leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    final OrderPhoto photo = this.mPhoto;
    java.lang.String photoImageSm = null;

    if ((dirtyFlags & 0x3L) != 0) {




        // With a null photo, photoImageSm stays null and loadImage is still called with null, so a
        // cleared photo is passed on rather than skipped.
        if (photo != null) {
          // read photo.imageSm
          photoImageSm = photo.getImageSm();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.loadImage(this.thumbnail, photoImageSm);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (68 == variableId) {
      setPhoto((OrderPhoto) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so editing fields of the OrderPhoto already set does not refresh the
    // thumbnail until setPhoto or invalidateAll is called again.
    return false;
  }
}
