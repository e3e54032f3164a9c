/*
 * Keeps one lambda that draws a full-width row holding the selmeVioTitle text, and exposes it
 * through getSelmeVioLambda. The lambda is created once in the static initializer through
 * z2.m_2.b, and every caller gets that same instance. The row goes through the same node steps as
 * in the other files here: G, J or r depending on f(), five x5_2 setters, the text, then u to
 * close it.
 */
package ui.order.components;

import app.res.ResourceIds;

import c5.x_2;

import d4.p0_2;

import f4.g_2;

import g3.e_2;

import theme.AppTypography;

import k4.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;

import n3.r1_2;

import o1.m3_2;
import o1.q3_2;
import o1.s3_2;

import p4.t3_2;

import r2.c0_2;
import r2.o0_2;
import r2.r_2;
import r2.x5_2;

public final class SelmeVioComposableSingletons {
    public static final SelmeVioComposableSingletons INSTANCE = new SelmeVioComposableSingletons();

    /**
     * The id 29039590 given to z2.m_2.b is the same one passed to c0_2.n in titleContent.
     */
    private static Function2 selmeVioLambda = z2.m_2.b(29039590, false, new Function2() {
        @Override
        public final Object invoke(Object composerObj, Object changedObj) {
            return SelmeVioComposableSingletons.titleContent((r_2) composerObj, ((Integer) changedObj).intValue());
        }
    });

    private static final Unit titleContent(r_2 composer, int changed) {
        // The row is drawn only when o returns true; when the low two bits of changed equal 2 it
        // may instead call K and draw nothing.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(29039590, changed, -1, "com.example.app.ui.order.components.ComposableSingletons$SelmeVioOrderDetailScreenKt.lambda$29039590.<anonymous> (SelmeVioOrderDetailScreen.kt:549)");
            }
            // The row takes the full width, uses the o1.i_2.a.g() arrangement and aligns its
            // children with e_2.a.i().
            g3.m_2 modifierFillMaxWidth$default = s3_2.g(g3.m_2.a_5, 0.0F, 1, null);
            e_2.c_2 verticalAlignment = e_2.a.i();
            p0_2 measurePolicyRowPolicy = m3_2.b(o1.i_2.a.g(), verticalAlignment, composer, 54);
            int iHashCode = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 compositionContextCurrentCompositionContext = composer.q();
            g3.m_2 modifierMaterialize = g3.k_2.e(composer, modifierFillMaxWidth$default);
            g_2.a_2 setters = g_2.l;
            Function0 constructor = setters.b();
            // r2.m_2.d() runs only when composer.j() returns null, before G opens the node.
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor);
            } else {
                composer.r();
            }
            r_2 composerConstructor = x5_2.b(composer);
            x5_2.f(composerConstructor, measurePolicyRowPolicy, setters.d());
            x5_2.f(composerConstructor, compositionContextCurrentCompositionContext, setters.f());
            x5_2.c(composerConstructor, iHashCode, setters.c());
            x5_2.d(composerConstructor, setters.a());
            x5_2.f(composerConstructor, modifierMaterialize, setters.e());
            q3_2 rowScope = q3_2.a;
            // The title uses the body style at 18 sp with the r1_2.b.a() colour, and also passes
            // t4.c0_2.z.c() as the next copy argument.
            g7_2.j(f_2.b(ResourceIds.selmeVioTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(AppTypography.getBodyStyle(), r1_2.b.a(), x_2.f(18), t4.c0_2.z.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composer, 0, 0, 131070);
            // This u closes the row node opened by G, so the G and u calls stay balanced.
            composer.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSelmeVioLambda() {
        return selmeVioLambda;
    }
}
