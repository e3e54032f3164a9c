/*
 * Binds an experience detail screen from two variables, a nullable ResponseExperienceDetail and a
 * list of items. Each setter ORs its own bit into dirtyFlags (list 1, detail 2) and asks for a
 * rebind, and invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock,
 * then refreshes only the views whose inputs changed. The list drives the footer text and the
 * visibility of dateLayout, while the detail drives the title, service, province, HTML text fields
 * and the status label.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.mResponses.ResponseExperienceDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;

import java.util.ArrayList;

public class ExperienceDetailBinding2 extends ExperienceDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView serviceIdView;
    @NonNull
    private final TextView provinceView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView remarkView;
    @NonNull
    private final TextView aboutView;
    @NonNull
    private final TextView stringView;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setExperienceDetail(@Nullable ResponseExperienceDetail experienceDetail) {
        this.experienceDetail = experienceDetail;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // The id matches the one setVariable maps to this setter, so observers of that property
        // are told of the change.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable ArrayList items) {
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String stringVoteText = null;
        String footerCountText = null;

        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ArrayList items = this.items;
        final ResponseExperienceDetail experienceDetail = this.experienceDetail;

        // Declarations
        int itemCount, experienceId, provinceId;
        String title, remark, description, about;
        boolean statusVote, noItems, hasItems;
        // Calculate dirty flag and repetitive variables
        if ((dirtyFlags & 5) != 0) {
            itemCount = items != null ? items.size() : 0;
            noItems = itemCount == 0;
            hasItems = itemCount > 0;
            if (hasItems) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
        } else {
            itemCount = 0;
            noItems = false;
            hasItems = false;
        }
        // Mask 6 means the detail changed or everything was invalidated; with a null detail all
        // texts become null, both ids become 0 and the status falls back to inactive.
        if ((dirtyFlags & 6) != 0) {
            if (experienceDetail != null) {
                // Only an active value of exactly 1 counts as active; 0, 2 or any other number
                // picks the inactive status string.
                statusVote = experienceDetail.getActive() == 1;
                experienceId = experienceDetail.getServiceId();
                title = experienceDetail.getTitle();
                remark = experienceDetail.getRemark();
                provinceId = experienceDetail.getProvinceId();
                description = experienceDetail.getDescription();
                about = experienceDetail.getAbout();
            } else {
                statusVote = false;
                experienceId = provinceId = 0;
                remark = title = description = about = null;
            }
            if ((dirtyFlags & 6) != 0) {
                if (statusVote) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // The string is looked up through the resources of stringView, the same view that
            // later shows it.
            stringVoteText = stringView.getResources().getString(
                    statusVote ? StringIds.experienceStatusActive : StringIds.experienceStatusInactive);
        } else {
            remark = title = description = about = null;
            experienceId = provinceId = 0;
            statusVote = false;
        }
        // Bit 16 is set above only when the list is non-empty, so the count format is read and
        // filled only when there is a count to show; for example, 3 items give the format applied
        // to 3.
        if ((dirtyFlags & 16) != 0) {
            footerCountText = String.format(footerText.getResources().getString(StringIds.itemCountFormat), itemCount);
        }
        String footerNoItemText = null;
        // A non-empty list shows the formatted count; an empty or null list shows the no-items
        // string instead.
        if ((dirtyFlags & 5) != 0) {
            footerNoItemText = hasItems ? footerCountText
                    : footerText.getResources().getString(StringIds.noItemsText);
        }
        // Invoke data-bound expressions
        if ((dirtyFlags & 5) != 0L) {
            // dateLayout is shown only when the list is empty or null, the opposite case from the
            // count footer.
            BindingAdapters.setVisible(dateLayout, noItems);
            TextViewBindingAdapter.setText(footerText, footerNoItemText);
        }
        if ((dirtyFlags & 6) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
            // Both ids are passed as plain ints and turned into names by the adapters; with no
            // detail, both are 0.
            BindingAdapters.bindLocalizedName(serviceIdView, experienceId);
            BindingAdapters.bindProvinceName(provinceView, provinceId);
            BindingAdapters.bindHtmlText(descriptionView, description);
            BindingAdapters.bindHtmlText(remarkView, remark);
            BindingAdapters.bindHtmlText(aboutView, about);
            TextViewBindingAdapter.setText(stringView, stringVoteText);
        }
    }

    public ExperienceDetailBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // 22 slots: indices 0 to 9 are tagged views bound below, and indices 10 to 21 are found
        // through the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    private ExperienceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[20], (LinearLayout) bindings[5], (LinearLayout) bindings[18],
                (LinearLayout) bindings[16], (LinearLayout) bindings[10], (LinearLayout) bindings[15],
                (LinearLayout) bindings[19], (LinearLayout) bindings[14], (LinearLayout) bindings[12],
                (LinearLayout) bindings[21], (LinearLayout) bindings[13], (LinearLayout) bindings[11],
                (RecyclerView) bindings[17], (TextView) bindings[4]);
        // Clearing each tag removes the binding marker that the mapping pass used to find the
        // view.
        this.dateLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.serviceIdView = (TextView) bindings[2];
        this.serviceIdView.setTag(null);
        this.provinceView = (TextView) bindings[3];
        this.provinceView.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.remarkView = (TextView) bindings[7];
        this.remarkView.setTag(null);
        this.aboutView = (TextView) bindings[8];
        this.aboutView.setTag(null);
        this.stringView = (TextView) bindings[9];
        this.stringView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks 5 and 6, so a full invalidation refreshes the
            // list-driven and the detail-driven views in one pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layoutPreview, 10);
        sViewsWithIds.put(ViewIds.layoutReviews, 11);
        sViewsWithIds.put(ViewIds.layoutShare, 12);
        sViewsWithIds.put(ViewIds.layoutService, 13);
        sViewsWithIds.put(ViewIds.layoutProvince, 14);
        sViewsWithIds.put(ViewIds.layoutTitle, 15);
        sViewsWithIds.put(ViewIds.layoutPhotos, 16);
        sViewsWithIds.put(ViewIds.recyclerViewPhotos, 17);
        sViewsWithIds.put(ViewIds.layoutManagePhotos, 18);
        sViewsWithIds.put(ViewIds.layoutAbout, 19);
        sViewsWithIds.put(ViewIds.layoutDescription, 20);
        sViewsWithIds.put(ViewIds.layoutRemark, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids; any other id gets false, so the caller knows
        // the variable does not belong to this layout.
        if (32 == variableId) {
            setExperienceDetail((ResponseExperienceDetail) variable);
        } else if (34 == variableId) {
            setItems((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
