/*
 * Declares the views of a news detail screen (a share button, a cover image, a content frame and a
 * scroll view) as public final fields. It also holds one bindable newsDetail variable, which a
 * subclass fills through setNewsDetail. The constructor only forwards the binding component, root
 * and local field count to ViewDataBinding and stores the four views in the order given.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseNewsDetail;
import com.google.android.material.button.MaterialButton;

public abstract class NewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final NestedScrollView scrollView;

    protected ResponseNewsDetail newsDetail;

    protected NewsDetailBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull MaterialButton shareButton, @NonNull ImageView coverImage, @NonNull FrameLayout contentFrame,
                                 @NonNull NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.coverImage = coverImage;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
    }
    public abstract void setNewsDetail(@Nullable ResponseNewsDetail newsDetail);
}
