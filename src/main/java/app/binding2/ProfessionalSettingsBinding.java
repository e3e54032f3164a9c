/*
 * Holds the views of a professional settings screen: an avatar, a long run of row containers, a
 * settings frame, a logout button, a notification switch and three text views. The constructor
 * stores each argument in a public final field in parameter order. No setter is declared, so the
 * protected professional field is the only model slot, and nothing here assigns it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.Professional;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class ProfessionalSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout rowProfile;
    @NonNull
    public final LinearLayout rowServices;
    @NonNull
    public final LinearLayout rowLanguages;
    @NonNull
    public final LinearLayout rowCertificates;
    @NonNull
    public final LinearLayout rowEducation;
    @NonNull
    public final LinearLayout rowAvailability;
    @NonNull
    public final LinearLayout rowPayment;
    @NonNull
    public final LinearLayout rowNotifications;
    /**
     * rowSecurity is a RelativeLayout while the other rows are LinearLayouts, so code that handles
     * all rows together has to treat them as View or ViewGroup, not LinearLayout.
     */
    @NonNull
    public final RelativeLayout rowSecurity;
    @NonNull
    public final LinearLayout rowHelp;
    @NonNull
    public final LinearLayout rowAbout;
    @NonNull
    public final LinearLayout rowTerms;
    @NonNull
    public final LinearLayout rowPrivacy;
    @NonNull
    public final LinearLayout rowLogout;
    @NonNull
    public final LinearLayout rowDelete;
    @NonNull
    public final LinearLayout rowSupport;
    @NonNull
    public final LinearLayout rowFaq;
    @NonNull
    public final LinearLayout rowFeedback;
    @NonNull
    public final LinearLayout rowRate;
    @NonNull
    public final LinearLayout rowShare;
    @NonNull
    public final LinearLayout rowVersion;
    @NonNull
    public final FrameLayout rowSettingsFrame;
    /**
     * logoutButton and rowLogout are separate views; both are exposed, and neither gets a click
     * handler here.
     */
    @NonNull
    public final Button logoutButton;
    /**
     * This class neither reads nor sets the switch, so it keeps whatever state the layout gives
     * it.
     */
    @NonNull
    public final MaterialSwitch notificationSwitch;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView versionText;

    /**
     * Without a setter in this class, the field stays null unless a subclass assigns it.
     */
    protected Professional professional;

    /**
     * Twenty-eight views arrive in a fixed order that matches the assignments below. Most share
     * the LinearLayout type, so a swapped argument compiles and silently binds the wrong row.
     */
    protected ProfessionalSettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull ImageView avatarImage,
        @NonNull LinearLayout rowProfile,
        @NonNull LinearLayout rowServices,
        @NonNull LinearLayout rowLanguages,
        @NonNull LinearLayout rowCertificates,
        @NonNull LinearLayout rowEducation,
        @NonNull LinearLayout rowAvailability,
        @NonNull LinearLayout rowPayment,
        @NonNull LinearLayout rowNotifications,
        @NonNull RelativeLayout rowSecurity,
        @NonNull LinearLayout rowHelp,
        @NonNull LinearLayout rowAbout,
        @NonNull LinearLayout rowTerms,
        @NonNull LinearLayout rowPrivacy,
        @NonNull LinearLayout rowLogout,
        @NonNull LinearLayout rowDelete,
        @NonNull LinearLayout rowSupport,
        @NonNull LinearLayout rowFaq,
        @NonNull LinearLayout rowFeedback,
        @NonNull LinearLayout rowRate,
        @NonNull LinearLayout rowShare,
        @NonNull LinearLayout rowVersion,
        @NonNull FrameLayout rowSettingsFrame,
        @NonNull Button logoutButton,
        @NonNull MaterialSwitch notificationSwitch,
        @NonNull TextView nameText,
        @NonNull TextView emailText,
        @NonNull TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.rowProfile = rowProfile;
        this.rowServices = rowServices;
        this.rowLanguages = rowLanguages;
        this.rowCertificates = rowCertificates;
        this.rowEducation = rowEducation;
        this.rowAvailability = rowAvailability;
        this.rowPayment = rowPayment;
        this.rowNotifications = rowNotifications;
        this.rowSecurity = rowSecurity;
        this.rowHelp = rowHelp;
        this.rowAbout = rowAbout;
        this.rowTerms = rowTerms;
        this.rowPrivacy = rowPrivacy;
        this.rowLogout = rowLogout;
        this.rowDelete = rowDelete;
        this.rowSupport = rowSupport;
        this.rowFaq = rowFaq;
        this.rowFeedback = rowFeedback;
        this.rowRate = rowRate;
        this.rowShare = rowShare;
        this.rowVersion = rowVersion;
        this.rowSettingsFrame = rowSettingsFrame;
        this.logoutButton = logoutButton;
        this.notificationSwitch = notificationSwitch;
        this.nameText = nameText;
        this.emailText = emailText;
        this.versionText = versionText;
    }
}
