/*
 * Binds checkout state to a RelativeLayout that contains three included child bindings
 * (transportation, address and payment), a footer and a total text. Each setter stores its value,
 * sets one dirty bit, notifies its property id and requests a rebind. executeBindings later copies
 * and clears those bits under the lock, pushes the changed values into the child bindings and
 * views, and then runs the children's pending bindings. Bit 256, set by invalidateAll, forces a
 * full pass, and hasPendingBindings reports pending work here or in any child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.R;
import com.dorrelix.android.mModels.ProductPickupData;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class CheckoutBinding extends ProfessionalPickupBinding {
    /**
     * Describes the three layouts included under view slot 1, which are bound into slots 5 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 11 so that mapBindings can find views that carry no binding
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    private final LinearLayout mHeaderLayout;
    private final PickupCalendarBinding mTransportationBinding;
    private final BaseProfessionalBinding mAddressBinding;
    private final ProfessionalDetailBaseBinding mPaymentBinding;
    private final LinearLayout mFooterLayout;
    private final TextView mTotalText;
    /**
     * Bits: 1 setProfessional, 2 setPrice, 4 setTitle, 8 setPickupData, 16 setEnabled, 32
     * setDistance, 64 setSubtitle, 128 setVisible, 256 invalidate-all. Bits 512 and 1024 are set
     * only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 12-slot array, and the private constructor below
        // casts each index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEnabled(Boolean value) {
        this.visible = value;
        // The lock guards only mDirtyFlags, and executeBindings reads the fields after it has
        // cleared the bits under the same lock.
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        // notifyPropertyChanged informs observers of this property id, and requestRebind schedules
        // executeBindings instead of running it immediately.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean value) {
        this.enabled = value;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setTitle(String value) {
        this.subtitle = value;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setPickupData(ProductPickupData pickupData) {
        this.pickupData = pickupData;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setProfessional(Professional professional) {
        this.professional = professional;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setDistance(Double value) {
        this.price = value;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String value) {
        this.title = value;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setPrice(Double value) {
        this.distance = value;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Professional professional = this.professional;
        Double distance = this.distance;
        String subtitle = this.subtitle;
        ProductPickupData pickupData = this.pickupData;
        Boolean visible = this.visible;
        Double price = this.price;
        String title = this.title;
        Boolean enabled = this.enabled;
        // The mask 290 is 256|32|2, so the sum is recomputed when either Double changes. safeUnbox
        // turns null into 0.0, so 12.5 plus null gives 12.5.
        double total = (dirtyFlags & 290L) != 0L ? safeUnbox(distance) + safeUnbox(price) : 0.0;

        // The mask 276 is 256|16|4, which covers the subtitle field (written by setTitle) and the
        // visible field (written by setEnabled).
        long incomeDirty = dirtyFlags & 276L;
        boolean isProfessionalIncome;
        if (incomeDirty != 0L) {
            // A null subtitle counts as a non-match.
            if (subtitle != null) {
                isProfessionalIncome = subtitle.equals("professional_income");
            } else {
                isProfessionalIncome = false;
            }

            if (incomeDirty != 0L) {
                // Bit 1024 gates the read of visible below, so visible is consulted only when the
                // subtitle matches.
                if (isProfessionalIncome) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            isProfessionalIncome = false;
        }

        long pickupDirty = dirtyFlags & 264L;
        long titleDirty = dirtyFlags & 320L;
        long enabledDirty = dirtyFlags & 384L;
        // The mask 384 is 256|128. The button state is the negation of enabled, and because
        // safeUnbox turns null into false, a null enabled enables the button.
        boolean buttonEnabled = enabledDirty != 0L ? safeUnbox(Boolean.valueOf(!safeUnbox(enabled))) : false;
        boolean footerVisible = (dirtyFlags & 1024L) != 0L ? safeUnbox(visible) : false;
        long footerDirty = dirtyFlags & 276L;
        // The footer shows only when subtitle equals "professional_income" and visible is true.
        // Any other subtitle, or a null or false visible, hides it.
        boolean showFooter = footerDirty != 0L && isProfessionalIncome ? footerVisible : false;

        if (enabledDirty != 0L) {
            this.confirmButton.setEnabled(buttonEnabled);
        }

        if (pickupDirty != 0L) {
            this.mTransportationBinding.setPickupData(pickupData);
        }

        // The mask 257 is 256|1, and the professional goes to all three children.
        if ((dirtyFlags & 257L) != 0L) {
            this.mTransportationBinding.setProfessional(professional);
            this.mAddressBinding.setProfessional(professional);
            this.mPaymentBinding.setProfessional(professional);
        }

        // Each mask below pairs bit 256 with the bit of the setter whose field is forwarded: 288
        // with bit 32, 260 with bit 4, and 258 with bit 2.
        if ((dirtyFlags & 288L) != 0L) {
            this.mTransportationBinding.setPrice(price);
            this.mPaymentBinding.setLatitude(price);
        }

        if (titleDirty != 0L) {
            this.mTransportationBinding.setTitle(title);
            this.mAddressBinding.setSubtitle(title);
        }

        if ((dirtyFlags & 260L) != 0L) {
            this.mPaymentBinding.setAddress(subtitle);
        }

        if ((dirtyFlags & 258L) != 0L) {
            this.mPaymentBinding.setLongitude(distance);
        }

        if (footerDirty != 0L) {
            BindingAdapters.setVisible(this.mFooterLayout, showFooter);
        }

        if ((dirtyFlags & 290L) != 0L) {
            BindingAdapters.bindTotalAmount(this.mTotalText, total);
        }

        // The children run after their setters above, so values pushed in this pass reach their
        // views now instead of waiting for each child's own rebind.
        ViewDataBinding.executeBindingsOn(this.mTransportationBinding);
        ViewDataBinding.executeBindingsOn(this.mAddressBinding);
        ViewDataBinding.executeBindingsOn(this.mPaymentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Children are checked only when this binding's own flags are clear, and the first pending
        // child ends the search.
        if (this.mTransportationBinding.hasPendingBindings()) {
            return true;
        } else if (this.mAddressBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.mPaymentBinding.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 256 is enough because every mask tested in executeBindings either includes
            // 256 or is set only from one that does.
            this.mDirtyFlags = 256L;
        }

        // Children are invalidated too, so their views are rewritten on the next pass.
        this.mTransportationBinding.invalidateAll();
        this.mAddressBinding.invalidateAll();
        this.mPaymentBinding.invalidateAll();
        this.requestRebind();
    }

    private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 8 to 11 go to the superclass. Slots 5 to 7 hold the included child bindings
        // rather than views.
        super(bindingComponent, root, 0, (MaterialButton)bindings[4], (TextView)bindings[10], (RelativeLayout)bindings[11], (NestedScrollView)bindings[8], (RecyclerView)bindings[9]);
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held in fields.
        this.confirmButton.setTag((Object)null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.mHeaderLayout = (LinearLayout)bindings[1];
        this.mHeaderLayout.setTag((Object)null);
        this.mTransportationBinding = (PickupCalendarBinding)bindings[5];
        // Registers each included binding as a child of this one.
        this.setContainedBinding(this.mTransportationBinding);
        this.mAddressBinding = (BaseProfessionalBinding)bindings[6];
        this.setContainedBinding(this.mAddressBinding);
        this.mPaymentBinding = (ProfessionalDetailBaseBinding)bindings[7];
        this.setContainedBinding(this.mPaymentBinding);
        this.mFooterLayout = (LinearLayout)bindings[2];
        this.mFooterLayout.setTag((Object)null);
        this.mTotalText = (TextView)bindings[3];
        this.mTotalText.setTag((Object)null);
        this.setRootTag(root);
        // Starts with bit 256 so that the first pass writes every view and child.
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position: layout name, target slot and layout id.
        sIncludes.setIncludes(1, new String[]{"checkout_transportation", "checkout_address", "checkout_payment"}, new int[]{5, 6, 7}, new int[]{LayoutIds.checkoutTransportation, LayoutIds.checkoutAddress, LayoutIds.checkoutPayment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(R.id.cart_item_list, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(ViewIds.container, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps generic variable ids to the typed setters. An unknown id returns false, and a value
        // of the wrong type fails the cast.
        if (11 == variableId) {
            setEnabled((Boolean) variable);
        } else if (36 == variableId) {
            setVisible((Boolean) variable);
        } else if (75 == variableId) {
            setTitle((String) variable);
        } else if (86 == variableId) {
            setPickupData((ProductPickupData) variable);
        } else if (87 == variableId) {
            setProfessional((Professional) variable);
        } else if (112 == variableId) {
            setDistance((Double) variable);
        } else if (113 == variableId) {
            setSubtitle((String) variable);
        } else if (116 == variableId) {
            setPrice((Double) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
