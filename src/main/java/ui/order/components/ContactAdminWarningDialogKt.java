/*
 * Draws a warning in a bottom modal: an optional icon, a heading, a message and a contact-admin
 * button, written as a Compose function that takes a composer, a changed bitmask and a defaults
 * bitmask. The outer function records which arguments changed and swaps in defaults for the
 * arguments flagged in the defaults mask. It then hands BaseBottomModal a content lambda that lays
 * out the icon, both texts and the button. A registered restart callback calls the function again
 * with the same arguments and masks.
 */
package ui.order.components;

import a5.j_2;

import app.icon.IconKt;
import app.icon.TextKt;
import app.res.DrawableIds;
import app.res.ResourceIds;
import theme.AppColors;
import theme.AppTypography;
import app.ui.components.BaseBottomModalKt;
import app.ui.components.ButtonsKt;

import c5.x_2;

import d4.p0_2;

import f4.g_2;

import g3.e_2;

import k4.c_2;
import k4.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n3.r1_2;

import o1.a3_2;
import o1.e0_2;
import o1.i0_2;
import o1.s3_2;

import p4.t3_2;

import r2.c0_2;
import r2.l4_2;
import r2.o0_2;
import r2.p3_2;
import r2.r_2;
import r2.x5_2;

import r3.d_2;

public abstract class ContactAdminWarningDialogKt {
    public static final void ContactAdminWarningDialog(String title, Integer iconRes, String heading, String message,
            Function0 onDismiss, Function0 onContactAdmin, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 composerStartRestartGroup = composer.h(-438984559);
        // Record which arguments changed since the last composition.
        int titleDefault = defaults & 1;
        // Each argument owns a three-bit slot in dirty, shifted left 3 bits per argument starting
        // at bit 1. When the caller has not already filled the slot, V or D decides the value: 4
        // if it returns true, else 2, both shifted into the slot. For example, the icon slot takes
        // 32 or 16.
        if (titleDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(title) ? 4 : 2) | changed;
        }
        int iconDefault = defaults & 2;
        Integer currentIcon;
        if (iconDefault != 0) {
            // A set defaults bit fills the whole slot, here 0x30, so the argument is treated as
            // settled; its value is replaced further down.
            dirty |= 0x30;
            currentIcon = iconRes;
        } else if ((changed & 0x30) == 0) {
            currentIcon = iconRes;
            dirty |= composerStartRestartGroup.V(iconRes) ? 32 : 16;
        } else {
            currentIcon = iconRes;
        }
        int headingDefault = defaults & 4;
        String currentHeading;
        if (headingDefault != 0) {
            dirty |= 0x180;
            currentHeading = heading;
        } else if ((changed & 0x180) == 0) {
            currentHeading = heading;
            dirty |= composerStartRestartGroup.V(heading) ? 256 : 128;
        } else {
            currentHeading = heading;
        }
        int messageDefault = defaults & 8;
        String currentMessage;
        if (messageDefault != 0) {
            dirty |= 0xc00;
            currentMessage = message;
        } else if ((changed & 0xc00) == 0) {
            currentMessage = message;
            dirty |= composerStartRestartGroup.V(message) ? 2048 : 1024;
        } else {
            currentMessage = message;
        }
        int onDismissDefault = defaults & 0x10;
        Function0 currentOnDismiss;
        if (onDismissDefault != 0) {
            dirty |= 0x6000;
            currentOnDismiss = onDismiss;
        } else if ((changed & 0x6000) == 0) {
            currentOnDismiss = onDismiss;
            dirty |= composerStartRestartGroup.D(onDismiss) ? 16384 : 8192;
        } else {
            currentOnDismiss = onDismiss;
        }
        int onContactAdminDefault = defaults & 0x20;
        Function0 currentOnContactAdmin;
        if (onContactAdminDefault != 0) {
            dirty |= 0x30000;
            currentOnContactAdmin = onContactAdmin;
        } else if ((0x30000 & changed) == 0) {
            currentOnContactAdmin = onContactAdmin;
            dirty |= composerStartRestartGroup.D(onContactAdmin) ? 131072 : 65536;
        } else {
            currentOnContactAdmin = onContactAdmin;
        }
        String currentTitle;
        // The mask 0x12493 keeps bit 0 plus the lower bit (2 shifted) of every slot. The
        // comparison equals 74898 only when bit 0 is clear and all six slots hold 2 or 6, i.e. no
        // argument reported 4. So with six unchanged arguments the body is skipped, while one
        // changed title (slot 4 instead of 2) clears bit 1 and the body runs.
        if (composerStartRestartGroup.o((dirty & 0x12493) != 74898, dirty & 1)) {
            // Arguments flagged in the defaults mask become an empty string, or null for the icon,
            // so a missing icon is simply not drawn.
            currentTitle = titleDefault != 0 ? "" : title;
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (headingDefault != 0) {
                currentHeading = "";
            }
            if (messageDefault != 0) {
                currentMessage = "";
            }
            if (onDismissDefault != 0) {
                // The no-op lambda is created only when B() yields r_2.a.a(), and is then passed
                // to s(); otherwise the object B() returned is used as it is.
                Object rememberedValue = composerStartRestartGroup.B();
                if (rememberedValue == r_2.a.a()) {
                    rememberedValue = (Function0) () -> ContactAdminWarningDialog$lambda$1();
                    composerStartRestartGroup.s(rememberedValue);
                }
                currentOnDismiss = (Function0) rememberedValue;
            }
            if (onContactAdminDefault != 0) {
                Object rememberedValue2 = composerStartRestartGroup.B();
                if (rememberedValue2 == r_2.a.a()) {
                    rememberedValue2 = (Function0) () -> ContactAdminWarningDialog$lambda$2();
                    composerStartRestartGroup.s(rememberedValue2);
                }
                currentOnContactAdmin = (Function0) rememberedValue2;
            }
            if (c0_2.j()) {
                c0_2.n(-438984559, dirty, -1,
                        "com.example.app.ui.order.components.ContactAdminWarningDialog (ContactAdminWarningDialog.kt:33)");
            }
            Integer contentIcon = currentIcon;
            String contentHeading = currentHeading;
            String contentMessage = currentMessage;
            Function0 contentOnContactAdmin = currentOnContactAdmin;
            // The last flag argument forwards the title slot as is (dirty & 0xe), fixes 0x180 for
            // the content lambda, and moves the onDismiss slot down to the second slot: 0x6000 >>
            // 9 = 0x30.
            BaseBottomModalKt.BaseBottomModal(currentTitle, currentOnDismiss,
                    z2.m_2.d(-200949427, true,
                            (Function2) (contentComposer, contentChanged) -> ContactAdminWarningDialog$lambda$5(contentIcon,
                                    contentHeading, contentMessage, contentOnContactAdmin, (r_2) contentComposer,
                                    (int) contentChanged),
                            composerStartRestartGroup, 54),
                    composerStartRestartGroup, dirty & 0xe | 0x180 | dirty >> 9 & 0x70, 0);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            // When the body is skipped, all arguments keep the values received, and the restart
            // callback below captures those.
            composerStartRestartGroup.K();
            currentTitle = title;
        }
        String finalHeading = currentHeading;
        String finalMessage = currentMessage;
        Function0 finalOnDismiss = currentOnDismiss;
        Function0 finalOnContactAdmin = currentOnContactAdmin;
        // The callback re-invokes ContactAdminWarningDialog with the resolved values, the original
        // changed value and the defaults mask, so flagged arguments are defaulted again on that
        // call.
        l4_2 scopeUpdateScope = composerStartRestartGroup.k();
        if (scopeUpdateScope != null) {
            String finalTitle = currentTitle;
            Integer finalIcon = currentIcon;
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> ContactAdminWarningDialog$lambda$6(finalTitle, finalIcon,
                    finalHeading, finalMessage, finalOnDismiss, finalOnContactAdmin, changed, defaults,
                    (r_2) scopeComposer, (int) scopeChanged));
        }
    }

    private static final Unit ContactAdminWarningDialog$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit ContactAdminWarningDialog$lambda$2() {
        return Unit.INSTANCE;
    }

    private static final Unit ContactAdminWarningDialog$lambda$5(Integer iconRes, String heading, String message,
            Function0 onContactAdmin, r_2 composer, int changed) {
        // The layout runs unless the low two bits of changed are exactly 2.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-200949427, changed, -1,
                        "com.example.app.ui.order.components.ContactAdminWarningDialog.<anonymous> (ContactAdminWarningDialog.kt:38)");
            }
            g3.m_2.a_2 modifierCompanion = g3.m_2.a_5;
            g3.m_2 modifierFillMaxWidth = s3_2.g(modifierCompanion, 0.0F, 1, null);
            float spacing = 14;
            float spacingDp = c5.i_2.h(spacing);
            g3.m_2 modifierPadded = a3_2.o(modifierFillMaxWidth, c5.i_2.h(32), spacingDp);
            p0_2 measurePolicy = e0_2.a(o1.i_2.a.q(c5.i_2.h(spacing)), e_2.a.g(), composer, 54);
            int compositeKeyHash = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 localMap = composer.q();
            g3.m_2 modifierMaterialized = g3.k_2.e(composer, modifierPadded);
            g_2.a_2 nodeFactory = g_2.l;
            Function0 constructor = nodeFactory.b();
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor);
            } else {
                composer.r();
            }
            r_2 nodeComposer = x5_2.b(composer);
            x5_2.f(nodeComposer, measurePolicy, nodeFactory.d());
            x5_2.f(nodeComposer, localMap, nodeFactory.f());
            x5_2.c(nodeComposer, compositeKeyHash, nodeFactory.c());
            x5_2.d(nodeComposer, nodeFactory.a());
            x5_2.f(nodeComposer, modifierMaterialized, nodeFactory.e());
            i0_2 columnScope = i0_2.a;
            // With no icon resource the icon is left out entirely. Each branch is wrapped in W/P
            // with its own key, -1646438578 or -1646438577.
            if (iconRes == null) {
                composer.W(-1646438578);
                composer.P();
            } else {
                composer.W(-1646438577);
                d_2 painter = c_2.c(iconRes.intValue(), composer, 0);
                long iconTint = AppColors.getContentColor();
                IconKt.Icon(painter, null, s3_2.m(modifierCompanion, c5.i_2.h(84)), iconTint, composer, d_2.E | 0xdb0, 0);
                composer.P();
            }
            j_2.a_2 textAlign = j_2.b;
            int headingAlign = textAlign.a();
            // In the t3_2.e override mask every one of the low 24 bits is set except the bit of
            // the one argument supplied. Here that is the third argument, the t4.c0_2.z.e() value,
            // so 16777211 clears bit 2; the message call supplies the 14 font value second, so
            // 16777213 clears bit 1.
            TextKt.Text(heading, null,
                    t3_2.e(AppTypography.getBodyStyle(), 0L, 0L, t4.c0_2.z.e(), null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null),
                    headingAlign, 0L, 0L, 0L, null, 0L, null, false, 0, 0, null, 0, null, composer, 0, 0, 65522);
            int messageAlign = textAlign.a();
            TextKt.Text(message, null,
                    t3_2.e(AppTypography.getBodyStyle(), 0L, x_2.f(14), null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null),
                    messageAlign, 0L, 0L, 0L, null, 0L, null, false, 0, 0, null, 0, null, composer, 0, 0, 65522);
            // The trailing 13 (binary 1101) leaves only bit 1 clear, so only the second padding
            // value, 10, is supplied and the other three take their defaults.
            g3.m_2 buttonModifier = a3_2.r(s3_2.f(modifierCompanion, 0.8F), 0.0F, c5.i_2.h(10), 0.0F, 0.0F, 13, null);
            // Mask 14 (binary 1110) marks the last three floats as defaults, so only 0.14 is
            // applied to the content color.
            long buttonBackground = r1_2.l(AppColors.getContentColor(), 0.14F, 0.0F, 0.0F, 0.0F, 14, null);
            int buttonIcon = DrawableIds.contactIcon;
            long contentColor = AppColors.getContentColor();
            String buttonText = f_2.b(ResourceIds.contactAdmin, composer, 0);
            long buttonContentColor = AppColors.getContentColor();
            // The button shows the contactIcon drawable and the contactAdmin string, and receives
            // onContactAdmin as its click handler.
            ButtonsKt.filledButton(buttonModifier, buttonIcon, r1_2.h(contentColor), buttonBackground, buttonContentColor,
                    onContactAdmin, buttonText, null, false, composer, 28038, 384);
            composer.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ContactAdminWarningDialog$lambda$6(String title, Integer iconRes, String heading,
            String message, Function0 onDismiss, Function0 onContactAdmin, int changed, int defaults, r_2 composer,
            int scopeChanged) {
        // Bit 0 is set on changed before it is passed to p3_2.a for the repeated call.
        ContactAdminWarningDialog(title, iconRes, heading, message, onDismiss, onContactAdmin, composer,
                p3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
