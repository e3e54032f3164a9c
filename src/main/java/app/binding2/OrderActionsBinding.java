/*
 * Sets the visibility of five action buttons from an order detail's progress: travel started,
 * destination reached, pre-check-in photos present, cleaning started, and status. Each stage is
 * read only when the previous one passed, using local dirty bits that are set inside
 * executeBindings to gate the reads of orderDetail. setCount (bit 1), setOrderDetail (bit 2) and
 * invalidateAll (bit 4) schedule a pass. The outer layout's visibility comes from
 * setAssignedVisibility using the detail and the count.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.button.MaterialButton;

public class OrderActionsBinding extends OrderDetailBinding10 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mActionsLayout;

    /**
     * Bits: 1 count, 2 orderDetail, 4 invalidate-all. Bits from 0x8 to 0x10000 are set only during
     * executeBindings, to record which branch each stage took.
     */
    private long mDirtyFlags = -1L;

    public OrderActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrderDetail(ResponseOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer count = this.count;
        ResponseOrderDetail orderDetail = this.orderDetail;
        boolean showSecondButton = false;
        int countValue;
        boolean hasStartedTraveling;
        boolean travelingNotStarted;
        // The mask 7 is 1|2|4, and a null count unboxes to 0.
        if ((dirtyFlags & 7L) != 0L) {
            countValue = safeUnbox(count);
            // The mask 6 is 2|4, so the stage chain runs when the detail changes or everything is
            // invalidated, but not on a change to count alone.
            long detailDirty = dirtyFlags & 6L;
            if (detailDirty != 0L) {
                // A null detail, or a null or empty start date, means travel has not started.
                travelingNotStarted = TextUtils.isEmpty(orderDetail != null ? orderDetail.getStartTravelingDate() : null);
                hasStartedTraveling = !travelingNotStarted;
                if (detailDirty != 0L) {
                    if (!travelingNotStarted) {
                        // 0x4100 is set only when travel has started, and it enables the
                        // destination read below.
                        dirtyFlags |= 0x4100L;
                    } else {
                        dirtyFlags |= 0x2080L;
                    }
                }
            } else {
                travelingNotStarted = false;
                hasStartedTraveling = false;
            }
        } else {
            countValue = 0;
            travelingNotStarted = false;
            hasStartedTraveling = false;
        }

        // Each step of the order is only looked at once the step before it is done.
        boolean destinationNotReached;
        boolean hasReachedDestination;
        if ((dirtyFlags & 0x4100L) != 0L) {
            destinationNotReached = TextUtils.isEmpty(orderDetail != null ? orderDetail.getReachDestinationDate() : null);
            if ((dirtyFlags & 0x100L) != 0L) {
                hasReachedDestination = !destinationNotReached;
            } else {
                hasReachedDestination = false;
            }
        } else {
            destinationNotReached = false;
            hasReachedDestination = false;
        }

        long reachDirty = dirtyFlags & 6L;
        if (reachDirty != 0L) {
            // If travel has not started, both destination flags are forced to false, so the third
            // button stays hidden even when a reach date exists.
            if (!hasStartedTraveling) {
                hasReachedDestination = false;
            }
            if (!hasStartedTraveling) {
                destinationNotReached = false;
            }
            if (reachDirty != 0L) {
                if (hasReachedDestination) {
                    // 0x11000 is set only once the destination is reached, and it enables the
                    // photo read.
                    dirtyFlags |= 0x11000L;
                } else {
                    dirtyFlags |= 0x8800L;
                }
            }
        } else {
            destinationNotReached = false;
            hasReachedDestination = false;
        }

        boolean hasPreCheckInPhotos;
        boolean missingPreCheckInPhotos;
        if ((dirtyFlags & 0x11000L) != 0L) {
            if (orderDetail != null) {
                hasPreCheckInPhotos = orderDetail.getHasPreCheckInPhotos();
            } else {
                hasPreCheckInPhotos = false;
            }
            // A missing-photos result counts only when bit 0x10000 is set, that is, when the
            // destination was reached.
            missingPreCheckInPhotos = (dirtyFlags & 0x10000L) != 0L ? !hasPreCheckInPhotos : false;
        } else {
            hasPreCheckInPhotos = false;
            missingPreCheckInPhotos = false;
        }

        long photosDirty = dirtyFlags & 6L;
        if (photosDirty != 0L) {
            // Without a reached destination, both photo flags are reset, which hides the fifth
            // button.
            if (!hasReachedDestination) {
                hasPreCheckInPhotos = false;
            }
            if (!hasReachedDestination) {
                missingPreCheckInPhotos = false;
            }
            if (photosDirty != 0L) {
                if (hasPreCheckInPhotos) {
                    // 0x440 is set only when photos exist, and it enables the cleaning read.
                    dirtyFlags |= 0x440L;
                } else {
                    dirtyFlags |= 0x220L;
                }
            }
        } else {
            missingPreCheckInPhotos = false;
            hasPreCheckInPhotos = false;
        }

        boolean cleaningNotStarted;
        boolean hasStartedCleaning;
        if ((dirtyFlags & 0x440L) != 0L) {
            cleaningNotStarted = TextUtils.isEmpty(orderDetail != null ? orderDetail.getStartCleaningDate() : null);
            if ((dirtyFlags & 0x400L) != 0L) {
                hasStartedCleaning = !cleaningNotStarted;
            } else {
                hasStartedCleaning = false;
            }
        } else {
            cleaningNotStarted = false;
            hasStartedCleaning = false;
        }

        long cleaningDirty = dirtyFlags & 6L;
        if (cleaningDirty != 0L) {
            // Without photos, both cleaning flags are reset, so neither the first nor the second
            // button can show.
            if (!hasPreCheckInPhotos) {
                cleaningNotStarted = false;
            }
            if (!hasPreCheckInPhotos) {
                hasStartedCleaning = false;
            }
            if (cleaningDirty != 0L) {
                if (hasStartedCleaning) {
                    // 0x10 allows the status read below only after cleaning has started.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            cleaningNotStarted = false;
            hasStartedCleaning = false;
        }

        boolean hasStatusOne;
        if ((dirtyFlags & 0x10L) != 0L) {
            // A null detail gives status 0.
            int status = orderDetail != null ? orderDetail.getStatus() : 0;
            hasStatusOne = 1 == status;
        } else {
            hasStatusOne = false;
        }

        long bindDirty = 6L & dirtyFlags;
        // The second button shows only when cleaning has started and the status is 1.
        if (bindDirty != 0L && hasStartedCleaning) {
            showSecondButton = hasStatusOne;
        }

        if (bindDirty != 0L) {
            // Example: a detail with a travel date and a reach date but no pre-check-in photos.
            // travelingNotStarted and destinationNotReached are false and missingPreCheckInPhotos
            // is true, so only the fifth button is visible.
            BindingAdapters.setVisible(this.firstButton, cleaningNotStarted);
            BindingAdapters.setVisible(this.secondButton, showSecondButton);
            BindingAdapters.setVisible(this.thirdButton, destinationNotReached);
            BindingAdapters.setVisible(this.fourthButton, travelingNotStarted);
            BindingAdapters.setVisible(this.fifthButton, missingPreCheckInPhotos);
        }

        // The mask 7 includes bit 1, so a change to count alone still refreshes the layout.
        if ((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setAssignedVisibility(this.mActionsLayout, orderDetail, countValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is enough because masks 7 and 6 include it, and the higher bits are set only
            // from those branches.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private OrderActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer layout, and slots 1 to 5 are the five buttons handed to the
        // superclass.
        super(bindingComponent, root, 0, (MaterialButton)bindings[4], (MaterialButton)bindings[5], (MaterialButton)bindings[2], (MaterialButton)bindings[1], (MaterialButton)bindings[3]);
        this.firstButton.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.thirdButton.setTag((Object)null);
        this.fourthButton.setTag((Object)null);
        this.fifthButton.setTag((Object)null);
        this.mActionsLayout = (LinearLayout)bindings[0];
        this.mActionsLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // With both null, every view is found through its binding tag.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The accepted ids are 1 (count) and 66 (orderDetail).
        if (1 == variableId) {
            setCount((Integer) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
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
