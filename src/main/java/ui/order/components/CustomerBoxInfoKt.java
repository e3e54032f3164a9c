/*
 * Draws a customer summary box made of a header row and a body row, both handed as lambdas to
 * BaseBoxContent. CustomerBoxInfo first builds a bitmask of which arguments changed or were left
 * at their defaults. It then either reuses its arguments as given or fills in defaults (null
 * texts, zero counts, false flags, stored no-op callbacks). Afterwards it registers a lambda that
 * calls it again through restartCustomerBoxInfo with the same values. headerContent and
 * bodyContent each repeat one node-building sequence (G, J or r, five x5_2 setters, content, u),
 * so every G must stay matched by a u.
 */
package ui.order.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.d0_2;

import app.res.DrawableIds;
import app.res.ResourceIds;

import app.ui.components.AppIconKt;
import app.ui.components.BaseBoxContentKt;

import c5.x_2;

import d4.p0_2;

import f4.g_2;

import g3.e_2;

import theme.AppColors;
import theme.AppTypography;

import i1.f0_2;
import i1.j_2;

import app.crossfade.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;

import n3.r1_2;

import o1.a3_2;
import o1.e0_2;
import o1.i0_2;
import o1.m3_2;
import o1.p3_2;
import o1.q3_2;
import o1.s3_2;

import p4.t3_2;

import r2.c0_2;
import r2.l4_2;
import r2.o0_2;
import r2.r_2;
import r2.x5_2;

import r3.d_2;

/**
 * Holds only static functions; the public entry point is CustomerBoxInfo and the rest are its
 * lambda bodies and helpers.
 */
public abstract class CustomerBoxInfoKt {
    /**
     * changed carries caller-supplied per-parameter flags, and in defaults bit i (1, 2, 4 … 512)
     * marks parameter i, counted from imageUrl through onInfo, as omitted so its default is used.
     */
    public static final void CustomerBoxInfo(final String imageUrl, final String subtitle, final int firstCount, final int secondCount, final String phoneNumber, final boolean showPhoneButton, final boolean showHeaderAction, final Function0 onEdit, final Function0 onPhone, final Function0 onInfo, r_2 composer, final int changed, final int defaults) {
        Function0 editAction;
        r_2 composerStartRestartGroup;
        Function0 phoneAction;
        Function0 infoAction;
        String currentImageUrl;
        String currentSubtitle;
        int currentFirstCount;
        int currentSecondCount;
        String currentPhoneNumber;
        boolean currentShowPhoneButton;
        boolean currentShowHeaderAction;
        // dirty gives each of the ten parameters a 3-bit slot at offset 3i+1 (6, 48, 384 …), and
        // bit 0 is left as the caller passed it.
        int dirty = changed;
        // The number 199245408 is also passed to c0_2.n below; the composer returned here is used
        // for everything that follows.
        r_2 composerStartRestartGroup2 = composer.h(199245408);
        // For each parameter, a defaulted one gets both slot bits (imageUrl: dirty |= 6), and one
        // whose slot the caller left empty gets 4 or 2 from the check result; a slot the caller
        // already filled is kept as is.
        int imageUrlDefaulted = defaults & 1;
        if (imageUrlDefaulted != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerStartRestartGroup2.V(imageUrl) ? 4 : 2;
        }
        int subtitleDefaulted = defaults & 2;
        if (subtitleDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup2.V(subtitle) ? 32 : 16;
        }
        int firstCountDefaulted = defaults & 4;
        if (firstCountDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // Ints go through c, booleans through a, and the three callbacks through D instead of
            // V, but the slot values follow the same 4-or-2 rule.
            dirty |= composerStartRestartGroup2.c(firstCount) ? 256 : 128;
        }
        int secondCountDefaulted = defaults & 8;
        if (secondCountDefaulted != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup2.c(secondCount) ? 2048 : 1024;
        }
        int phoneNumberDefaulted = defaults & 16;
        if (phoneNumberDefaulted != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup2.V(phoneNumber) ? 16384 : 8192;
        }
        int showPhoneButtonDefaulted = defaults & 32;
        if (showPhoneButtonDefaulted != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composerStartRestartGroup2.a(showPhoneButton) ? 131072 : 65536;
        }
        int showHeaderActionDefaulted = defaults & 64;
        if (showHeaderActionDefaulted != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composerStartRestartGroup2.a(showHeaderAction) ? 1048576 : 524288;
        }
        int onEditDefaulted = defaults & 128;
        if (onEditDefaulted != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composerStartRestartGroup2.D(onEdit) ? 8388608 : 4194304;
        }
        int onPhoneDefaulted = defaults & 256;
        if (onPhoneDefaulted != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composerStartRestartGroup2.D(onPhone) ? 67108864 : 33554432;
        }
        int onInfoDefaulted = defaults & 512;
        if (onInfoDefaulted != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composerStartRestartGroup2.D(onInfo) ? 536870912 : 268435456;
        }
        // 306783379 keeps bit 0 plus the low bit of every slot, and 306783378 is those low bits
        // alone; for example, if all ten checks gave 2, the masked value equals 306783378 and the
        // first argument is false, while one slot of 4 clears its low bit and makes it true.
        if (!composerStartRestartGroup2.o((dirty & 306783379) != 306783378, dirty & 1)) {
            // When o returns false nothing is drawn; the arguments are copied unchanged so the
            // restart lambda further down still has values to capture.
            composerStartRestartGroup2.K();
            editAction = onEdit;
            phoneAction = onPhone;
            infoAction = onInfo;
            currentImageUrl = imageUrl;
            currentSubtitle = subtitle;
            currentFirstCount = firstCount;
            currentSecondCount = secondCount;
            currentPhoneNumber = phoneNumber;
            currentShowPhoneButton = showPhoneButton;
            currentShowHeaderAction = showHeaderAction;
            composerStartRestartGroup = composerStartRestartGroup2;
        } else {
            // Default values here are null for the strings, 0 for both counts, false for both
            // flags and a no-op lambda for each callback.
            if (imageUrlDefaulted != 0) {
                currentImageUrl = null;
            } else {
                currentImageUrl = imageUrl;
            }
            if (subtitleDefaulted != 0) {
                currentSubtitle = null;
            } else {
                currentSubtitle = subtitle;
            }
            if (firstCountDefaulted != 0) {
                currentFirstCount = 0;
            } else {
                currentFirstCount = firstCount;
            }
            if (secondCountDefaulted != 0) {
                currentSecondCount = 0;
            } else {
                currentSecondCount = secondCount;
            }
            if (phoneNumberDefaulted != 0) {
                currentPhoneNumber = null;
            } else {
                currentPhoneNumber = phoneNumber;
            }
            if (showPhoneButtonDefaulted != 0) {
                currentShowPhoneButton = false;
            } else {
                currentShowPhoneButton = showPhoneButton;
            }
            if (showHeaderActionDefaulted != 0) {
                currentShowHeaderAction = false;
            } else {
                currentShowHeaderAction = showHeaderAction;
            }
            if (onEditDefaulted != 0) {
                // The no-op lambda is stored the first time, when B returns the r_2.a.a() marker,
                // and the stored instance is reused on later calls instead of building a new one.
                Object objRememberedValue = composerStartRestartGroup2.B();
                if (objRememberedValue == r_2.a.a()) {
                    objRememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return CustomerBoxInfoKt.defaultOnEdit();
                        }
                    };
                    composerStartRestartGroup2.s(objRememberedValue);
                }
                editAction = (Function0) objRememberedValue;
            } else {
                editAction = onEdit;
            }
            if (onPhoneDefaulted != 0) {
                Object objRememberedValue2 = composerStartRestartGroup2.B();
                if (objRememberedValue2 == r_2.a.a()) {
                    objRememberedValue2 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return CustomerBoxInfoKt.defaultOnPhone();
                        }
                    };
                    composerStartRestartGroup2.s(objRememberedValue2);
                }
                phoneAction = (Function0) objRememberedValue2;
            } else {
                phoneAction = onPhone;
            }
            if (onInfoDefaulted != 0) {
                Object objRememberedValue3 = composerStartRestartGroup2.B();
                if (objRememberedValue3 == r_2.a.a()) {
                    objRememberedValue3 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return CustomerBoxInfoKt.defaultOnInfo();
                        }
                    };
                    composerStartRestartGroup2.s(objRememberedValue3);
                }
                infoAction = (Function0) objRememberedValue3;
            } else {
                infoAction = onInfo;
            }
            // The n call here and the m call after BaseBoxContent are both guarded by c0_2.j() and
            // bracket the drawing work.
            if (c0_2.j()) {
                c0_2.n(199245408, dirty, -1, "com.example.app.ui.order.components.CustomerBoxInfo (CustomerBoxInfo.kt:52)");
            }
            // The Context is read once here and captured by the body lambda for dialPhone.
            final Context context = (Context) composerStartRestartGroup2.U(d0_2.d());
            // The ids 597382318 and -439734259 match the ones headerContent and bodyContent pass
            // to c0_2.n; the header captures only the flag and the edit callback, while the body
            // gets the remaining values plus the Context.
            BaseBoxContentKt.BaseBoxContent(null, null, null, false, null, 0L, z2.m_2.d(597382318, true, new Function2() {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    return CustomerBoxInfoKt.headerContent(currentShowHeaderAction, editAction, (r_2) composerObj, ((Integer) changedObj).intValue());
                }
            }, composerStartRestartGroup2, 54), z2.m_2.d(-439734259, true, new Function2() {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    return CustomerBoxInfoKt.bodyContent(currentImageUrl, currentSubtitle, currentFirstCount, currentSecondCount, currentShowPhoneButton, currentPhoneNumber, phoneAction, context, infoAction, (r_2) composerObj, ((Integer) changedObj).intValue());
                }
            }, composerStartRestartGroup2, 54), composerStartRestartGroup2, 14155776, 63);
            if (c0_2.j()) {
                c0_2.m();
            }
            composerStartRestartGroup = composerStartRestartGroup2;
        }
        // Registering the restart lambda happens on both branches, and it captures the resolved
        // current* values together with the original changed and defaults.
        l4_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.k();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    return CustomerBoxInfoKt.restartCustomerBoxInfo(currentImageUrl, currentSubtitle, currentFirstCount, currentSecondCount, currentPhoneNumber, currentShowPhoneButton, currentShowHeaderAction, editAction, phoneAction, infoAction, changed, defaults, (r_2) composerObj, ((Integer) changedObj).intValue());
                }
            });
        }
    }

    /**
     * defaultOnEdit, defaultOnPhone and defaultOnInfo do nothing and return Unit, and serve as the
     * bodies of the default callbacks.
     */
    private static final Unit defaultOnEdit() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnPhone() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnInfo() {
        return Unit.INSTANCE;
    }

    /**
     * Lays out one full-width row holding the box title, plus an optional tappable label that
     * calls onEdit.
     */
    private static final Unit headerContent(boolean showHeaderAction, Function0 onEdit, r_2 composer, int changed) {
        // The low two bits of changed decide skipping: a value of exactly 2 in those bits, with o
        // returning false, leads to K and no drawing.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(597382318, changed, -1, "com.example.app.ui.order.components.CustomerBoxInfo.<anonymous> (CustomerBoxInfo.kt:57)");
            }
            g3.m_2.a_2 companion = g3.m_2.a_5;
            // The row is given the full width, and its arrangement comes from o1.i_2.a.g() with
            // the vertical alignment from e_2.a.i().
            g3.m_2 modifierFillMaxWidth$default = s3_2.g(companion, 0.0F, 1, null);
            e_2.c_2 verticalAlignment = e_2.a.i();
            p0_2 measurePolicyRowPolicy = m3_2.b(o1.i_2.a.g(), verticalAlignment, composer, 54);
            int iHashCode = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 compositionContextCurrentCompositionContext = composer.q();
            g3.m_2 modifierMaterialize = g3.k_2.e(composer, modifierFillMaxWidth$default);
            g_2.a_2 setters = g_2.l;
            Function0 constructor = setters.b();
            // r2.m_2.d() runs only when composer.j() returns null, before the node is started.
            if (composer.j() == null) {
                r2.m_2.d();
            }
            // G opens the row node, and the u call near the end of this method closes it; J with
            // the constructor is taken when f() is true, otherwise r.
            composer.G();
            if (composer.f()) {
                composer.J(constructor);
            } else {
                composer.r();
            }
            // The five x5_2 calls set the measure policy, composition context, hash, the
            // setters.a() entry and the materialized modifier on the node, in that order.
            r_2 composerConstructor = x5_2.b(composer);
            x5_2.f(composerConstructor, measurePolicyRowPolicy, setters.d());
            x5_2.f(composerConstructor, compositionContextCurrentCompositionContext, setters.f());
            x5_2.c(composerConstructor, iHashCode, setters.c());
            x5_2.d(composerConstructor, setters.a());
            x5_2.f(composerConstructor, modifierMaterialize, setters.e());
            q3_2 rowScope = q3_2.a;
            // The title text comes from ResourceIds.customerBoxTitle, drawn in the body style at
            // 18 sp with the colour from r1_2.b.a().
            String string = k4.f_2.b(ResourceIds.customerBoxTitle, composer, 0);
            t3_2 bodyStyle = AppTypography.getBodyStyle();
            long jSp = x_2.f(18);
            g7_2.j(string, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(bodyStyle, r1_2.b.a(), jSp, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composer, 0, 0, 131070);
            // The W key differs per branch (1719146638 here, 1716459000 in the else), and both
            // paths reach the same P call, so W and P stay paired.
            if (showHeaderAction) {
                composer.W(1719146638);
                String string2 = k4.f_2.b(ResourceIds.headerActionLabel, composer, 0);
                t3_2 bodyStyle2 = AppTypography.getBodyStyle();
                long jSp2 = x_2.f(16);
                t3_2 textStyleCopy$default = t3_2.e(bodyStyle2, AppColors.accent(), jSp2, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                // The label is clipped to a shape with radius 100 and filled with the accent
                // colour at 0.08 alpha, then made clickable.
                g3.m_2 modifierBackground$default = j_2.d(k3.f_2.a(companion, w1.g_2.c(c5.i_2.h(100))), r1_2.l(AppColors.accent(), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
                // The click lambda is rebuilt and stored when V(onEdit) is true or nothing is
                // stored yet, so a new onEdit replaces the old one.
                boolean zChanged = composer.V(onEdit);
                Object objRememberedValue = composer.B();
                if (zChanged || objRememberedValue == r_2.a.a()) {
                    objRememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return CustomerBoxInfoKt.invokeAction(onEdit);
                        }
                    };
                    composer.s(objRememberedValue);
                }
                g3.m_2 modifierClickable$default = f0_2.p(modifierBackground$default, false, null, null, null, (Function0) objRememberedValue, 15, null);
                float verticalPadding = c5.i_2.h(2);
                // The label is 16 sp text in the accent colour, with padding of 14 and 2 around
                // the clickable area.
                g7_2.j(string2, a3_2.o(modifierClickable$default, c5.i_2.h(14), verticalPadding), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleCopy$default, composer, 0, 0, 131068);
            } else {
                composer.W(1716459000);
            }
            composer.P();
            // This u closes the row node opened by G above.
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
     * Calls the given action and returns Unit, so a Function0 can be wrapped in a lambda whose
     * result is Unit.
     */
    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Lays out an outer row with the image, a weighted column of subtitle and counts, and a nested
     * row with the phone and info icons.
     */
    private static final Unit bodyContent(String imageUrl, String subtitle, int firstCount, int secondCount, boolean showPhoneButton, String phoneNumber, Function0 onPhone, Context context, Function0 onInfo, r_2 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-439734259, changed, -1, "com.example.app.ui.order.components.CustomerBoxInfo.<anonymous> (CustomerBoxInfo.kt:86)");
            }
            o1.i_2 arrangement = o1.i_2.a;
            // The same 14 spacing is used for the outer row and the icon row.
            float spacing = 14;
            o1.i_2.f_2 spacedAligned = arrangement.q(c5.i_2.h(spacing));
            g3.m_2.a_2 companion = g3.m_2.a_5;
            e_2.a_2 companion2 = e_2.a;
            // The outer row spaces its children by 14 and aligns them with e_2.a.l(); its node is
            // closed by the last u call.
            p0_2 measurePolicyRowPolicy = m3_2.b(spacedAligned, companion2.l(), composer, 6);
            int iHashCode = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 compositionContextCurrentCompositionContext = composer.q();
            g3.m_2 modifierMaterialize = g3.k_2.e(composer, companion);
            g_2.a_2 setters = g_2.l;
            Function0 constructor = setters.b();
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
            // Two painters are passed to q.b: one built from the icon tint colour, and one loaded
            // from DrawableIds.imageFallback.
            r3.c_2 placeholderPainter = new r3.c_2(AppColors.getIconTint(), null);
            d_2 errorPainter = k4.c_2.c(DrawableIds.imageFallback, composer, 0);
            // imageUrl goes to q.b unchanged, even when null, with a modifier sized 46 and clipped
            // to the w1.g_2.e() shape.
            q.b(imageUrl, null, k3.f_2.a(s3_2.m(companion, c5.i_2.h(46)), w1.g_2.e()), placeholderPainter, errorPainter, null, null, null, null, null, null, 0.0F, null, 0, false, composer, r3.c_2.J << 9 | 48 | d_2.E << 12, 0, 32736);
            // A weight of 1 lets the column take whatever width the image and icon row leave over.
            g3.m_2 modifierWeight$default = p3_2.b(rowScope, companion, 1.0F, false, 2, null);
            // The column stacks its children 4 apart and aligns them with e_2.a.k().
            p0_2 measurePolicyColumnPolicy = e0_2.a(arrangement.q(c5.i_2.h(4)), companion2.k(), composer, 6);
            int iHashCode2 = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 compositionContextCurrentCompositionContext2 = composer.q();
            g3.m_2 modifierMaterialize2 = g3.k_2.e(composer, modifierWeight$default);
            Function0 constructor2 = setters.b();
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor2);
            } else {
                composer.r();
            }
            r_2 composerConstructor2 = x5_2.b(composer);
            x5_2.f(composerConstructor2, measurePolicyColumnPolicy, setters.d());
            x5_2.f(composerConstructor2, compositionContextCurrentCompositionContext2, setters.f());
            x5_2.c(composerConstructor2, iHashCode2, setters.c());
            x5_2.d(composerConstructor2, setters.a());
            x5_2.f(composerConstructor2, modifierMaterialize2, setters.e());
            i0_2 columnScope = i0_2.a;
            // A null subtitle becomes an empty string, so g7_2.j never receives null.
            String subtitleText = subtitle == null ? "" : subtitle;
            g7_2.j(subtitleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextSecondary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 131070);
            // The string building sits between W(-1368664070) and P.
            composer.W(-1368664070);
            // For example, firstCount 3 and secondCount 5 give the firstCountFormat text for 3,
            // four spaces, then the secondCountFormat text for 5, all in one annotated string.
            p4.e_2.b_2 builder = new p4.e_2.b_2(0, 1, null);
            builder.e(k4.f_2.c(ResourceIds.firstCountFormat, new Object[]{Integer.valueOf(firstCount)}, composer, 0));
            builder.e("    ");
            builder.e(k4.f_2.c(ResourceIds.secondCountFormat, new Object[]{Integer.valueOf(secondCount)}, composer, 0));
            p4.e_2 annotatedString = builder.m();
            composer.P();
            // The counts line uses the primary text colour at 14 sp, while the subtitle above uses
            // the secondary colour.
            g7_2.k(annotatedString, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextPrimary(), x_2.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composer, 0, 0, 262142);
            // This u closes the column, so the icon row that follows is a sibling of the column
            // inside the outer row.
            composer.u();
            p0_2 measurePolicyRowPolicy2 = m3_2.b(arrangement.q(c5.i_2.h(spacing)), companion2.l(), composer, 6);
            int iHashCode3 = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 compositionContextCurrentCompositionContext3 = composer.q();
            g3.m_2 modifierMaterialize3 = g3.k_2.e(composer, companion);
            Function0 constructor3 = setters.b();
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor3);
            } else {
                composer.r();
            }
            r_2 composerConstructor3 = x5_2.b(composer);
            x5_2.f(composerConstructor3, measurePolicyRowPolicy2, setters.d());
            x5_2.f(composerConstructor3, compositionContextCurrentCompositionContext3, setters.f());
            x5_2.c(composerConstructor3, iHashCode3, setters.c());
            x5_2.d(composerConstructor3, setters.a());
            x5_2.f(composerConstructor3, modifierMaterialize3, setters.e());
            // The phone icon depends only on showPhoneButton, so it can appear with a null number,
            // and a tap then does nothing.
            if (showPhoneButton) {
                composer.W(-1509489821);
                int phoneIcon = DrawableIds.phoneIcon;
                long phoneIconTint = AppColors.getActionColor();
                // Non-short-circuit | makes all three checks run every time, and any true result
                // rebuilds the dial lambda with the current number, callback and Context.
                boolean zChanged = composer.V(phoneNumber) | composer.V(onPhone) | composer.D(context);
                Object objRememberedValue = composer.B();
                if (zChanged || objRememberedValue == r_2.a.a()) {
                    objRememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return CustomerBoxInfoKt.dialPhone(phoneNumber, onPhone, context);
                        }
                    };
                    composer.s(objRememberedValue);
                }
                // AppIcon gets the phone drawable in the action colour and the stored dial lambda
                // as its click handler.
                AppIconKt.AppIcon(phoneIcon, false, 0.0F, 0.0F, phoneIconTint, (Function0) objRememberedValue, composer, 24576, 14);
            } else {
                composer.W(-1514207587);
            }
            composer.P();
            // The info icon is shown in every case, and onInfo is passed directly with no wrapper.
            AppIconKt.AppIcon(DrawableIds.infoIcon, false, 0.0F, 0.0F, AppColors.getActionColor(), onInfo, composer, 24576, 14);
            // The first u closes the icon row, and the second closes the outer row.
            composer.u();
            composer.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    // Opens the dialer with the number filled in; does nothing without a number.
    private static final Unit dialPhone(String phoneNumber, Function0 onPhone, Context context) {
        // A null number skips onPhone as well as the intent; an empty string passes and yields the
        // URI "tel:". onPhone runs before startActivity.
        if (phoneNumber != null) {
            onPhone.invoke();
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartCustomerBoxInfo(String imageUrl, String subtitle, int firstCount, int secondCount, String phoneNumber, boolean showPhoneButton, boolean showHeaderAction, Function0 onEdit, Function0 onPhone, Function0 onInfo, int changed, int defaults, r_2 composer, int recomposeChanged) {
        // Calls CustomerBoxInfo again with the captured values, the original defaults, and changed
        // with bit 0 set, passed through r2.p3_2.a.
        CustomerBoxInfo(imageUrl, subtitle, firstCount, secondCount, phoneNumber, showPhoneButton, showHeaderAction, onEdit, onPhone, onInfo, composer, r2.p3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
