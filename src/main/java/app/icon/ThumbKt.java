/*
 * Thumb fills in defaulted arguments, chains the modifier, interaction source and color into one
 * m_2 handed to o1.r_2.b, and, when the composer yields a scope, registers a lambda that runs
 * Thumb again through invokeThumb.
 */
package app.icon;

import g3.m_2;

import k3.f_2;

import kotlin.Unit;

import n3.d4_2;
import n3.r1_2;
import n3.w3_2;

import o1.s3_2;

import r2.c0_2;
import r2.l4_2;
import r2.p3_2;
import r2.r_2;

public abstract class ThumbKt {

    public static final void Thumb(
            m_2 modifier,
            d4_2 interactionSource,
            long color,
            r_2 composer,
            int changed,
            int defaultsMask) {
        r_2 $composer = composer.h(-876257303);
        int $dirty = changed;
        m_2 thumbModifier = modifier;
        // Each parameter owns a group of bits in $dirty: 6 for modifier, 0x30 for
        // interactionSource and 0x180 for color. A defaulted parameter sets its whole group.
        // Otherwise, unless changed already has bits in that group, one bit is set from the
        // composer check: 4 or 2, 32 or 16, 256 or 128.
        if ((defaultsMask & 1) != 0) {
            $dirty |= 6;
        } else {
            if ((changed & 6) == 0) $dirty |= $composer.V(modifier) ? 4 : 2;
        }
        d4_2 actionInteractionSource = interactionSource;
        if ((defaultsMask & 2) != 0) {
            $dirty |= 0x30;
        } else {
            if ((changed & 0x30) == 0) $dirty |= $composer.V(interactionSource) ? 32 : 16;
        }
        long actionColor = color;
        if ((defaultsMask & 4) != 0) {
            $dirty |= 0x180;
        } else {
            if ((changed & 0x180) == 0) $dirty |= $composer.d(color) ? 256 : 128;
        }
        // Example: defaultsMask 7 and changed 0 give $dirty 0x1B6, and 0x1B6 & 0x93 is 0x92, so
        // the first argument is false. Any group holding 4, 32 or 256, or bit 0 being set, makes
        // it true.
        if ($composer.o(($dirty & 0x93) != 0x92, $dirty & 1)) {
            if ((defaultsMask & 1) != 0) {
                thumbModifier = m_2.a_5;
            }
            if ((defaultsMask & 2) != 0) {
                actionInteractionSource = w3_2.a();
            }
            if ((defaultsMask & 4) != 0) {
                actionColor = r1_2.b.f();
            }
            if (c0_2.j())
                c0_2.n(-876257303, $dirty, -1, "com.composeunstyled.Thumb (Slider.kt:417)");
            m_2 mod = thumbModifier;
            m_2 shape = s3_2.m(i1.j_2.d(f_2.a(mod, actionInteractionSource), actionColor, null, 2, null), c5.i_2.h(24));
            o1.r_2.b(shape, $composer, 0);
            if (c0_2.j()) c0_2.m();
        } else {
            $composer.K();
        }
        l4_2 scope = $composer.k();
        if (scope != null) {
            // These copies are needed because the reassigned locals are not effectively final. The
            // lambda replays the resolved values with the original defaultsMask and with changed |
            // 1.
            m_2 finalThumbModifier = thumbModifier;
            d4_2 finalActionInteractionSource = actionInteractionSource;
            long finalActionColor = actionColor;
            scope.a((nextComposer, nextChanged) ->
                    invokeThumb(finalThumbModifier, finalActionInteractionSource, finalActionColor, changed, defaultsMask, (r_2) nextComposer, (int) nextChanged));
        }
    }

    private static final Unit invokeThumb(
            m_2 modifier,
            d4_2 interactionSource,
            long color,
            int changed,
            int defaultsMask,
            r_2 composer,
            int changedFlags) {
        Thumb(modifier, interactionSource, color, composer, p3_2.a(changed | 1), defaultsMask);
        return Unit.INSTANCE;
    }
}
