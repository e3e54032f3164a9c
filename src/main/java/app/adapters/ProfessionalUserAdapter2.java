/*
 * Lists ProfessionalUser rows, loads them page by page and can be filtered. addItems appends each
 * page to items and points filterSource at the same list. showLoading and hideLoading add or
 * remove a trailing null that getItemViewType maps to a loading row. getFilter builds a single
 * ProfessionalUserFilter from filterSource and this adapter and returns it on every later call.
 * Clicks look up the user at the holder's current position and pass it to the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ProfessionalUserBinding2;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mUtilities.ProfessionalUserFilter;

import java.util.ArrayList;

public class ProfessionalUserAdapter2 extends RecyclerView.Adapter implements Filterable {

    /**
     * Real users use 1 and the null placeholder uses 0; onCreateViewHolder tests only for 1.
     */
    private final int viewTypeItem = 1;

    private final int viewTypeLoading = 0;

    /**
     * Built on the first getFilter call from whatever filterSource is then, and never rebuilt by
     * addItems.
     */
    private ProfessionalUserFilter filter;

    private final OnUserClickListener listener;

    /**
     * Starts null until the first showLoading or addItems call; after addItems, filterSource
     * refers to this same list.
     */
    public ArrayList items;
    public ArrayList filterSource;

    public interface OnUserClickListener {
        void onUserClick(ProfessionalUser user);
    }

    public ProfessionalUserAdapter2(OnUserClickListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        // Creates the list if needed so the spinner can be shown before the first page arrives.
        if (items == null) items = new ArrayList();
        items.add(null);
        notifyDataSetChanged();
    }

    public void hideLoading() {
        if (items == null || items.isEmpty()) return;
        // Removes the last entry whatever it is, so it must only follow showLoading while nothing
        // has been appended after the null.
        items.remove(items.size() - 1);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList users) {
        if (this.items == null) {
            // The first page list is adopted by reference, so later pages are added into the
            // caller's own list.
            this.items = users;
        } else {
            // New users go after whatever is already there; calling hideLoading first keeps a
            // loading null from sitting in the middle of the list.
            this.items.addAll(users);
        }
        // filterSource becomes the same object as items rather than a copy.
        this.filterSource = this.items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProfessionalUserFilter(filterSource, this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // A list that is still null shows as empty until a page or the loading row is added.
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called while the count is above zero, so items is not null here; a null entry
        // becomes the loading row.
        return (items.get(position) != null) ? viewTypeItem : viewTypeLoading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders fail this test and get no binding.
        if (holder instanceof UserViewHolder) {
            ProfessionalUser user = (ProfessionalUser) items.get(position);
            ((UserViewHolder) holder).bindUser((UserViewHolder) holder, user);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type, in practice 0, inflates the loading row.
        if (viewType == viewTypeItem) {
            final ProfessionalUserBinding2 binding = DataBindingUtil.inflate(inflater, LayoutIds.list_customer, parent, false);
            return new UserViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLoading, parent, false);
            return new UserLoadingViewHolder(v);
        }
    }

    private class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfessionalUserBinding2 binding;

        private UserViewHolder(ProfessionalUserBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bindUser(UserViewHolder viewHolder, ProfessionalUser user) {
            viewHolder.bindData(user);
        }

        private void bindData(ProfessionalUser user) {
            binding.setProfessional(user);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            final int position = getBindingAdapterPosition();
            // Ignores taps while the row is being removed or the adapter is updating.
            if (position == RecyclerView.NO_POSITION) return;
            final ProfessionalUser user = (ProfessionalUser) items.get(position);
            listener.onUserClick(user);
        }
    }

    private class UserLoadingViewHolder extends RecyclerView.ViewHolder {
        private UserLoadingViewHolder(final View view) {
            super(view);
        }
    }
}
