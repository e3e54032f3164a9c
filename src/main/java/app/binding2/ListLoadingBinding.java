/*
 * Exposes the recycler, loading indicator and swipe-refresh views of a list layout, and inflates
 * that layout through data binding. The one-argument inflate delegates to the two-argument one,
 * which hands the inflater and layout id to ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class ListLoadingBinding extends ViewDataBinding
{
    /*
     * Views
     * */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AVLoadingIndicatorView loadingIndicator;
    @NonNull public final SwipeRefreshLayout refreshLayout;


    /**
     * Views are stored in the order given, and localFieldCount goes straight to the superclass.
     */
    protected ListLoadingBinding(Object bindingComponent, View root, int localFieldCount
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

    /**
     * Passes null as the binding component to the two-argument overload.
     */
    public static @NonNull ListLoadingBinding inflate(LayoutInflater inflater)
    {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ListLoadingBinding inflate(LayoutInflater inflater, Object bindingComponent)
    {
        // No parent is given and attach is false, so the caller must add the root to a container.
        // The cast holds only while fragment_lesson_category yields a ListLoadingBinding.
        return (ListLoadingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_lesson_category, null, false, bindingComponent);
    }
}
