package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ColorIds;
import app.res.StringIds;

import com.dorrelix.android.mModels.MyService;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds one service card. It shows a picture or a placeholder icon, the name or a localized id,
 * the active status text and colour, and a progress bar hidden once complete. Dirty bits are 1
 * service and 2 everything.
 */
public class ServiceBinding2 extends ServiceBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no lookup table here. All nine views are tagged and occupy slots 0 to 8.
     */
    private static final SparseIntArray viewIndexes = null;
    private long dirtyFlags = -1;
    private final MaterialCardView cardView;
    private final TextView nameText;
    private final TextView idText;
    private final TextView statusText;
    private final FontAwesome statusIcon;

    public ServiceBinding2(DataBindingComponent component, View parent) {
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 9, includes, viewIndexes));
    }

    @Override
    public void setService(MyService service) {
        this.service = service;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyService service = this.service;
        String name;
        int Active;
        int uid;
        int Progress;
        boolean isIncomplete;
        String actionText;
        boolean isImage;
        String imageSm = null;
        boolean isName = false;
        boolean isNameEmpty = false;
        boolean hasImage = false;
        boolean isActive = false;
        int statusColor = 0;
        String statusText = null;

        if((dirtyFlags & 0x3L) != 0L) {
            if(service != null) {
                name = service.getName();
                uid = service.getId();
                Active = service.getActive();
                Progress = service.getProgress();
                imageSm = service.getPicture();
            }
            else {
                name = null;
                uid = 0;
                Active = 0;
                Progress = 0;
            }
            // An empty or null name hides nameText and shows idText, which gets the id through
            // bindLocalizedName.
            isNameEmpty = TextUtils.isEmpty(name);
            // Only 1 counts as active. A value of 0 or any other number shows the inactive text
            // and colour.
            isActive = Active == 1;
            // Progress 40 shows the container, sets the bar to 40 and formats 40 into titleText. A
            // value of 100 or more hides the container.
            isIncomplete = Progress < 100;
            actionText = this.titleText.getResources().getString(StringIds.progressPercent, Progress);
            // With no picture, statusIcon shows and serviceImage hides. With a picture it is the
            // other way round.
            isImage = imageSm == null;
            hasImage = imageSm != null;

            if((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= (isActive) ? 0x28L : 0x14L;
            }

            isName = !isNameEmpty;
            statusText = this.statusText.getResources().getString(isActive ? StringIds.statusActive : StringIds.statusInactive);
            TextView colorView;
            int actionColor;

            if(isActive) {
                colorView = this.statusText;
                actionColor = ColorIds.colorPi;
            }
            else {
                colorView = this.statusText;
                actionColor = ColorIds.colorAlt2;
            }

            // Resolves the colour resource against statusText's context.
            statusColor = ViewDataBinding.getColorFromResource(colorView, actionColor);
        }
        else {
            name = null;
            uid = 0;
            Progress = 0;
            actionText = null;
            isImage = false;
            isIncomplete = false;
        }

        if((dirtyFlags & 0x3L) != 0L) {
            ViewBindingAdapters.loadImage(this.serviceImage, imageSm);
            ViewBindingAdapters.setVisible(this.serviceImage, hasImage);
            ViewBindingAdapters.setVisible(this.container, isIncomplete);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingAdapters.setVisible(this.nameText, isName);
            ViewBindingAdapters.bindLocalizedName(this.idText, uid);
            ViewBindingAdapters.setVisible(this.idText, isNameEmpty);
            TextViewBindingAdapter.setText(this.statusText, statusText);
            this.statusText.setTextColor(statusColor);
            ViewBindingAdapters.setVisible(this.statusIcon, isImage);
            this.progressBar.setProgress(Progress);
            TextViewBindingAdapter.setText(this.titleText, actionText);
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
        // 2 marks every variable of this layout as changed
        synchronized(this) {
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    private ServiceBinding2(DataBindingComponent component, View parent, Object[] items) {
        super(component, parent, 0, ((ImageView) (items[5])), ((LinearLayout) (items[6])), ((ProgressBar) (items[8])), ((TextView) (items[7])));
        this.serviceImage.setTag(null);
        this.container.setTag(null);
        this.cardView = ((MaterialCardView) (items[0]));
        this.cardView.setTag(null);
        this.nameText = ((TextView) (items[1]));
        this.nameText.setTag(null);
        this.idText = ((TextView) (items[2]));
        this.idText.setTag(null);
        this.statusText = ((TextView) (items[3]));
        this.statusText.setTag(null);
        this.statusIcon = ((FontAwesome) (items[4]));
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(parent);
        invalidateAll();
    }
}
