package app.res;

import com.dorrelix.android.R;

/**
 * Resource ids read by name; static but not final, like the other holders.
 */
public abstract class DimenIds {
    public static int gridSpacing = R.dimen.grid_spacing;
    public static int stringAlpha = R.dimen.string_alpha;
}
