package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;
import app.res.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.District;
import com.dorrelix.android.mModels.PreBooking;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

/**
 * Shows a PreBooking: a booking id label whose format depends on fromSystem, plus date, district,
 * income and work hours.
 */
public class PreBookingBindingImpl extends PreBookingBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button needs an id map. Slots 0–6 are found by tag.
    sViewsWithIds.put(ViewIds.preBookingButton, 7);
  }

  @NonNull
  private final NestedScrollView scrollContainer;

  @NonNull
  private final TextView timeText;

  @NonNull
  private final TextView dateText;

  @NonNull
  private final LinearLayout fromSystemLayout;

  @NonNull
  private final TextView districtText;

  public PreBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 must cover slot indices 0–7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PreBookingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton)bindings[7], (TextView)bindings[6], (TextView)bindings[3]);
    this.scrollContainer = (NestedScrollView) bindings[0];
    this.scrollContainer.setTag(null);
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.fromSystemLayout = (LinearLayout) bindings[4];
    this.fromSystemLayout.setTag(null);
    this.districtText = (TextView) bindings[5];
    this.districtText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public void setPreBooking(@Nullable PreBooking preBooking) {
    this.preBooking = preBooking;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double preBookingWorkHour = 0;
    PreBooking preBooking = this.preBooking;
    boolean preBookingFromSystemEquals1 = false;
    String preBookingDistrictNameTh = null;
    boolean isDistrictNotNull = false;
    String preBookingWorkHourInHour = null;
    Double preBookingProfessionalIncome = null;
    String preBookingCleaningDate = null;
    int preBookingId = 0;
    String timeTextValue = null;

    if ((dirtyFlags & 0x3L) != 0) {

			District preBookingDistrict = null;
			Double preBookingWorkHour1 = null;
			// Stays 0 for a null preBooking, so null takes the non-system id format.
			int preBookingFromSystem = 0;

			if (preBooking != null) {
				// read preBooking.professionalIncome
				preBookingProfessionalIncome = preBooking.getProfessionalIncome();
				// read preBooking.cleaningDate
				preBookingCleaningDate = preBooking.getCleaningDate();
				// read preBooking.fromSystem
				preBookingFromSystem = preBooking.getFromSystem();
				// read preBooking.district
				preBookingDistrict = preBooking.getDistrict();
				// read preBooking.workHour
				preBookingWorkHour1 = preBooking.getWorkHour();
			}

			// read preBooking.fromSystem == 1
			preBookingFromSystemEquals1 = preBookingFromSystem == 1;
			// read preBooking.district != null
			isDistrictNotNull = preBookingDistrict != null;
			// read preBooking.workHour
			preBookingWorkHour = ViewDataBinding.safeUnbox(preBookingWorkHour1);
		if((dirtyFlags & 0x3L) != 0) {
			if(preBookingFromSystemEquals1) {
					// Unlike the other files, these two flags are read below to choose which id
					// string to format.
					dirtyFlags |= 0x8L;
			}
			else {
					dirtyFlags |= 0x4L;
			}
		}
			if (preBookingDistrict != null) {
				// read preBooking.district.nameTh
				preBookingDistrictNameTh = preBookingDistrict.getNameTh();
			}
			// Uses the default locale. For example, workHour 3.0 puts "3.0" into workHourFormat.
			preBookingWorkHourInHour = String.format(subtitleText.getResources().getString(ResourceIds.workHourFormat), String.valueOf(preBookingWorkHour));
    }

	    String bookingIdText = null;
		String systemBookingIdText = null;

	// Entered on every bind that passed the 0x3 check, because exactly one of 0x4 and 0x8 was just
	// set.
	if ((dirtyFlags & 0xcL) != 0) {

			// read preBooking.id
			preBookingId = preBooking != null ? preBooking.getId(): 0;

		// Only the chosen format is built. The other string stays null.
		if ((dirtyFlags & 0x4L) != 0) {
			// read String.format(timeText.getResources().getString(ResourceIds.bookingIdFormat), preBooking.id)
			bookingIdText = String.format(timeText.getResources().getString(ResourceIds.bookingIdFormat), preBookingId);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// read String.format(timeText.getResources().getString(ResourceIds.systemBookingIdFormat), preBooking.id)
			systemBookingIdText = String.format(timeText.getResources().getString(ResourceIds.systemBookingIdFormat), preBookingId);
		}
    }
	if ((dirtyFlags & 0x3L) != 0) {
	    // read (preBooking.fromSystem == 1) ? systemBookingIdText : bookingIdText
	    timeTextValue = ((preBookingFromSystemEquals1) ? (systemBookingIdText) : (bookingIdText));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.timeText, timeTextValue);
      BindingAdapters.bindFormattedDate(this.dateText, preBookingCleaningDate);
      // The district row is visible only when a district exists. Otherwise the name passed below
      // is null.
      BindingAdapters.setVisible(this.fromSystemLayout, isDistrictNotNull);
      TextViewBindingAdapter.setText(this.districtText, preBookingDistrictNameTh);
      BindingAdapters.bindAmount(this.titleText, preBookingProfessionalIncome);
      TextViewBindingAdapter.setText(this.subtitleText, preBookingWorkHourInHour);
    }
  }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll. Any nonzero value means a rebind is
   * pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): preBooking
      flag 1 (0x2L): null
      flag 2 (0x4L): preBooking.fromSystem != 1
      flag 3 (0x8L): preBooking.fromSystem == 1
    flag mapping end*/
}
