/*
 * Binds a professional's info card. setProfessional and setSubtitle each store their value, mark a
 * dirty bit and request a rebind; executeBindings later snapshots and clears the bits and updates
 * only the affected views. The post address decides which of firstLayout and contentLayout
 * receives true, and it also fills the address text; the names and phone are formatted into the
 * details text. The subtitle turns on secondLayout only when it is non-empty and equals one fixed
 * string. The constructor maps eight views, hands five to the superclass and calls invalidateAll
 * for the first full pass.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.R;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

public class ProfessionalInfoBinding extends BaseProfessionalBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 5 to 7 are found by id. mapBindings matches the other slots by binding tag, and slots
     * 0 and 4 also go to the superclass together with these three.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.professional_info_icon, 5);
        viewsWithIds.put(R.id.post_address, 6);
        viewsWithIds.put(ViewIds.professional_info_solid_icon, 7);
    }

    @NonNull
    private final RelativeLayout contentLayout;

    @NonNull
    private final TextView detailsView;

    @NonNull
    private final TextView addressView;

    /**
     * Bit 0x1 is professional, 0x2 subtitle and 0x4 a full invalidation. executeBindings also sets
     * 0x8 or 0x10 on its local copy to record whether the subtitle was empty.
     */
    private long dirtyFlags = -1L;

    public ProfessionalInfoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public void setProfessional(@Nullable Professional professional) {
        this.professional = professional;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 87 is the id that setVariable routes here; ProfessionalVaccinesBinding uses the same id
        // for its professional.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Professional professional = this.professional;
        String subtitle = this.subtitle;

        String postAddress = null;
        boolean secondLayoutVisible = false;
        boolean postAddressIsEmpty;
        boolean contentLayoutVisible;
        String professionalNameAndPhone;

        // 0x5 means professional or a full invalidation; with a null professional the address and
        // every name and phone part stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                String professionalLastnameTh;
                String professionalFirstnameTh;
                String professionalPhone;

                if (professional != null) {
                    // read professional.postAddress
                    postAddress = professional.getPostAddress();
                    // read professional.lastnameTh
                    professionalLastnameTh = professional.getLastnameTh();
                    // read professional.firstnameTh
                    professionalFirstnameTh = professional.getFirstnameTh();
                    // read professional.phone
                    professionalPhone = professional.getPhone();
                } else {
                    professionalPhone = null;
                    professionalLastnameTh = null;
                    professionalFirstnameTh = null;
                }


                // read TextUtils.isEmpty(postAddress)
                postAddressIsEmpty = TextUtils.isEmpty(postAddress);
                // read !TextUtils.isEmpty(postAddress)
                contentLayoutVisible = !postAddressIsEmpty;
                // Both names are joined with one space before formatting. Java concatenation
                // renders a null part as the text null, so a null professional gives "null null"
                // as the name argument. For first name "A", last name "B" and phone "0812", the
                // arguments are "A B" and "0812".
                professionalNameAndPhone = String.format(this.detailsView.getResources().getString(StringIds.professional_name_phone_format),
                        professionalFirstnameTh + " " + professionalLastnameTh, professionalPhone);
        } else {
                // These defaults are never written to views, because the view updates below run
                // under the same 0x5 mask.
                professionalNameAndPhone = null;
                postAddressIsEmpty = false;
                contentLayoutVisible = false;
        }
        boolean subtitleIsNotEmpty;
        // 0x6 means subtitle or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
                // read TextUtils.isEmpty(subtitle)
                boolean subtitleIsEmpty = TextUtils.isEmpty(subtitle);
                subtitleIsNotEmpty = !subtitleIsEmpty;
            // bit 0x10 enables the subtitle comparison below
            if((dirtyFlags & 0x6L) != 0) {
                if(!subtitleIsEmpty) {
                        // 0x10 marks a non-empty subtitle; only that bit lets subtitleIsExpress
                        // compare the string.
                        dirtyFlags |= 0x10L;
                }
                else {
                        // An empty or null subtitle sets 0x8 instead, which leaves
                        // subtitleIsExpress false.
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
                subtitleIsNotEmpty = false;
        }
        // This parses as ((0x10 set) && subtitle != null) ? equals(literal) : false. Examples: ""
        // sets 0x8 only and gives false; text equal to the literal gives true; any other non-empty
        // text gives false.
        boolean subtitleIsExpress = (dirtyFlags & 0x10L) != 0 && subtitle != null ? subtitle.equals("dorrelix_express") : false;
        // secondLayoutVisible stays false unless the subtitle branch ran with a non-empty
        // subtitle; in that case it follows the comparison.
        if ((dirtyFlags & 0x6L) != 0 && subtitleIsNotEmpty) {
                secondLayoutVisible = subtitleIsExpress;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // An empty or null address gives firstLayout true and contentLayout false, and any
            // other address gives the reverse, so exactly one of the two receives true in each
            // pass.
            ViewBindingAdapters.setVisible(this.firstLayout, postAddressIsEmpty);
            ViewBindingAdapters.setVisible(this.contentLayout, contentLayoutVisible);
            TextViewBindingAdapter.setText(this.detailsView, professionalNameAndPhone);
            TextViewBindingAdapter.setText(this.addressView, postAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs only on subtitle changes and full invalidations, so a later
            // setProfessional leaves secondLayout as it was.
            ViewBindingAdapters.setVisible(this.secondLayout, secondLayoutVisible);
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
                // 0x4 alone satisfies both masks, 0x5 and 0x6, so the next pass rewrites every
                // view. Assigning drops any bits already set, which 0x4 covers anyway.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ProfessionalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes slots 7, 5, 4, 0 and 6, in that order, to the superclass constructor; slot 6 is
        // the post address text found by id.
        super(bindingComponent, root, 0
            , (FontAwesomeSolid) bindings[7]
            , (FontAwesome) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            );
        // firstLayout and secondLayout are assigned by the superclass constructor, so their tags
        // can be cleared only after super returns.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.detailsView = (TextView) bindings[2];
        this.detailsView.setTag(null);
        this.addressView = (TextView) bindings[3];
        this.addressView.setTag(null);
        // The root tag and invalidateAll come last, so the first pass sees every view field
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            setProfessional((Professional) variable);
        } else if (113 == variableId) {
            setSubtitle((String) variable);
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
