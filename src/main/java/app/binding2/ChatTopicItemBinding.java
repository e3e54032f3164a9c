/*
 * Exposes the icon and the container of a chat-topic row, along with the topic model the row
 * shows. Subclasses supply setTopic to take a new model.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

public abstract class ChatTopicItemBinding extends ViewDataBinding {

    @NonNull
    public final FontAwesomeSolid topicIcon;

    @NonNull
    public final RelativeLayout topicContainer;

    /**
     * Holds the last value given to setTopic. It may be null.
     */
    @Nullable
    protected ChatTopic topic;

    protected ChatTopicItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   FontAwesomeSolid topicIcon, RelativeLayout topicContainer) {
        super(bindingComponent, root, localFieldCount);
        this.topicIcon = topicIcon;
        this.topicContainer = topicContainer;
    }

    /**
     * Null is allowed, and implementations have to handle a row that has no topic.
     */
    public abstract void setTopic(@Nullable ChatTopic topic);
}
