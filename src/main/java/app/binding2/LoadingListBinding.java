/*
 * Declares the views of a list screen with two buttons, a floating action button, two panels, a
 * RecyclerView and a loading indicator, plus a Boolean enabled variable. A subclass passes every
 * view to the constructor once, and the fields keep them for the binding's lifetime; setEnabled is
 * left to the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingListBinding extends ViewDataBinding {
    /**
     * A Boolean rather than a boolean, so it is null until a subclass assigns it.
     */
    protected Boolean enabled;
    public final MaterialButton button0;
    public final MaterialButton button1;
    public final FloatingActionButton fab;
    public final LinearLayout panel0;
    public final LinearLayout panel1;
    public final RecyclerView rvMain;
    public final AVLoadingIndicatorView wavLoader;

    public abstract void setEnabled(Boolean enabled);

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button0, MaterialButton button1, FloatingActionButton fab, LinearLayout panel0, LinearLayout panel1, RecyclerView rvMain, AVLoadingIndicatorView wavLoader) {
        // _localFieldCount goes straight to ViewDataBinding; the view references are then fixed
        // and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button0 = button0;
        this.button1 = button1;
        this.fab = fab;
        this.panel0 = panel0;
        this.panel1 = panel1;
        this.rvMain = rvMain;
        this.wavLoader = wavLoader;
    }
}
