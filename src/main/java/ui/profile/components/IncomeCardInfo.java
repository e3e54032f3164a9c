/*
 * Builds an income card with a title, a header that shows this month's total with an expand toggle
 * and an arrow, and an optional bottom row with statistics and income actions plus a badge. The
 * single public method first folds its parameters into a change bitmask, then substitutes
 * defaults. It then emits nested nodes whose G()/u() calls must stay paired in the order they are
 * written. Finally it registers a lambda that calls itself again with the resolved values. A
 * remembered h2_2 holds the expanded flag, which the amount text, toggle icon and toggle handler
 * all read, and the private helpers read, write and flip it.
 */
package ui.profile.components;

import c5.i_2;
import c5.x_2;

import d4.p0_2;

import app.res.DrawableIds;
import app.res.ResourceIds;

import g3.e_2;
import g3.k_2;
import g3.m_2;

import theme.AppColors;
import theme.AppTypography;

import i1.f0_2;
import i1.j_2;
import i1.m1_2;
import i1.p_2;

import je.CurrencyFormatter;

import k3.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n2.g7_2;

import n3.r1_2;

import o1.a3_2;
import o1.e0_2;
import o1.m3_2;
import o1.o2_2;
import o1.p3_2;
import o1.q3_2;
import o1.s3_2;
import o1.v3_2;
import o1.w_2;

import p4.t3_2;

import r2.c0_2;
import r2.f5_2;
import r2.h2_2;
import r2.l4_2;
import r2.r_2;
import r2.x5_2;

/**
 * Holds only static members, and nothing here creates an instance.
 */
public abstract class IncomeCardInfo {
    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 of $default mark modifier through showStatsDivider as
     * omitted, in parameter order. $changed carries a two-bit group per parameter starting at bit
     * 1, with each group three bits above the previous one.
     */
    @SuppressWarnings({"SpellCheckingInspection", "StatementWithEmptyBody", "SimplifiableIfStatement", "ConstantValue"})
    public static final void IncomeCardInfo(m_2 modifier, double totalCurrentMonth, Function0<Unit> onStatsClick,
            Function0<Unit> onHeaderClick, Function0<Unit> onIncomeClick, boolean showBadge, boolean showStatsDivider,
            r_2 composer, int $changed, int $default) {
        // $dirty starts as the caller's $changed and gains one two-bit group per parameter below,
        // so a caller-supplied group is kept untouched.
        int $dirty = $changed;
        // Every later call goes to restartComposer, not the composer argument. The key 369163962
        // is passed again to c0_2.n further down.
        r_2 restartComposer = composer.h(369163962);
        int modifierDefault = $default & 1;
        m_2 cardModifier;
        // An omitted modifier sets both bits of its group (6 = 4 | 2) without asking
        // restartComposer anything.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            cardModifier = modifier;
        } else if (($changed & 6) == 0) {
            cardModifier = modifier;
            $dirty = (restartComposer.V(modifier) ? 4 : 2) | $changed;
        } else {
            cardModifier = modifier;
        }
        int totalDefault = $default & 2;
        // totalCurrentMonth uses the group 0x30: 32 when e reports a change, 16 when it does not,
        // or both bits when the value is omitted.
        if (totalDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= restartComposer.e(totalCurrentMonth) ? 32 : 16;
        }
        // The three callbacks repeat the pattern with D: onStatsClick uses 0x180 (256/128),
        // onHeaderClick uses 0xc00 (2048/1024), and onIncomeClick uses 0x6000 (16384/8192).
        int statsDefault = $default & 4;
        if (statsDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= restartComposer.D(onStatsClick) ? 256 : 128;
        }
        int headerDefault = $default & 8;
        Function0 headerClick;
        if (headerDefault != 0) {
            $dirty |= 0xc00;
            headerClick = onHeaderClick;
        } else if (($changed & 0xc00) == 0) {
            headerClick = onHeaderClick;
            $dirty |= restartComposer.D(onHeaderClick) ? 2048 : 1024;
        } else {
            headerClick = onHeaderClick;
        }
        int incomeDefault = $default & 0x10;
        Function0 incomeClick;
        if (incomeDefault != 0) {
            $dirty |= 0x6000;
            incomeClick = onIncomeClick;
        } else if (($changed & 0x6000) == 0) {
            incomeClick = onIncomeClick;
            $dirty |= restartComposer.D(onIncomeClick) ? 16384 : 8192;
        } else {
            incomeClick = onIncomeClick;
        }
        // The two booleans go through a(): showBadge uses 0x30000 (131072/65536) and
        // showStatsDivider uses 0x180000 (1048576/524288).
        int badgeDefault = $default & 0x20;
        if (badgeDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= restartComposer.a(showBadge) ? 131072 : 65536;
        }
        int dividerDefault = $default & 0x40;
        if (dividerDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= restartComposer.a(showStatsDivider) ? 1048576 : 524288;
        }
        // statsClick is assigned only inside the two branches below, whereas headerClick and
        // incomeClick already hold the raw arguments from above.
        Function0 statsClick;
        // The mask 0x92493 keeps bit 0 and the low bit of each group, and 599186 is that mask with
        // bit 0 cleared. The two are equal only when bit 0 is clear and every group has its low
        // bit set, that is, each parameter was omitted or reported unchanged. If only the total
        // changed, bit 16 is missing, the values differ, and true is passed.
        if (restartComposer.o(($dirty & 0x92493) != 599186, $dirty & 1)) {
            // Defaults are substituted only on this branch, so the skipped branch keeps the raw
            // arguments.
            if (modifierDefault != 0) {
                cardModifier = m_2.a_5;
            }
            totalCurrentMonth = totalDefault != 0 ? 0.0 : totalCurrentMonth;
            // Each omitted callback gets a no-op lambda. It is built only when B() returns the
            // r_2.a.a() sentinel and is then stored with s(), so later passes reuse the stored
            // instance instead of a new one.
            if (statsDefault != 0) {
                Object remembered = restartComposer.B();
                if (remembered == r_2.a.a()) {
                    remembered = (Function0) () -> IncomeCardInfo$lambda$0();
                    restartComposer.s(remembered);
                }
                statsClick = (Function0) remembered;
            } else {
                statsClick = onStatsClick;
            }
            if (headerDefault != 0) {
                Object remembered = restartComposer.B();
                if (remembered == r_2.a.a()) {
                    remembered = (Function0) () -> IncomeCardInfo$lambda$1();
                    restartComposer.s(remembered);
                }
                headerClick = (Function0) remembered;
            }
            if (incomeDefault != 0) {
                Object remembered = restartComposer.B();
                if (remembered == r_2.a.a()) {
                    remembered = (Function0) () -> IncomeCardInfo$lambda$2();
                    restartComposer.s(remembered);
                }
                incomeClick = (Function0) remembered;
            }
            // When omitted, the badge defaults to hidden and the action row defaults to shown.
            if (badgeDefault != 0) {
                showBadge = false;
            }
            if (dividerDefault != 0) {
                showStatsDivider = true;
            }
            // c0_2.n receives the same key as h together with a descriptive string, but only while
            // c0_2.j() is true. The matching c0_2.m() near the end is guarded the same way.
            if (c0_2.j()) {
                c0_2.n(369163962, $dirty, -1,
                        "com.dorrelix.android.ui.profile.components.IncomeCardInfo (IncomeCardInfo.kt:55)");
            }
            // Remembered flag that decides whether the full amount is shown
            Object expandedState = restartComposer.B();
            // composerCompanion is kept so the toggle handler below can be compared against the
            // same sentinel.
            r_2.a_2 composerCompanion = r_2.a;
            // The expanded flag is created once, holding Boolean.FALSE, so a new card starts
            // collapsed and keeps its flag across later passes.
            if (expandedState == composerCompanion.a()) {
                expandedState = f5_2.i(Boolean.FALSE, null, 2, null);
                restartComposer.s(expandedState);
            }
            h2_2 isExpanded = (h2_2) expandedState;
            // hairline (1) serves as the width of the card border, the header's bottom border and
            // the action divider. cornerRadius (13) shapes both the border and the clip.
            float hairline = 1;
            float borderWidth = i_2.h(hairline);
            long borderColor = AppColors.getBorder();
            float cornerRadius = 13;
            // The same rounded shape goes to the border and to f_2.a, so the border and the
            // clipped content share one outline.
            m_2 clippedModifier = f_2.a(p_2.h(cardModifier, borderWidth, borderColor, w1.g_2.c(i_2.h(cornerRadius))),
                    w1.g_2.c(i_2.h(cornerRadius)));
            r1_2.a_2 colors = r1_2.b;
            m_2 cardFill = s3_2.g(j_2.d(clippedModifier, colors.g(), null, 2, null), 0.0F, 1, null);
            e_2.a_2 alignments = e_2.a;
            e_2.b_2 cardAlignment = alignments.g();
            o1.i_2 arrangements = o1.i_2.a;
            p0_2 cardPolicy = e0_2.a(arrangements.j(), cardAlignment, restartComposer, 48);
            // Each node follows the same sequence: key hash, locals and materialized modifier are
            // computed; r2.m_2.d() is called if j() is null; G() runs; then J receives the factory
            // when f() is true, or else r() is called. The five x5_2 calls that follow write the
            // policy, locals, key hash and modifier through uiNode's accessors.
            int cardKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
            r2.o0_2 cardLocals = restartComposer.q();
            m_2 cardMaterialized = k_2.e(restartComposer, cardFill);
            f4.g_2.a_2 uiNode = f4.g_2.l;
            Function0 cardFactory = uiNode.b();
            if (restartComposer.j() == null) {
                r2.m_2.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(cardFactory);
            } else {
                restartComposer.r();
            }
            // The order of these writes is the same in every block below, and each block's G() is
            // matched later by one u().
            r_2 cardUpdater = x5_2.b(restartComposer);
            x5_2.f(cardUpdater, cardPolicy, uiNode.d());
            x5_2.f(cardUpdater, cardLocals, uiNode.f());
            x5_2.c(cardUpdater, cardKeyHash, uiNode.c());
            x5_2.d(cardUpdater, uiNode.a());
            x5_2.f(cardUpdater, cardMaterialized, uiNode.e());
            o1.i0_2 columnScope = o1.i0_2.a;
            // The title comes from ResourceIds.income_card_title and is restyled from the body
            // style with colors.a() and size 18.
            String title = k4.f_2.b(ResourceIds.income_card_title, restartComposer, 0);
            t3_2 titleBase = AppTypography.getBodyStyle();
            long titleSize = x_2.f(18);
            t3_2 titleStyle = t3_2.e(titleBase, colors.a(), titleSize, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
            m_2.a_2 modifierCompanion = m_2.a_5;
            g7_2.j(title, a3_2.n(modifierCompanion, i_2.h(14)), 0L, null, 0L, null, null, null, 0L, null,
                    a5.j_2.h(a5.j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 48, 0, 130044);
            // Clickable header box with the amount row and the trailing arrow
            m_2 headerModifier = p_2.i(s3_2.h(f0_2.p(s3_2.g(modifierCompanion, 0.0F, 1, null), true, null, null, null,
                    headerClick, 14, null), i_2.h(84)), i_2.h(hairline), AppColors.getBorder(), null, 4, null);
            // The header uses a box policy, so its children are placed through boxScope.a: the
            // summary row with alignments.e() and the arrow with alignments.f().
            p0_2 headerPolicy = o1.r_2.i(alignments.o(), false);
            int headerKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
            r2.o0_2 headerLocals = restartComposer.q();
            m_2 headerMaterialized = k_2.e(restartComposer, headerModifier);
            Function0 headerFactory = uiNode.b();
            if (restartComposer.j() == null) {
                r2.m_2.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(headerFactory);
            } else {
                restartComposer.r();
            }
            r_2 headerUpdater = x5_2.b(restartComposer);
            x5_2.f(headerUpdater, headerPolicy, uiNode.d());
            x5_2.f(headerUpdater, headerLocals, uiNode.f());
            x5_2.c(headerUpdater, headerKeyHash, uiNode.c());
            x5_2.d(headerUpdater, uiNode.a());
            x5_2.f(headerUpdater, headerMaterialized, uiNode.e());
            w_2 boxScope = o1.x_2.a;
            m_2 summaryModifier = boxScope.a(modifierCompanion, alignments.e());
            e_2.c_2 summaryAlignment = alignments.i();
            // The summary row puts 6 between the header icon, the amount and the toggle.
            p0_2 summaryPolicy = m3_2.b(arrangements.q(i_2.h(6)), summaryAlignment, restartComposer, 54);
            int summaryKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
            r2.o0_2 summaryLocals = restartComposer.q();
            m_2 summaryMaterialized = k_2.e(restartComposer, summaryModifier);
            Function0 summaryFactory = uiNode.b();
            if (restartComposer.j() == null) {
                r2.m_2.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(summaryFactory);
            } else {
                restartComposer.r();
            }
            r_2 summaryUpdater = x5_2.b(restartComposer);
            x5_2.f(summaryUpdater, summaryPolicy, uiNode.d());
            x5_2.f(summaryUpdater, summaryLocals, uiNode.f());
            x5_2.c(summaryUpdater, summaryKeyHash, uiNode.c());
            x5_2.d(summaryUpdater, uiNode.a());
            x5_2.f(summaryUpdater, summaryMaterialized, uiNode.e());
            q3_2 rowScope = q3_2.a;
            r3.d_2 headerIcon = k4.c_2.c(DrawableIds.ic_income_header, restartComposer, 0);
            float iconSize = 24;
            m_2 headerIconModifier = s3_2.m(modifierCompanion, i_2.h(iconSize));
            int painterStable = r3.d_2.E;
            m1_2.c(headerIcon, null, headerIconModifier, null, null, 0.0F, null, restartComposer, painterStable | 0x1b0,
                    120);
            // The amount is the single format argument of ResourceIds.income_amount_format. While
            // the flag is false it comes from formatCollapsed(totalCurrentMonth); once toggled it
            // comes from format$default. With the total defaulted, 0.0 is formatted.
            String amountText = k4.f_2.c(ResourceIds.income_amount_format,
                    new Object[]{!IncomeCardInfo$lambda$10(isExpanded)
                            ? CurrencyFormatter.formatCollapsed(totalCurrentMonth)
                            : CurrencyFormatter.format$default(totalCurrentMonth, false, false, 3, null)},
                    restartComposer, 0);
            t3_2 amountBase = AppTypography.getBodyStyle();
            long amountSize = x_2.f(18);
            t4.c0_2 amountWeight = t4.c0_2.z.e();
            g7_2.j(amountText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    t3_2.e(amountBase, colors.a(), amountSize, amountWeight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null),
                    restartComposer, 0, 0, 131070);
            // The toggle icon reads the same flag, so the icon and the amount text switch
            // together.
            r3.d_2 toggleIcon = k4.c_2.c(IncomeCardInfo$lambda$10(isExpanded) ? DrawableIds.ic_toggle_expanded
                    : DrawableIds.ic_toggle_collapsed, restartComposer, 0);
            m_2 toggleModifier = s3_2.m(modifierCompanion, i_2.h(iconSize));
            // The handler is remembered once and captures isExpanded. Because that state object is
            // itself remembered, the handler keeps flipping the same flag.
            Object toggleClick = restartComposer.B();
            if (toggleClick == composerCompanion.a()) {
                toggleClick = (Function0) () -> IncomeCardInfo$lambda$12$lambda$11(isExpanded);
                restartComposer.s(toggleClick);
            }
            m1_2.c(toggleIcon, null, f0_2.p(toggleModifier, true, null, null, null, (Function0) toggleClick, 14, null),
                    null, null, 0.0F, null, restartComposer, painterStable | 0x30, 120);
            // This u() pairs with the summary row's G(), and the one after the arrow pairs with
            // the header box.
            restartComposer.u();
            r3.d_2 arrowIcon = k4.c_2.c(DrawableIds.ic_card_arrow, restartComposer, 0);
            long arrowTint = AppColors.getIconColor();
            // The arrow is sized 28, shifted by -14, and set on a background built from the icon
            // colour with 0.08 and a corner of 4. It is tinted with arrowTint.
            n2.m1_2.c(arrowIcon, null,
                    boxScope.a(j_2.c(s3_2.m(o2_2.f(modifierCompanion, i_2.h(-14), 0.0F, 2, null), i_2.h(28)),
                    r1_2.l(AppColors.getIconColor(), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), w1.g_2.c(i_2.h(4))),
                    alignments.f()), arrowTint, restartComposer, painterStable | 0xc30, 0);
            restartComposer.u();
            // showStatsDivider gates the entire action row, not just the divider. The badge sits
            // inside this branch, so showBadge has no visible effect while showStatsDivider is
            // false.
            if (showStatsDivider) {
                // Bottom action row: statistics button, divider, income button
                restartComposer.W(849717718);
                m_2 actionsModifier = s3_2.h(s3_2.g(modifierCompanion, 0.0F, 1, null), i_2.h(56));
                p0_2 actionsPolicy = m3_2.b(arrangements.i(), alignments.l(), restartComposer, 0);
                int actionsKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
                r2.o0_2 actionsLocals = restartComposer.q();
                m_2 actionsMaterialized = k_2.e(restartComposer, actionsModifier);
                Function0 actionsFactory = uiNode.b();
                if (restartComposer.j() == null) {
                    r2.m_2.d();
                }
                restartComposer.G();
                if (restartComposer.f()) {
                    restartComposer.J(actionsFactory);
                } else {
                    restartComposer.r();
                }
                r_2 actionsUpdater = x5_2.b(restartComposer);
                x5_2.f(actionsUpdater, actionsPolicy, uiNode.d());
                x5_2.f(actionsUpdater, actionsLocals, uiNode.f());
                x5_2.c(actionsUpdater, actionsKeyHash, uiNode.c());
                x5_2.d(actionsUpdater, uiNode.a());
                x5_2.f(actionsUpdater, actionsMaterialized, uiNode.e());
                // The statistics cell and the income cell pass the same 1.0F through p3_2.b, and
                // statsClick is attached to the whole statistics cell.
                m_2 statsModifier = f0_2.p(s3_2.e(p3_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1,
                        null), true, null, null, null, statsClick, 14, null);
                e_2.c_2 statsAlignment = alignments.i();
                p0_2 statsPolicy = m3_2.b(arrangements.e(), statsAlignment, restartComposer, 54);
                int statsKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
                r2.o0_2 statsLocals = restartComposer.q();
                m_2 statsMaterialized = k_2.e(restartComposer, statsModifier);
                Function0 statsFactory = uiNode.b();
                if (restartComposer.j() == null) {
                    r2.m_2.d();
                }
                restartComposer.G();
                if (restartComposer.f()) {
                    restartComposer.J(statsFactory);
                } else {
                    restartComposer.r();
                }
                r_2 statsUpdater = x5_2.b(restartComposer);
                x5_2.f(statsUpdater, statsPolicy, uiNode.d());
                x5_2.f(statsUpdater, statsLocals, uiNode.f());
                x5_2.c(statsUpdater, statsKeyHash, uiNode.c());
                x5_2.d(statsUpdater, uiNode.a());
                x5_2.f(statsUpdater, statsMaterialized, uiNode.e());
                m1_2.c(k4.c_2.c(DrawableIds.ic_stats, restartComposer, 0), null, s3_2.m(modifierCompanion,
                        i_2.h(iconSize)), null, null, 0.0F, null, restartComposer, painterStable | 0x1b0, 120);
                float labelGap = 8;
                v3_2.a(s3_2.r(modifierCompanion, i_2.h(labelGap)), restartComposer, 6);
                // This label is an inline literal rather than a ResourceIds lookup, unlike the
                // income label, so it is not routed through k4.f_2.b.
                g7_2.j("\u0e23\u0e32\u0e22\u0e07\u0e32\u0e19\u0e2a\u0e16\u0e34\u0e15\u0e34", null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextColor(), 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                        16777214, null), restartComposer, 6, 0, 131070);
                // This u() closes the statistics cell, and the hairline spacer in the border
                // colour then draws the vertical divider.
                restartComposer.u();
                v3_2.a(j_2.d(s3_2.c(s3_2.r(modifierCompanion, i_2.h(hairline)), 0.0F, 1, null),
                        AppColors.getBorder(), null, 2, null), restartComposer, 6);
                // The income cell uses a box policy so that the badge can be placed inside it with
                // boxScope.a.
                m_2 incomeCellModifier = p3_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null);
                p0_2 incomeCellPolicy = o1.r_2.i(alignments.o(), false);
                int incomeCellKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
                r2.o0_2 incomeCellLocals = restartComposer.q();
                m_2 incomeCellMaterialized = k_2.e(restartComposer, incomeCellModifier);
                Function0 incomeCellFactory = uiNode.b();
                if (restartComposer.j() == null) {
                    r2.m_2.d();
                }
                restartComposer.G();
                if (restartComposer.f()) {
                    restartComposer.J(incomeCellFactory);
                } else {
                    restartComposer.r();
                }
                r_2 incomeCellUpdater = x5_2.b(restartComposer);
                x5_2.f(incomeCellUpdater, incomeCellPolicy, uiNode.d());
                x5_2.f(incomeCellUpdater, incomeCellLocals, uiNode.f());
                x5_2.c(incomeCellUpdater, incomeCellKeyHash, uiNode.c());
                x5_2.d(incomeCellUpdater, uiNode.a());
                x5_2.f(incomeCellUpdater, incomeCellMaterialized, uiNode.e());
                // incomeClick is attached to the inner row only, so the badge is not part of that
                // clickable row.
                m_2 incomeModifier = f0_2.p(s3_2.e(modifierCompanion, 0.0F, 1, null), true, null, null, null,
                        incomeClick, 14, null);
                e_2.c_2 incomeAlignment = alignments.i();
                p0_2 incomePolicy = m3_2.b(arrangements.e(), incomeAlignment, restartComposer, 54);
                int incomeKeyHash = Long.hashCode(r2.m_2.b(restartComposer, 0));
                r2.o0_2 incomeLocals = restartComposer.q();
                m_2 incomeMaterialized = k_2.e(restartComposer, incomeModifier);
                Function0 incomeFactory = uiNode.b();
                if (restartComposer.j() == null) {
                    r2.m_2.d();
                }
                restartComposer.G();
                if (restartComposer.f()) {
                    restartComposer.J(incomeFactory);
                } else {
                    restartComposer.r();
                }
                r_2 incomeUpdater = x5_2.b(restartComposer);
                x5_2.f(incomeUpdater, incomePolicy, uiNode.d());
                x5_2.f(incomeUpdater, incomeLocals, uiNode.f());
                x5_2.c(incomeUpdater, incomeKeyHash, uiNode.c());
                x5_2.d(incomeUpdater, uiNode.a());
                x5_2.f(incomeUpdater, incomeMaterialized, uiNode.e());
                m1_2.c(k4.c_2.c(DrawableIds.ic_income, restartComposer, 0), null, s3_2.m(modifierCompanion,
                        i_2.h(iconSize)), null, null, 0.0F, null, restartComposer, painterStable | 0x1b0, 120);
                v3_2.a(s3_2.r(modifierCompanion, i_2.h(labelGap)), restartComposer, 6);
                g7_2.j(k4.f_2.b(ResourceIds.income_button_label, restartComposer, 0), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        t3_2.e(AppTypography.getBodyStyle(), AppColors.getTextColor(), 0L, null, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                        16777214, null), restartComposer, 0, 0, 131070);
                // The inner income row is matched here before the badge is emitted, which makes
                // the badge a sibling of that row inside the income cell.
                restartComposer.u();
                // The badge has its own pair of W keys, and both paths end at the P() that
                // follows.
                if (showBadge) {
                    restartComposer.W(-2131068759);
                    // The badge is aligned with alignments.n(), sized 32 and shifted by -12.
                    m1_2.c(k4.c_2.c(DrawableIds.ic_badge, restartComposer, 0), null,
                            o2_2.f(s3_2.m(boxScope.a(modifierCompanion, alignments.n()), i_2.h(32)), i_2.h(-12), 0.0F,
                            2, null), null, null, 0.0F, null, restartComposer, painterStable | 0x30, 120);
                } else {
                    restartComposer.W(-2138493011);
                }
                // The badge group closes first, then the income cell, then the action row.
                // Reordering these calls would break their pairing with the earlier calls.
                restartComposer.P();
                restartComposer.u();
                restartComposer.u();
            } else {
                restartComposer.W(844519762);
            }
            // This P() closes the divider group from either branch, and the u() that follows
            // matches the card's own G().
            restartComposer.P();
            restartComposer.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            // On the skipped path K() is called and statsClick takes the raw argument, because no
            // default substitution happened.
            restartComposer.K();
            statsClick = onStatsClick;
        }
        // The lambda is registered only when k() returns a non-null l4_2.
        l4_2 endRestartGroup = restartComposer.k();
        if (endRestartGroup != null) {
            // After the body branch, these copies hold the resolved values, for example 0.0 for an
            // omitted total and the remembered no-op lambdas.
            m_2 finalModifier = cardModifier;
            double finalTotal = totalCurrentMonth;
            Function0 finalStatsClick = statsClick;
            Function0 finalHeaderClick = headerClick;
            Function0 finalIncomeClick = incomeClick;
            boolean finalShowBadge = showBadge;
            boolean finalShowStatsDivider = showStatsDivider;
            // The original $changed and $default are forwarded unchanged, so the default flags are
            // evaluated again on the next call.
            endRestartGroup.a((nextComposer, force) -> IncomeCardInfo$lambda$28(finalModifier, finalTotal,
                    finalStatsClick, finalHeaderClick, finalIncomeClick, finalShowBadge, finalShowStatsDivider,
                    $changed, $default, (r_2) nextComposer, (int) force));
        }
    }

    /**
     * No-op handlers used when onStatsClick, onHeaderClick or onIncomeClick is omitted.
     */
    private static final Unit IncomeCardInfo$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit IncomeCardInfo$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit IncomeCardInfo$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * The flag is unboxed from the state. It only ever holds Boolean.FALSE or values written
     * through setValue(boolean) below.
     */
    private static final boolean IncomeCardInfo$lambda$10(h2_2 isExpanded) {
        return (Boolean) isExpanded.getValue();
    }

    private static final void IncomeCardInfo$lambda$10$lambda$7(h2_2 isExpanded, boolean expanded) {
        isExpanded.setValue(expanded);
    }

    /**
     * Writes back the negation of the current flag, so false becomes true and true becomes false.
     * This swaps both the amount format and the toggle icon.
     */
    private static final Unit IncomeCardInfo$lambda$12$lambda$11(h2_2 isExpanded) {
        IncomeCardInfo$lambda$10$lambda$7(isExpanded, !IncomeCardInfo$lambda$10(isExpanded));
        return Unit.INSTANCE;
    }

    /**
     * $changed | 1 sets bit 0 before r2.p3_2.a is applied. If that bit reaches $dirty, the masked
     * value cannot equal 599186, whose bit 0 is clear, so the body branch runs again.
     */
    private static final Unit IncomeCardInfo$lambda$28(m_2 modifier, double totalCurrentMonth, Function0 onStatsClick,
            Function0 onHeaderClick, Function0 onIncomeClick, boolean showBadge, boolean showStatsDivider,
            int $changed, int $default, r_2 composer, int force) {
        IncomeCardInfo(modifier, totalCurrentMonth, onStatsClick, onHeaderClick, onIncomeClick, showBadge,
                showStatsDivider, composer, r2.p3_2.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
