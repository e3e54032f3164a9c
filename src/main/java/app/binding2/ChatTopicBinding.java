package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;

/**
 * Binds a ChatTopic's name to a list row. The icon and container are held by ChatTopicItemBinding.
 */
public class ChatTopicBinding extends ChatTopicItemBinding
{
    /*
     * Included layouts
     * */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /*
     * Id Views
     * */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
            // The icon goes into slot 2 by id. Slots 0 and 1 come from tags, within the 3 slots
            // passed to mapBindings.
            sViewsWithIds.put(ViewIds.chatTopicIcon, 2);
    }
    // views
    @NonNull private final TextView nameText;
    private long mDirtyFlags = -1L;

    @Override
    public void setTopic(@Nullable ChatTopic topic)
    {
        this.topic = topic;
        //
        synchronized(this)
        {
            // Set under the lock shared with executeBindings, which reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        //
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Execute bindings
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //
        ChatTopic topic = this.topic;
        //
        String topicName = null;

        if((dirtyFlags & 0x3L) != 0)
        {
            // A null topic binds a null name.
            if(topic != null)
            {
                topicName = topic.getName();
            }
        }
        //
        if((dirtyFlags & 0x3L) != 0)
        {
            TextViewBindingAdapter.setText(this.nameText, topicName);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // This assigns 0x2, which the 0x3 test in executeBindings picks up.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ChatTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // topicContainer is the root layout in slot 0. It is passed up before its tag is cleared
        // here.
        super(bindingComponent, root, 0, (FontAwesomeSolid)bindings[2], (RelativeLayout) bindings[0]);

        this.topicContainer.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
}
