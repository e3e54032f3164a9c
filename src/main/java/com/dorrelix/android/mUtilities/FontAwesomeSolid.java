package com.dorrelix.android.mUtilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the solid Font Awesome icon set. The one icon font in assets holds the solid
 * glyphs at the same code points, so it is shared with FontAwesome.
 */
public class FontAwesomeSolid extends AppCompatTextView {

    public FontAwesomeSolid(Context context) {
        super(context);
        init(context);
    }

    public FontAwesomeSolid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontAwesomeSolid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(FontAwesome.getTypeface(context));
    }
}
