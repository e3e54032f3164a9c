/*
 * Binds a chat screen layout to six values (online, send enabled, loading, typing, message and
 * topic) by turning each into the visibility or text of its views. Each setter stores its value,
 * sets one bit in mDirtyFlags and schedules a rebind. executeBindings later takes the bits and
 * clears them under the lock, then updates only the views whose mask overlaps them. The
 * constructor locates the views, hands most of them to the parent and calls invalidateAll, so the
 * first pass sets everything.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ChatRoom;
import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.ChatEditText;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ResourceIds;
import app.res.ViewIds;

public class ChatRoomBinding extends ChatFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with these ids land at the given indices, 12 to 18, of the bindings array; mapBindings
     * fills the remaining indices for views not listed here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ViewIds.topicList, 12);
        viewsWithIds.put(ViewIds.empty_hint, 13);
        viewsWithIds.put(ViewIds.messageList, 14);
        viewsWithIds.put(ViewIds.inputLayout, 15);
        viewsWithIds.put(ViewIds.messageInput, 16);
        viewsWithIds.put(ViewIds.chatTextLayout, 17);
        viewsWithIds.put(ViewIds.loadingIndicator, 18);
    }
    /**
     * Bit use: 0x2 online, 0x4 sendEnabled, 0x8 loading, 0x10 message, 0x20 typing, 0x40 topic and
     * 0x80 everything. The higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout cardContainer;
    private final LinearLayout adminContainer;
    private final TextView noTopicText;
    private final TextView topicNameText;
    private final LinearLayout pinnedContainer;
    private final RelativeLayout mutedContainer;

    public ChatRoomBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 19 slots, indices 0 to 18, one for each view the constructor below
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private ChatRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in the order its constructor declares. The zero means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[9]
            , (MaterialButton) bindings[5]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[17]
            , (ChatEditText) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (AVLoadingIndicatorView) bindings[18]
            , (TextView) bindings[1]
        );
        // Clearing each tag removes the marker mapBindings read to find that view.
        this.mCallButton.setTag(null);
        this.mEmojiFrame.setTag(null);
        this.mAttachFrame.setTag(null);
        this.mSendButton.setTag(null);
        this.mBottomFrame.setTag(null);
        this.cardContainer = (FrameLayout) bindings[0];
        this.cardContainer.setTag(null);
        this.adminContainer = (LinearLayout) bindings[2];
        this.adminContainer.setTag(null);
        this.noTopicText = (TextView) bindings[3];
        this.noTopicText.setTag(null);
        this.topicNameText = (TextView) bindings[4];
        this.topicNameText.setTag(null);
        this.pinnedContainer = (LinearLayout) bindings[6];
        this.pinnedContainer.setTag(null);
        this.mutedContainer = (RelativeLayout) bindings[8];
        this.mutedContainer.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every view dirty.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask in executeBindings() (0x82, 0x84, 0x88, 0x90, 0xa0,
                // 0xc0) contains it, so the first pass touches every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setRoom(ChatRoom Room) {
        // Stores the room only: no bit is set, no rebind is requested, and executeBindings does
        // not read mRoom.
        this.mRoom = Room;
    }
    @Override
    public void setSendEnabled(Boolean SendEnabled) {
        this.mSendEnabled = SendEnabled;
        synchronized(this) {
            // Each setter follows the same steps: it sets its bit under the lock, notifies
            // listeners of its variable id, then requests a rebind. The rebind is requested even
            // when the new value equals the old one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTyping(Boolean Typing) {
        this.mTyping = Typing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnline(Boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTopic(ChatTopic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a setter that runs during executeBindings() leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, and the later steps use only these locals.
        Boolean online = mOnline;
        Boolean sendEnabled = mSendEnabled;
        Boolean loading = mLoading;
        String message = mMessage;
        Boolean typing = mTyping;
        ChatTopic topic = this.mTopic;

        String topicName = null;
        boolean showTopicName = false;
        boolean onlineBoxing;
        String sendButtonText;

        // Online picks the send button label. True gives ResourceIds.call, while false or null
        // gives ResourceIds.audio_call, since safeUnbox turns null into false.
        if ((dirtyFlags & 0x82L) != 0) {
            onlineBoxing = ViewDataBinding.safeUnbox(online);
            if (onlineBoxing) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            sendButtonText = onlineBoxing ? mSendButton.getResources().getString(ResourceIds.call) : mSendButton.getResources().getString(ResourceIds.audio_call);
        }
        else {
            sendButtonText = null;
            onlineBoxing = false;
        }
        // A value is computed only when its own bit or the full-rebind bit is set, and otherwise
        // defaults to false. The matching view update below sits under the same mask, so that
        // default is never written to a view.
        boolean sendEnabledBoxing = (dirtyFlags & 0x84L) != 0 ? ViewDataBinding.safeUnbox(sendEnabled) : false;
        boolean loadingBoxing = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        boolean topLevelTopic = true;
        // A null or empty message hides mTitleText.
        boolean hasMessage = (dirtyFlags & 0x90L) != 0 ? !TextUtils.isEmpty(message) : false;
        boolean typingBoxing;
        boolean notTyping;
        if ((dirtyFlags & 0xa0L) != 0) {
            typingBoxing = ViewDataBinding.safeUnbox(typing);
            // notTyping is the inverse of typing, so a null typing value shows mAttachFrame and
            // hides mEmojiFrame and mBottomFrame.
            notTyping = ViewDataBinding.safeUnbox(!typingBoxing);
        }
        else {
            typingBoxing = false;
            notTyping = false;
        }

        boolean hasTopic;
        boolean showNoTopic;
        if ((dirtyFlags & 0xc0L) != 0) {
            // Bit 0x800 on the local copy marks a non-null topic, and the parent check below reads
            // it.
            hasTopic = topic != null;
            showNoTopic = topic == null;
            if (hasTopic) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (topic != null) {
                topicName = topic.getName();
            }
        }
        else {
            showNoTopic = false;
            hasTopic = false;
        }
        // only a topic without a parent shows its name
        if ((dirtyFlags & 0x800L) == 0 || (topic != null ? topic.getParentId() : 0) != 0) {
            // Example: a topic with parentId 0 keeps topLevelTopic true, so showTopicName becomes
            // true. A parentId of 5, a null topic, or a pass in which the topic is not dirty all
            // give false.
            topLevelTopic = false;
        }
        if ((dirtyFlags & 0xc0L) != 0 && hasTopic) {
            showTopicName = topLevelTopic;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // mCallButton and topicNameText share showTopicName, while noTopicText shows only when
            // the topic is null.
            BindingAdapters.setVisible(this.mCallButton, showTopicName);
            BindingAdapters.setVisible(this.noTopicText, showNoTopic);
            TextViewBindingAdapter.setText(this.topicNameText, topicName);
            BindingAdapters.setVisible(this.topicNameText, showTopicName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setVisible(this.mEmojiFrame, typingBoxing);
            BindingAdapters.setVisible(this.mAttachFrame, notTyping);
            BindingAdapters.setVisible(this.mBottomFrame, typingBoxing);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The label chosen above goes on mSendButton, and pinnedContainer is visible only
            // while online is true.
            TextViewBindingAdapter.setText(this.mSendButton, sendButtonText);
            BindingAdapters.setVisible(this.pinnedContainer, onlineBoxing);
        }
        // adminContainer follows loading and mutedContainer follows sendEnabled, each treating
        // null as false.
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setVisible(this.adminContainer, loadingBoxing);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setVisible(this.mutedContainer, sendEnabledBoxing);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The text is set even when it is null or empty, and the visibility call then hides
            // the view.
            TextViewBindingAdapter.setText(this.mTitleText, message);
            BindingAdapters.setVisible(this.mTitleText, hasMessage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 21, 22, 23, 41, 63 and 103 map to the six setters; any other id returns false and
        // leaves state untouched. A value of the wrong type fails its cast with
        // ClassCastException.
        if (21 == variableId) {
            setSendEnabled((Boolean) variable);
        } else if (22 == variableId) {
            setLoading((Boolean) variable);
        } else if (23 == variableId) {
            setTyping((Boolean) variable);
        } else if (41 == variableId) {
            setOnline((Boolean) variable);
        } else if (63 == variableId) {
            setMessage((String) variable);
        } else if (103 == variableId) {
            setTopic((ChatTopic) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
