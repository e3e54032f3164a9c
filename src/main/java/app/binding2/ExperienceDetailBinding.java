/*
 * Declares the view handles and bindable variables of an experience detail screen on top of
 * ViewDataBinding. A concrete subclass passes the inflated layouts, a RecyclerView and a footer
 * TextView to the constructor, which stores each one as a public final field. The subclass also
 * implements the two setters that fill the protected variables. Callers read the views directly
 * and supply data through setExperienceDetail and setItems.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mResponses.ResponseExperienceDetail;

import java.util.ArrayList;

public abstract class ExperienceDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final LinearLayout durationLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final LinearLayout notesLayout;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final LinearLayout skillsLayout;

    /**
     * Backing fields for the two bindable variables. They stay null until the matching setter
     * runs, and both setters accept null.
     */
    protected ResponseExperienceDetail experienceDetail;
    protected ArrayList items;

    /**
     * The parameter order differs from the field order. The twelve LinearLayouts come first, then
     * recycler and footerText last, so a subclass must pass views in exactly this sequence.
     * Swapping two LinearLayouts still compiles but binds the wrong views. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ExperienceDetailBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull LinearLayout contactLayout, @NonNull LinearLayout dateLayout, @NonNull LinearLayout durationLayout,
                                      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
                                      @NonNull LinearLayout infoLayout, @NonNull LinearLayout locationLayout, @NonNull LinearLayout notesLayout,
                                      @NonNull LinearLayout photoLayout, @NonNull LinearLayout priceLayout,
                                      @NonNull LinearLayout reviewLayout, @NonNull LinearLayout skillsLayout,
                                      @NonNull RecyclerView recycler, @NonNull TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.contactLayout = contactLayout;
        this.dateLayout = dateLayout;
        this.durationLayout = durationLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.locationLayout = locationLayout;
        this.notesLayout = notesLayout;
        this.photoLayout = photoLayout;
        this.priceLayout = priceLayout;
        this.recycler = recycler;
        this.reviewLayout = reviewLayout;
        this.skillsLayout = skillsLayout;
    }
    public abstract void setExperienceDetail(@Nullable ResponseExperienceDetail experienceDetail);
    public abstract void setItems(@Nullable ArrayList items);
}
