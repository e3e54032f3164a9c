package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.Experience;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

/**
 * Binds one Professional to the detail screen. Most views come from the base class through the
 * bindings array; the two included layouts at slots 14 and 15 have their own bindings and flags.
 */
public class ProfessionalDetailBinding4 extends ProfessionalSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final NestedScrollView scrollContainer;
    private final LinearLayout headerContainer;
    private final FontAwesome titleIcon;
    private final ProfessionalBaseBinding vaccineSection;
    private final FontAwesome subtitleIcon;
    private final ProfessionalBinding covidSection;
    private final View divider;
    private final ImageView excellentBadge;
    private final LinearLayout excellentBadgeWrapper;
    private final LinearLayout experienceSection;
    private final LinearLayout contractSection;
    private final LinearLayout specialistSection;
    private final LinearLayout testUserSection;
    /**
     * invalidateAll in the constructor overwrites this with 4 before any bind runs.
     */
    private long dirtyFlags = -1L;

    public ProfessionalDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // 41 is the number of view slots, 0 to 40. INCLUDES and the constructor's bindings indices
        // must stay within that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copy and clear the flags under the lock. A setter that marks a bit during this pass then
        // sets up the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Professional professional = this.professional;
        // Bit 4 is set by invalidateAll. Bit 1 is the other trigger that recomputes everything
        // from professional.
        long changed = flags & 5L;
        Integer criminalRecordConsent = null;
        String contractIconText = null;
        String excellentDate;
        boolean hasProfessional;
        boolean isExcellent;
        boolean isLowGroup;
        String consentIconText;
        int consentIconColor;
        boolean isNotTestUser;
        boolean hasExperiences;
        boolean isNotSpecialist;
        int contractIconColor;
        boolean hasConsent;
        // When neither bit is set, these defaults are never applied, because the view updates
        // below check the same mask.
        if (changed != 0L) {
            ArrayList<Experience> experiences;
            int excellentState;
            int testUserState;
            int contractState;
            int professionalGroupId;
            int specialistState;
            // With no professional, every state is 0. That makes isNotTestUser, isNotSpecialist
            // and isLowGroup true and hides the header.
            if (professional != null) {
                excellentDate = professional.getExcellentDate();
                criminalRecordConsent = professional.getIsCriminalRecordCheckConsentAccepted();
                experiences = professional.getExperiences();
                excellentState = professional.getIsExcellent();
                testUserState = professional.getIsTestUser();
                contractState = professional.getIsContractAccepted();
                professionalGroupId = professional.getProfessionalGroupId();
                specialistState = professional.getIsSpecialist();
            } else {
                excellentDate = null;
                experiences = null;
                professionalGroupId = 0;
                specialistState = 0;
                excellentState = 0;
                testUserState = 0;
                contractState = 0;
            }

            hasProfessional = professional != null;
            hasConsent = criminalRecordConsent != null;
            // A null consent unboxes to 0, so the icon reads "No". hasConsent still hides rowAbout
            // and the divider in that case.
            int consentState = safeUnbox(criminalRecordConsent);
            isExcellent = excellentState == 1;
            isNotTestUser = testUserState == 0;
            boolean contractAccepted = contractState == 1;
            // Group ids 0 and 1 count as low; 2 and above do not.
            isLowGroup = professionalGroupId < 2;
            isNotSpecialist = specialistState == 0;
            if (changed != 0L) {
                flags |= contractAccepted ? 320L : 160L;
            }

            int experienceCount = experiences != null ? experiences.size() : 0;
            boolean consentAccepted = consentState == 1;
            // The color and text resources are resolved through titleIcon, so they follow that
            // view's context and configuration.
            contractIconColor = getColorFromResource(this.titleIcon, contractAccepted ? ColorIds.colorYes : ColorIds.colorNo);
            contractIconText = this.titleIcon.getResources().getString(contractAccepted ? StringIds.textYes : StringIds.textNo);
            hasExperiences = experienceCount > 0;
            if ((flags & 5L) != 0L) {
                flags |= consentAccepted ? 1040L : 520L;
            }

            consentIconText = this.subtitleIcon.getResources().getString(consentAccepted ? StringIds.textYes : StringIds.textNo);
            consentIconColor = getColorFromResource(this.subtitleIcon, consentAccepted ? ColorIds.colorYes : ColorIds.colorNo);
        } else {
            consentIconText = null;
            excellentDate = null;
            isLowGroup = false;
            contractIconColor = 0;
            hasProfessional = false;
            consentIconColor = 0;
            hasConsent = false;
            isNotSpecialist = false;
            isExcellent = false;
            hasExperiences = false;
            isNotTestUser = false;
        }

        // rowAbout and divider share hasConsent. experienceSection and testUserSection share
        // isNotSpecialist.
        if ((flags & 5L) != 0L) {
            BindingAdapters.setVisible(this.rowAbout, hasConsent);
            BindingAdapters.setVisible(this.rowLogout, isLowGroup);
            BindingAdapters.setVisible(this.headerContainer, hasProfessional);
            TextViewBindingAdapter.setText(this.titleIcon, contractIconText);
            this.titleIcon.setTextColor(contractIconColor);
            // A null professional is passed through as well, so the included layouts clear
            // themselves the same way.
            this.vaccineSection.setProfessional(professional);
            TextViewBindingAdapter.setText(this.subtitleIcon, consentIconText);
            this.subtitleIcon.setTextColor(consentIconColor);
            this.covidSection.setProfessional(professional);
            BindingAdapters.setVisible(this.divider, hasConsent);
            BindingAdapters.setVisible(this.excellentBadge, isExcellent);
            BindingAdapters.setVisible(this.excellentBadgeWrapper, isExcellent);
            BindingAdapters.setVisible(this.experienceSection, isNotSpecialist);
            BindingAdapters.setVisible(this.contractSection, hasExperiences);
            BindingAdapters.setVisible(this.specialistSection, isNotTestUser);
            BindingAdapters.setVisible(this.testUserSection, isNotSpecialist);
            // excellentDate is null when there is no professional.
            BindingAdapters.bindRefundNote(this.emailText, excellentDate);
        }

        // The included bindings run on every pass, even when this binding's mask is clear. They
        // skip work by checking their own flags.
        executeBindingsOn(this.vaccineSection);
        executeBindingsOn(this.covidSection);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has dirty bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.vaccineSection.hasPendingBindings()) {
            return true;
        } else {
            return this.covidSection.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 4 lies inside mask 5, so the next pass recomputes every
            // view.
            this.dirtyFlags = 4L;
        }

        // The included layouts are invalidated too, or they would keep showing old data after a
        // full refresh.
        this.vaccineSection.invalidateAll();
        this.covidSection.invalidateAll();
        super.requestRebind();
    }

    private ProfessionalDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings gave that view, through tags or VIEW_IDS. A
        // wrong index fails the cast or binds the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[19], (LinearLayout) bindings[33], (LinearLayout) bindings[36], (LinearLayout) bindings[25], (LinearLayout) bindings[37], (LinearLayout) bindings[35], (LinearLayout) bindings[30], (LinearLayout) bindings[39], (LinearLayout) bindings[27], (RelativeLayout) bindings[16], (LinearLayout) bindings[31], (LinearLayout) bindings[11], (LinearLayout) bindings[32], (LinearLayout) bindings[40], (LinearLayout) bindings[6], (LinearLayout) bindings[26], (LinearLayout) bindings[28], (LinearLayout) bindings[23], (LinearLayout) bindings[34], (LinearLayout) bindings[38], (LinearLayout) bindings[24], (LinearLayout) bindings[29], (FrameLayout) bindings[18], (Button) bindings[20], (MaterialSwitch) bindings[22], (TextView) bindings[21], (TextView) bindings[4], (TextView) bindings[17]);
        // Clears the tag mapBindings used to find this view, which leaves the view's tag free.
        this.rowAbout.setTag(null);
        this.rowLogout.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.titleIcon = (FontAwesome) bindings[10];
        this.titleIcon.setTag(null);
        this.vaccineSection = (ProfessionalBaseBinding) bindings[14];
        // Registers the child so lifecycle and rebind requests reach it through this binding.
        this.setContainedBinding(this.vaccineSection);
        this.subtitleIcon = (FontAwesome) bindings[12];
        this.subtitleIcon.setTag(null);
        this.covidSection = (ProfessionalBinding) bindings[15];
        this.setContainedBinding(this.covidSection);
        this.divider = (View) bindings[13];
        this.divider.setTag(null);
        this.excellentBadge = (ImageView) bindings[2];
        this.excellentBadge.setTag(null);
        this.excellentBadgeWrapper = (LinearLayout) bindings[3];
        this.excellentBadgeWrapper.setTag(null);
        this.experienceSection = (LinearLayout) bindings[5];
        this.experienceSection.setTag(null);
        this.contractSection = (LinearLayout) bindings[7];
        this.contractSection.setTag(null);
        this.specialistSection = (LinearLayout) bindings[8];
        this.specialistSection.setTag(null);
        this.testUserSection = (LinearLayout) bindings[9];
        this.testUserSection.setTag(null);
        this.emailText.setTag(null);
        // Links root to this binding so it can be looked up from the view.
        setRootTag(root);
        // Sets bit 4 and schedules the first full bind.
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(41);
        // Slot 1, the header container, hosts two included layouts that fill slots 14 and 15.
        INCLUDES.setIncludes(1, new String[]{"professional_vaccine", "professional_covid_test"}, new int[]{14, 15}, new int[]{LayoutIds.professional_vaccine, LayoutIds.professional_covid_test});
        // Slots 16 to 40 carry no binding tag and are found by view id.
        VIEW_IDS.put(ViewIds.viewSlot16, 16);
        VIEW_IDS.put(ViewIds.viewSlot17, 17);
        VIEW_IDS.put(ViewIds.viewSlot18, 18);
        VIEW_IDS.put(ViewIds.viewSlot19, 19);
        VIEW_IDS.put(ViewIds.viewSlot20, 20);
        VIEW_IDS.put(ViewIds.viewSlot21, 21);
        VIEW_IDS.put(ViewIds.viewSlot22, 22);
        VIEW_IDS.put(ViewIds.viewSlot23, 23);
        VIEW_IDS.put(ViewIds.viewSlot24, 24);
        VIEW_IDS.put(ViewIds.viewSlot25, 25);
        VIEW_IDS.put(ViewIds.viewSlot26, 26);
        VIEW_IDS.put(ViewIds.viewSlot27, 27);
        VIEW_IDS.put(ViewIds.viewSlot28, 28);
        VIEW_IDS.put(ViewIds.viewSlot29, 29);
        VIEW_IDS.put(ViewIds.viewSlot30, 30);
        VIEW_IDS.put(ViewIds.viewSlot31, 31);
        VIEW_IDS.put(ViewIds.viewSlot32, 32);
        VIEW_IDS.put(ViewIds.viewSlot33, 33);
        VIEW_IDS.put(ViewIds.viewSlot34, 34);
        VIEW_IDS.put(ViewIds.viewSlot35, 35);
        VIEW_IDS.put(ViewIds.viewSlot36, 36);
        VIEW_IDS.put(ViewIds.viewSlot37, 37);
        VIEW_IDS.put(ViewIds.viewSlot38, 38);
        VIEW_IDS.put(ViewIds.viewSlot39, 39);
        VIEW_IDS.put(ViewIds.viewSlot40, 40);
    }
}
