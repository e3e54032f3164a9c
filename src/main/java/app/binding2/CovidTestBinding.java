/*
 * Abstract binding base for a COVID test layout. It holds the container layout and the test list,
 * and leaves subclasses to store a ProfessionalCovidTest through setCovidTest and bind it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.ProfessionalCovidTest;

public abstract class CovidTestBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView testList;

    protected ProfessionalCovidTest covidTest;

    protected CovidTestBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout containerLayout
        , RecyclerView testList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.testList = testList;
    }

    /**
     * Marked nullable, so implementations receive null when the test is cleared.
     */
    public abstract void setCovidTest(@Nullable ProfessionalCovidTest covidTest);

}
