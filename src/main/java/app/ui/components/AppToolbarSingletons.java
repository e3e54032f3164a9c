/*
 * Holds composable lambdas that are created once in static fields, each wrapped by z2.m_2.b with
 * its own int key and false. AppToolbar reads titleContent through INSTANCE.getTitleContent() as
 * its default title slot, and that slot renders nothing. The other three fields draw the
 * navigation_icon drawable; the logo row places it in a horizontal node next to a fixed label.
 * Every render method shares one guard: it draws only when composer.o allows, and otherwise calls
 * composer.K().
 */
package app.ui.components;

import f4.g_2;

import g3.e_2;
import g3.k_2;

import k4.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;
import n2.m1_2;

import n3.r1_2;

import o1.i_2;
import o1.m3_2;
import o1.q3_2;
import o1.s3_2;
import o1.v3_2;

import p4.t3_2;

import r2.c0_2;
import r2.o0_2;
import r2.r_2;
import r2.x5_2;

import r3.d_2;

import app.res.DrawableIds;

import theme.AppTypography;

import z2.m_2;

/**
 * The lambdas are static, so INSTANCE only serves as the receiver for getTitleContent().
 */
public final class AppToolbarSingletons {
    public static final AppToolbarSingletons INSTANCE = new AppToolbarSingletons();
    /**
     * Built once at class load, so every caller receives the same Function2 object.
     */
    private static Function2 titleContent = m_2.b(1507437072, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderTitleContent(composer, (int) changed));
    private static Function2 navigationIconContent = m_2.b(-1599049132, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderNavigationIcon(composer, (int) changed));
    private static Function2 actionIconContent = m_2.b(2052516828, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderActionIcon(composer, (int) changed));
    private static Function2 logoRowContent = m_2.b(-746725217, false,
            (Function2<r_2, Integer, Unit>) (composer, changed) -> renderLogoRow(composer, (int) changed));

    // Default title slot: renders nothing
    private static final Unit renderTitleContent(r_2 composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2. For example,
        // changed 2 takes the K() branch, while 0, 1 or 3 pass the guard. The flag and changed & 1
        // both go to composer.o.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(1507437072, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$DorreLixToolbarKt.lambda$1507437072.<anonymous> (DorreLixToolbar.kt:39)");
            }
            // Only trace calls sit inside the guard, so this slot emits no nodes.
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderActionIcon(r_2 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(2052516828, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$DorreLixToolbarKt.lambda$2052516828.<anonymous> (DorreLixToolbar.kt:121)");
            }
            // Draws navigation_icon with a null second argument and a 0L color.
            // renderNavigationIcon makes the identical call.
            m1_2.c(c_2.c(DrawableIds.navigation_icon, composer, 0), null, null, 0L, composer, d_2.E | 0x30, 12);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderNavigationIcon(r_2 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-1599049132, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$DorreLixToolbarKt.lambda$-1599049132.<anonymous> (DorreLixToolbar.kt:105)");
            }
            m1_2.c(c_2.c(DrawableIds.navigation_icon, composer, 0), null, null, 0L, composer, d_2.E | 0x30, 12);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Icon followed by the app name in a row
    private static final Unit renderLogoRow(r_2 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-746725217, changed, -1,
                        "com.dorrelix.android.ui.base.components.ComposableSingletons$DorreLixToolbarKt.lambda$-746725217.<anonymous> (DorreLixToolbar.kt:112)");
            }
            e_2.c_2 verticalAlignment = e_2.a.i();
            g3.m_2.a_2 modifierCompanion = g3.m_2.a_5;
            // The row node takes i_2.a.i() and the vertical alignment from e_2.a.i().
            d4.p0_2 measurePolicy = m3_2.b(i_2.a.i(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 localMap = composer.q();
            g3.m_2 materializedModifier = k_2.e(composer, modifierCompanion);
            g_2.a_2 nodeCompanion = g_2.l;
            Function0 constructor = nodeCompanion.b();
            // Same node sequence as in AppToolbar: the j() check, G(), J or r(), five updater
            // writes, the children, and a closing u().
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor);
            } else {
                composer.r();
            }
            r_2 updater = x5_2.b(composer);
            x5_2.f(updater, measurePolicy, nodeCompanion.d());
            x5_2.f(updater, localMap, nodeCompanion.f());
            x5_2.c(updater, compositeKeyHash, nodeCompanion.c());
            x5_2.d(updater, nodeCompanion.a());
            x5_2.f(updater, materializedModifier, nodeCompanion.e());
            q3_2 rowScope = q3_2.a;
            // Children run in order: the icon, then v3_2.a with a modifier built from s3_2.r and
            // 8, then the label.
            m1_2.c(c_2.c(DrawableIds.navigation_icon, composer, 0), null, null, 0L, composer, d_2.E | 0x30, 12);
            v3_2.a(s3_2.r(modifierCompanion, c5.i_2.h(8)), composer, 6);
            t3_2 baseStyle = AppTypography.getLabelLarge();
            t4.c0_2 fontWeight = t4.c0_2.z.e();
            // The label is a fixed literal rather than a resource, colored with r1_2.b.d() and
            // weighted by t4.c0_2.z.e().
            g7_2.j("Tidyhome", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    t3_2.e(baseStyle, r1_2.b.d(), 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null), composer, 6, 0,
                    131070);
            // Closes the row node opened by G() above.
            composer.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared empty lambda. AppToolbar uses it when its defaults argument has 8 set.
     */
    public final Function2 getTitleContent() {
        return titleContent;
    }
}
