/*
 * Binding for a refreshable list screen with no variables. It only exposes the swipe-refresh
 * layout, list view and loading indicator to the base class and keeps the root frame. Its single
 * dirty bit, set by invalidateAll, is simply cleared by executeBindings since there is nothing to
 * bind.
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

public class RefreshListBinding
  extends ListLoadingBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final FrameLayout container;
  
  static
  {
    // These three views are located by id at indices 1 to 3, and index 0 is the tagged root frame.
    viewsWithIds.put(ViewIds.swipeRefresh, 1);
    viewsWithIds.put(ViewIds.listView, 2);
    viewsWithIds.put(ViewIds.loadingIndicator, 3);
  }
  
  public RefreshListBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  
  private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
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
      // Setting the bit makes hasPendingBindings report true until the next binding pass clears
      // it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, because this binding handles no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
