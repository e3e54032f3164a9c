/*
 * Lists professional users page by page in a RecyclerView, with a loading row at the end and a
 * favorite button on each user. The list starts absent. The first appendUsers call adopts the
 * given list, and later calls add to it; each call also stores the CustomerViewModel that every
 * bound row receives as its presenter. A null entry marks the loading row, added by showLoading
 * and dropped by hideLoading, and getItemViewType maps it to the loading layout. Taps on a
 * favorite icon go to the listener with the user and position, and setUserFavorited writes the new
 * state back to that user.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ProfessionalUser;

import java.util.ArrayList;

import app.binding2.ProfessionalUserBinding;
import app.listeners.CustomerViewModel;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ProfessionalUserAdapter extends RecyclerView.Adapter
{
    private final int userViewType = 1;

    private final int loadingViewType = 0;

    private ArrayList users;

    private CustomerViewModel loader;

    private final OnProfessionalUserClickListener listener;

    public ProfessionalUserAdapter(OnProfessionalUserClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * The list only exists after appendUsers has run, so that call must come first.
     */
    public void showLoading()
    {
        users.add(null);
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry, which is expected to be the placeholder added by showLoading.
     */
    public void hideLoading()
    {
        if (users != null && !users.isEmpty()) {
            users.remove(users.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * The position must point at a user rather than the loading row. Every row is redrawn
     * afterwards so the favorite state shows.
     */
    public void setUserFavorited(boolean favorited, int position)
    {
        // get user based on its position, then change the value
        ProfessionalUser user = (ProfessionalUser) users.get(position);
        user.setFavorited(favorited);

        notifyDataSetChanged();
    }

    public int getItemCount()
    {
        if (users == null) {
            return 0;
        }

        return users.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (users.get(position) != null) {
            return userViewType;
        }

        return loadingViewType;
    }

    /**
     * The loader replaces any earlier one and applies to rows bound from now on. The first list is
     * kept by reference, so later appends also grow the list the caller first passed in.
     */
    public void appendUsers(ArrayList users, CustomerViewModel loader) {
        this.loader = loader;

        // create new users list if not exists
        if (this.users == null) {
            this.users = users;
        } else {
            this.users.addAll(users);
        }

        // update adapter
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Only user rows carry data. The progress row is left as it was inflated.
        if (holder instanceof ProfessionalUserViewHolder) {
            ProfessionalUser user = (ProfessionalUser) users.get(position);
            ProfessionalUserViewHolder userHolder = (ProfessionalUserViewHolder) holder;
            userHolder.bindUser(user);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        ProfessionalUserBinding binding;
        RecyclerView.ViewHolder viewHolder;

        // inflate loading animation and user item
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == userViewType) {
            binding = DataBindingUtil.inflate(inflater, LayoutIds.list_professional_user, parent, false);
            viewHolder = new ProfessionalUserViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_loading, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }

        return viewHolder;
    }

    private class ProfessionalUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        // view data binding for searched user
        private ProfessionalUserBinding binding;

        @Override
        public void onClick(View view)
        {
            // Only taps on the favorite icon are reported. The rest of the row is not a click
            // target here.
            if (view.getId() == ViewIds.favorite) {
                // get the selected user object and position
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ProfessionalUser user = (ProfessionalUser) users.get(position);

                // call listener callback
                listener.onUserClick(user, position);
            }
        }

        /**
         * Both the user and the presenter are set before the bindings are flushed, so the row sees
         * the current loader.
         */
        private void bindUser(ProfessionalUser user)
        {
            // bind user to the user item binding
            binding.setUser(user);

            // assign viewModel or Presenter to the view for handling some events
            binding.setPresenter(loader);

            // executes pending bindings
            binding.executePendingBindings();
        }

        private ProfessionalUserViewHolder(@NonNull ProfessionalUserBinding viewBinding)
        {
            super(viewBinding.getRoot());

            this.binding = viewBinding;

            // handle favorite item click event
            ImageView favorite = this.binding.getRoot().findViewById(ViewIds.favorite);
            favorite.setOnClickListener(this);
        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder
    {
        private ProgressViewHolder(View view)
        {
            super(view);
        }
    }

    public interface OnProfessionalUserClickListener
    {
        void onUserClick(ProfessionalUser user, int position);
    }
}
