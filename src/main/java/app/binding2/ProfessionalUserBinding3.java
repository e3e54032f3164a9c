package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

/**
 * Binds a ProfessionalUser's picture, name and tel into the avatar and two text views.
 */
public class ProfessionalUserBinding3 extends ProfessionalUserBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includes = null;
    // No view is found by id only; all 4 slots come from layout tags.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ProfessionalUserBinding3(@NonNull DataBindingComponent mDataBindingComponent, @NonNull View mRoot) {
    this(mDataBindingComponent, mRoot, ViewDataBinding.mapBindings(mDataBindingComponent, mRoot, 4, includes, sViewsWithIds));
  }

  private ProfessionalUserBinding3(DataBindingComponent mDataBindingComponent, View mRoot, Object[] bindings) {
    // Slot indices must match the tagged views and the superclass constructor's parameter order.
    super(mDataBindingComponent, mRoot, 0, (ImageView)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[3]);
    this.avatar.setTag(null);
    this.profileRow.setTag(null);
    this.nameText.setTag(null);
    this.ratingText.setTag(null);
    setRootTag(mRoot);
    // mark every binding dirty so the first pass binds all views
    invalidateAll();
  }

  @Override
  public void setProfessional(@Nullable ProfessionalUser professional) {
    this.professional = professional;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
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
      // Assigned rather than OR-ed; 0x2 plus the setter bit 0x1 make the 0x3 mask used in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means a setter call during binding schedules a
    // fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ProfessionalUser professional = this.professional;
    java.lang.String professionalPicture = null;
    java.lang.String professionalName = null;
    java.lang.String professionalTel = null;

    if ((dirtyFlags & 0x3L) != 0) {




        // With a null professional all three values stay null and are still passed on, so earlier
        // content is overwritten.
        if (professional != null) {
          // read professional.name
          professionalName = professional.getName();
          // read professional.picture
          professionalPicture = professional.getPicture();
          // read professional.tel
          professionalTel = professional.getTel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.loadAvatar(this.avatar, professionalPicture);
      TextViewBindingAdapter.setText(this.nameText, professionalName);
      TextViewBindingAdapter.setText(this.ratingText, professionalTel);
    }
  }
}
