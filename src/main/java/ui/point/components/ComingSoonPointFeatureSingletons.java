/*
 * Keeps one composable lambda in a static field, built once and handed out by the getter. When
 * run, it draws an AppToolbar whose title is the comingSoonTitle string; otherwise it calls K.
 */
package ui.point.components;

import components.AppToolbarKt;

import k4.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.res.ResourceIds;

public final class ComingSoonPointFeatureSingletons {
    public static final ComingSoonPointFeatureSingletons INSTANCE = new ComingSoonPointFeatureSingletons();
    private static Function2 lambda$1167316936 = z2.m_2.b(1167316936, false,
            (Function2) (composer, changed) -> composeContent((r2.r_2) composer, (int) changed));

    private static final Unit composeContent(r2.r_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed are exactly 2, for
        // example changed 2 or 6; then K runs instead of the toolbar.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (r2.c0_2.j()) {
                r2.c0_2.n(1167316936, changed, -1,
                        "com.example.app.ui.point.components.ComposableSingletons$ComingSoonPointFeatureKt.lambda$1167316936.<anonymous> (ComingSoonPointFeature.kt:41)");
            }
            AppToolbarKt.AppToolbar(null, false, f_2.b(ResourceIds.comingSoonTitle, composer, 0), null, 0L, 0L, null,
                    null, composer, 0, 251);
            if (r2.c0_2.j()) {
                r2.c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$1167316936$feature_point_release() {
        return lambda$1167316936;
    }
}
