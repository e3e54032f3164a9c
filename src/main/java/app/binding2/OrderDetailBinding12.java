/*
 * Abstract base that holds one label TextView and the ResponseOrderDetail bound to it. Subclasses
 * pass the view to the constructor and implement setDetail to store and render the detail.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;

public abstract class OrderDetailBinding12 extends ViewDataBinding {
    public final TextView label;
    protected ResponseOrderDetail detail;

    protected OrderDetailBinding12(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setDetail(ResponseOrderDetail detail);
}
