/*
 * Abstract data-binding base for a chat screen layout. It holds final references to the send and
 * call buttons, the input field, the attach, emoji, bottom and topic frames, the topic and message
 * lists with their layouts, the loading indicator and the title text, all passed in by a concrete
 * subclass. It also declares setters for the room, topic, message text and the send-enabled,
 * loading, typing and online states, next to protected fields of matching types.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ChatRoom;
import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mUtilities.ChatEditText;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ChatFragmentBinding extends ViewDataBinding {

    /**
     * These flags are boxed Boolean, so besides true and false each can hold null, and code that
     * unboxes them must allow for that.
     */
    protected Boolean mSendEnabled;
    public final MaterialButton mSendButton;
    public final ChatEditText mInputText;
    protected String mMessage;
    public final TextView mTitleText;
    public final RecyclerView mTopicsList;
    public final MaterialButton mCallButton;
    protected Boolean mTyping;
    public final RecyclerView mMessagesList;
    protected ChatRoom mRoom;
    protected ChatTopic mTopic;
    public final AVLoadingIndicatorView mLoadingView;
    public final FrameLayout mTopicFrame;
    protected Boolean mLoading;
    protected Boolean mOnline;
    public final FrameLayout mBottomFrame;
    public final FrameLayout mAttachFrame;
    public final FrameLayout mEmojiFrame;
    public final LinearLayout mTopicsLayout;
    public final LinearLayout mMessagesLayout;

    /**
     * The views follow a fixed parameter order unrelated to the field order. Several share a type:
     * four FrameLayouts, two MaterialButtons, two RecyclerViews and two LinearLayouts. A subclass
     * that swaps two of them still compiles and binds the wrong view, so each view must go in its
     * matching slot.
     */
    protected ChatFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton sendButton, FrameLayout attachFrame, FrameLayout emojiFrame, MaterialButton callButton, FrameLayout bottomFrame, FrameLayout topicFrame, ChatEditText inputText, LinearLayout topicsLayout, LinearLayout messagesLayout, RecyclerView messagesList, RecyclerView topicsList, AVLoadingIndicatorView loadingView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mSendButton = sendButton;
        this.mAttachFrame = attachFrame;
        this.mEmojiFrame = emojiFrame;
        this.mCallButton = callButton;
        this.mBottomFrame = bottomFrame;
        this.mTopicFrame = topicFrame;
        this.mInputText = inputText;
        this.mTopicsLayout = topicsLayout;
        this.mMessagesLayout = messagesLayout;
        this.mMessagesList = messagesList;
        this.mTopicsList = topicsList;
        this.mLoadingView = loadingView;
        this.mTitleText = titleText;
    }

    public abstract void setRoom(ChatRoom room);

    public abstract void setSendEnabled(Boolean sendEnabled);

    public abstract void setLoading(Boolean loading);

    public abstract void setTyping(Boolean typing);

    public abstract void setOnline(Boolean online);

    public abstract void setMessage(String message);

    public abstract void setTopic(ChatTopic topic);
}
