/*
 * Declares the views and six bound variables of an order status screen: count, expanded state,
 * order, service request, quotation and an enabled flag. A subclass passes five buttons, four
 * panels, a RecyclerView, a loading indicator, a swipe-refresh container and a message TextView to
 * the constructor, and implements one abstract setter per variable. Only expanded has a public
 * getter; the other variables stay protected.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mModels.ProfessionalQuotation;
import com.dorrelix.android.mModels.ServiceRequest;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class OrderStatusBinding extends ViewDataBinding {
    /**
     * Every bound variable is a boxed or object type, so each reads null until its setter runs.
     */
    protected Integer count;
    protected Boolean expanded;
    protected Order order;
    protected ServiceRequest serviceRequest;
    protected ProfessionalQuotation quotation;
    protected Boolean enabled;
    public final MaterialButton button0;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final FrameLayout panel0;
    public final FrameLayout panel1;
    public final LinearLayout panel2;
    public final LinearLayout panel3;
    public final RecyclerView rvMain;
    public final AVLoadingIndicatorView wavLoader;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textMessage;

    /**
     * Can return null, because expanded is a Boolean that has not been set yet until setExpanded is
     * called.
     */
    public Boolean getExpanded() {
        return expanded;
    }

    public abstract void setCount(Integer count);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setOrder(Order order);

    public abstract void setQuotation(ProfessionalQuotation quotation);

    public abstract void setServiceRequest(ServiceRequest serviceRequest);

    /**
     * The arguments are positional, with five MaterialButtons and pairs of Frame and LinearLayouts
     * of the same type; order mistakes compile silently, so keep the order in step with the call
     * sites.
     */
    protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button0, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4, FrameLayout panel0, FrameLayout panel1, LinearLayout panel2, LinearLayout panel3, RecyclerView rvMain, AVLoadingIndicatorView wavLoader, SwipeRefreshLayout swipeRefreshLayout, TextView textMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.panel0 = panel0;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.rvMain = rvMain;
        this.wavLoader = wavLoader;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textMessage = textMessage;
    }
}
