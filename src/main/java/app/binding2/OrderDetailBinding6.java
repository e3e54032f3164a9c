/*
 * Holds three LinearLayout sections of an order detail layout, plus an order status and a
 * ResponseOrderDetail whose abstract setters a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBinding6 extends ViewDataBinding
{
    /**
     * This is boxed and nullable, matching setStatus, which accepts null.
     */
    protected Integer orderStatus;
    protected ResponseOrderDetail orderDetail;



    @NonNull public final LinearLayout topSection;
    @NonNull public final LinearLayout middleSection;
    @NonNull public final LinearLayout bottomSection;


    public abstract void setStatus(@Nullable Integer orderStatus);
    public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);
    /**
     * Sections are stored in argument order, top, middle, bottom; the remaining arguments go to
     * the superclass unchanged.
     */
    protected OrderDetailBinding6(Object bindingComponent, View root, int localFieldCount
                            , LinearLayout _topSection
                            , LinearLayout _middleSection
                            , LinearLayout _bottomSection)
    {
        super(bindingComponent, root, localFieldCount);
        //

        this.topSection = _topSection;
        this.middleSection = _middleSection;
        this.bottomSection = _bottomSection;
    }
}
