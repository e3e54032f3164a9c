/*
 * Holds the views of a screen that has a chip filter above a refreshable list, plus the currently
 * selected id, and leaves setSelectedId to a subclass. The views are fixed at construction and
 * exposed as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ChipFilterBinding extends ViewDataBinding
{
    /**
     * This is a boxed Integer, so it may hold null, and setSelectedId is declared to accept null.
     */
    protected Integer selectedId;

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Chip chipAll;
    @NonNull
    public final Chip chipFilter;
    @NonNull
    public final FontAwesomeSolid statusIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;


    public abstract void setSelectedId(@Nullable Integer selectedId);

    /**
     * Parameter names do not match the fields they fill: chip1 becomes chipAll, chip2 becomes
     * chipFilter, _title becomes statusIcon and _appbar becomes container, so arguments are
     * matched by position only.
     */
    protected ChipFilterBinding(Object bindingComponent, View root, int localFieldCount
            , ChipGroup group
            , Chip chip1, Chip chip2, FontAwesomeSolid _title
            , LinearLayout _appbar
            , RecyclerView _recyclerView
            , AVLoadingIndicatorView _loadingIndicator
            , SwipeRefreshLayout _swipeRefreshLayout
            , TextView _emptyText)
    {
        // The superclass receives the component, the root and the count of observed fields before
        // any view is stored.
        super(bindingComponent, root, localFieldCount);
        //
        this.chipGroup = group;
        this.chipAll = chip1;
        this.chipFilter = chip2;
        this.statusIcon = _title;

        this.container = _appbar;
        this.recyclerView = _recyclerView;
        this.loadingIndicator = _loadingIndicator;
        this.refreshLayout = _swipeRefreshLayout;
        this.emptyText = _emptyText;
    }
}
