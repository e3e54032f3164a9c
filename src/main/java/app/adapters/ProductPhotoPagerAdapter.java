/*
 * Shows product photos in a ViewPager, one zoomable PhotoView page per list entry. instantiateItem
 * inflates a page, starts a Glide load of the entry's XL image into it, adds the page to the
 * container and returns that view as the page key. isViewFromObject then matches pages by
 * identity, and destroyItem removes the same view.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.ProductPhoto;
import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class ProductPhotoPagerAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * Entries are cast to ProductPhoto when a page is built, so every entry must be a non-null
     * ProductPhoto.
     */
    private ArrayList photos;

    public ProductPhotoPagerAdapter(Activity activity, ArrayList photos, PagerPhotoListener listener) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        viewGroup.removeView(view);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = (LayoutInflater)
                activity.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        String img = ((ProductPhoto) photos.get(position)).getImageXl();

        // One color resource serves as the placeholder while the image loads and as the error
        // image if the load fails or the URL is null.
        RequestOptions options = (RequestOptions) ((RequestOptions) new RequestOptions()
                .placeholder(ColorIds.colorPlaceholder))
                .error(ColorIds.colorPlaceholder);

        View view = inflater.inflate(LayoutIds.itemProductPhoto, viewGroup, false);
        final PhotoView photoView = view.findViewById(ViewIds.photoView);

        // Glide is tied to the activity, so loads stop with its lifecycle; the cross-fade smooths
        // the swap from placeholder to image.
        com.bumptech.glide.Glide.with(activity)
                .applyDefaultRequestOptions(options)
                .load(img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(photoView);

        // The page must be added to the container here; ViewPager does not add the returned object
        // itself.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public interface PagerPhotoListener {
    }
}
