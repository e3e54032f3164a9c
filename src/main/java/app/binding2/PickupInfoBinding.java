/*
 * Concrete data binding for a pickup information layout, built on PickupCalendarBinding. Setting
 * the pickup data or the title records a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes a snapshot of those bits and clears them, works out from the changed
 * inputs which plain or solid icons, rows and texts to show, and writes them to the views. A full
 * invalidation, which the constructor performs, marks everything and also binds the description
 * text. The professional and price setters only store their values.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res.StringIds;
import app.res.ViewIds;

import com.dorrelix.android.R;
import com.dorrelix.android.mModels.ProductPickupData;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PickupInfoBinding extends PickupCalendarBinding {

    /**
     * There are no included layouts; sViewsWithIds maps each plain view id to its slot in the
     * bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 2 marks new pickup data, bit 8 a new title and bit 16 a full invalidation;
     * executeBindings adds higher bits locally to choose title branches. The constructor's
     * invalidateAll replaces the initial all-ones value with 16.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mLayoutContainer;
    private final FontAwesome mPickupIcon;
    private final TextView mDescriptionText;
    private final FontAwesomeSolid mPickupIconSolid;
    private final LinearLayout mExpressRow;
    private final LinearLayout mAddressRow;
    private final TextView mAddressText;
    private final TextView mOfficeHoursText;
    private final FontAwesome mExpressIcon;
    private final FontAwesomeSolid mExpressIconSolid;

    public PickupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 21-slot array: slots 0 to 10 hold the views this class writes to,
        // and slots 11 to 20 hold the id-mapped views listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPickupData(ProductPickupData pickupData) {
        super.pickupData = pickupData;
        synchronized(this) {
            mDirtyFlags |= 2;
        }

        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setProfessional(Professional professional) {
        super.professional = professional;
    }

    @Override
    public void setPrice(Double price) {
        super.price = price;
    }

    @Override
    public void setTitle(String title) {
        super.title = title;
        synchronized(this) {
            mDirtyFlags |= 8;
        }

        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ProductPickupData pickupData = this.pickupData;
        String title = this.title;
        // Bit 2 or 16: new pickup data or a full invalidation. A null object clears the address
        // and office hours and falls back to the default center name below.
        long pickupDataDirty = dirtyFlags & 18L;
        String officeHours;
        String trainingCenterName;
        String address;
        boolean hasTrainingCenter;
        if (pickupDataDirty != 0L) {
            if (pickupData != null) {
                officeHours = pickupData.getOfficeHours();
                trainingCenterName = pickupData.getTrainingCenterName();
                address = pickupData.getAddress();
            } else {
                address = null;
                officeHours = null;
                trainingCenterName = null;
            }

            boolean empty = TextUtils.isEmpty(trainingCenterName);
            hasTrainingCenter = !empty;
            if (pickupDataDirty != 0L) {
                dirtyFlags |= !empty ? 4096L : 2048L;
            }
        } else {
            address = null;
            officeHours = null;
            trainingCenterName = null;
            hasTrainingCenter = false;
        }

        // Bit 8 or 16. A null title adds bits 1024 and 256; a non-null title adds 512 and 128 and
        // then 16384 and 64. Only those added bits open the equals comparisons below, so a null
        // title never reaches them.
        long titleDirty = dirtyFlags & 24L;
        boolean showExpressIcon = true;
        boolean titleIsNull;
        boolean titleIsSet;
        if (titleDirty != 0L) {
            titleIsNull = title == null;
            titleIsSet = title != null;
            if (titleDirty != 0L) {
                dirtyFlags |= titleIsNull ? 1280L : 640L;
            }

            if ((dirtyFlags & 24L) != 0L) {
                dirtyFlags |= titleIsSet ? 16448L : 8224L;
            }
        } else {
            titleIsNull = false;
            titleIsSet = false;
        }

        boolean isPickup;
        boolean notPickup;
        if ((dirtyFlags & 192L) != 0L) {
            if (title != null) {
                isPickup = title.equals("pickup");
            } else {
                isPickup = false;
            }

            notPickup = (dirtyFlags & 128L) != 0L ? !isPickup : false;
        } else {
            isPickup = false;
            notPickup = false;
        }

        boolean isExpress;
        boolean notExpress;
        // 16896 is bits 16384 and 512, and in this pass both are set only for a non-null title.
        if ((dirtyFlags & 16896L) != 0L) {
            if (title != null) {
                isExpress = title.equals("dorrelix_express");
            } else {
                isExpress = false;
            }

            notExpress = (dirtyFlags & 512L) != 0L ? !isExpress : false;
        } else {
            isExpress = false;
            notExpress = false;
        }

        long pickupDataBound = dirtyFlags & 18L;
        if (pickupDataBound != 0L) {
            // An empty or null training center name is replaced by the default string resource,
            // and the address row is hidden further down.
            if (!hasTrainingCenter) {
                trainingCenterName = totalText.getResources().getString(StringIds.defaultTrainingCenterName);
            }
        } else {
            trainingCenterName = null;
        }

        long titleBound = dirtyFlags & 24L;
        boolean showPickupIcon;
        boolean showExpressIconSolid;
        // Worked cases: a null title shows the plain pickup and plain express icons; "pickup"
        // shows the solid pickup icon, the express row and the plain express icon;
        // "dorrelix_express" shows the plain pickup and solid express icons; any other string
        // shows both plain icons. The comparisons are exact and case-sensitive.
        if (titleBound != 0L) {
            if (!titleIsSet) {
                isPickup = false;
            }

            if (titleIsNull) {
                notPickup = true;
            }

            if (!titleIsNull) {
                showExpressIcon = notExpress;
            }

            showExpressIconSolid = false;
            if (titleIsSet) {
                showExpressIconSolid = isExpress;
            }

            showPickupIcon = notPickup;
        } else {
            showPickupIcon = false;
            showExpressIconSolid = false;
            isPickup = false;
            showExpressIcon = false;
        }

        // Visibility is touched only when the title or a full invalidation is pending, so a change
        // to the pickup data alone leaves the icons unchanged.
        if (titleBound != 0L) {
            ViewBindingAdapters.setVisible(this.mPickupIcon, showPickupIcon);
            ViewBindingAdapters.setVisible(this.mPickupIconSolid, isPickup);
            ViewBindingAdapters.setVisible(this.mExpressRow, isPickup);
            ViewBindingAdapters.setVisible(this.mExpressIcon, showExpressIcon);
            ViewBindingAdapters.setVisible(this.mExpressIconSolid, showExpressIconSolid);
        }

        // Only bit 16 reaches this, so neither setter refreshes the description text; only
        // invalidateAll does.
        if ((dirtyFlags & 16L) != 0L) {
            ViewBindingAdapters.bindCurrentTimestamp(this.mDescriptionText, null);
        }

        if (pickupDataBound != 0L) {
            ViewBindingAdapters.setVisible(this.mAddressRow, hasTrainingCenter);
            TextViewBindingAdapter.setText(this.mAddressText, address);
            TextViewBindingAdapter.setText(this.mOfficeHoursText, officeHours);
            TextViewBindingAdapter.setText(super.totalText, trainingCenterName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets exactly bit 16 rather than OR-ing it in. That still covers every input, because
        // each binding block tests bit 16 together with its own bit.
        synchronized(this) {
            mDirtyFlags = 16L;
        }

        requestRebind();
    }

    private PickupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped slots and slot 4 go to the superclass constructor; each cast must match
        // the layout's view type or construction throws ClassCastException.
        super(bindingComponent, root, 0, (MaterialCalendarView)bindings[16], (MaterialCardView)bindings[14], (RelativeLayout)bindings[12], (RelativeLayout)bindings[17], (FrameLayout)bindings[13], (FrameLayout)bindings[18], (TextView)bindings[19], (TextView)bindings[15], (TextView)bindings[20], (TextView)bindings[11], (TextView)bindings[4]);
        this.mLayoutContainer = (LinearLayout)bindings[0];
        this.mLayoutContainer.setTag(null);
        this.mPickupIcon = (FontAwesome)bindings[1];
        this.mPickupIcon.setTag(null);
        this.mDescriptionText = (TextView)bindings[10];
        this.mDescriptionText.setTag(null);
        this.mPickupIconSolid = (FontAwesomeSolid)bindings[2];
        this.mPickupIconSolid.setTag(null);
        this.mExpressRow = (LinearLayout)bindings[3];
        this.mExpressRow.setTag(null);
        this.mAddressRow = (LinearLayout)bindings[5];
        this.mAddressRow.setTag(null);
        this.mAddressText = (TextView)bindings[6];
        this.mAddressText.setTag(null);
        this.mOfficeHoursText = (TextView)bindings[7];
        this.mOfficeHoursText.setTag(null);
        this.mExpressIcon = (FontAwesome)bindings[8];
        this.mExpressIcon.setTag(null);
        this.mExpressIconSolid = (FontAwesomeSolid)bindings[9];
        this.mExpressIconSolid.setTag(null);
        super.totalText.setTag(null);
        this.setRootTag(root);
        // Runs last, so the first pass binds every view with whatever pickup data and title are
        // set by then.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shipping_type, 11);
        sViewsWithIds.put(R.id.pickup_layout, 12);
        sViewsWithIds.put(ViewIds.firstFrameLayout, 13);
        sViewsWithIds.put(R.id.training_center_card, 14);
        sViewsWithIds.put(R.id.training_center, 15);
        sViewsWithIds.put(ViewIds.calendarView, 16);
        sViewsWithIds.put(R.id.express_layout, 17);
        sViewsWithIds.put(ViewIds.secondFrameLayout, 18);
        sViewsWithIds.put(R.id.pickup_date, 19);
        sViewsWithIds.put(ViewIds.fourthTextView, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 86 and 113 are routed; any other id returns false. A wrong object type for a
        // known id throws ClassCastException.
        if (86 == variableId) {
            setPickupData((ProductPickupData) variable);
        } else if (113 == variableId) {
            setTitle((String) variable);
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
