/*
 * Abstract base for a summary block with a container and four text views. It is paired with four
 * String variables (header, value, label and caption) that a subclass stores and renders through
 * the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView headerView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView captionView;
    /**
     * Each of these is written only by the matching abstract setter in a subclass; this class does
     * not read them.
     */
    protected String header;
    protected String value;
    protected String label;
    protected String caption;

    protected SummaryTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView headerView, TextView valueView, TextView labelView, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.headerView = headerView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.captionView = captionView;
    }

    public abstract void setHeader(String string);

    public abstract void setValue(String string);

    public abstract void setLabel(String string);

    public abstract void setCaption(String string);
}
