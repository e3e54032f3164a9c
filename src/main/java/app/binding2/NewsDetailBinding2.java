package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mResponses.ResponseNewsDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a news detail to the button label, cover image and HTML body. Dirty bit 1 is the detail
 * and bit 2 means rebind everything.
 */
public class NewsDetailBinding2 extends NewsDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView detailView;

    private long dirtyFlags = -1L;

    @Override
    public void setNewsDetail(@Nullable ResponseNewsDetail newsDetail) {
        this.newsDetail = newsDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String buttonLabel = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ResponseNewsDetail newsDetail = this.newsDetail;

        String buttonText, picture, detail;
        boolean hasButtonText = false, useButtonText = false;

        if ((dirtyFlags & 3) != 0L) {
            if (newsDetail != null) {
                picture = newsDetail.getPicture();
                detail = newsDetail.getDetail();
                buttonText = newsDetail.getButtonText();
            } else {
                picture = detail = buttonText = null;
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either one falls
            // back to the default label.
            hasButtonText = !TextUtils.isEmpty(buttonText);
            if ((dirtyFlags & 3) != 0) {
                if (hasButtonText) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else picture = detail = buttonText = null;

        // Bit 8 is set only when the text is non-empty, so this is true only for non-empty button
        // text.
        boolean buttonTextPresent = (dirtyFlags & 8) != 0?(buttonText != null ? true : false):false;
        if ((dirtyFlags & 3) != 0) {
            // Non-empty text is never null, so useButtonText always equals hasButtonText.
            useButtonText = hasButtonText ? buttonTextPresent:false;
            if ((dirtyFlags & 3) != 0) {
                if (useButtonText) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        // Fall back to the default label when the news item has no button text
        if ((dirtyFlags & 3) != 0) {
            if (useButtonText) {
                buttonLabel = buttonText;
            } else {
                // For example, a news item whose button text is "" gets the default resource
                // string.
                buttonLabel = shareButton.getResources().getString(StringIds.defaultButtonText);
            }
        }

        // Invoke data-bound expressions
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(shareButton, buttonLabel);
            BindingAdapters.loadImage(coverImage, picture);
            BindingAdapters.bindHtmlText(detailView, detail);
        }
    }

    public NewsDetailBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 6 views. Indexes 4 and 5 are found by the ids in sViewsWithIds, and
        // the rest by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private NewsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (ImageView) bindings[1],
                (FrameLayout) bindings[5], (NestedScrollView) bindings[4]);
        this.shareButton.setTag(null);
        this.coverImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the label, image and body are all rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.newsDetailScrollView, 4);
        sViewsWithIds.put(ViewIds.newsDetailFrameLayout, 5);
    }
}
