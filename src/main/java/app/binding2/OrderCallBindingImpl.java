package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.ResourceIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalCallLog;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows an Order's call state: a status text, an icon glyph and colour, and the time of the latest
 * call log.
 */
public class OrderCallBindingImpl extends OrderCardBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every bound view here is found through layout tags, so no id-to-slot map is needed.
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView customerNameText;

  @NonNull
  private final TextView customerPhoneText;

  @NonNull
  private final FontAwesomeSolid callIcon;

  @NonNull
  private final TextView callStatusText;

  @NonNull
  private final TextView callTimeText;

  public OrderCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 must cover slot indices 0–6. The card is slot 0 and the image is slot 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OrderCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (ImageView)bindings[6]);
    this.card.setTag(null);
    this.image.setTag(null);
    this.customerNameText = (TextView) bindings[1];
    this.customerNameText.setTag(null);
    this.customerPhoneText = (TextView) bindings[2];
    this.customerPhoneText.setTag(null);
    this.callIcon = (FontAwesomeSolid) bindings[3];
    this.callIcon.setTag(null);
    this.callStatusText = (TextView) bindings[4];
    this.callStatusText.setTag(null);
    this.callTimeText = (TextView) bindings[5];
    this.callTimeText.setTag(null);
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
  public void setOrder(@Nullable Order order) {
    this.order = order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Order order = this.order;
    int callStatusTextColor = 0;
    String latestProfessionalCallLogCreatedAt = null;
    int callIconColor = 0;
    boolean isCalled = false;
    String callStatusString = null;
    String callIconGlyph = null;
    ProfessionalCallLog latestProfessionalCallLog = null;
    boolean isCallTimeVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {
		// Stays null when there is no order. safeUnbox then yields false, so a missing order shows
		// the not-called state.
		Boolean isCalledJavaLangBooleanFalse = null;

		if (order != null) {
			// read order.latestProfessionalCallLog
			latestProfessionalCallLog = order.getLatestProfessionalCallLog();
			// read order.isCalled
			isCalledJavaLangBooleanFalse = order.isCalled();
		}

			// Also reached when the order is null. The log then stays null, and so does the time
			// text.
			if (latestProfessionalCallLog != null) {
				// read latestProfessionalCallLog.createdAt
				latestProfessionalCallLogCreatedAt = latestProfessionalCallLog.getCreatedAt();
			}
			// read ViewDataBinding.safeUnbox(order.isCalled)
			isCalled = ViewDataBinding.safeUnbox(isCalledJavaLangBooleanFalse);
		if((dirtyFlags & 0x3L) != 0) {
			if(isCalled) {
					// 0xaa8 sets flags 3, 5, 7, 9 and 11, the "called" side of each choice. 0x554
					// sets the "not called" side. Only one of the two sets is added per bind.
					dirtyFlags |= 0xaa8L;
			}
			else {
					dirtyFlags |= 0x554L;
			}
		}

        // read isCalled ? @string/calledStatus : @string/notCalledStatus
        callStatusString = ((isCalled) ? (callStatusText.getResources().getString(ResourceIds.calledStatus)) : (callStatusText.getResources().getString(ResourceIds.notCalledStatus)));
        // read isCalled ? @string/calledIcon : @string/notCalledIcon
        callIconGlyph = ((isCalled) ? (callIcon.getResources().getString(ResourceIds.calledIcon)) : (callIcon.getResources().getString(ResourceIds.notCalledIcon)));
        // read isCalled ? @color/calledColor : @color/notCalledColor
        callStatusTextColor = ViewDataBinding.getColorFromResource(callStatusText, isCalled ? ColorIds.calledColor : ColorIds.notCalledColor);
        // Uses the same two colours as the status text, so the icon and the text always match.
        callIconColor = isCalled ? ViewDataBinding.getColorFromResource(callIcon, ColorIds.calledColor) : ViewDataBinding.getColorFromResource(callIcon, ColorIds.notCalledColor);
    }

    // Becomes true only when bit 0x200 from the called set is present. An uncalled order therefore
    // never reaches this check.
    boolean isProfessionalCallLogNotNull = false;

    // 0x200L is only set while the order is called
    if ((dirtyFlags & 0x200L) != 0) {
			// read latestProfessionalCallLog != null
			isProfessionalCallLogNotNull = latestProfessionalCallLog != null;
    }

    // The time shows only if the order is called and a log exists. Called with no log: hidden. Not
    // called but with a log: hidden.
    if ((dirtyFlags & 0x3L) != 0 && isCalled) {
        // read isCalled && latestProfessionalCallLog != null
        isCallTimeVisible = isProfessionalCallLogNotNull;
    }

    // The placeholder avatar loads only on a full invalidation, not when just the order changes.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.loadAvatar(this.image, "https://cdn.example/static/img/unknown.png");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // These adapters receive the whole order, which is null when none is set.
      BindingAdapters.bindCleaningSchedule(this.customerNameText, order);
      BindingAdapters.bindOrderTitle(this.customerPhoneText, order);
      TextViewBindingAdapter.setText(this.callIcon, callIconGlyph);
      this.callIcon.setTextColor(callIconColor);
      TextViewBindingAdapter.setText(this.callStatusText, callStatusString);
      this.callStatusText.setTextColor(callStatusTextColor);
      // createdAt is null whenever there is no order or no call log.
      BindingAdapters.bindTimeText(this.callTimeText, latestProfessionalCallLogCreatedAt);
      BindingAdapters.setVisible(this.callTimeText, isCallTimeVisible);
    }
  }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll. Any nonzero value means a rebind is
   * pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): order
      flag 1 (0x2L): null
      flags 2, 4, 6, 8, 10 (0x554L): order.isCalled is false
      flags 3, 5, 7, 9, 11 (0xaa8L): order.isCalled is true
    flag mapping end*/
}
