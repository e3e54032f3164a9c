/*
 * Variable-free binding for a page with a swipe-refresh layout, a recycler view and a loading
 * indicator, all handed to the base class, plus the root frame kept locally. invalidateAll sets
 * bit 0x4 and requests a rebind. executeBindings does no view work and only resets the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

import com.wang.avi.AVLoadingIndicatorView;

public class RefreshPageBinding
  extends ListRefreshBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private final FrameLayout container;
  private long dirtyFlags = -1L;
  
  static
  {
    // These ids map to binding slots 1, 2 and 3; slot 0 holds the tagged root frame, making four
    // slots in all.
    viewsWithIds.put(ViewIds.swipe_refresh_layout, 1);
    viewsWithIds.put(ViewIds.rv_activity, 2);
    viewsWithIds.put(ViewIds.avi, 3);
  }
  
  public RefreshPageBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  
  private RefreshPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (RecyclerView)bindings[2], (AVLoadingIndicatorView)bindings[3], (SwipeRefreshLayout)bindings[1]);
    this.container = ((FrameLayout)bindings[0]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    // Clearing under the lock ends the pending state that hasPendingBindings reports.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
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
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
