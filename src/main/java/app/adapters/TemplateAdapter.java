/*
 * Shows message templates as data-bound rows that all use one view type. Each row wires two click
 * targets to the same listener method and tells them apart with the isEdit flag. Both targets pass
 * the template at the row's current adapter position. The adapter keeps the list by reference, so
 * changes appear only after the owner notifies the adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.MessageTemplate;

import java.util.ArrayList;

import app.binding2.MessageTemplateBinding;
import app.res.LayoutIds;

/**
 * The professional's message templates. Tapping a row picks the template; tapping its icon opens
 * it for editing.
 */
public class TemplateAdapter extends RecyclerView.Adapter {

    private final ArrayList<MessageTemplate> templates;
    private final TemplateClickListener listener;

    /**
     * isEdit is false for a tap on the row and true for a tap on its icon. position and item
     * always describe the same entry, as it stood at the moment of the tap.
     */
    public interface TemplateClickListener {
        void onTemplateClick(int position, MessageTemplate item, boolean isEdit);
    }

    public TemplateAdapter(ArrayList<MessageTemplate> templates, TemplateClickListener listener) {
        this.templates = templates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return templates == null ? 0 : templates.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row has the same layout, so viewType is ignored and getItemViewType is left at its
        // default.
        MessageTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.list_message_template, parent, false);
        return new TemplateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TemplateViewHolder.
        // executePendingBindings applies the template at once, so a recycled row shows the new
        // template in this frame.
        MessageTemplateBinding binding = ((TemplateViewHolder) holder).binding;
        binding.setMessageTemplate(templates.get(position));
        binding.executePendingBindings();
    }

    private class TemplateViewHolder extends RecyclerView.ViewHolder {
        private final MessageTemplateBinding binding;

        private TemplateViewHolder(MessageTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so the row still matches its template after
                    // inserts or removals. NO_POSITION means the row is being removed or is not
                    // laid out, and the tap is dropped.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onTemplateClick(position, templates.get(position), false);
                }
            });
            // The icon has its own listener, so a tap on it is reported with isEdit true,
            // separately from the row's pick handler.
            binding.textIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onTemplateClick(position, templates.get(position), true);
                }
            });
        }
    }
}
