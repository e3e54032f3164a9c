/*
 * Shows a list of Notification objects in a RecyclerView, with a loading row at the end while more
 * are being fetched. A null entry in the held list marks the loading row: showLoading appends one,
 * hideLoading drops the last entry, and getItemViewType maps null to the loading type and anything
 * else to the notification type, which onCreateViewHolder uses to pick the layout. Taps on a
 * notification row go to the listener along with the row position. The list is kept by reference,
 * so the caller sees the placeholder being added and removed.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Notification;

import java.util.ArrayList;

import app.binding2.NotificationItemBinding2;
import app.res.LayoutIds;
public class NotificationAdapter extends RecyclerView.Adapter
{
    // 1 for NotificationViewHolder
    private final int notificationViewType = 1;

    // 0 for view holder with loading animation
    private final int loadingViewType = 0;

    // list of objects
    private ArrayList notifications;

    private final OnNotificationClickListener listener;

    public NotificationAdapter(ArrayList notifications, OnNotificationClickListener listener)
    {
        super();

        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * Appends the null placeholder and redraws every row. Does nothing when there is no list.
     */
    public void showLoading()
    {
        if (notifications != null) {
            notifications.add(null);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the last entry whatever it holds, so it should follow a showLoading call. An empty
     * or absent list is left alone.
     */
    public void hideLoading()
    {
        if (notifications != null && !notifications.isEmpty()) {
            notifications.remove(notifications.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount()
    {
        if (notifications == null) {
            return 0;
        }

        return notifications.size();
    }

    /**
     * Any non-null entry gets type 1 and the null placeholder gets type 0. For [n1, n2, null],
     * position 2 yields the loading type.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (notifications.get(position) != null) {
            return notificationViewType;
        }

        return loadingViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Loading rows have no data, so only notification holders are filled.
        if (holder instanceof NotificationViewHolder) {
            Notification notification = (Notification) notifications.get(position);
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            notificationViewHolder.bindNotification(notification);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        NotificationItemBinding2 binding;
        RecyclerView.ViewHolder viewHolder;

        // inflate loading animation and notification
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == notificationViewType) {
            binding = DataBindingUtil.inflate(inflater, LayoutIds.list_notification, parent, false);
            viewHolder = new NotificationViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }

        return viewHolder;
    }

    private class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private NotificationItemBinding2 binding;

        @Override
        public void onClick(View view)
        {
            // get the selected notification object and position
            try {
                // The position can be NO_POSITION while the list is changing. The failed lookup
                // that follows is caught below and only logged, so the tap is dropped.
                int position = getBindingAdapterPosition();
                Notification notification = (Notification) notifications.get(position);

                // call listener callback
                listener.onNotificationClick(notification, position);
            } catch (Exception ex) {
                Log.d("DD", "Error: " + ex.getMessage());
            }
        }

        private void bindNotification(Notification notification)
        {
            // bind notification to the notification item binding
            binding.setNotification(notification);

            // executes pending bindings
            binding.executePendingBindings();
        }

        private NotificationViewHolder(@NonNull NotificationItemBinding2 viewBinding)
        {
            super(viewBinding.getRoot());

            // The whole row root is the click target, so a tap anywhere on the row reports this
            // notification.
            this.binding = viewBinding;

            // handle view on click event
            this.binding.getRoot().setOnClickListener(this);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder
    {
        private LoadingViewHolder(View view)
        {
            super(view);
        }
    }

    public interface OnNotificationClickListener
    {
        void onNotificationClick(Notification notification, int position);
    }
}
