/*
 * Renders an income statement block in one composable call. A full-width column holds a header row
 * with a title and a clickable action label; when the list is non-empty, a nested column follows
 * with one row per Statement showing its title and amount. IncomeStatementContent folds each
 * argument's change state into a flag mask and substitutes an empty list or a stored no-op click
 * for defaulted arguments. It emits every layout node through the same create-or-reuse sequence on
 * composerRestart. Afterwards it registers a callback that re-enters through
 * rerenderIncomeStatementList with the values it settled on.
 */
package ui.profile.components;

import c5.x_2;

import d4.p0_2;

import formatting.MoneyFormat;

import g3.e_2;
import g3.k_2;
import g3.m_2;

import i1.f0_2;
import i1.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k4.f_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;

import n3.r1_2;

import o1.a3_2;
import o1.e0_2;
import o1.i_2;
import o1.m3_2;
import o1.q3_2;
import o1.s3_2;
import o1.w_2;

import p4.t3_2;

import r2.c0_2;
import r2.l4_2;
import r2.p3_2;
import r2.r_2;
import r2.x5_2;

import app.res.ResourceIds;

import theme.AppColors;
import theme.AppTypography;

/* compiled from: IncomeStatementList.kt */
public abstract class IncomeStatementList {
    /**
     * Bit 1 of defaultsChanged marks the list as defaulted and bit 2 marks the click. In changed,
     * bits 6 belong to the list and bits 48 to the click. A defaulted argument forces its pair to
     * 6 or 48; a clear pair is settled by composerRestart.D as 4/2 or 32/16. Example:
     * defaultsChanged 1 and changed 0 give integer 6, and D(function0) then adds 32 or 16.
     */
    public static final void IncomeStatementContent(List<Statement> list, Function0<Unit> function0, r_2 composer, final int changed, final int defaultsChanged) {
        r_2 composerRestart = composer.h(-451332618);
        int listDefaulted = defaultsChanged & 1;
        int integer;
        List<Statement> itemsList;
        if (listDefaulted != 0) {
            integer = changed | 6;
            itemsList = list;
        } else if ((changed & 6) == 0) {
            itemsList = list;
            integer = changed | (composerRestart.D(list) ? 4 : 2);
        } else {
            itemsList = list;
            integer = changed;
        }
        int clickDefaulted = defaultsChanged & 2;
        Function0<Unit> onRefreshClick;
        if (clickDefaulted != 0) {
            integer |= 48;
            onRefreshClick = function0;
        } else if ((changed & 48) == 0) {
            onRefreshClick = function0;
            integer |= composerRestart.D(function0) ? 32 : 16;
        } else {
            onRefreshClick = function0;
        }
        // composer.o gets false only when integer & 19 equals 18. Integer 18 (list bits 2, click
        // bits 16) takes the else branch, where composerRestart.K() runs and nothing is emitted.
        if (composerRestart.o((integer & 19) != 18, integer & 1)) {
            // A defaulted list becomes an empty list, so the statement column below is not built.
            List<Statement> shownList = listDefaulted != 0 ? CollectionsKt.<Statement>emptyList() : itemsList;
            if (clickDefaulted != 0) {
                // A new no-op Function0 is built only when B() returns r_2.a.a(), and it is then
                // handed to s(). Any other value that B() returns is reused as the click.
                Object remembered = composerRestart.B();
                if (remembered == r_2.a.a()) {
                    remembered = new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            return noOpClick();
                        }
                    };
                    composerRestart.s(remembered);
                }
                onRefreshClick = (Function0<Unit>) remembered;
            }
            if (c0_2.j()) {
                c0_2.n(-451332618, integer, -1, "com.dorrelix.android.ui.profile.components.IncomeStatementList (IncomeStatementList.kt:42)");
            }
            // Outer column: header row followed by the statement rows
            m_2.a_2 companion = m_2.a_5;
            m_2 columnFullWidth = s3_2.g(companion, 0.0F, 1, null);
            i_2 arrangement = i_2.a;
            // The value 14 sets the outer column's spacing and is also passed to a3_2.p in the
            // label box modifier.
            float largeGap = 14;
            i_2.f_2 columnSpacing = arrangement.q(c5.i_2.h(largeGap));
            e_2.a_2 companion2 = e_2.a;
            p0_2 columnPolicy = e0_2.a(columnSpacing, companion2.k(), composerRestart, 6);
            int columnKeyHash = Long.hashCode(r2.m_2.b(composerRestart, 0));
            r2.o0_2 columnLocals = composerRestart.q();
            m_2 columnModifier = k_2.e(composerRestart, columnFullWidth);
            f4.g_2.a_2 companion3 = f4.g_2.l;
            Function0 columnFactory = companion3.b();
            // Every node in this method follows one sequence: gather policy, key hash, locals and
            // modifier; check j(); call G(); call J(factory) if f() is true, else r(); then make
            // five x5_2 writes. Each node is closed later by exactly one u(), so opens and closes
            // must stay balanced.
            if (composerRestart.j() == null) {
                r2.m_2.d();
            }
            composerRestart.G();
            if (composerRestart.f()) {
                composerRestart.J(columnFactory);
            } else {
                composerRestart.r();
            }
            r_2 columnUpdater = x5_2.b(composerRestart);
            x5_2.f(columnUpdater, columnPolicy, companion3.d());
            x5_2.f(columnUpdater, columnLocals, companion3.f());
            x5_2.c(columnUpdater, columnKeyHash, companion3.c());
            x5_2.d(columnUpdater, companion3.a());
            x5_2.f(columnUpdater, columnModifier, companion3.e());
            o1.i0_2 columnScope = o1.i0_2.a;

            // Header row: title on the left, clickable label box on the right
            m_2 headerFullWidth = s3_2.g(companion, 0.0F, 1, null);
            p0_2 headerPolicy = m3_2.b(arrangement.g(), companion2.i(), composerRestart, 54);
            int headerKeyHash = Long.hashCode(r2.m_2.b(composerRestart, 0));
            r2.o0_2 headerLocals = composerRestart.q();
            m_2 headerModifier = k_2.e(composerRestart, headerFullWidth);
            Function0 headerFactory = companion3.b();
            if (composerRestart.j() == null) {
                r2.m_2.d();
            }
            composerRestart.G();
            if (composerRestart.f()) {
                composerRestart.J(headerFactory);
            } else {
                composerRestart.r();
            }
            r_2 headerUpdater = x5_2.b(composerRestart);
            x5_2.f(headerUpdater, headerPolicy, companion3.d());
            x5_2.f(headerUpdater, headerLocals, companion3.f());
            x5_2.c(headerUpdater, headerKeyHash, companion3.c());
            x5_2.d(headerUpdater, companion3.a());
            x5_2.f(headerUpdater, headerModifier, companion3.e());
            q3_2 rowScope = q3_2.a;
            // The title text comes from ResourceIds.incomeStatementTitle at size 18, with
            // r1_2.b.a() as the colour argument and z.c() as the weight argument.
            g7_2.j(f_2.b(ResourceIds.incomeStatementTitle, composerRestart, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(AppTypography.baseStyle(), r1_2.b.a(), x_2.f(18), t4.c0_2.z.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composerRestart, 0, 0, 131070);
            m_2 boxHeight = s3_2.h(companion, c5.i_2.h(26));
            float smallGap = 8;
            // onRefreshClick is passed with true into f0_2.p, the outermost call of the box
            // modifier chain. The handler therefore belongs to the 26-high box node rather than to
            // the label text placed inside it.
            m_2 boxModifier = f0_2.p(a3_2.p(j_2.d(k3.f_2.a(boxHeight, w1.g_2.c(c5.i_2.h(smallGap))), r1_2.l(AppColors.accent(), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), c5.i_2.h(largeGap), 0.0F, 2, null), true, null, null, null, onRefreshClick, 14, null);
            p0_2 boxPolicy = o1.r_2.i(companion2.o(), false);
            int boxKeyHash = Long.hashCode(r2.m_2.b(composerRestart, 0));
            r2.o0_2 boxLocals = composerRestart.q();
            m_2 boxMaterialized = k_2.e(composerRestart, boxModifier);
            Function0 boxFactory = companion3.b();
            if (composerRestart.j() == null) {
                r2.m_2.d();
            }
            composerRestart.G();
            if (composerRestart.f()) {
                composerRestart.J(boxFactory);
            } else {
                composerRestart.r();
            }
            r_2 boxUpdater = x5_2.b(composerRestart);
            x5_2.f(boxUpdater, boxPolicy, companion3.d());
            x5_2.f(boxUpdater, boxLocals, companion3.f());
            x5_2.c(boxUpdater, boxKeyHash, companion3.c());
            x5_2.d(boxUpdater, companion3.a());
            x5_2.f(boxUpdater, boxMaterialized, companion3.e());
            w_2 boxScope = o1.x_2.a;
            String actionText = f_2.b(ResourceIds.actionLabel, composerRestart, 0);
            t3_2 actionStyle = t3_2.e(AppTypography.baseStyle(), AppColors.accent(), x_2.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
            g7_2.j(actionText, boxScope.a(companion, companion2.e()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, actionStyle, composerRestart, 0, 0, 131068);
            // The first u() closes the box and the second closes the header row; the outer column
            // stays open until the u() after the list branch.
            composerRestart.u();
            composerRestart.u();
            // Each branch opens its own W group key (-779773266 or -782781630), and both are
            // closed by the single P() after the branch. A new branch needs a key of its own and
            // no extra P().
            if (!shownList.isEmpty()) {
                composerRestart.W(-779773266);
                p0_2 listPolicy = e0_2.a(arrangement.q(c5.i_2.h(smallGap)), companion2.k(), composerRestart, 6);
                int listKeyHash = Long.hashCode(r2.m_2.b(composerRestart, 0));
                r2.o0_2 listLocals = composerRestart.q();
                m_2 listModifier = k_2.e(composerRestart, companion);
                Function0 listFactory = companion3.b();
                if (composerRestart.j() == null) {
                    r2.m_2.d();
                }
                composerRestart.G();
                if (composerRestart.f()) {
                    composerRestart.J(listFactory);
                } else {
                    composerRestart.r();
                }
                r_2 listUpdater = x5_2.b(composerRestart);
                x5_2.f(listUpdater, listPolicy, companion3.d());
                x5_2.f(listUpdater, listLocals, companion3.f());
                x5_2.c(listUpdater, listKeyHash, companion3.c());
                x5_2.d(listUpdater, companion3.a());
                x5_2.f(listUpdater, listModifier, companion3.e());
                // The inner W(-869918007) wraps the loop and is closed by the P() right after it,
                // before u() closes the list column.
                composerRestart.W(-869918007);
                Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownList, 10));
                for (Statement statement : shownList) {
                    // One row per statement: title left, amount right
                    m_2 rowFullWidth = s3_2.g(m_2.a_5, 0.0F, 1, null);
                    p0_2 rowPolicy = m3_2.b(i_2.a.g(), e_2.a.i(), composerRestart, 54);
                    int rowKeyHash = Long.hashCode(r2.m_2.b(composerRestart, 0));
                    r2.o0_2 rowLocals = composerRestart.q();
                    m_2 rowModifier = k_2.e(composerRestart, rowFullWidth);
                    f4.g_2.a_2 rowNodeCompanion = f4.g_2.l;
                    Function0 rowFactory = rowNodeCompanion.b();
                    if (composerRestart.j() == null) {
                        r2.m_2.d();
                    }
                    composerRestart.G();
                    if (composerRestart.f()) {
                        composerRestart.J(rowFactory);
                    } else {
                        composerRestart.r();
                    }
                    r_2 rowUpdater = x5_2.b(composerRestart);
                    x5_2.f(rowUpdater, rowPolicy, rowNodeCompanion.d());
                    x5_2.f(rowUpdater, rowLocals, rowNodeCompanion.f());
                    x5_2.c(rowUpdater, rowKeyHash, rowNodeCompanion.c());
                    x5_2.d(rowUpdater, rowNodeCompanion.a());
                    x5_2.f(rowUpdater, rowModifier, rowNodeCompanion.e());
                    q3_2 statementRowScope = q3_2.a;
                    // The title is looked up from the statement's string id, so two statements
                    // with the same id show the same text.
                    String titleText = f_2.b(statement.getTitleStringId(), composerRestart, 0);
                    t3_2 titleBaseStyle = AppTypography.baseStyle();
                    long titleSize = x_2.f(14);
                    g7_2.j(titleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(titleBaseStyle, AppColors.secondaryText(), titleSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composerRestart, 0, 0, 131070);
                    StringBuilder sb = new StringBuilder();
                    sb.append("\u0e3f");
                    // The fixed symbol is appended before MoneyFormat's output, so any sign that
                    // MoneyFormat writes for a negative amount comes after the symbol.
                    sb.append(MoneyFormat.format$default(statement.getAmount(), false, false, 3, null));
                    String amountText = sb.toString();
                    t3_2 amountBaseStyle = AppTypography.baseStyle();
                    long amountSize = x_2.f(14);
                    // Rows whose title id equals ResourceIds.highlightedTitle get weight z.e();
                    // all other rows get z.d().
                    t4.c0_2 amountWeight = statement.getTitleStringId() == ResourceIds.highlightedTitle ? t4.c0_2.z.e() : t4.c0_2.z.d();
                    r1_2 amountColor = r1_2.h(r1_2.b.a());
                    amountColor.v();
                    // Negative amounts (and NaN) fall back to the negative colour
                    r1_2 positiveColor = statement.getAmount() >= 0.0d ? amountColor : null;
                    // Amount 0.0 passes the >= test and uses amountColor.v(); amount -3.5 makes
                    // positiveColor null and picks AppColors.negative().
                    g7_2.j(amountText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t3_2.e(amountBaseStyle, positiveColor != null ? positiveColor.v() : AppColors.negative(), amountSize, amountWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null), composerRestart, 0, 0, 131070);
                    composerRestart.u();
                    collection.add(Unit.INSTANCE);
                }
                composerRestart.P();
                composerRestart.u();
            } else {
                composerRestart.W(-782781630);
            }
            composerRestart.P();
            composerRestart.u();
            if (c0_2.j()) {
                c0_2.m();
            }
            // When composition ran, the list kept for restart is shownList, so a defaulted list is
            // carried forward as the empty list; on the skip branch the original argument is kept.
            itemsList = shownList;
        } else {
            composerRestart.K();
        }
        final List<Statement> finalList = itemsList;
        // onRefreshClick holds the stored no-op when the click was defaulted and composition ran;
        // otherwise it holds the caller's function.
        final Function0<Unit> finalClick = onRefreshClick;
        // composerRestart.k() may return null, and in that case no restart callback is registered.
        l4_2 scopeUpdateScope = composerRestart.k();
        if (scopeUpdateScope != null) {
            // The callback re-enters with the original changed and defaultsChanged, so defaulted
            // arguments are substituted again on every rerun.
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return rerenderIncomeStatementList(finalList, finalClick, changed, defaultsChanged, (r_2) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Default click handler; it returns Unit and has no other effect.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores force; sets bit 1 on changed, passes the result through p3_2.a and re-enters
     * IncomeStatementContent with the captured list and click.
     */
    private static final Unit rerenderIncomeStatementList(List list, Function0 function0, int changed, int defaultsChanged, r_2 composer, int force) {
        IncomeStatementContent(list, function0, composer, p3_2.a(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
