/*
 * Shows a user's activity feed below a header row that displays the first notification type.
 * Adapter position 0 is always the header, and position p maps to activities[p - 1]; a null in
 * activities renders as a loading row. showLoading and hideLoading append and remove that trailing
 * null, and markEntered flags an activity as entered by adapter position; each of these redraws
 * the whole list. Taps on the header report a null activity, and taps on an activity's row layout
 * report that activity, both with the adapter position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.NotificationTypeBinding;
import app.binding2.UserActivityBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mModels.UserActivity;

import java.util.ArrayList;

public class UserActivityAdapter extends RecyclerView.Adapter {
    private final int TYPE_LOADING = 0;
    private final int TYPE_ACTIVITY = 1;
    private final int TYPE_HEADER = 2;

    private final ActivityClickListener listener;
    /**
     * Shared with the caller; it may hold one trailing null while more items load.
     */
    private ArrayList activities;
    /**
     * Only the first element is shown, in the header.
     */
    private ArrayList notifications;

    public UserActivityAdapter(ArrayList activities, ArrayList notifications, ActivityClickListener listener) {
        this.notifications = notifications;
        this.activities = activities;
        this.listener = listener;
    }

    /**
     * Appends the null placeholder that getItemViewType turns into a loading row; a null list is
     * left untouched.
     */
    public void showLoading() {
        if (activities != null) {
            activities.add(null);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the last entry whatever it holds, so it pairs with an earlier showLoading to drop
     * the placeholder.
     */
    public void hideLoading() {
        if (activities != null && !activities.isEmpty()) {
            activities.remove(activities.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes an adapter position, so 1 means activities[0]. Position 0 (the header) and loading
     * rows are skipped.
     */
    public void markEntered(int position) {
        if (position >= 1 && activities != null && activities.get(position - 1) != null) {
            ((UserActivity) activities.get(position - 1)).setIsEnter(1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row, which exists even when activities is empty.
        return activities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first so that position 0 never reads index -1.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            if (activities.get(position - 1) == null) {
                return TYPE_LOADING;
            } else {
                return TYPE_ACTIVITY;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            UserActivity activity = (UserActivity) activities.get(position - 1);
            ActivityViewHolder.bind(((ActivityViewHolder) holder), activity);
        } else if (holder instanceof NotificationViewHolder) {
            // With no notifications, the header is left unbound and shows the layout's defaults.
            if (notifications != null && !notifications.isEmpty()) {
                NotificationType item = (NotificationType) notifications.get(0);
                NotificationViewHolder.bind(((NotificationViewHolder) holder), item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            NotificationTypeBinding binding = (NotificationTypeBinding) DataBindingUtil.inflate(inflater, LayoutIds.list_notification_type, parent, false);
            return new NotificationViewHolder(binding);
        } else if (viewType == TYPE_ACTIVITY) {
            UserActivityBinding binding = (UserActivityBinding) DataBindingUtil.inflate(inflater, LayoutIds.list_user_activity, parent, false);
            return new ActivityViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLoading, parent, false);
            return new ActivityLoadingViewHolder(view);
        }
    }

    private class NotificationViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private NotificationTypeBinding binding;

        private static void bind(NotificationViewHolder holder, NotificationType item) {
            holder.fillNotification(item);
        }

        private void fillNotification(NotificationType item) {
            binding.setNotification(item.getNotification());
            binding.setType(item);
            // The header is always drawn in its read state.
            binding.setIsRead(true);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            try {
                int position = this.getBindingAdapterPosition();
                // A null activity tells the listener the header was tapped; the position is 0
                // unless the holder is detached.
                listener.onActivityClick(null, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private NotificationViewHolder(NotificationTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }
    }

    private class ActivityViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private UserActivityBinding binding;

        private static void bind(ActivityViewHolder holder, UserActivity activity) {
            holder.fill(activity);
        }

        private void fill(UserActivity activity) {
            binding.setUserActivity(activity);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Only the row layout registered in the constructor is handled; any other view
            // reaching this listener is ignored.
            if (view.getId() == ViewIds.layoutUserActivity) {
                try {
                    int position = this.getBindingAdapterPosition();
                    // Any exception, such as an index error when the holder has no adapter
                    // position, is printed and the tap is dropped.
                    UserActivity activity = (UserActivity) activities.get(position - 1);
                    listener.onActivityClick(activity, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private ActivityViewHolder(UserActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ((RelativeLayout) binding.getRoot().findViewById(ViewIds.layoutUserActivity)).setOnClickListener(this);
        }
    }

    private class ActivityLoadingViewHolder extends RecyclerView.ViewHolder {

        private ActivityLoadingViewHolder(View view) {
            super(view);
        }
    }

    public interface ActivityClickListener {

        void onActivityClick(UserActivity activity, int position);
    }
}
