package com.dorrelix.android.mUtilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the Font Awesome icon font: its text is one or more icon glyphs (private-use
 * code points such as "\uf00d"), set from layouts, bindings or setText.
 */
public class FontAwesome extends AppCompatTextView {

    private static Typeface typeface;

    public FontAwesome(Context context) {
        super(context);
        init(context);
    }

    public FontAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontAwesome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(getTypeface(context));
    }

    /** The icon font is loaded once from assets and shared by every icon view. */
    static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        }
        return typeface;
    }
}
