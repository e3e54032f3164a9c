/*
 * Abstract data-binding base for a product detail screen. It keeps final references to the buy and
 * share buttons, the favorite icon, the action row, a square image container with its looping
 * pager and page indicator, the swipe-refresh layout and the nested scroll view, all passed in by
 * a concrete subclass. It also declares the setter for a ResponseProductDetail.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dorrelix.android.mResponses.ResponseProductDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.SquareRelativeLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public abstract class ProductDetailBinding extends ViewDataBinding {

    /**
     * Its name does not match setProductDetail; the two pair only by type.
     */
    protected ResponseProductDetail mProductResponse;
    public final MaterialButton mBuyButton;
    public final FontAwesome mFavoriteIcon;
    public final LinearLayout mActionRow;
    public final PageIndicatorView mPageIndicator;
    public final TextView mProductTitleText;
    public final MaterialButton mShareButton;
    public final LoopingViewPager mImagePager;
    public final SquareRelativeLayout mImageContainer;
    public final SwipeRefreshLayout mRefreshLayout;
    public final NestedScrollView mScrollView;

    /**
     * The parameter order differs from the field order, and the two MaterialButtons come first,
     * buy and then share; swapping them would compile and wire the wrong button.
     */
    protected ProductDetailBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buyButton, MaterialButton shareButton, FontAwesome favoriteIcon, LinearLayout actionRow, SquareRelativeLayout imageContainer, NestedScrollView scrollView, PageIndicatorView pageIndicator, SwipeRefreshLayout refreshLayout, TextView productTitleText, LoopingViewPager imagePager) {
        super(bindingComponent, root, localFieldCount);
        this.mBuyButton = buyButton;
        this.mShareButton = shareButton;
        this.mFavoriteIcon = favoriteIcon;
        this.mActionRow = actionRow;
        this.mImageContainer = imageContainer;
        this.mScrollView = scrollView;
        this.mPageIndicator = pageIndicator;
        this.mRefreshLayout = refreshLayout;
        this.mProductTitleText = productTitleText;
        this.mImagePager = imagePager;
    }

    public abstract void setProductDetail(ResponseProductDetail productDetail);
}
