/*
 * Lays out a confirmation panel and chooses its icon and text from an order status.
 * ConfirmStepBottomModal maps the status through the WhenMappings table to a drawable id and a
 * string resource, then calls BaseConfirmBottomModal with the title and extra blocks left to their
 * defaults. BaseConfirmBottomModal builds a first block with the title and a close icon wired to
 * onDismiss, a body with the icon, the content string and one row per ModalAdditionalBlock, and a
 * confirm button wired to onConfirm. Both functions fold $changed and $default into a $dirty bit
 * set, then either build their content or skip it. Either way they end by registering a lambda
 * that calls them again through their update helper.
 */
package ui.order.components;

import a5.j_2;

import d4.p0_2;

import dto.OrderStatusDto;

import f4.g_2;

import g3.e_2;

import i1.f0_2;

import java.util.List;

import k4.f_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.order.OrderStatus;

import n2.g7_2;
import n2.m1_2;

import n3.r1_2;

import o1.a3_2;
import o1.e0_2;
import o1.i0_2;
import o1.m3_2;
import o1.q3_2;
import o1.s3_2;
import o1.x_2;

import p4.t3_2;

import r2.c0_2;
import r2.l4_2;
import r2.o0_2;
import r2.p3_2;
import r2.r_2;
import r2.x5_2;

import r3.d_2;

import app.res.DrawableIds;
import app.res.ResourceIds;

import theme.AppColors;
import theme.AppTypography;

import app.ui.components.ButtonsKt;

public abstract class ConfirmStepBottomModalKt {

    /**
     * Each parameter owns a three-bit slot in $changed and $dirty: icon bits 1-3 (mask 14), title
     * 4-6 (112), additionalBlocks 7-9 (896), content 10-12 (7168), onDismiss 13-15 (57344),
     * onConfirm 16-18 (458752), with bit 0 as a separate flag. $default has one bit per parameter
     * from bit 1 (title) to bit 5 (onConfirm). Icon has no default bit, so callers must always
     * pass it.
     */
    public static final void BaseConfirmBottomModal(
            int icon,
            String title,
            List<ModalAdditionalBlock> additionalBlocks,
            String content,
            Function0<Unit> onDismiss,
            Function0<Unit> onConfirm,
            r_2 $composer,
            int $changed,
            int $default) {
        int $dirty;
        Object value$iv;
        Object value$iv2;
        // The key -1648850081 given to h is the same one passed to c0_2.n below. The matching k()
        // call at the bottom runs on both the build path and the skip path.
        r_2 $composer2 = $composer.h(-1648850081);
        $dirty = $changed;
        // A slot is filled from the argument only when the caller left both of its low bits clear:
        // 4 when c(icon) is true, else 2. Every other parameter repeats this with its own pair,
        // e.g. 32/16 for title and 131072/65536 for onConfirm.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.c(icon) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // A defaulted title skips V and takes 16, because the value passed in is not the one
            // that will be used.
            $dirty |= (($default & 2) == 0 && $composer2.V(title)) ? 32 : 16;
        }
        int i = $default & 4;
        // A defaulted parameter sets both bits of its slot at once, so the slot holds 384 here
        // rather than 128 or 256.
        if (i != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.D(additionalBlocks) ? 256 : 128;
        }
        int i2 = $default & 8;
        if (i2 != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.V(content) ? 2048 : 1024;
        }
        int i3 = $default & 16;
        if (i3 != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.D(onDismiss) ? 16384 : 8192;
        }
        int i4 = $default & 32;
        if (i4 != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.D(onConfirm) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 plus the low bit of each slot (2, 16, 128, 1024, 8192, 65536), and
        // those low bits sum to 74898. The first argument is therefore false only when every
        // slot's low bit is set and bit 0 is clear, which leads to the else branch that calls K().
        if ($composer2.o(($dirty & 74899) != 74898, $dirty & 1)) {
            $composer2.E();
            // Defaults are filled when bit 0 of $changed is clear or O() returns true. Restart
            // calls pass $changed with bit 0 set, so on that path only O() decides.
            if (($changed & 1) == 0 || $composer2.O()) {
                if (($default & 2) != 0) {
                    title = f_2.b(ResourceIds.defaultTitle, $composer2, 0);
                    // -113 clears bits 4-6, the title slot. A defaulted title then contributes 0
                    // when that slot is shifted into the flags of the title text call.
                    $dirty &= -113;
                }
                // An omitted list becomes an empty one, so the block loop below runs zero times.
                additionalBlocks = i != 0 ? CollectionsKt.emptyList() : additionalBlocks;
                if (i2 != 0) {
                    content = "";
                }
                if (i3 != 0) {
                    // The no-op default is made only once. When B() returns the same object as
                    // r_2.a.a(), a new method reference is made and handed to s(); otherwise the
                    // object from B() is reused.
                    value$iv2 = $composer2.B();
                    if (value$iv2 == r_2.a.a()) {
                        value$iv2 = (Function0) ConfirmStepBottomModalKt::BaseConfirmBottomModal$lambda$4;
                        $composer2.s(value$iv2);
                    }
                    onDismiss = (Function0) value$iv2;
                }
                // Same single-creation rule for the onConfirm default, using
                // BaseConfirmBottomModal$lambda$6.
                if (i4 != 0) {
                    value$iv = $composer2.B();
                    if (value$iv == r_2.a.a()) {
                        value$iv = (Function0) ConfirmStepBottomModalKt::BaseConfirmBottomModal$lambda$6;
                        $composer2.s(value$iv);
                    }
                    onConfirm = (Function0) value$iv;
                }
            } else {
                // On this path the arguments keep the caller's values. As in the other branch, the
                // title slot is cleared only when title was defaulted.
                $composer2.K();
                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
            }
            $composer2.v();
            // The tracing call runs only when c0_2.j() is true, and it is paired with c0_2.m() at
            // the end of the build path.
            if (c0_2.j()) {
                c0_2.n(-1648850081, $dirty, -1, "com.dorrelix.android.ui.order.components.BaseConfirmBottomModal (ConfirmStepBottomModal.kt:50)");
            }
            String str = title;
            List<ModalAdditionalBlock> additionalBlocks3 = additionalBlocks;
            String content3 = content;
            Function0<Unit> onDismiss2 = onDismiss;
            g3.m_2.a_2 companion = g3.m_2.a_5;
            g3.m_2 $this$BaseConfirmBottomModal_u24lambda_u248 = s3_2.g(companion, 0.0F, 1, null);
            o1.i_2 arrangement = o1.i_2.a;
            e_2.a_2 this_$iv = e_2.a;
            p0_2 measurePolicy$iv = e0_2.a(arrangement.j(), this_$iv.k(), $composer2, 0);
            // An int derived from the long returned by r2.m_2.b. It is the third value written
            // through the updater for this node, and each nested node computes its own copy.
            int $changed$iv$iv = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv = $composer2.q();
            g3.m_2 materializeModifier$iv = g3.k_2.e($composer2, $this$BaseConfirmBottomModal_u24lambda_u248);
            g_2.a_2 companion2 = g_2.l;
            Function0 constructor$iv = companion2.b();
            // Every node follows the same order: r2.m_2.d() when j() is null, then G(), then J
            // with the constructor from companion2.b() when f() is true or r() otherwise, then
            // five updater writes keyed by companion2's d, f, c, a and e. Each node pairs with a
            // later u(), so G() and u() calls must stay nested in matching order.
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv);
            } else {
                $composer2.r();
            }
            r_2 updater$iv = x5_2.b($composer2);
            x5_2.f(updater$iv, measurePolicy$iv, companion2.d());
            x5_2.f(updater$iv, currentCompositionLocalMap$iv, companion2.f());
            x5_2.c(updater$iv, $changed$iv$iv, companion2.c());
            x5_2.d(updater$iv, companion2.a());
            x5_2.f(updater$iv, materializeModifier$iv, companion2.e());
            i0_2 $this$BaseConfirmBottomModal_u24lambda_u248_u240 = i0_2.a;
            // The first inner node is built from s3_2.g and the value 56 passed to s3_2.h. It
            // holds the title and the close icon and pairs with the u() right after the icon.
            g3.m_2 it$iv4 = s3_2.h(s3_2.g(companion, 0.0F, 1, null), c5.i_2.h(56));
            p0_2 measurePolicy$iv3 = o1.r_2.i(this_$iv.o(), false);
            int $changed$iv$iv3 = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv2 = $composer2.q();
            g3.m_2 materializeModifier$iv2 = g3.k_2.e($composer2, it$iv4);
            Function0 constructor$iv2 = companion2.b();
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv2);
            } else {
                $composer2.r();
            }
            r_2 updater$iv2 = x5_2.b($composer2);
            x5_2.f(updater$iv2, measurePolicy$iv3, companion2.d());
            x5_2.f(updater$iv2, currentCompositionLocalMap$iv2, companion2.f());
            x5_2.c(updater$iv2, $changed$iv$iv3, companion2.c());
            x5_2.d(updater$iv2, companion2.a());
            x5_2.f(updater$iv2, materializeModifier$iv2, companion2.e());
            o1.w_2 $this$BaseConfirmBottomModal_u24lambda_u248_u240_u240_u240 = x_2.a;
            t3_2 bodyStyle = AppTypography.getBodyStyle();
            long textPrimary = AppColors.getTextPrimary();
            long fontSize = c5.x_2.f(18);
            t4.c0_2 fontWeight = t4.c0_2.z.e();
            j_2.a_2 alignCompanion = j_2.b;
            // The title style is bodyStyle copied through t3_2.e with textPrimary, size 18 from
            // c5.x_2.f, the weight from t4.c0_2.z.e() and the alignment from j_2.b.a().
            t3_2 titleStyle = t3_2.e(bodyStyle, textPrimary, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, alignCompanion.a(), 0, 0L, null, null, null, 0, 0, null, 16744440, null);
            // ($dirty >> 3) & 14 moves the title slot from bits 4-6 to bits 1-3, the slot of this
            // call's first argument. For a defaulted title the result is 0, because those bits
            // were cleared earlier.
            g7_2.j(str, $this$BaseConfirmBottomModal_u24lambda_u248_u240_u240_u240.a(companion, this_$iv.e()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, ($dirty >> 3) & 14, 0, 131068);
            d_2 painter = k4.c_2.c(DrawableIds.closeIcon, $composer2, 0);
            // The close icon's modifier applies this_$iv.f() through a(...), then passes -14 as
            // the first of two values to o1.o2_2.f.
            g3.m_2 offsetAlign = o1.o2_2.f($this$BaseConfirmBottomModal_u24lambda_u248_u240_u240_u240.a(companion, this_$iv.f()), c5.i_2.h(-14), 0.0F, 2, null);
            // The wrapper is rebuilt when onDismiss's slot reads exactly 16384 (bit 14) or the
            // stored value equals r_2.a.a(). Otherwise the stored wrapper is reused.
            boolean invalid$iv$iv = ($dirty & 57344) == 16384;
            Object value$iv$iv = $composer2.B();
            // Example: a defaulted onDismiss leaves 24576 in its slot, not 16384, so the stored
            // wrapper is kept. An onDismiss that ConfirmStepBottomModal marked with 32 arrives as
            // 16384, so a new wrapper capturing the current onDismiss is stored.
            if (invalid$iv$iv || value$iv$iv == r_2.a.a()) {
                Function0<Unit> onDismiss5 = onDismiss2;
                value$iv$iv = (Function0) () -> BaseConfirmBottomModal$lambda$5(onDismiss5);
                $composer2.s(value$iv$iv);
            }
            // The stored wrapper is passed here, not onDismiss itself. Invocations therefore reach
            // whichever onDismiss the wrapper captured when it was last stored.
            g3.m_2 modifierClickable = f0_2.p(offsetAlign, false, null, null, null, (Function0) value$iv$iv, 15, null);
            // d_2.E is ORed into the flag word of each of the three m1_2.c calls that receive a
            // painter.
            int painterStable = d_2.E;
            m1_2.c(painter, null, modifierClickable, 0L, $composer2, painterStable | 48, 8);
            // Ends the first inner node with the title and close icon.
            $composer2.u();
            g3.m_2 $this$BaseConfirmBottomModal_u24lambda_u248_u241 = s3_2.g(companion, 0.0F, 1, null);
            // 14 is reused for the body's vertical padding, both spacer elements and the content
            // box padding. 25 is passed beside it to a3_2.o.
            float contentPadding = 14;
            float verticalPadding = c5.i_2.h(contentPadding);
            g3.m_2 padding$iv = a3_2.o($this$BaseConfirmBottomModal_u24lambda_u248_u241, c5.i_2.h(25), verticalPadding);
            e_2.b_2 horizontalAlignment = this_$iv.g();
            p0_2 measurePolicy$iv4 = e0_2.a(arrangement.j(), horizontalAlignment, $composer2, 48);
            int $changed$iv$iv5 = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv3 = $composer2.q();
            g3.m_2 materializeModifier$iv3 = g3.k_2.e($composer2, padding$iv);
            Function0 constructor$iv3 = companion2.b();
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv3);
            } else {
                $composer2.r();
            }
            r_2 updater$iv3 = x5_2.b($composer2);
            x5_2.f(updater$iv3, measurePolicy$iv4, companion2.d());
            x5_2.f(updater$iv3, currentCompositionLocalMap$iv3, companion2.f());
            x5_2.c(updater$iv3, $changed$iv$iv5, companion2.c());
            x5_2.d(updater$iv3, companion2.a());
            x5_2.f(updater$iv3, materializeModifier$iv3, companion2.e());
            // $dirty & 14 forwards the icon slot unchanged, since the icon id is also this call's
            // first argument.
            d_2 painter2 = k4.c_2.c(icon, $composer2, $dirty & 14);
            long textSecondary = AppColors.getTextSecondary();
            // The icon is given the value 124 through s3_2.m and is paired with textSecondary.
            m1_2.c(painter2, null, s3_2.m(companion, c5.i_2.h(124)), textSecondary, $composer2, painterStable | 3504, 0);
            o1.v3_2.a(s3_2.h(companion, c5.i_2.h(contentPadding)), $composer2, 6);
            g3.m_2 $this$BaseConfirmBottomModal_u24lambda_u248_u242 = s3_2.g(companion, 0.0F, 1, null);
            long background = AppColors.getBackground();
            // 8 is used for the value passed to w1.g_2.c, the gap passed to arrangement.q for the
            // block column, and each row's padding and gap.
            float spacing = 8;
            // The content box is built from the background colour and the w1.g_2.c shape value,
            // then padded by 14.
            g3.m_2 padding$iv2 = a3_2.n(i1.j_2.c($this$BaseConfirmBottomModal_u24lambda_u248_u242, background, w1.g_2.c(c5.i_2.h(spacing))), c5.i_2.h(contentPadding));
            p0_2 measurePolicy$iv5 = o1.r_2.i(this_$iv.e(), false);
            int $changed$iv$iv7 = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv4 = $composer2.q();
            g3.m_2 materializeModifier$iv4 = g3.k_2.e($composer2, padding$iv2);
            Function0 constructor$iv4 = companion2.b();
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv4);
            } else {
                $composer2.r();
            }
            r_2 updater$iv4 = x5_2.b($composer2);
            x5_2.f(updater$iv4, measurePolicy$iv5, companion2.d());
            x5_2.f(updater$iv4, currentCompositionLocalMap$iv4, companion2.f());
            x5_2.c(updater$iv4, $changed$iv$iv7, companion2.c());
            x5_2.d(updater$iv4, companion2.a());
            x5_2.f(updater$iv4, materializeModifier$iv4, companion2.e());
            // ($dirty >> 9) & 14 moves the content slot from bits 10-12 to bits 1-3 for the text
            // argument. 48 fills the second slot, which here holds the fixed companion modifier.
            g7_2.j(content3, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextPrimary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, alignCompanion.a(), 0, 0L, null, null, null, 0, 0, null, 16744446, null), $composer2, (($dirty >> 9) & 14) | 48, 0, 131068);
            // Ends the content box.
            $composer2.u();
            o1.v3_2.a(s3_2.h(companion, c5.i_2.h(contentPadding)), $composer2, 6);
            // The block column pairs with the u() right after the loop.
            p0_2 measurePolicy$iv6 = e0_2.a(arrangement.q(c5.i_2.h(spacing)), this_$iv.k(), $composer2, 6);
            int $changed$iv$iv9 = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv5 = $composer2.q();
            g3.m_2 materializeModifier$iv5 = g3.k_2.e($composer2, companion);
            Function0 constructor$iv5 = companion2.b();
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv5);
            } else {
                $composer2.r();
            }
            r_2 updater$iv5 = x5_2.b($composer2);
            x5_2.f(updater$iv5, measurePolicy$iv6, companion2.d());
            x5_2.f(updater$iv5, currentCompositionLocalMap$iv5, companion2.f());
            x5_2.c(updater$iv5, $changed$iv$iv9, companion2.c());
            x5_2.d(updater$iv5, companion2.a());
            x5_2.f(updater$iv5, materializeModifier$iv5, companion2.e());
            // The loop sits between W(1788887967) and P(), so each pass adds one G()/u() pair
            // between them.
            $composer2.W(1788887967);
            // Each block becomes one row. Its drawable gets the value 24 and textSecondary, and
            // its text uses bodyStyle with textSecondary and the t4.c0_2.z.e() weight. The row
            // background is textSecondary passed through r1_2.l with 0.08.
            for (ModalAdditionalBlock item : additionalBlocks3) {
                g3.m_2.a_2 $this$BaseConfirmBottomModal_u24lambda_u248_u243_u240_u240 = g3.m_2.a_5;
                g3.m_2 padding$iv3 = a3_2.n(i1.j_2.c(s3_2.g($this$BaseConfirmBottomModal_u24lambda_u248_u243_u240_u240, 0.0F, 1, null), r1_2.l(AppColors.getTextSecondary(), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), w1.g_2.c(c5.i_2.h(spacing))), c5.i_2.h(spacing));
                e_2.a_2 itemAlignment = e_2.a;
                e_2.c_2 verticalAlignment = itemAlignment.i();
                p0_2 rowMeasurePolicy = m3_2.b(o1.i_2.a.r(c5.i_2.h(spacing), itemAlignment.g()), verticalAlignment, $composer2, 54);
                int $changed$iv$iv11 = Long.hashCode(r2.m_2.b($composer2, 0));
                o0_2 currentCompositionLocalMap$iv6 = $composer2.q();
                g3.m_2 materializeModifier$iv6 = g3.k_2.e($composer2, padding$iv3);
                g_2.a_2 itemNodeCompanion = g_2.l;
                Function0 constructor$iv6 = itemNodeCompanion.b();
                if ($composer2.j() == null) {
                    r2.m_2.d();
                }
                $composer2.G();
                if ($composer2.f()) {
                    $composer2.J(constructor$iv6);
                } else {
                    $composer2.r();
                }
                r_2 updater$iv6 = x5_2.b($composer2);
                x5_2.f(updater$iv6, rowMeasurePolicy, itemNodeCompanion.d());
                x5_2.f(updater$iv6, currentCompositionLocalMap$iv6, itemNodeCompanion.f());
                x5_2.c(updater$iv6, $changed$iv$iv11, itemNodeCompanion.c());
                x5_2.d(updater$iv6, itemNodeCompanion.a());
                x5_2.f(updater$iv6, materializeModifier$iv6, itemNodeCompanion.e());
                q3_2 $this$BaseConfirmBottomModal_u24lambda_u248_u243_u241 = q3_2.a;
                d_2 painter3 = k4.c_2.c(item.getDrawableId(), $composer2, 0);
                long textSecondary2 = AppColors.getTextSecondary();
                m1_2.c(painter3, null, s3_2.m($this$BaseConfirmBottomModal_u24lambda_u248_u243_u240_u240, c5.i_2.h(24)), textSecondary2, $composer2, d_2.E | 3504, 0);
                String str2 = item.getText();
                t3_2 textStyle2 = t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextSecondary(), 0L, t4.c0_2.z.e(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                g7_2.j(str2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer2, 0, 0, 131070);
                // Ends this block's row before the next pass.
                $composer2.u();
            }
            $composer2.P();
            // Ends the block column.
            $composer2.u();
            g3.m_2.a_2 companion5 = g3.m_2.a_5;
            o1.v3_2.a(s3_2.h(companion5, c5.i_2.h(50)), $composer2, 6);
            // Ends the body node that began with the icon. The element built from 50 is its last
            // entry.
            $composer2.u();
            g3.m_2 $this$BaseConfirmBottomModal_u24lambda_u248_u245 = s3_2.g(companion5, 0.0F, 1, null);
            float buttonVerticalPadding = c5.i_2.h(10);
            // The button container uses 12 and 10 with a3_2.o, in the same form as the body's 25
            // and 14.
            g3.m_2 padding$iv4 = a3_2.o($this$BaseConfirmBottomModal_u24lambda_u248_u245, c5.i_2.h(12), buttonVerticalPadding);
            p0_2 measurePolicy$iv7 = o1.r_2.i(e_2.a.o(), false);
            int $changed$iv$iv13 = Long.hashCode(r2.m_2.b($composer2, 0));
            o0_2 currentCompositionLocalMap$iv7 = $composer2.q();
            g3.m_2 materializeModifier$iv7 = g3.k_2.e($composer2, padding$iv4);
            g_2.a_2 buttonNodeCompanion = g_2.l;
            Function0 constructor$iv7 = buttonNodeCompanion.b();
            if ($composer2.j() == null) {
                r2.m_2.d();
            }
            $composer2.G();
            if ($composer2.f()) {
                $composer2.J(constructor$iv7);
            } else {
                $composer2.r();
            }
            r_2 updater$iv7 = x5_2.b($composer2);
            x5_2.f(updater$iv7, measurePolicy$iv7, buttonNodeCompanion.d());
            x5_2.f(updater$iv7, currentCompositionLocalMap$iv7, buttonNodeCompanion.f());
            x5_2.c(updater$iv7, $changed$iv$iv13, buttonNodeCompanion.c());
            x5_2.d(updater$iv7, buttonNodeCompanion.a());
            x5_2.f(updater$iv7, materializeModifier$iv7, buttonNodeCompanion.e());
            x_2 $this$BaseConfirmBottomModal_u24lambda_u248_u246 = x_2.a;
            // $dirty & 458752 keeps onConfirm's slot at bits 16-18, the slot of the sixth
            // argument, where onConfirm is passed. 24582 adds fixed bits for the first and fifth
            // arguments.
            ButtonsKt.filledButton(s3_2.g(companion5, 0.0F, 1, null), null, null, 0L, r1_2.b.g(), onConfirm, f_2.b(ResourceIds.confirmText, $composer2, 0), null, false, $composer2, ($dirty & 458752) | 24582, 398);
            // These two u() calls end the button container and then the outermost node from the
            // start of the build path.
            $composer2.u();
            $composer2.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            // Skip path: no nodes are built, and the arguments are left as the caller passed them.
            $composer2.K();
        }
        // k() is called on both paths. When it returns non-null, the lambda given to a(...) calls
        // updateBaseConfirmBottomModal with the post-default values and the original $changed and
        // $default.
        l4_2 endRestartGroup = $composer2.k();
        if (endRestartGroup != null) {
            // These copies may hold defaulted values, such as the resource title or an empty list.
            // Because $default is passed unchanged, defaults are filled again whenever a restart
            // reaches that branch.
            String title4 = title;
            List<ModalAdditionalBlock> additionalBlocks4 = additionalBlocks;
            String content4 = content;
            Function0<Unit> onDismiss4 = onDismiss;
            Function0<Unit> onConfirm5 = onConfirm;
            endRestartGroup.a((composer, force) -> updateBaseConfirmBottomModal(icon, title4, additionalBlocks4, content4, onDismiss4, onConfirm5, $changed, $default, composer, (int) force));
        }
    }

    /**
     * Default onDismiss; it does nothing.
     */
    private static final Unit BaseConfirmBottomModal$lambda$4() {
        return Unit.INSTANCE;
    }

    /**
     * Forwards the click to the captured onDismiss.
     */
    private static final Unit BaseConfirmBottomModal$lambda$5(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Default onConfirm; it does nothing.
     */
    private static final Unit BaseConfirmBottomModal$lambda$6() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It reruns BaseConfirmBottomModal with the saved arguments, the saved $changed
     * with bit 0 set through p3_2.a(i2 | 1), and the saved $default.
     */
    private static final Unit updateBaseConfirmBottomModal(
            int i,
            String str,
            List list,
            String str2,
            Function0 function0,
            Function0 function02,
            int i2,
            int i3,
            r_2 $composer,
            int i4) {
        BaseConfirmBottomModal(i, str, list, str2, function0, function02, $composer, p3_2.a(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * Slots here: status bits 1-3 (14), onDismiss 4-6 (112), onConfirm 7-9 (896). $default bit 0
     * is status, bit 1 onDismiss and bit 2 onConfirm. A null or defaulted status falls through to
     * the default icon and an empty content string.
     */
    public static final void ConfirmStepBottomModal(
            OrderStatusDto status,
            Function0<Unit> onDismiss,
            Function0<Unit> onConfirm,
            r_2 $composer,
            int $changed,
            int $default) {
        int i;
        String value$iv$iv;
        r_2 $composer3 = $composer.h(-43747932);
        int $dirty = $changed;
        OrderStatusDto status2 = status;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer3.V(status) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer3.D(onDismiss) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer3.D(onConfirm) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low bits 2, 16 and 128, which sum to 146. The first argument is
        // false only when all three low bits are set and bit 0 is clear.
        if ($composer3.o(($dirty & 147) != 146, $dirty & 1)) {
            if (($default & 1) != 0) {
                // A defaulted status becomes null, which is also the value the restart lambda
                // captures.
                status2 = null;
            }
            if (($default & 2) != 0) {
                // No-op defaults are stored once and reused, by the same B()/s() check as in
                // BaseConfirmBottomModal.
                Object value$iv = $composer3.B();
                if (value$iv == r_2.a.a()) {
                    value$iv = (Function0) ConfirmStepBottomModalKt::ConfirmStepBottomModal$lambda$0;
                    $composer3.s(value$iv);
                }
                onDismiss = (Function0) value$iv;
            }
            if (($default & 4) != 0) {
                Object value$iv2 = $composer3.B();
                if (value$iv2 == r_2.a.a()) {
                    value$iv2 = (Function0) ConfirmStepBottomModalKt::ConfirmStepBottomModal$lambda$1;
                    $composer3.s(value$iv2);
                }
                onConfirm = (Function0) value$iv2;
            }
            if (c0_2.j()) {
                c0_2.n(-43747932, $dirty, -1, "com.dorrelix.android.ui.order.components.ConfirmStepBottomModal (ConfirmStepBottomModal.kt:160)");
            }
            OrderStatusDto status3 = status2;
            Function0<Unit> onDismiss3 = onDismiss;
            Function0<Unit> onConfirm2 = onConfirm;
            // A null status or null statusName gives -1, and a constant with no WhenMappings entry
            // gives 0. Both reach the default case.
            OrderStatus statusName = status3 != null ? status3.getStatusName() : null;
            // Example: StartTraveling maps to 3 and OnTheWayBack to 4. Both pick travelIcon here,
            // but they get different texts in the next switch.
            switch (statusName == null ? -1 : WhenMappings.$EnumSwitchMapping$0[statusName.ordinal()]) {
                case 1:
                    i = DrawableIds.reachHospitalIcon;
                    break;
                case 2:
                    i = DrawableIds.meetDoctorIcon;
                    break;
                case 3:
                case 4:
                    i = DrawableIds.travelIcon;
                    break;
                case 5:
                    i = DrawableIds.completeIcon;
                    break;
                default:
                    i = DrawableIds.defaultIcon;
                    break;
            }
            int iconRes = i;
            OrderStatus statusName2 = status3 != null ? status3.getStatusName() : null;
            // Each text case wraps its lookup in W and P under its own key. The default case wraps
            // nothing and yields the empty string.
            switch (statusName2 == null ? -1 : WhenMappings.$EnumSwitchMapping$0[statusName2.ordinal()]) {
                case 1:
                    $composer3.W(907934372);
                    String text = f_2.b(ResourceIds.reachHospitalText, $composer3, 0);
                    $composer3.P();
                    value$iv$iv = text;
                    break;
                case 2:
                    $composer3.W(907937697);
                    String text2 = f_2.b(ResourceIds.meetDoctorText, $composer3, 0);
                    $composer3.P();
                    value$iv$iv = text2;
                    break;
                case 3:
                    $composer3.W(907930917);
                    String text22 = f_2.b(ResourceIds.startTravelingText, $composer3, 0);
                    $composer3.P();
                    value$iv$iv = text22;
                    break;
                case 4:
                    $composer3.W(907940997);
                    String text222 = f_2.b(ResourceIds.onTheWayBackText, $composer3, 0);
                    $composer3.P();
                    value$iv$iv = text222;
                    break;
                case 5:
                    $composer3.W(907944286);
                    String text2222 = f_2.b(ResourceIds.completeText, $composer3, 0);
                    $composer3.P();
                    value$iv$iv = text2222;
                    break;
                default:
                    $composer3.W(-1918425542);
                    $composer3.P();
                    value$iv$iv = "";
                    break;
            }
            String content = value$iv$iv;
            // ($dirty << 9) & 516096 moves onDismiss from bits 4-6 to 13-15 and onConfirm from 7-9
            // to 16-18, which 516096 (57344 + 458752) keeps; the status slot, shifted to 10-12, is
            // dropped. $default 6 sets bits 1 and 2, so the title comes from
            // ResourceIds.defaultTitle and additionalBlocks is empty.
            BaseConfirmBottomModal(iconRes, null, null, content, onDismiss3, onConfirm2, $composer3, ($dirty << 9) & 516096, 6);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            $composer3.K();
        }
        // As in BaseConfirmBottomModal, k() runs on both paths. A non-null result gets a lambda
        // that reruns this function through updateConfirmStepBottomModal.
        l4_2 endRestartGroup = $composer3.k();
        if (endRestartGroup != null) {
            OrderStatusDto status4 = status2;
            Function0<Unit> onDismiss2 = onDismiss;
            Function0<Unit> onConfirm3 = onConfirm;
            endRestartGroup.a((composer, force) -> updateConfirmStepBottomModal(status4, onDismiss2, onConfirm3, $changed, $default, composer, (int) force));
        }
    }

    /**
     * Default onDismiss and onConfirm for ConfirmStepBottomModal; both do nothing.
     */
    private static final Unit ConfirmStepBottomModal$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmStepBottomModal$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It reruns ConfirmStepBottomModal with the saved arguments, the saved $changed
     * with bit 0 set, and the saved $default.
     */
    private static final Unit updateConfirmStepBottomModal(
            OrderStatusDto orderStatusDto,
            Function0 function0,
            Function0 function02,
            int i,
            int i2,
            r_2 $composer,
            int i3) {
        ConfirmStepBottomModal(orderStatusDto, function0, function02, $composer, p3_2.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    // Maps OrderStatus constants to the case numbers used by the switches above.
    public abstract static class WhenMappings {
        /**
         * Indexed by OrderStatus ordinal; entries that are never assigned stay 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the current number of OrderStatus constants, so every ordinal indexes
            // inside the array.
            int[] mapping = new int[OrderStatus.values().length];
            // A NoSuchFieldError for a missing constant is caught and leaves that entry 0, so the
            // remaining mappings are still set.
            try {
                mapping[OrderStatus.ReachHospital.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[OrderStatus.MeetDoctor.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[OrderStatus.StartTraveling.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[OrderStatus.OnTheWayBack.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[OrderStatus.Complete.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
