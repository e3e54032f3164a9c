package app.imaging;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into an ImageView through Glide, with one drawable shown while loading and
 * another when the load fails.
 */
public final class ImageLoader {
    private Context context;
    private int placeholderId;
    private int errorId;

    public static ImageLoader create() {
        return new ImageLoader();
    }

    public ImageLoader with(Context context) {
        this.context = context;
        return this;
    }

    public ImageLoader placeholders(int placeholderId, int errorId) {
        this.placeholderId = placeholderId;
        this.errorId = errorId;
        return this;
    }

    public void load(Uri uri, ImageView target) {
        Glide.with(context)
                .load(uri)
                .placeholder(placeholderId)
                .error(errorId)
                .into(target);
    }
}
