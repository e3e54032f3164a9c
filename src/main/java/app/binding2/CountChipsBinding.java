/*
 * Binds a selected count to a filter screen with chips, a list, a swipe-refresh layout, an
 * empty-state layout and a loading indicator. Only the count is data-bound: it sets the text of
 * emptyText and controls chipsContainer visibility. The other views are just exposed to the base
 * class. setSelectedId and invalidateAll mark dirtyFlags and request a rebind, and executeBindings
 * consumes those bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

public class CountChipsBinding
  extends ChipFilterBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps views found by id to binding indices 3 to 10; indices 0 to 2 are left for the tagged
   * frame, chips container and text view.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private final LinearLayout chipsContainer;
  private final FrameLayout frameContainer;
  private long dirtyFlags = -1L;
  
  static
  {
    viewsWithIds.put(ViewIds.swipe_refresh_layout, 3);
    viewsWithIds.put(ViewIds.chip_group_filter, 4);
    viewsWithIds.put(ViewIds.chip_all, 5);
    viewsWithIds.put(ViewIds.chip_interested, 6);
    viewsWithIds.put(ViewIds.filterIcon, 7);
    viewsWithIds.put(ViewIds.recycler_view, 8);
    viewsWithIds.put(ViewIds.layout_empty, 9);
    viewsWithIds.put(ViewIds.loadingIndicator, 10);
  }
  
  public CountChipsBinding(DataBindingComponent bindingComponent, View root)
  {
    // Eleven slots cover the three tagged views plus the eight views from the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  
  private CountChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The base class receives, in this order, the chip group, both chips, filter icon, empty
    // layout, list, loading indicator, swipe-refresh layout and text view, each picked out by its
    // index.
    super(bindingComponent, root, 0, (ChipGroup)bindings[4], (Chip)bindings[6], (Chip)bindings[5], (FontAwesomeSolid)bindings[7], (LinearLayout)bindings[9], (RecyclerView)bindings[8], (AVLoadingIndicatorView)bindings[10], (SwipeRefreshLayout)bindings[3], (TextView)bindings[2]);
    this.frameContainer = ((FrameLayout)bindings[0]);
    this.frameContainer.setTag(null);
    this.chipsContainer = ((LinearLayout)bindings[1]);
    this.chipsContainer.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setSelectedId(Integer selectedId)
  {
    this.selectedId = selectedId;
    synchronized (this)
    {
      // Bit 0x1 marks the selected id and invalidateAll uses bit 0x2; executeBindings reacts to
      // either one.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    boolean selectedIds = false;
    String selectedIdJavaLangObjectNull = null;
    long selectedIds2 = 0L;
    synchronized (this)
    {
      selectedIds2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer selectedIds3 = this.selectedId;
    if ((selectedIds2 & 0x3) != 0L)
    {
      int selectedCount = ViewDataBinding.safeUnbox(selectedIds3);
      // The text is formatted from the unboxed count, so a null is shown as 0 here.
      selectedIdJavaLangObjectNull = String.format(this.emptyText.getResources().getString(ResourceIds.selectedCountFormat), new Object[] { Integer.valueOf(selectedCount) });
      // For example, a selected id of 3 gives a text formatted with 3 and passes true for
      // chipsContainer. A selected id of 0 or null passes false.
      selectedIds = selectedCount > 0;
    }
    if ((selectedIds2 & 0x3) != 0L)
    {
      BindingAdapters.setVisible(this.chipsContainer, selectedIds);
      TextViewBindingAdapter.setText(this.emptyText, selectedIdJavaLangObjectNull);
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (18 == variableId) {
      // 18 matches the id notified in setSelectedId; a value that isn't an Integer fails the cast.
      setSelectedId((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to here.
    return false;
  }
}
