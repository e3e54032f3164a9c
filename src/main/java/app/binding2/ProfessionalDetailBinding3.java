/*
 * Shows a professional's profile: avatar picture, name, district names, and which of the scroll
 * content, header card, counter and loading indicator appear. setProfessional stores the model,
 * sets bit 0x1 under the lock and requests a rebind. When that bit or the full-refresh bit 0x4 is
 * pending, executeBindings reads the model's fields and writes every bound view together. A null
 * professional shows the loading indicator and hides the scroll content.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

public class ProfessionalDetailBinding3 extends ProfessionalProfileBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ids of views without binding tags to slots 8 to 33, so mapBindings can place them in one
   * 34-slot array beside the tagged slots 0 to 7.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.pick_image, 8);
    viewIds.put(ViewIds.textView9, 9);
    viewIds.put(ViewIds.materialSwitch10, 10);
    viewIds.put(R.id.short_description, 11);
    viewIds.put(R.id.status_short_description, 12);
    viewIds.put(R.id.edit_short_description, 13);
    viewIds.put(R.id.description, 14);
    viewIds.put(R.id.status_description, 15);
    viewIds.put(R.id.edit_description, 16);
    viewIds.put(R.id.description_en, 17);
    viewIds.put(R.id.status_description_en, 18);
    viewIds.put(R.id.edit_description_en, 19);
    viewIds.put(R.id.add_photo_btn, 20);
    viewIds.put(R.id.cover_img, 21);
    viewIds.put(R.id.equipment_recycler, 22);
    viewIds.put(R.id.service_recycler, 23);
    viewIds.put(R.id.language_recycler, 24);
    viewIds.put(R.id.transport_recycler, 25);
    viewIds.put(R.id.other_remark_container, 26);
    viewIds.put(R.id.other_remark_layout, 27);
    viewIds.put(R.id.other_remark, 28);
    viewIds.put(R.id.pet_recycler, 29);
    viewIds.put(R.id.edit_district_btn, 30);
    viewIds.put(R.id.region, 31);
    viewIds.put(ViewIds.linearLayout32, 32);
    viewIds.put(R.id.profile_save_btn, 33);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout mboundView0;

  private final TextView mboundView6;

  public ProfessionalDetailBinding3(DataBindingComponent bindingComponent, View root) {
    // 34 is one more than the highest slot, 33, used in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIds));
  }

  private ProfessionalDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class receives the views it declares, in its parameter order; slots 0 and 6 stay in
    // this class's own fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.google.android.material.button.MaterialButton) bindings[33]
        , (com.google.android.material.button.MaterialButton) bindings[30]
        , (com.google.android.material.textfield.TextInputEditText) bindings[28]
        , (android.widget.ImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[32]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.FrameLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[7]
        , (com.google.android.material.materialswitch.MaterialSwitch) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[27]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        );
    // Slots 0 to 7 came from binding tags, which are cleared here; views in slots 8 to 33 were
    // found by id and carry no tag.
    this.avatarBadge.setTag(null);
    this.headerCard.setTag(null);
    this.scrollView.setTag(null);
    this.loadingIndicator.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.nameText.setTag(null);
    this.bioCounter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is inside the 0x5 mask, so the first pass writes every view even before a
        // professional is set.
        dirtyFlags = 0x4L;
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
  public void setProfessional(Professional professional) {
    // The field is written before the bit is set; 87 is the id setVariable maps to this setter.
    this.professional = professional;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter called during binding triggers another
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Professional professional = this.professional;
    String professionalPicture = null;
    boolean professionalHasPhotos = false;
    String professionalName;
    boolean professionalLoaded;
    boolean professionalMissing;

    // Only bits 0x1 and 0x4 matter; with neither set, nothing is read or written.
    if ((dirtyFlags & 0x5L) != 0) {
            int professionalPhotoQty;
            if (professional != null) {
                professionalPicture = professional.getPicture();
                professionalPhotoQty = professional.getPhotoQty();
                professionalName = professional.getName();
            } else {
                professionalName = null;
                professionalPhotoQty = 0;
            }
            // loaded and missing are always opposites, so the scroll view and the loading
            // indicator never show together.
            professionalLoaded = professional != null;
            professionalMissing = professional == null;
            // For example, a photoQty of 3 shows the header card and counter, while 0 or a null
            // professional hides both.
            if (professionalPhotoQty > 0) {
                professionalHasPhotos = true;
            }
    } else {
            professionalName = null;
            professionalLoaded = false;
            professionalMissing = false;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapters.loadAvatar(this.avatarBadge, professionalPicture);
        ViewBindingAdapters.isVisible(this.headerCard, professionalHasPhotos);
        ViewBindingAdapters.isVisible(this.scrollView, professionalLoaded);
        ViewBindingAdapters.isVisible(this.loadingIndicator, professionalMissing);
        // The adapter receives the whole model, which may be null.
        ViewBindingAdapters.bindDistrictNames(this.mboundView6, professional);
        TextViewBindingAdapter.setText(this.nameText, professionalName);
        ViewBindingAdapters.isVisible(this.bioCounter, professionalHasPhotos);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any other id so that callers can tell the variable was not handled.
    if (87 == variableId) {
      setProfessional((Professional) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable inputs, so field changes never schedule a rebind.
    return false;
  }
}
