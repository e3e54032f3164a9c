/*
 * Binds a booking form layout to three variables (a place, a professional and the form data) by
 * copying their fields into text views, an avatar loader and two visibility toggles. Each setter
 * stores its variable, sets its own bit in dirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose source changed. Bit 1 is the place, 2 the professional, 4 the form data, and 8, set
 * by invalidateAll, forces everything. The constructor calls invalidateAll last so the first pass
 * fills every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;

import com.dorrelix.android.mModels.BookingFormData;
import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mModels.UserPlace;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public class BookingFormBinding extends BookingFormBaseBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 14 to 22 of the 23-slot
     * array from mapBindings; slots 0 to 13 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.scroll_view, 14);
        viewIds.put(ViewIds.button_chat, 15);
        viewIds.put(ViewIds.layout_content, 16);
        viewIds.put(ViewIds.bookingBottomLayout, 17);
        viewIds.put(ViewIds.loader_place, 18);
        viewIds.put(ViewIds.edit_note, 19);
        viewIds.put(ViewIds.button_book, 20);
        viewIds.put(ViewIds.layout_error, 21);
        viewIds.put(ViewIds.loader_date, 22);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout photoFrame;
    private final ImageView photoView;
    private final TextView nameText;

    public BookingFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 23 is the size of the slot array and must cover the highest index used, 22 here, or
        // the casts in the private constructor would index past its end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIds));
    }
    /**
     * Hands the shared views to the base class in its parameter order, then keeps three views that
     * only this class writes to. Each cast assumes its slot holds the named view type, so a layout
     * change that moves a view must move its slot too.
     */
    private BookingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[20]
                , (EditText) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[21]
                , (NestedScrollView) bindings[14]
                , (LinearLayout) bindings[17]
                , (AVLoadingIndicatorView) bindings[22]
                , (AVLoadingIndicatorView) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (ReadMoreTextView) bindings[7]
                , (TextView) bindings[13]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.placeLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.photoFrame = (FrameLayout) bindings[0];
        this.photoFrame.setTag(null);
        this.photoView = (ImageView) bindings[1];
        this.photoView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.professionalNameView.setTag(null);
        this.professionalRateView.setTag(null);
        this.placeAddressView.setTag(null);
        this.placeNameView.setTag(null);
        this.priceView.setTag(null);
        this.durationView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.totalView.setTag(null);
        // Ties this binding to the root view, then marks all views dirty and schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction or any setter call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces rather than ORs the flags: bit 8 alone selects every group in executeBindings,
     * because each of the masks 0x9, 0xa and 0xc includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Bit 4 selects the form-data group; notifyPropertyChanged uses the same id that setVariable
     * matches for this setter.
     */
    @Override
    public void setBookingFormData(BookingFormData bookingFormData) {
        this.bookingFormData = bookingFormData;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setProfessionalUser(ProfessionalUser professionalUser) {
        this.professionalUser = professionalUser;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setUserPlace(UserPlace userPlace) {
        this.userPlace = userPlace;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Example: after only setProfessionalUser, the snapshot is 2. Both 2 & 0x9 and 2 & 0xc are 0,
     * while 2 & 0xa is 2, so only the avatar and the name refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a setter that runs during this
        // pass sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserPlace userPlace = null;
        ProfessionalUser professionalUser = null;
        String professionalUserPicture = null;
        String userPlaceAddress = null;
        String professionalUserName = null;
        String bookingFormDataBookingTime = null;
        String bookingFormDataDuration = null;
        String userPlaceRemark = null;
        String bookingFormDataBookingDate = null;
        String bookingFormDataChildServiceName = null;
        String bookingFormDataPlaceSizeName = null;
        String bookingFormDataUserPlaceName = null;
        int bookingFormDataParentServiceId = 0;
        boolean parentServiceIdEquals1 = false;
        boolean parentServiceIdGt1 = false;
        BookingFormData bookingFormData = null;

        userPlace = this.userPlace;
        professionalUser = this.professionalUser;
        bookingFormData = this.bookingFormData;
        // 0xf is the union of all four bits, so all reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // A null place leaves both strings null, and setText receives them as they are.
                if (userPlace != null) {
                    userPlaceAddress = userPlace.getAddress();
                    userPlaceRemark = userPlace.getRemark();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                if (professionalUser != null) {
                    professionalUserPicture = professionalUser.getPicture();
                    professionalUserName = professionalUser.getName();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // With null form data every string stays null and the service id stays 0, which
                // makes both visibility tests below false.
                if (bookingFormData != null) {
                    bookingFormDataUserPlaceName = bookingFormData.getUserPlaceName();
                    bookingFormDataPlaceSizeName = bookingFormData.getPlaceSizeName();
                    bookingFormDataBookingTime = bookingFormData.getBookingTime();
                    bookingFormDataDuration = bookingFormData.getDuration();
                    bookingFormDataChildServiceName = bookingFormData.getChildServiceName();
                    bookingFormDataParentServiceId = bookingFormData.getParentServiceId();
                    bookingFormDataBookingDate = bookingFormData.getBookingDate();
                }
                // Example: id 1 shows timeLayout and hides placeLayout; id 2 or more does the
                // reverse; 0 or a negative id hides both.
                parentServiceIdEquals1 = bookingFormDataParentServiceId == 1;
                parentServiceIdGt1 = bookingFormDataParentServiceId > 1;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.professionalRateView, userPlaceAddress);
            TextViewBindingAdapter.setText(this.descriptionView, userPlaceRemark);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.loadAvatar(this.photoView, professionalUserPicture);
            TextViewBindingAdapter.setText(this.nameText, professionalUserName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.placeLayout, parentServiceIdGt1);
            ViewBindingAdapters.setVisible(this.timeLayout, parentServiceIdEquals1);
            TextViewBindingAdapter.setText(this.professionalNameView, bookingFormDataPlaceSizeName);
            TextViewBindingAdapter.setText(this.placeAddressView, bookingFormDataChildServiceName);
            TextViewBindingAdapter.setText(this.placeNameView, bookingFormDataUserPlaceName);
            TextViewBindingAdapter.setText(this.priceView, bookingFormDataBookingDate);
            TextViewBindingAdapter.setText(this.durationView, bookingFormDataDuration);
            // dateView receives the raw parent service id rather than one of the strings read
            // above.
            ViewBindingAdapters.bindLocalizedName(this.dateView, bookingFormDataParentServiceId);
            TextViewBindingAdapter.setText(this.totalView, bookingFormDataBookingTime);
        }
    }

    /**
     * Routes a variable by id to the matching setter and returns false for any other id. A value
     * of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setBookingFormData((BookingFormData) variable);
        } else if (19 == variableId) {
            setProfessionalUser((ProfessionalUser) variable);
        } else if (121 == variableId) {
            setUserPlace((UserPlace) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always false: the local field count passed to super is 0, so there are no observed fields
     * whose changes could be reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
