/*
 * Controls the visibility of a checklist layout and a start-cleaning layout on an order detail
 * screen from two bound variables, a status Integer and a ResponseOrderDetail. Each setter sets
 * its own dirty bit (0x1 or 0x2), invalidateAll sets 0x4, and executeBindings decides both
 * visibilities in one pass. During that pass the local copy of the flags also gets branch bits
 * from 0x8 up to 0x1000. These bits record which conditions held, so later steps only evaluate
 * what they need.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.dorrelix.android.R;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class OrderDetailBinding7
  extends OrderDetailBinding6
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private final LinearLayout checklistLayout;
  private final LinearLayout startCleaningLayout;
  private long dirtyFlags = -1L;
  
  static
  {
    // Indices 3 and 4 come from this id map and go to the base class; indices 0 to 2 are tagged
    // views.
    viewsWithIds.put(R.id.checklistLayout, 3);
    viewsWithIds.put(R.id.betaLayout, 4);
  }
  
  public OrderDetailBinding7(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  
  private OrderDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (LinearLayout)bindings[4], (LinearLayout)bindings[0], (LinearLayout)bindings[3]);
    this.middleSection.setTag(null);
    this.checklistLayout = ((LinearLayout)bindings[1]);
    this.checklistLayout.setTag(null);
    this.startCleaningLayout = ((LinearLayout)bindings[2]);
    this.startCleaningLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setStatus(Integer status)
  {
    this.orderStatus = status;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public void setOrderDetail(ResponseOrderDetail orderDetail)
  {
    this.orderDetail = orderDetail;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    int orderServiceId = 0;
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer status = this.orderStatus;
    ResponseOrderDetail orderDetail = this.orderDetail;
    UserPlace userPlace = null;
    boolean hasUserPlace = false;
    
    boolean orderStatusActive = false;
    
    boolean orderDetailServiceId = false;
    boolean userPlaceChecklist = false;
    boolean orderStartCleaningDate = false;
    boolean professionalId = false;
    if ((dirtyFlags & 0x7) != 0L)
    {
      // Start of the status test: an order status above 0 marks 0x1000, otherwise 0x800; a null
      // order detail counts as status 0.
      orderStatusActive = (orderDetail != null ? orderDetail.getStatus() : 0) > 0;
      if (orderStatusActive) {
        dirtyFlags |= 0x1000;
      } else {
        dirtyFlags |= 0x800;
      }
      if ((dirtyFlags & 0x6) != 0L)
      {
        if (orderDetail != null) {
          orderServiceId = orderDetail.getServiceId();
        }
        // Only service id 1 can enable either layout, and 0x400 records that it holds.
        orderDetailServiceId = orderServiceId == 1;
        if (orderDetailServiceId) {
          dirtyFlags |= 0x400;
        } else {
          dirtyFlags |= 0x200;
        }
      }
    }
    if ((dirtyFlags & 0x1000) != 0L)
    {
      // Runs again for active orders so that a change of the status variable alone, which skips
      // the block above, still gets the service test from the order detail.
      orderDetailServiceId = (orderDetail != null ? orderDetail.getServiceId() : orderServiceId) == 1;
      if ((dirtyFlags & 0x6) != 0L) {
        if (orderDetailServiceId) {
          dirtyFlags |= 0x400;
        } else {
          dirtyFlags |= 0x200;
        }
      }
    }
    if ((dirtyFlags & 0x7) != 0L)
    {
      if (orderStatusActive) {
        // From here orderStatusActive means status above 0 and service id 1, and 0x40 lets the
        // professional comparison run.
        orderStatusActive = orderDetailServiceId;
      }
      if (orderStatusActive) {
        dirtyFlags |= 0x40;
      } else {
        dirtyFlags |= 0x20;
      }
    }
    else
    {
      orderStatusActive = false;
    }
    if ((dirtyFlags & 0x400) != 0L)
    {
      if (orderDetail != null) {
        userPlace = orderDetail.getUserPlace();
      }
      hasUserPlace = userPlace != null;
    }
    if ((dirtyFlags & 0x40) != 0L)
    {
      // Compares the order's professional id with the bound status value, each treated as 0 when
      // null; for example 7 and 7 give true.
      professionalId = (orderDetail != null ? orderDetail.getProfessionalId() : 0) == ViewDataBinding.safeUnbox(status);
    }
    if ((dirtyFlags & 0x7) != 0L)
    {
      if (!orderStatusActive) {
        professionalId = false;
      }
      if (professionalId) {
        dirtyFlags |= 0x10;
      } else {
        dirtyFlags |= 0x8;
      }
    }
    else
    {
      professionalId = false;
    }
    if ((dirtyFlags & 0x6) != 0L)
    {
      if (!orderDetailServiceId) {
        hasUserPlace = false;
      }
      if (hasUserPlace) {
        dirtyFlags |= 0x100;
      } else {
        dirtyFlags |= 0x80;
      }
    }
    else
    {
      hasUserPlace = false;
    }
    if ((dirtyFlags & 0x100) != 0L)
    {
      if (orderDetail != null) {
        userPlace = orderDetail.getUserPlace();
      }
      userPlaceChecklist = (userPlace != null ? userPlace.getChecklist() : null) != null;
    }
    if ((dirtyFlags & 0x10) != 0L)
    {
      // A null or empty start-cleaning date leaves the flag false.
      orderStartCleaningDate = !TextUtils.isEmpty(orderDetail != null ? orderDetail.getStartCleaningDate() : null);
    }
    // The date flag survives only if the professional check held. For example, order status 2,
    // service id 1, a professional id equal to the status value and a non-empty date leave it true
    // for startCleaningLayout.
    if ((dirtyFlags & 0x7) == 0L || !professionalId) {
      orderStartCleaningDate = false;
    }
    if ((dirtyFlags & 0x6) == 0L || !hasUserPlace) {
      userPlaceChecklist = false;
    }
    // The checklist layout is updated only when the order detail changed or everything was
    // invalidated, since a status change alone cannot affect it. It gets true only for service id
    // 1 with a user place whose checklist is non-null.
    if ((dirtyFlags & 0x6) != 0L) {
      BindingAdapters.setVisible(this.checklistLayout, userPlaceChecklist);
    }
    if ((dirtyFlags & 0x7) != 0L) {
      BindingAdapters.setVisible(this.startCleaningLayout, orderStartCleaningDate);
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
      // 0x4 is the whole-binding bit, which every guarded block in executeBindings accepts.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      setStatus((Integer) variable);
    } else if (66 == variableId) {
      setOrderDetail((ResponseOrderDetail) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
