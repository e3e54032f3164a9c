/*
 * Abstract data-binding holder for a layout with an image, a container and title and price texts.
 * The constructor hands the binding component, root and observed-field count to ViewDataBinding,
 * then stores the four views as final fields. The handler and article variables sit in protected
 * fields that a concrete subclass fills through the two abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners.ArticleViewModel;

import com.dorrelix.android.mModels.Article;

public abstract class ArticleBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView priceText;
    // variables
    protected ArticleViewModel handler;
    protected Article article;

    public abstract void setHandler(ArticleViewModel handler);

    public abstract void setArticle(Article article);

    protected ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout container
        , TextView titleText
        , TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.priceText = priceText;
    }

}
