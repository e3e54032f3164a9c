/*
 * Abstract data-binding base for one earnings row: it keeps the row layout and its label, date and
 * amount text views, and declares setters for an Earning and for an EarningsViewModel held as
 * detail state.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listeners.EarningsViewModel;

import com.dorrelix.android.mModels.Earning;

public abstract class EarningBinding extends ViewDataBinding {

    protected EarningsViewModel mDetailState;
    protected Earning mEarning;
    public final LinearLayout mRoot;
    public final TextView mLabelText;
    public final TextView mDateText;
    public final AppCompatTextView mAmountText;

    /**
     * The root layout comes first, then amount, date and label, which reverses the field order of
     * the text views; only the amount view is an AppCompatTextView.
     */
    protected EarningBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, AppCompatTextView amountText, TextView dateText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
        this.mAmountText = amountText;
        this.mDateText = dateText;
        this.mLabelText = labelText;
    }

    public abstract void setEarning(Earning earning);

    public abstract void setDetailState(EarningsViewModel detailState);
}
