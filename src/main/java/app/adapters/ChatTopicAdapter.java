/*
 * Lists ChatTopic items in a single row type, each bound through data binding. Tapping a row's
 * topic layout looks up the topic at the holder's current position and passes the position and the
 * topic to the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ChatTopic;

import java.util.ArrayList;

import app.binding2.ChatTopicItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ChatTopicAdapter extends RecyclerView.Adapter {
    private ArrayList topics;
    private final OnTopicClickListener listener;

    public interface OnTopicClickListener {
        void onTopicClick(int position, final ChatTopic topic);
    }

    public ChatTopicAdapter(ArrayList topics, OnTopicClickListener listener) {
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (topics == null) {
            return 0;
        }
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only ChatTopicViewHolder, so this cast holds for every holder.
        ChatTopic topic = (ChatTopic) topics.get(position);
        ((ChatTopicViewHolder) holder).setTopic(topic);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatTopicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.list_chat_topic, parent, false);
        return new ChatTopicViewHolder(binding);
    }

    private class ChatTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ChatTopicItemBinding binding;

        private ChatTopicViewHolder(ChatTopicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root and the topic layout both use this handler, but onClick responds only to
            // the topicLayout id.
            binding.getRoot().setOnClickListener(this);
            RelativeLayout button = binding.getRoot().findViewById(ViewIds.topicLayout);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            if (view.getId() == ViewIds.topicLayout) {
                int position = getBindingAdapterPosition();
                // position >= 0 rejects NO_POSITION (-1), and the isEmpty check keeps get from
                // running on an empty list.
                if (position >= 0 && !topics.isEmpty()) {
                    ChatTopic topic = (ChatTopic) topics.get(position);
                    listener.onTopicClick(position, topic);
                }
            }
        }

        private void setTopic(ChatTopic topic) {
            binding.setTopic(topic);
            // Runs the pending bindings immediately, so the row shows this topic before it is next
            // drawn rather than on a later frame.
            binding.executePendingBindings();
        }
    }
}
