/*
 * Holds a recycler, a loading indicator and a swipe-refresh layout as final fields for a list
 * layout, with no bound variables of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class ListRefreshBinding extends ViewDataBinding
{
    /*
     * Views
     * */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AVLoadingIndicatorView loadingIndicator;
    @NonNull public final SwipeRefreshLayout refreshLayout;


    /**
     * Arguments map by position: _recycler to recyclerView, _loader to loadingIndicator and
     * _refresher to refreshLayout.
     */
    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount
                                , RecyclerView _recycler
                                , AVLoadingIndicatorView _loader
                                , SwipeRefreshLayout _refresher)
    {
        super(bindingComponent, root, localFieldCount);
        //
        this.recyclerView = _recycler;
        this.loadingIndicator = _loader;
        this.refreshLayout = _refresher;
    }


}
