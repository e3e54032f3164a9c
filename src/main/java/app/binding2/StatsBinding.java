/*
 * Exposes the views of a statistics panel: two buttons, four row containers, a loading indicator
 * and seven value text views. It also holds the CommonStats model that subclasses receive through
 * setStats and render into those views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.CommonStats;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class StatsBinding extends ViewDataBinding {

	/**
	 * Both buttons are MaterialButton, so only the argument position decides which field each view
	 * ends up in.
	 */
	@NonNull
	public final MaterialButton primaryButton;
	
	@NonNull
	public final MaterialButton secondaryButton;

    /**
     * The four row containers share the LinearLayout type, and each is assigned strictly by its
     * position in the constructor.
     */
    @NonNull
    public final LinearLayout statsRowOne;

    @NonNull
    public final LinearLayout statsRowTwo;

    @NonNull
    public final LinearLayout statsRowThree;

    @NonNull
    public final LinearLayout statsRowFour;

    @NonNull
    public final AVLoadingIndicatorView statsLoader;

	/**
	 * The seven value fields are all TextView. Their names fix the order in which the subclass
	 * must pass the matching views.
	 */
	@NonNull
    public final TextView valueOne;

	@NonNull
    public final TextView valueTwo;

	@NonNull
    public final TextView valueThree;

	@NonNull
    public final TextView valueFour;

	@NonNull
    public final TextView valueFive;

	@NonNull
    public final TextView valueSix;

	@NonNull
    public final TextView valueSeven;

    /**
     * Holds the last value passed to setStats. It may be null.
     */
    @Nullable
    protected CommonStats stats;

    /**
     * Several parameters share a type: two MaterialButtons, four LinearLayouts and seven
     * TextViews. A mismatched order compiles but places views in the wrong fields, so it must
     * match the subclass's casts exactly.
     */
    protected StatsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton,
						   MaterialButton secondaryButton, LinearLayout statsRowOne, LinearLayout statsRowTwo,
						   LinearLayout statsRowThree, LinearLayout statsRowFour, AVLoadingIndicatorView statsLoader, TextView valueOne,
						   TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix,
						   TextView valueSeven) {
        // The base constructor runs first, and only then are the view fields assigned.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statsRowOne = statsRowOne;
        this.statsRowTwo = statsRowTwo;
        this.statsRowThree = statsRowThree;
        this.statsRowFour = statsRowFour;
        this.statsLoader = statsLoader;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }

    /**
     * Null is permitted, so implementations must handle a panel with no statistics.
     */
    public abstract void setStats(@Nullable CommonStats stats);
}
