/*
 * Drives an upload screen from two UploadPhoto variables: selectedPhoto fills the original-image
 * panel and photo fills the edited-image panel. Each variable has its own dirty bit, and
 * invalidateAll sets a third. executeBindings tests the masks 0x5 and 0x6, so a change to one
 * variable touches only its own views. For each variable, null shows a row (infoRow or footerRow)
 * and hides the matching container, while a non-null value does the reverse and shows its bitmap.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.dorrelix.android.mModels.UploadPhoto;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

public class UploadPhotoBinding2 extends UploadPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includes = null;
    // Slots 7 to 14 of the 15-slot bindings array are filled by view id. Slots 0 to 6 come from
    // tags, and only those have their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(ViewIds.selfie_image_text,7);
    sViewsWithIds.put(ViewIds.equipment_image_text,8);
    sViewsWithIds.put(ViewIds.remove_selfie_image_button,9);
    sViewsWithIds.put(ViewIds.label_text,10);
    sViewsWithIds.put(ViewIds.label_image,11);
    sViewsWithIds.put(ViewIds.remove_equipment_image_button,12);
    sViewsWithIds.put(ViewIds.actionsLayout,13);
    sViewsWithIds.put(ViewIds.submit_button,14);
  }

  /**
   * Bit 0x1 marks selectedPhoto, 0x2 marks photo and 0x4 marks a full rebind.
   */
  private long mDirtyFlags = -1L;

  /**
   * These five views are held here rather than in the parent; executeBindings writes the
   * containers and images directly.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout editedContainer;

  @NonNull
  private final ImageView editedImage;

  @NonNull
  private final LinearLayout originalContainer;

  @NonNull
  private final ImageView originalImage;

  public UploadPhotoBinding2(@NonNull DataBindingComponent mDataBindingComponent, @NonNull View mRoot) {
    this(mDataBindingComponent, mRoot, ViewDataBinding.mapBindings(mDataBindingComponent, mRoot, 15, includes, sViewsWithIds));
  }

  private UploadPhotoBinding2(DataBindingComponent mDataBindingComponent, View mRoot, Object[] bindings) {
    super(mDataBindingComponent, mRoot, 0, (FontAwesome)bindings[12], (FontAwesome)bindings[9], (MaterialButton)bindings[14], (ImageView)bindings[11], (LinearLayout)bindings[4], (LinearLayout)bindings[13], (LinearLayout)bindings[1], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[7]);
    this.infoRow.setTag(null);
    this.footerRow.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.editedContainer = (LinearLayout) bindings[2];
    this.editedContainer.setTag(null);
    this.editedImage = (ImageView) bindings[3];
    this.editedImage.setTag(null);
    this.originalContainer = (LinearLayout) bindings[5];
    this.originalContainer.setTag(null);
    this.originalImage = (ImageView) bindings[6];
    this.originalImage.setTag(null);
    setRootTag(mRoot);
    // mark every binding dirty so the first pass binds all views
    invalidateAll();
  }

  @Override
  public void setSelectedPhoto(@Nullable UploadPhoto selectedPhoto) {
    this.selectedPhoto = selectedPhoto;
    synchronized(this) {
      // Each setter ORs only its own bit, so setting selectedPhoto leaves a pending photo change
      // in place.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setPhoto(@Nullable UploadPhoto photo) {
    this.photo = photo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(105);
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
      // 0x4 lies in both masks, 0x5 and 0x6, so a full rebind refreshes both panels.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so that a setter running during this pass keeps its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    final UploadPhoto selectedPhoto = this.selectedPhoto;
    final UploadPhoto photo = this.photo;
    Bitmap photoImageBitmap = null;
    boolean photoEqualsNull = false;
    boolean photoNotNull = false;
    Bitmap selectedPhotoImageBitmap = null;
    boolean selectedPhotoEqualsNull = false;
    boolean selectedPhotoNotNull = false;

    // Example: after only setPhoto, the flags are 0x2. Then 0x2 & 0x5 = 0, so this block is
    // skipped and the selectedPhoto views keep their state, while 0x2 & 0x6 = 0x2 runs the photo
    // block below.
    if ((dirtyFlags & 0x5L) != 0) {


        if (selectedPhoto != null) {
          // read selectedPhoto.imageBitmap
          selectedPhotoImageBitmap = selectedPhoto.getImageBitmap();
        }


        // read selectedPhoto == null
        selectedPhotoEqualsNull = (selectedPhoto) == (null);
        // read selectedPhoto != null
        selectedPhotoNotNull = (selectedPhoto) != (null);
    }
    if ((dirtyFlags & 0x6L) != 0) {



        // read photo != null
        photoNotNull = (photo) != (null);
        // read photo == null
        photoEqualsNull = (photo) == (null);
        if (photo != null) {
          // read photo.imageBitmap
          photoImageBitmap = photo.getImageBitmap();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingAdapters.setVisible(this.infoRow, selectedPhotoEqualsNull);
      ViewBindingAdapters.setVisible(this.originalContainer, selectedPhotoNotNull);
      // A null selectedPhoto, or a null bitmap from it, passes null to setImageBitmap rather than
      // leaving the previous bitmap in place.
      this.originalImage.setImageBitmap(selectedPhotoImageBitmap);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapters.setVisible(this.footerRow, photoEqualsNull);
      ViewBindingAdapters.setVisible(this.editedContainer, photoNotNull);
      // The edited image gets the same treatment: null photo or bitmap passes null through.
      this.editedImage.setImageBitmap(photoImageBitmap);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only ids 31 and 105 are accepted; any other id returns false so the caller knows this layout
    // has no such variable.
    if (31 == variableId) {
      setSelectedPhoto((UploadPhoto) variable);
    } else if (105 == variableId) {
      setPhoto((UploadPhoto) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither UploadPhoto is observed, so a changed bitmap inside an object already set needs the
    // setter or invalidateAll to show.
    return false;
  }
}
