/*
 * Draws a points card: a header with the myPointTitle text and, when points is nonzero, a rotating
 * arrow; a row with the point icon and the count; an expiry list shown only while expanded; and an
 * ActionButton bound to onClick. One remembered h2_2 object holds the expanded flag. The header's
 * toggle lambda flips it through onToggle, and isExpanded reads it for both the arrow angle and
 * the list. MyPointView first packs each argument's change status and default bits into changed2.
 * It then either builds the tree or calls K, and last registers updateScope so the call can be
 * repeated.
 */
package ui.point.components;

import c5.i_2;

import components.ActionButtonKt;

import d4.p0_2;

import datetime.DateTimeParser;

import f1.l_2;

import g3.e_2;
import g3.k_2;

import i1.f0_2;
import i1.j_2;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k3.a_2;
import k3.s_2;

import k4.f_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import n2.g7_2;
import n2.m1_2;

import n3.j1_2;
import n3.r1_2;
import n3.t1_2;

import o1.a3_2;
import o1.e0_2;
import o1.i0_2;
import o1.m3_2;
import o1.q3_2;
import o1.s3_2;
import o1.v3_2;
import o1.x_2;

import p4.t3_2;

import r2.f5_2;
import r2.h2_2;
import r2.l4_2;
import r2.o0_2;
import r2.p3_2;
import r2.x5_2;

import r3.d_2;

import app.res.DrawableIds;
import app.res.ResourceIds;

import theme.AppColors;
import theme.AppTypography;

import w1.g_2;

/**
 * Has only static members; MyPointView is the sole public entry, and the private helpers serve its
 * expanded flag and its repeat path.
 */
public abstract class MyPointViewKt {
    /**
     * defaults selects arguments to replace: bit 1 modifier with g3.m_2.a_5, 2 onClick with null,
     * 4 points with 0, 8 isDimmed with false, 0x10 pointsExpiringOn with CollectionsKt.n().
     * changed carries the caller's flags in 3-bit slots, one per argument starting at bit 1. The
     * elements of pointsExpiringOn must be PointExpired, since the list is cast when drawn.
     */
    public static final void MyPointView(g3.m_2 modifier, Function0 onClick, int points, boolean isDimmed,
            List pointsExpiringOn, r2.r_2 composer, int changed, int defaults) {
        int changed2 = changed;
        // The key 298432201 matches the number passed to c0_2.n further down.
        r2.r_2 startRestartGroup = composer.h(298432201);
        int defaultModifier = defaults & 1;
        g3.m_2 currentModifier;
        // Each argument owns a slot in changed2: modifier 6, onClick 0x30, points 0x180, isDimmed
        // 0xc00, pointsExpiringOn 0x6000. A defaulted argument sets both bits of its slot. A slot
        // the caller left at zero gets the higher bit when the comparison call returns true and
        // the lower bit otherwise. A slot the caller already filled is kept as is.
        if (defaultModifier != 0) {
            changed2 = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // Example: changed 0 with V true gives changed2 4; with V false it gives 2.
            changed2 = (startRestartGroup.V(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int defaultOnClick = defaults & 2;
        Function0 currentOnClick;
        if (defaultOnClick != 0) {
            changed2 |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x30) == 0) {
            currentOnClick = onClick;
            changed2 |= startRestartGroup.D(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        int defaultPoints = defaults & 4;
        if (defaultPoints != 0) {
            changed2 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // For points, c returning true adds 256 and false adds 128; the toggle cache test
            // below looks for exactly 256.
            changed2 |= startRestartGroup.c(points) ? 256 : 128;
        }
        int defaultDimmed = defaults & 8;
        if (defaultDimmed != 0) {
            changed2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            changed2 |= startRestartGroup.a(isDimmed) ? 2048 : 1024;
        }
        int defaultExpiring = defaults & 0x10;
        List currentExpiring;
        if (defaultExpiring != 0) {
            changed2 |= 0x6000;
            currentExpiring = pointsExpiringOn;
        } else if ((changed & 0x6000) == 0) {
            currentExpiring = pointsExpiringOn;
            changed2 |= startRestartGroup.D(pointsExpiringOn) ? 16384 : 8192;
        } else {
            currentExpiring = pointsExpiringOn;
        }
        // 0x2493 keeps bit 0 plus the lower bit of each of the five slots. The result equals 9362
        // only when every slot's lower bit is set and bit 0 is clear, for example slots at 2, 16,
        // 128, 1024 and 8192. Only then does o get false as its first argument.
        if (startRestartGroup.o((changed2 & 0x2493) != 9362, changed2 & 1)) {
            // Defaults are substituted only on this path; on the K path the arguments stay as
            // passed, and those are what updateScope receives.
            if (defaultModifier != 0) {
                currentModifier = g3.m_2.a_5;
            }
            currentOnClick = defaultOnClick != 0 ? null : currentOnClick;
            if (defaultPoints != 0) {
                points = 0;
            }
            if (defaultDimmed != 0) {
                isDimmed = false;
            }
            if (defaultExpiring != 0) {
                currentExpiring = CollectionsKt.n();
            }
            if (r2.c0_2.j()) {
                r2.c0_2.n(298432201, changed2, -1, "com.example.app.ui.point.components.MyPointView (MyPointView.kt:56)");
            }
            // Remembered expanded state of the expiry list
            Object rememberedValue = startRestartGroup.B();
            r2.r_2.a_2 composerCompanion = r2.r_2.a;
            // When the value read back equals composerCompanion.a(), a new state from f5_2.i
            // seeded with Boolean.FALSE is built and handed to s, so the list starts collapsed;
            // otherwise the stored object is reused.
            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = f5_2.i(Boolean.FALSE, null, 2, null);
                startRestartGroup.s(rememberedValue);
            }
            // The cast requires the stored object to be the one built from f5_2.i above;
            // isExpanded and setExpanded both work on it.
            h2_2 mutableState = (h2_2) rememberedValue;
            g3.m_2 fillWidth = s3_2.g(currentModifier, 0.0F, 1, null);
            j1_2 gradient = j1_2.a_2.d(j1_2.b,
                    CollectionsKt.q(new r1_2[]{r1_2.h(t1_2.d(4283931127L)), r1_2.h(t1_2.d(4278772735L))}), 0.0F, 0.0F,
                    0, 14, null);
            // smallSpace (8) feeds the value given to g_2.c for the card, the spacer after the
            // title, the spacer after the point icon and the list's item spacing, so changing it
            // moves all four.
            float smallSpace = 8;
            g3.m_2 cardModifier = l_2.b(j_2.b(fillWidth, gradient, g_2.c(i_2.h(smallSpace)), 0.0F, 4, null), null,
                    null, 3, null);
            e_2.a_2 alignment = e_2.a;
            // Outer box with the gradient card background
            p0_2 boxPolicy = o1.r_2.i(alignment.o(), false);
            // From here to the last updater call is a recipe repeated for every box, column and
            // row below, always in this order. It reads the key hash and local map, builds the
            // modifier, checks j, and calls G. It then calls J with the constructor or r, and
            // updates policy, local map, key hash, a() and modifier. Each G is paired with a later
            // u.
            int keyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
            o0_2 localMap = startRestartGroup.q();
            g3.m_2 boxModifier = k_2.e(startRestartGroup, cardModifier);
            f4.g_2.a_2 nodeFactory = f4.g_2.l;
            Function0 boxConstructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                r2.m_2.d();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.J(boxConstructor);
            } else {
                startRestartGroup.r();
            }
            r2.r_2 boxUpdater = x5_2.b(startRestartGroup);
            x5_2.f(boxUpdater, boxPolicy, nodeFactory.d());
            x5_2.f(boxUpdater, localMap, nodeFactory.f());
            x5_2.c(boxUpdater, keyHash, nodeFactory.c());
            x5_2.d(boxUpdater, nodeFactory.a());
            x5_2.f(boxUpdater, boxModifier, nodeFactory.e());
            x_2 boxScope = x_2.a;
            g3.m_2.a_2 modifierCompanion = g3.m_2.a_5;
            // Padded content column
            g3.m_2 columnModifier = a3_2.n(s3_2.g(modifierCompanion, 0.0F, 1, null), i_2.h(22));
            e_2.b_2 horizontal = alignment.g();
            o1.i_2 arrangement = o1.i_2.a;
            p0_2 columnPolicy = e0_2.a(arrangement.j(), horizontal, startRestartGroup, 48);
            int columnKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
            o0_2 columnLocalMap = startRestartGroup.q();
            g3.m_2 columnMaterialized = k_2.e(startRestartGroup, columnModifier);
            Function0 columnConstructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                r2.m_2.d();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.J(columnConstructor);
            } else {
                startRestartGroup.r();
            }
            r2.r_2 columnUpdater = x5_2.b(startRestartGroup);
            x5_2.f(columnUpdater, columnPolicy, nodeFactory.d());
            x5_2.f(columnUpdater, columnLocalMap, nodeFactory.f());
            x5_2.c(columnUpdater, columnKeyHash, nodeFactory.c());
            x5_2.d(columnUpdater, nodeFactory.a());
            x5_2.f(columnUpdater, columnMaterialized, nodeFactory.e());
            i0_2 columnScope = i0_2.a;
            // The header is clickable only when there are expiring points
            boolean hasExpiring = !currentExpiring.isEmpty();
            // pointsChanged is 1 only when the points slot is exactly 256; a defaulted points slot
            // (0x180) or a slot of 128 gives 0.
            int pointsChanged = (changed2 & 0x380) == 256 ? 1 : 0;
            Object toggleClick = startRestartGroup.B();
            // The lambda captures points as pointsValue, so it is rebuilt when points is flagged
            // or the read-back value equals the companion's a(). Example: points goes from 0 to 5
            // with slot 256, and the new lambda sees 5 and can toggle. A reused one would still
            // see 0 and ignore clicks.
            if (pointsChanged != 0 || toggleClick == composerCompanion.a()) {
                int pointsValue = points;
                toggleClick = (Function0) () -> onToggle(pointsValue, mutableState);
                startRestartGroup.s(toggleClick);
            }
            // toggleClick is cast to Function0 here, so that slot must hold the lambda built
            // above.
            g3.m_2 headerModifier = f0_2.p(modifierCompanion, hasExpiring, null, null, null, (Function0) toggleClick, 14,
                    null);
            e_2.c_2 vertical = alignment.i();
            p0_2 headerPolicy = m3_2.b(arrangement.i(), vertical, startRestartGroup, 48);
            int headerKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
            o0_2 headerLocalMap = startRestartGroup.q();
            g3.m_2 headerMaterialized = k_2.e(startRestartGroup, headerModifier);
            Function0 headerConstructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                r2.m_2.d();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.J(headerConstructor);
            } else {
                startRestartGroup.r();
            }
            r2.r_2 headerUpdater = x5_2.b(startRestartGroup);
            x5_2.f(headerUpdater, headerPolicy, nodeFactory.d());
            x5_2.f(headerUpdater, headerLocalMap, nodeFactory.f());
            x5_2.c(headerUpdater, headerKeyHash, nodeFactory.c());
            x5_2.d(headerUpdater, nodeFactory.a());
            x5_2.f(headerUpdater, headerMaterialized, nodeFactory.e());
            q3_2 headerScope = q3_2.a;
            String title = f_2.b(ResourceIds.myPointTitle, startRestartGroup, 0);
            t3_2 baseStyle = AppTypography.pointTextStyle();
            r1_2.a_2 colors = r1_2.b;
            long textColor = colors.g();
            t4.c0_2.a_2 fontWeights = t4.c0_2.z;
            t3_2 titleStyle = t3_2.e(baseStyle, textColor, 0L, fontWeights.e(), null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            h2_2 expandedState = mutableState;
            g7_2.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    startRestartGroup, 0, 0, 131070);
            v3_2.a(s3_2.r(modifierCompanion, i_2.h(smallSpace)), startRestartGroup, 6);
            // The arrow appears only when points is nonzero, the same test onToggle uses. Example:
            // points 0 with a non-empty list leaves the header clickable but without an arrow, and
            // clicks change nothing.
            if (points != 0) {
                startRestartGroup.W(537438816);
                // Arrow rotated while the list is expanded
                d_2 arrowPainter = k4.c_2.c(DrawableIds.expandArrow, startRestartGroup, 0);
                long arrowTint = colors.g();
                m1_2.c(arrowPainter, null, s_2.a(s3_2.m(modifierCompanion, i_2.h(18)), isExpanded(expandedState) ? 180.0F : 0.0F),
                        arrowTint, startRestartGroup, d_2.E | 0xc30, 0);
            } else {
                startRestartGroup.W(533820217);
            }
            // Each branch above makes exactly one W call with its own constant, and this P is the
            // single match for both; keep that pairing when adding branches.
            startRestartGroup.P();
            // Pairs with the G of the header row.
            startRestartGroup.u();
            // mediumSpace (12) is used for both spacers around the points box.
            float mediumSpace = 12;
            v3_2.a(s3_2.h(modifierCompanion, i_2.h(mediumSpace)), startRestartGroup, 6);
            p0_2 pointsBoxPolicy = o1.r_2.i(alignment.e(), false);
            int pointsBoxKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
            o0_2 pointsBoxLocalMap = startRestartGroup.q();
            g3.m_2 pointsBoxMaterialized = k_2.e(startRestartGroup, modifierCompanion);
            Function0 pointsBoxConstructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                r2.m_2.d();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.J(pointsBoxConstructor);
            } else {
                startRestartGroup.r();
            }
            r2.r_2 pointsBoxUpdater = x5_2.b(startRestartGroup);
            x5_2.f(pointsBoxUpdater, pointsBoxPolicy, nodeFactory.d());
            x5_2.f(pointsBoxUpdater, pointsBoxLocalMap, nodeFactory.f());
            x5_2.c(pointsBoxUpdater, pointsBoxKeyHash, nodeFactory.c());
            x5_2.d(pointsBoxUpdater, nodeFactory.a());
            x5_2.f(pointsBoxUpdater, pointsBoxMaterialized, nodeFactory.e());
            // Dimmed points row
            g3.m_2 alphaModifier = a_2.a(modifierCompanion, isDimmed ? 0.7F : 1.0F);
            e_2.c_2 pointsVertical = alignment.i();
            p0_2 pointsRowPolicy = m3_2.b(arrangement.i(), pointsVertical, startRestartGroup, 48);
            int pointsRowKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
            o0_2 pointsRowLocalMap = startRestartGroup.q();
            g3.m_2 pointsRowMaterialized = k_2.e(startRestartGroup, alphaModifier);
            Function0 pointsRowConstructor = nodeFactory.b();
            if (startRestartGroup.j() == null) {
                r2.m_2.d();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.J(pointsRowConstructor);
            } else {
                startRestartGroup.r();
            }
            r2.r_2 pointsRowUpdater = x5_2.b(startRestartGroup);
            x5_2.f(pointsRowUpdater, pointsRowPolicy, nodeFactory.d());
            x5_2.f(pointsRowUpdater, pointsRowLocalMap, nodeFactory.f());
            x5_2.c(pointsRowUpdater, pointsRowKeyHash, nodeFactory.c());
            x5_2.d(pointsRowUpdater, nodeFactory.a());
            x5_2.f(pointsRowUpdater, pointsRowMaterialized, nodeFactory.e());
            d_2 pointPainter = k4.c_2.c(DrawableIds.pointIcon, startRestartGroup, 0);
            float iconSize = 24;
            i1.m1_2.c(pointPainter, "point", s3_2.h(s3_2.r(modifierCompanion, i_2.h(iconSize)), i_2.h(iconSize)), null,
                    null, 0.0F, null, startRestartGroup, d_2.E | 0x1b0, 120);
            v3_2.a(s3_2.r(modifierCompanion, i_2.h(smallSpace)), startRestartGroup, 6);
            // The count is printed with String.valueOf, so a defaulted points shows as "0"; it is
            // drawn at size 24 with the same weight as the title.
            String pointsText = String.valueOf(points);
            t3_2 pointsBaseStyle = AppTypography.pointTextStyle();
            long pointsColor = colors.g();
            t4.c0_2 weight = fontWeights.e();
            g7_2.j(pointsText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    t3_2.e(pointsBaseStyle, pointsColor, c5.x_2.f(24), weight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null),
                    startRestartGroup, 0, 0, 131070);
            // These two u calls pair with the G calls of the points row and then the points box.
            startRestartGroup.u();
            startRestartGroup.u();
            v3_2.a(s3_2.h(modifierCompanion, i_2.h(mediumSpace)), startRestartGroup, 6);
            // The expanded flag is flipped only by onToggle. That needs nonzero points and a click
            // on the header, which is clickable only with a non-empty list.
            if (isExpanded(expandedState)) {
                startRestartGroup.W(1021054371);
                // List of points with their expiry dates
                g3.m_2 listModifier = a3_2.r(modifierCompanion, 0.0F, i_2.h(2), 0.0F, i_2.h(14), 5, null);
                p0_2 listPolicy = e0_2.a(arrangement.q(i_2.h(smallSpace)), alignment.k(), startRestartGroup, 6);
                int listKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
                o0_2 listLocalMap = startRestartGroup.q();
                g3.m_2 listMaterialized = k_2.e(startRestartGroup, listModifier);
                Function0 listConstructor = nodeFactory.b();
                if (startRestartGroup.j() == null) {
                    r2.m_2.d();
                }
                startRestartGroup.G();
                if (startRestartGroup.f()) {
                    startRestartGroup.J(listConstructor);
                } else {
                    startRestartGroup.r();
                }
                r2.r_2 listUpdater = x5_2.b(startRestartGroup);
                x5_2.f(listUpdater, listPolicy, nodeFactory.d());
                x5_2.f(listUpdater, listLocalMap, nodeFactory.f());
                x5_2.c(listUpdater, listKeyHash, nodeFactory.c());
                x5_2.d(listUpdater, nodeFactory.a());
                x5_2.f(listUpdater, listMaterialized, nodeFactory.e());
                // This W(1766325816) is matched by the P after the loop.
                startRestartGroup.W(1766325816);
                Collection results = new ArrayList<>(CollectionsKt.x(currentExpiring, 10));
                // Every element must be a PointExpired, or a ClassCastException is thrown; an
                // empty list leaves the column with no children.
                for (PointExpired pointExpired : (List<PointExpired>) currentExpiring) {
                    // Each item is its own row built with the same node recipe, paired with the u
                    // at the end of the loop body.
                    g3.m_2 itemModifier = s3_2.g(g3.m_2.a_5, 0.0F, 1, null);
                    p0_2 itemPolicy = m3_2.b(o1.i_2.a.g(), e_2.a.l(), startRestartGroup, 6);
                    int itemKeyHash = Long.hashCode(r2.m_2.b(startRestartGroup, 0));
                    o0_2 itemLocalMap = startRestartGroup.q();
                    g3.m_2 itemMaterialized = k_2.e(startRestartGroup, itemModifier);
                    f4.g_2.a_2 itemNodeFactory = f4.g_2.l;
                    Function0 itemConstructor = itemNodeFactory.b();
                    if (startRestartGroup.j() == null) {
                        r2.m_2.d();
                    }
                    startRestartGroup.G();
                    if (startRestartGroup.f()) {
                        startRestartGroup.J(itemConstructor);
                    } else {
                        startRestartGroup.r();
                    }
                    r2.r_2 itemUpdater = x5_2.b(startRestartGroup);
                    x5_2.f(itemUpdater, itemPolicy, itemNodeFactory.d());
                    x5_2.f(itemUpdater, itemLocalMap, itemNodeFactory.f());
                    x5_2.c(itemUpdater, itemKeyHash, itemNodeFactory.c());
                    x5_2.d(itemUpdater, itemNodeFactory.a());
                    x5_2.f(itemUpdater, itemMaterialized, itemNodeFactory.e());
                    q3_2 itemScope = q3_2.a;
                    int dateFormat = ResourceIds.expiryDateFormat;
                    // If the date fails to parse, or formatting with "dd MMM yyyy" returns null,
                    // dateText falls back to an empty string, so the label is still drawn with an
                    // empty date part.
                    LocalDateTime time = DateTimeParser.parseDateTime(pointExpired.getDate());
                    String dateText;
                    if (time == null || (dateText = DateTimeParser.format(time, "dd MMM yyyy", false, 2, null)) == null) {
                        dateText = "";
                    }
                    // The label is the expiryDateFormat resource with dateText as its single
                    // argument, drawn at size 14.
                    String dateLabel = f_2.c(dateFormat, new Object[]{dateText}, startRestartGroup, 0);
                    t3_2 dateBaseStyle = AppTypography.pointTextStyle();
                    r1_2.a_2 itemColors = r1_2.b;
                    g7_2.j(dateLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            t3_2.e(dateBaseStyle, itemColors.g(), c5.x_2.f(14), null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null),
                            startRestartGroup, 0, 0, 131070);
                    // getAmount() is passed as-is as the single argument of expiryAmountFormat,
                    // with the same size-14 style as the date.
                    g7_2.j(f_2.c(ResourceIds.expiryAmountFormat, new Object[]{pointExpired.getAmount()}, startRestartGroup, 0),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            t3_2.e(AppTypography.pointTextStyle(), itemColors.g(), c5.x_2.f(14), null, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777212, null), startRestartGroup, 0, 0, 131070);
                    startRestartGroup.u();
                    results.add(Unit.INSTANCE);
                }
                // P matches the W(1766325816) before the loop, and the u after it matches the list
                // column's G.
                startRestartGroup.P();
                startRestartGroup.u();
            } else {
                startRestartGroup.W(1015965597);
            }
            // Matches the W call from whichever expanded branch ran.
            startRestartGroup.P();
            // changed2 << 12 & 0x70000 moves onClick's slot (0x30) into the slot of ActionButton's
            // sixth argument, where currentOnClick is passed; for example 0x20 becomes 0x20000.
            // 0x6c00 fills the slots of the fourth and fifth arguments with 3.
            ActionButtonKt.ActionButton(null, null, null, r1_2.b.g(), AppColors.pointButtonContent(), currentOnClick,
                    f_2.b(ResourceIds.myPointButton, startRestartGroup, 0), null, false, startRestartGroup,
                    changed2 << 12 & 0x70000 | 0x6c00, 391);
            // These pair with the G calls of the content column and then the outer box.
            startRestartGroup.u();
            startRestartGroup.u();
            if (r2.c0_2.j()) {
                r2.c0_2.m();
            }
        } else {
            startRestartGroup.K();
        }
        // When k returns non-null, a lambda that calls updateScope with the resolved arguments is
        // registered; when it returns null, nothing is registered.
        l4_2 scope = startRestartGroup.k();
        if (scope != null) {
            // These copies exist because a Java lambda can only capture effectively final locals,
            // and currentModifier and the others are reassigned above.
            g3.m_2 finalModifier = currentModifier;
            Function0 finalOnClick = currentOnClick;
            int finalPoints = points;
            boolean finalDimmed = isDimmed;
            List finalExpiring = currentExpiring;
            // The caller's original changed, not changed2, is passed on together with the original
            // defaults.
            scope.a((composer1, changed1) -> updateScope(finalModifier, finalOnClick, finalPoints, finalDimmed,
                    finalExpiring, changed, defaults, (r2.r_2) composer1, (int) changed1));
        }
    }

    /**
     * The state must hold a non-null Boolean; a null value fails on unboxing.
     */
    private static final boolean isExpanded(h2_2 mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setExpanded(h2_2 mutableState, boolean expanded) {
        mutableState.setValue(expanded);
    }

    // Toggles the expanded state; does nothing without points
    private static final Unit onToggle(int points, h2_2 mutableState) {
        // points is the value captured when the lambda was built, so with 0 every click returns
        // before touching the state.
        if (points == 0) {
            return Unit.INSTANCE;
        }
        setExpanded(mutableState, !isExpanded(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes MyPointView with the same arguments and defaults, passing changed through p3_2.a
     * after setting bit 0.
     */
    private static final Unit updateScope(g3.m_2 modifier, Function0 onClick, int points, boolean isDimmed,
            List pointsExpiringOn, int changed, int defaults, r2.r_2 composer, int changed1) {
        MyPointView(modifier, onClick, points, isDimmed, pointsExpiringOn, composer, p3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
