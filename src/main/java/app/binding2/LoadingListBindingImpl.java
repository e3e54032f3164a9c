/*
 * Binds the refresh-list layout. mapBindings fills a four-slot array; slot 0 is the
 * ConstraintLayout root and slots 1 to 3 come from viewIdMap. setLoadingCount only stores the
 * value. It neither marks the binding dirty nor requests a rebind, and executeBindings reads no
 * variable, so a new count changes nothing on screen.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

import app.res.ViewIds;
public class LoadingListBindingImpl extends LoadingListBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot. The refresh container goes to 1, the list to 2 and the
     * indicator to 3, and these slots match the casts in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.refreshLayout, 1);
        viewIdMap.put(ViewIds.inboxList, 2);
        viewIdMap.put(ViewIds.loadingIndicator, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public LoadingListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void setLoadingCount(@Nullable Integer loadingCount) {
        // Stores the value only: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind.
        this.loadingCount = loadingCount;
    }

    /**
     * No view depends on loadingCount here, so a pass only resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidation. Any nonzero value keeps hasPendingBindings
            // true until the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private LoadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list, the indicator and the refresh container, in that order, from
        // slots 2, 3 and 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AVLoadingIndicatorView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every id returns false, so the loadingCount setter is reached only through a direct call to
     * setLoadingCount.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
