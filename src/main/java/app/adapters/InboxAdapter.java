/*
 * Shows inbox entries in a RecyclerView and picks one of three row kinds per entry: a null entry
 * gets an empty-state row, an entry without a notification type gets an inbox row, and any other
 * entry gets a notification row bound to that type. getItemViewType decides the kind,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills only the two
 * data-bound kinds. setInboxes swaps in new data through DiffUtil so only changed rows update.
 * Taps on either data row look up the entry at the current position and go to one of the two
 * listeners.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.InboxItemBinding;
import app.binding2.NotificationTypeBinding;
import app.res.LayoutIds;

import com.dorrelix.android.mModels.Inbox;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mUtilities.InboxDiffCallback;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * getItemViewType returns these ints and onCreateViewHolder switches on them; any value other
     * than the inbox and notification types falls through to the empty row.
     */
    private final int VIEW_TYPE_EMPTY = 0;
    private final int VIEW_TYPE_INBOX = 1;
    private final int VIEW_TYPE_NOTIFICATION = 2;

    private ArrayList<Inbox> inboxes;
    private final InboxClickListener inboxListener;
    private final NotificationTypeClickListener notificationListener;

    public InboxAdapter(ArrayList<Inbox> inboxes, InboxClickListener inboxListener, NotificationTypeClickListener notificationListener)
    {
        this.inboxes = inboxes;
        this.inboxListener = inboxListener;
        this.notificationListener = notificationListener;
    }

    public void setInboxes(ArrayList<Inbox> inboxes)
    {
        // The diff is computed while this.inboxes still holds the old rows, before the list is
        // cleared below.
        InboxDiffCallback inboxDiffCallback = new InboxDiffCallback(this.inboxes, inboxes);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(inboxDiffCallback);

        // Gives the copy below a list to fill when the adapter was built with null.
        if (this.inboxes == null)
            this.inboxes = new ArrayList<>();

        // Copies the new rows into the existing list object rather than replacing the reference,
        // so the list passed to the constructor is the one that changes.
        this.inboxes.clear();
        this.inboxes.addAll(inboxes);

        // Dispatching last means the adapter already reports the new contents when RecyclerView
        // reacts to the insert, remove and change notifications.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount()
    {
        return inboxes == null ? 0 : inboxes.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: an entry whose getNotificationType() is null returns 1 (inbox row), one with a
        // type returns 2, and a null slot in the list returns 0.
        Inbox inbox = inboxes.get(position);

        if (inbox != null)
        {
            if (inbox.getNotificationType() == null)
                return VIEW_TYPE_INBOX;

            return VIEW_TYPE_NOTIFICATION;
        }

        return VIEW_TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Empty-state holders match neither check and need no binding.
        if (holder instanceof InboxViewHolder) {
            Inbox inbox = inboxes.get(position);
            InboxViewHolder.bind((InboxViewHolder)holder, inbox);
        }
        else if (holder instanceof NotificationViewHolder)
        {
            Inbox inbox = inboxes.get(position);
            NotificationViewHolder.bind((NotificationViewHolder)holder, inbox.getNotificationType());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_INBOX)
        {
            InboxItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_inbox, parent, false);
            return new InboxViewHolder(binding);
        }
        else if (viewType == VIEW_TYPE_NOTIFICATION)
        {
            NotificationTypeBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_notification_type, parent, false);
            return new NotificationViewHolder(binding);
        }
        else
        {
            // Also reached for any unrecognized view type, since only the inbox and notification
            // values are matched above.
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemInboxEmpty, parent, false);
            return new EmptyViewHolder(emptyView);
        }
    }

    private class InboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private InboxItemBinding binding;

        private InboxViewHolder(InboxItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        static void bind(InboxViewHolder holder, Inbox item)
        {
            holder.bindInbox(item);
        }

        private void bindInbox(Inbox inbox)
        {
            this.binding.setInbox(inbox);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            // A tap after the row left the adapter gives NO_POSITION (-1), so get throws; the
            // catch logs that error, or any error from the listener, and the tap is dropped.
            try
            {
                int position = getBindingAdapterPosition();
                Inbox item = inboxes.get(position);

                inboxListener.onInboxClick(item, position);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private NotificationTypeBinding binding;

        private NotificationViewHolder(NotificationTypeBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        static void bind(NotificationViewHolder holder, NotificationType notification)
        {
            holder.bindNotification(notification);
        }

        private void bindNotification(NotificationType inbox)
        {
            // The binding receives both the notification taken from the type and the type itself.
            this.binding.setNotification(inbox.getNotification());
            this.binding.setType(inbox);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            try
            {
                int position = getBindingAdapterPosition();
                Inbox item = inboxes.get(position);

                notificationListener.onNotificationTypeClick(item.getNotificationType());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        private EmptyViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    public interface InboxClickListener
    {
        void onInboxClick(Inbox inbox, int position);
    }

    public interface NotificationTypeClickListener
    {
        void onNotificationTypeClick(NotificationType type);
    }
}
