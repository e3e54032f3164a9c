/*
 * Holds typed references to the views of an AI summary panel: a summary box, four action buttons,
 * two icons, a content frame, a collapsible summary text and two text lines. It also declares two
 * bindable variables, a count and an order detail, whose setters a concrete subclass implements.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once, so the view fields never change after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.ui.order.components.AISummaryBox;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;

public abstract class AiSummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final AISummaryBox aiSummaryView;

    @NonNull
    public final MaterialButton regenerateButton;

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialButton feedbackButton;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ReadMoreTextView summaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected Integer count;

    protected ResponseOrderDetail orderDetail;

    protected AiSummaryBaseBinding(Object bindingComponent, View root, int localFieldCount,
        AISummaryBox summaryBox,
        MaterialButton regenerateButton,
        MaterialButton copyButton,
        MaterialButton shareButton,
        MaterialButton feedbackButton,
        ImageView expandIcon,
        ImageView statusIcon,
        FrameLayout contentContainer,
        ReadMoreTextView summaryText,
        TextView titleText,
        TextView subtitleText) {
        // super must run first to register the root and set up localFieldCount observable slots.
        // Each field below is final, so it is assigned exactly once here.
        super(bindingComponent, root, localFieldCount);
        this.aiSummaryView = summaryBox;
        this.regenerateButton = regenerateButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.feedbackButton = feedbackButton;
        this.expandIcon = expandIcon;
        this.statusIcon = statusIcon;
        this.contentContainer = contentContainer;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Left abstract so that the concrete binding decides which of these views depend on count;
     * null is accepted.
     */
    public abstract void setCount(@Nullable Integer count);


    public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);


}
