/*
 * Binds one vaccine record. setProfessionalVaccine stores the record, marks bit 0x1 and requests a
 * rebind. executeBindings then reads the position, approval, dates, vaccine name and remark in one
 * pass and writes them to nine views. The approval time and the remark also decide whether their
 * containers receive true. The constructor maps eleven views, passes the root container and a
 * recycler view found by id to the superclass, and calls invalidateAll so that the first pass
 * fills everything.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.ProfessionalVaccine;
import com.dorrelix.android.mModels.Vaccine;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class ProfessionalVaccineItemBinding extends ProfessionalVaccineBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Only the recycler view is found by id, into slot 10; mapBindings matches slots 0 to 9 by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.photoRecyclerView, 10);
    }

    @NonNull
    private final TextView indexText;

    @NonNull
    private final TextView approvedIcon;

    @NonNull
    private final TextView receivedDateText;

    @NonNull
    private final TextView vaccineNameText;

    @NonNull
    private final TextView createdAtText;

    /**
     * Its visibility follows whether approvedAt is empty, as set in executeBindings.
     */
    @NonNull
    private final LinearLayout indexContainer;

    @NonNull
    private final TextView approvedAtText;

    @NonNull
    private final LinearLayout remarkContainer;

    @NonNull
    private final TextView remarkText;

    /**
     * Bit 0x1 is professionalVaccine and 0x2 a full invalidation; starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ProfessionalVaccineItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings returns 11 slots, indexed 0 to 10 as the private constructor casts them.
        this(component, root, mapBindings(component, root, 11, includedLayouts, viewsWithIds));
    }

    @Override
    public void setProfessionalVaccine(@Nullable ProfessionalVaccine professionalVaccine) {
        this.professionalVaccine = professionalVaccine;
        // The bit is set under the lock, so executeBindings, which resets the flags under the same
        // lock, cannot lose it.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 94 is the id that setVariable routes here.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfessionalVaccine professionalVaccine = this.professionalVaccine;
        Integer professionalVaccineIsApproved = null;
        String professionalVaccineRemark = null;
        String formattedProfessionalVaccinePosition = null;
        String professionalVaccineVaccineName = null;
        String professionalVaccineApprovedAt = null;
        Vaccine professionalVaccineVaccine = null;
        boolean professionalVaccineRemarkIsEmpty = false;
        String professionalVaccineCreatedAt = null;
        int professionalVaccinePosition = 0;
        boolean professionalVaccineApprovedAtIsEmpty = false;
        String professionalVaccineReceivedDate = null;

        // 0x3 means the record or a full invalidation. A null record leaves every read at its
        // default (null strings, null approval, position 0), and position 0 is still boxed and
        // formatted, so the index text is always filled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (professionalVaccine != null) {
                    // read professionalVaccine.createdAt
                    professionalVaccineCreatedAt = professionalVaccine.getCreatedAt();
                    // read professionalVaccine.receivedDate
                    professionalVaccineReceivedDate = professionalVaccine.getReceivedDate();
                    // read professionalVaccine.position
                    professionalVaccinePosition = professionalVaccine.getPosition();
                    // read professionalVaccine.isApproved
                    professionalVaccineIsApproved = professionalVaccine.getIsApproved();
                    // read professionalVaccine.approvedAt
                    professionalVaccineApprovedAt = professionalVaccine.getApprovedAt();
                    // read professionalVaccine.vaccine
                    professionalVaccineVaccine = professionalVaccine.getVaccine();
                    // read professionalVaccine.remark
                    professionalVaccineRemark = professionalVaccine.getRemark();
                }


                // format professionalVaccine.position into the position label
                formattedProfessionalVaccinePosition = String.format(this.indexText.getResources().getString(StringIds.vaccine_position_format), Integer.valueOf(professionalVaccinePosition));
                // read TextUtils.isEmpty(professionalVaccine.approvedAt)
                professionalVaccineApprovedAtIsEmpty = TextUtils.isEmpty(professionalVaccineApprovedAt);
                // read TextUtils.isEmpty(professionalVaccine.remark)
                professionalVaccineRemarkIsEmpty = TextUtils.isEmpty(professionalVaccineRemark);
                // A record without a vaccine leaves the name null, and the name view receives
                // null.
                if (professionalVaccineVaccine != null) {
                    // read professionalVaccine.vaccine.name
                    professionalVaccineVaccineName = professionalVaccineVaccine.getName();
                }
        }
        // The view writes reuse the 0x3 mask, so all nine views update together on every change of
        // the record.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.indexText, formattedProfessionalVaccinePosition);
            // isApproved is passed as a possibly null Integer and is not unboxed here.
            ViewBindingAdapters.setApprovalStatus(this.approvedIcon, professionalVaccineIsApproved);
            ViewBindingAdapters.setDateText(this.receivedDateText, professionalVaccineReceivedDate);
            TextViewBindingAdapter.setText(this.vaccineNameText, professionalVaccineVaccineName);
            // The creation and approval times go through setDateTimeText with an empty string as
            // the third argument; the received date uses setDateText.
            ViewBindingAdapters.setDateTimeText(this.createdAtText, professionalVaccineCreatedAt, "");
            // indexContainer receives true exactly when approvedAt is non-empty: false for null or
            // "", true for any other string.
            ViewBindingAdapters.setVisible(this.indexContainer, !professionalVaccineApprovedAtIsEmpty);
            ViewBindingAdapters.setDateTimeText(this.approvedAtText, professionalVaccineApprovedAt, "");
            // remarkContainer receives true only for a non-empty remark, while remarkText gets the
            // remark, null included.
            ViewBindingAdapters.setVisible(this.remarkContainer, !professionalVaccineRemarkIsEmpty);
            TextViewBindingAdapter.setText(this.remarkText, professionalVaccineRemark);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 satisfies the 0x3 mask, so the next pass rewrites all nine views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ProfessionalVaccineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root container and slot 10 the recycler view found by id; the superclass
        // stores both.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[10]
            );
        // container is assigned in the superclass constructor, so its tag is cleared here after
        // super returns.
        this.container.setTag(null);
        this.indexText = (TextView) bindings[1];
        this.indexText.setTag(null);
        this.approvedIcon = (TextView) bindings[2];
        this.approvedIcon.setTag(null);
        this.receivedDateText = (TextView) bindings[3];
        this.receivedDateText.setTag(null);
        this.vaccineNameText = (TextView) bindings[4];
        this.vaccineNameText.setTag(null);
        this.createdAtText = (TextView) bindings[5];
        this.createdAtText.setTag(null);
        this.indexContainer = (LinearLayout) bindings[6];
        this.indexContainer.setTag(null);
        this.approvedAtText = (TextView) bindings[7];
        this.approvedAtText.setTag(null);
        this.remarkContainer = (LinearLayout) bindings[8];
        this.remarkContainer.setTag(null);
        this.remarkText = (TextView) bindings[9];
        this.remarkText.setTag(null);
        // The root tag and then invalidateAll come last, once all nine views are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setProfessionalVaccine((ProfessionalVaccine) variable);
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
