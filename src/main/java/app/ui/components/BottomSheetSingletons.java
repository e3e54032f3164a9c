/*
 * Supplies two shared empty composable slots, each created once through z2.m_2.b with its own key
 * and exposed by a getter. Both bodies only pass through the guard and the trace calls, so
 * invoking either one emits nothing.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r2.c0_2;
import r2.r_2;

import z2.m_2;

public final class BottomSheetSingletons {
    public static final BottomSheetSingletons INSTANCE = new BottomSheetSingletons();
    /**
     * Created once at class load, so every getDefaultContent() call returns this same object.
     */
    private static Function2 defaultContent = m_2.b(-1444694988, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderDefaultContent(composer, (int) changed));
    private static Function2 secondaryDefaultContent = m_2.b(1667602870, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderSecondaryDefaultContent(composer,
                    (int) changed));

    // Empty slot content
    private static final Unit renderSecondaryDefaultContent(r_2 composer, int changed) {
        // The body runs only when (changed & 3) != 2. For example, changed 2 goes to composer.K(),
        // while 0 or 3 pass the guard and draw nothing.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(1667602870, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$BottomSheetKt.lambda$1667602870.<anonymous> (BottomSheet.kt:45)");
            }
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Empty slot content
    private static final Unit renderDefaultContent(r_2 composer, int changed) {
        // Same guard and empty body as the secondary slot; only the key differs.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-1444694988, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$BottomSheetKt.lambda$-1444694988.<anonymous> (BottomSheet.kt:20)");
            }
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getDefaultContent() {
        return defaultContent;
    }

    public final Function2 getSecondaryDefaultContent() {
        return secondaryDefaultContent;
    }
}
