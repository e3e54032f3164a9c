/*
 * The looping pager base asks inflateView for a page view and then bindView to fill it from the
 * photo list it holds. Every page is a plain ImageView loaded by Glide. updatePhotos swaps the
 * whole list through setItemList. Taps reach an optional listener with the list index.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.res.ColorIds;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrelix.android.mModels.ProductPhoto;

import java.util.ArrayList;

/**
 * Pages of a product's photos for a looping pager. Each page shows the photo's XL image and
 * reports taps with the photo's index in the list.
 */
public class PhotoPagerAdapter extends LoopingPagerAdapter<ProductPhoto> {
    private final OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public PhotoPagerAdapter(Context context, ArrayList<ProductPhoto> photos, boolean isInfinite, OnPhotoClickListener listener) {
        super(context, photos, isInfinite);
        this.listener = listener;
    }

    /**
     * Shows the given photos in place of the current ones.
     */
    public void updatePhotos(ArrayList<ProductPhoto> photos) {
        setItemList(photos);
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fills the whole page and crops the edges of photos whose shape differs from the pager's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    protected void bindView(View convertView, final int listPosition, int viewType) {
        // listPosition indexes itemList directly, so it must lie within the current list.
        ProductPhoto photo = itemList.get(listPosition);
        // The placeholder colour shows while loading and stays if the load fails. The cast holds
        // because inflateView only creates ImageViews.
        Glide.with(context)
                .load(photo.getImageXl())
                .placeholder(ColorIds.colorPlaceholder)
                .error(ColorIds.colorPlaceholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) convertView);
        // A new listener on each bind captures that bind's listPosition, so a reused view reports
        // the photo it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onPhotoClick(listPosition);
                }
            }
        });
    }
}
