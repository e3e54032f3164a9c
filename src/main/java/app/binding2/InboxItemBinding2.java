/*
 * Binds one Inbox record onto an item layout: avatar, title, date and message body, with the body
 * color and bold style chosen by read state. setInbox or invalidateAll marks dirtyFlags and
 * requests a rebind. executeBindings later copies and clears those flags under the object's lock,
 * then pushes values to the views through BindingAdapters. Bit 1 means a new inbox and bit 2 a
 * full refresh, and both are tested together as mask 3.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ColorIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Inbox;
import com.dorrelix.android.mModels.UserChat;
import com.dorrelix.android.mUtilities.BindingAdapters;

public class InboxItemBinding2 extends InboxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The content layout is found by its id into slot 5 of the six-slot bindings array, while
        // slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds.put(ViewIds.inboxContentLayout, 5);
    }
    
    private final FrameLayout rootFrame;
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with bit 2.
     */
    private long dirtyFlags = -1L;

    public InboxItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InboxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: slot 1 is the avatar, slots 2 to 4 are the title, date and body
        // text views, slot 5 is the content layout, and slot 0 is the root frame kept locally.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.avatar.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInbox(Inbox inbox) {
        this.inbox = inbox;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock, so a mark made during a pass is not lost.
            this.dirtyFlags |= 1;
        }
        // 38 is the id that setVariable routes to setInbox, so property listeners see the same id.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String avatarUrl = null;
        String title = null;
        String createDate = null;
        long dirtyFlags;
        boolean isUnread = false;
        int bodyColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then zeroing the field means any change made while binding marks fresh
            // work for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        Inbox inbox = this.inbox;
        if ((dirtyFlags & 3) != 0) {
            boolean isRead = false;
            UserChat userChat = null;
            if (inbox != null) {
                // A read value of 0 marks the item unread. A null inbox counts as read and leaves
                // the date, picture and name null.
                isRead = inbox.getIsRead() == 0;
                userChat = inbox.getUserChat();
                createDate = inbox.getCreateDate();
            } else {
                createDate = null;
            }
            if (isRead) {
                isUnread = true;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isUnread ? 8 : 4;
            }
            if (userChat != null) {
                // avatarUrl ends up holding the chat name and title holds the picture; the calls
                // below pass title to loadAvatar and avatarUrl to bindTitleText.
                avatarUrl = userChat.getName();
                title = userChat.getPicture();
            } else {
                avatarUrl = null;
                title = null;
            }
            // Example: getIsRead() returning 0 gives isUnread true, so the body takes
            // unreadTextColor and is set bold below. Any other value gives readTextColor and
            // normal weight.
            bodyColor = ViewDataBinding.getColorFromResource(this.bodyView, isUnread ? ColorIds.unreadTextColor : ColorIds.readTextColor);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadAvatar(this.avatar, title);
            BindingAdapters.bindTitleText(this.titleView, avatarUrl);
            BindingAdapters.bindThaiDateTime(this.dateView, createDate);
            // The color is applied before bindInboxMessage and setBoldText, so those adapters work
            // on a view that already has its read-state color.
            this.bodyView.setTextColor(bodyColor);
            BindingAdapters.bindInboxMessage(this.bodyView, inbox);
            BindingAdapters.setBoldText(this.bodyView, isUnread);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; bit 2 alone still passes every
            // mask-3 check, so all views are rebound.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 38 is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (38 == variableId) {
            setInbox((Inbox) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // field change to react to.
        return false;
    }
}
