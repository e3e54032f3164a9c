package app.ui.core;

import android.view.View;

public abstract class ViewWrappers {
    public static final ViewWrapper wrap(View $this$wrap, boolean useView) {
        return new ViewWrapperImpl($this$wrap, useView);
    }

    /**
     * Default-argument bridge. Bit 2 of the mask means useView was omitted, and then it is forced
     * to true.
     */
    public static ViewWrapper wrap$default(View view, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        return wrap(view, z);
    }
}
