/*
 * Drives the status icons and partner picture of an order screen that also carries photo import
 * buttons, photo lists, a signature pad and clear and submit buttons from its base type. Each of
 * five setters stores its value under its own dirty bit: items 1, files 2, confirmed 4, photos 8
 * and order detail 16, with 32 as the full invalidation. executeBindings snapshots and clears the
 * bits, then runs one block per value, masked by that value's bit plus 32, so each setter
 * refreshes only its own views. Each list or flag drives a pair of icons whose two visibility
 * values are always opposite.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

import com.dorrelix.android.mModels.Partner;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.FontAwesomeSolid;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class OrderDetailBinding5 extends SignatureBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final FontAwesomeSolid iconOne;
    private final FontAwesome iconTwo;
    private final FontAwesomeSolid iconThree;
    private final FontAwesome iconFour;
    private final FontAwesomeSolid iconFive;
    private final FontAwesome iconSix;
    private final FontAwesomeSolid iconSeven;
    private final FontAwesome iconEight;

    static
    {
        includes = null;
        viewIndexes = new SparseIntArray();
        // These eleven views are located by id rather than by tag, in slots 10 to 20 of the
        // 21-slot array. Slots 0 to 9 are the tagged views bound here.
        viewIndexes.put(ViewIds.swipeRefreshLayout, 10);
        viewIndexes.put(ViewIds.buttonImportPhotos1, 11);
        viewIndexes.put(ViewIds.recyclerPhotos1, 12);
        viewIndexes.put(ViewIds.buttonImportPhotos2, 13);
        viewIndexes.put(ViewIds.recyclerPhotos2, 14);
        viewIndexes.put(ViewIds.buttonImportPhotos3, 15);
        viewIndexes.put(ViewIds.recyclerPhotos3, 16);
        viewIndexes.put(ViewIds.signaturePad, 17);
        viewIndexes.put(ViewIds.buttonClear, 18);
        viewIndexes.put(ViewIds.orderActionLayout, 19);
        viewIndexes.put(ViewIds.buttonSubmit, 20);
    }

    public OrderDetailBinding5(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 21, includes, viewIndexes));
    }

    @Override
    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
        synchronized(this) {
            // Every setter stores the value and sets its bit before requestRebind, so the pass it
            // schedules sees the new value.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setOrderDetail(ResponseOrderDetail response) {
        this.orderDetail = response;
        synchronized(this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setItems(ArrayList items) {
        this.itemList = items;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setPhotos(ArrayList items) {
        this.photoList = items;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setFiles(ArrayList items) {
        this.fileList = items;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList items = this.itemList;
        ArrayList files = this.fileList;
        Boolean confirmed = this.confirmed;
        ArrayList photos = this.photoList;
        ResponseOrderDetail orderDetail = this.orderDetail;
        int countItems;
        int countFiles;
        String imageLg;
        boolean isConfirmed;
        boolean isNotConfirmed;
        int countPhotos;
        boolean isItems = false;
        boolean isNoItems = false;
        boolean isFiles = false;
        boolean isNoFiles = false;
        boolean isPhotos = false;
        boolean isNoPhotos = false;

        // Mask 0x21 is the items bit plus invalidation. A null list counts as zero, so iconTwo
        // shows, while three items show iconOne instead.
        if((dirtyFlags & 0x21L) != 0L) {
            if(items != null) {
                countItems = items.size();
            }
            else {
                countItems = 0;
            }
            isNoItems = countItems == 0;
            isItems = countItems > 0;
        }

        // Files follow the same rule under mask 0x22: a null or empty list gives isNoFiles, and
        // any element gives isFiles.
        if((dirtyFlags & 0x22L) != 0L) {
            if(files != null) {
                countFiles = files.size();
            }
            else {
                countFiles = 0;
            }
            isNoFiles = countFiles == 0;
            isFiles = countFiles > 0;
        }

        if((dirtyFlags & 0x24L) != 0L) {
            // A null flag unboxes to false, so an unset confirmation shows the not-confirmed icon.
            isConfirmed = ViewDataBinding.safeUnbox(confirmed);
            isNotConfirmed = ViewDataBinding.safeUnbox(!isConfirmed);
        }
        else {
            isConfirmed = false;
            isNotConfirmed = false;
        }
        // imageLg is reset on every pass, so a missing order detail or partner hands null to the
        // image loader.
        imageLg = null;

        // Photos follow the same null-as-zero rule under mask 0x28.
        if((dirtyFlags & 0x28L) != 0L) {
            if(photos != null) {
                countPhotos = photos.size();
            }
            else {
                countPhotos = 0;
            }
            isPhotos = countPhotos > 0;
            isNoPhotos = countPhotos == 0;
        }

        if((dirtyFlags & 0x30L) != 0L) {
            // Both a null order detail and an order without a partner leave the picture null.
            Partner partner = orderDetail != null ? orderDetail.getPartner() : null;
            if(partner != null) {
                imageLg = partner.getPicture();
            }
        }

        if((dirtyFlags & 0x30L) != 0L) {
            // The view held as signatureImage receives the partner picture through the circle
            // image loader. Mask 0x30 is the order detail bit plus invalidation.
            ViewBindingAdapters.loadCircleImage(this.signatureImage, imageLg);
        }

        if((dirtyFlags & 0x21L) != 0L) {
            // iconOne and iconTwo reflect items, iconThree and iconFour photos, iconFive and
            // iconSix files, and iconSeven and iconEight confirmation. In each pair the solid icon
            // means present.
            ViewBindingAdapters.setVisible(this.iconOne, isItems);
            ViewBindingAdapters.setVisible(this.iconTwo, isNoItems);
        }

        if((dirtyFlags & 0x28L) != 0L) {
            ViewBindingAdapters.setVisible(this.iconThree, isPhotos);
            ViewBindingAdapters.setVisible(this.iconFour, isNoPhotos);
        }

        if((dirtyFlags & 0x22L) != 0L) {
            ViewBindingAdapters.setVisible(this.iconFive, isFiles);
            ViewBindingAdapters.setVisible(this.iconSix, isNoFiles);
        }

        if((dirtyFlags & 0x24L) != 0L) {
            ViewBindingAdapters.setVisible(this.iconSeven, isConfirmed);
            ViewBindingAdapters.setVisible(this.iconEight, isNotConfirmed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 32 marks every variable of this layout as changed
        synchronized(this) {
            dirtyFlags = 32;
        }
        this.requestRebind();
    }

    private OrderDetailBinding5(DataBindingComponent component, View parent, Object[] items) {
        // The order must match the base constructor: submit 20, clear 18, import buttons 11, 13
        // and 15, image 1, action layout 19, photo recyclers 12, 14 and 16, signature pad 17 and
        // swipe refresh 10.
        super(component, parent, 0, ((MaterialButton) items[20]), ((MaterialButton) items[18]), ((MaterialButton) items[11]), ((MaterialButton) (items[13])), ((MaterialButton) (items[15])), ((ImageView) (items[1])), ((LinearLayout) (items[19])), ((RecyclerView) (items[12])), ((RecyclerView) (items[14])), ((RecyclerView) (items[16])), ((SignaturePad) (items[17])), ((SwipeRefreshLayout) (items[10])));
        signatureImage.setTag(null);
        rootLayout = (RelativeLayout) items[0];
        rootLayout.setTag(null);
        iconOne = (FontAwesomeSolid) items[2];
        iconOne.setTag(null);
        iconTwo = (FontAwesome) items[3];
        iconTwo.setTag(null);
        iconThree = (FontAwesomeSolid) items[4];
        iconThree.setTag(null);
        iconFour = (FontAwesome) items[5];
        iconFour.setTag(null);
        iconFive = (FontAwesomeSolid) items[6];
        iconFive.setTag(null);
        iconSix = (FontAwesome) items[7];
        iconSix.setTag(null);
        iconSeven = (FontAwesomeSolid) items[8];
        iconSeven.setTag(null);
        iconEight = (FontAwesome) items[9];
        iconEight.setTag(null);
        this.setRootTag(parent);
        // Sets 32 in place of -1. Every mask includes 32, so the first pass fills all icons and
        // the picture.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 37, 66, 69, 70 and 71 match the ids the setters notify. Any other id returns false.
        if (37 == variableId) {
            setConfirmed((Boolean) variable);
        } else if (66 == variableId) {
            setOrderDetail((ResponseOrderDetail) variable);
        } else if (69 == variableId) {
            setItems((ArrayList) variable);
        } else if (70 == variableId) {
            setPhotos((ArrayList) variable);
        } else if (71 == variableId) {
            setFiles((ArrayList) variable);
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
