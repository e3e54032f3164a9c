/*
 * Exposes a list, a loading indicator and a swipe-to-refresh container. It also declares
 * loadingCount as an observable property that implementations set through setLoadingCount.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingListBinding2 extends ViewDataBinding {
	
    public final RecyclerView recyclerList;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected Integer loadingCount;

    /**
     * Parameter order must match the casts in the subclass: the list first, then the indicator,
     * then the refresh container.
     */
    protected LoadingListBinding2(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerList, AVLoadingIndicatorView loadingIndicator, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.loadingIndicator = loadingIndicator;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Null is permitted, so implementations must cope with a missing count.
     */
    public abstract void setLoadingCount(@Nullable Integer loadingCount);
}
