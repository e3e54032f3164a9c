/*
 * Builds a profile summary: a ColumnKt layout holding a picture box with a status dot, the name
 * text, a row with the number and a nested score row, an optional highlight row and an optional
 * description. Content first packs each argument's change state into its own 3-bit slot of dirty.
 * It then runs the body, where it fills in defaults, or it takes the skip branch. Either way it
 * ends by giving the ScopeUpdateScope from group.k() a lambda that calls Content again with the
 * values it settled on.
 */
package ui.profile.components;

import c5.Dp;
import c5.TextUnitKt;

import d4.MeasurePolicy;

import app.res.DrawableIds;
import app.res.ResourceIds;

import f4.ComposeUiNode;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;

import theme.AppColors;
import theme.AppTypography;

import i1.BackgroundKt;
import i1.BorderKt;
import i1.ImageKt;

import app.crossfade.q;

import k3.ClipKt;

import k4.PainterResources_androidKt;
import k4.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n2.TextKt;

import n3.Color;

import o1.Arrangement;
import o1.BoxKt;
import o1.BoxScope;
import o1.BoxScopeInstance;
import o1.ColumnKt;
import o1.ColumnScopeInstance;
import o1.RowKt;
import o1.RowScopeInstance;
import o1.SizeKt;
import o1.SpacerKt;

import p4.TextStyle;

import r2.ComposablesKt;
import r2.Composer;
import r2.ComposerKt;
import r2.CompositionLocalMap;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;
import r2.Updater;

import r3.Painter;

import t4.FontWeight;

import w1.RoundedCornerShapeKt;

public abstract class ProfileInfoView {
    /**
     * imageUrl, name and number have no bit in defaults, so the caller always supplies them. Bits
     * 1, 16, 32, 64 and 128 of defaults mark modifier, score, highlighted, isActive and
     * description as omitted. The same defaults value is passed again on each re-entry.
     */
    public static final void Content(Modifier modifier, final String imageUrl, final String name, final Integer number, double score, boolean highlighted, boolean isActive, String description, Composer composer, final int changed, final int defaults) {
        int dirty;
        String shownDescription;
        Composer group = composer.h(1413648350);
        // Each parameter owns a 3-bit slot in dirty, starting at bit 1 for modifier and moving up
        // 3 bits per parameter. A defaulted slot is set to 6. A slot the caller already set in
        // changed is kept. An empty slot gets 4 or 2 from group.V.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // imageUrl's slot spans 48 = 6 << 3. It is checked only when the caller left it at zero,
        // and then gets 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= group.V(imageUrl) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= group.V(name) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= group.V(number) ? 2048 : 1024;
        }
        // score goes through group.e, which takes the double directly. Its slot is 24576 = 6 <<
        // 12, so 16384 and 8192 are the two possible check results.
        int scoreDefault = defaults & 16;
        if (scoreDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.e(score) ? 16384 : 8192;
        }
        // The booleans go through group.a. A defaulted highlighted fills 196608 = 6 << 15, and a
        // defaulted isActive fills 1572864 = 6 << 18.
        int highlightedDefault = defaults & 32;
        if (highlightedDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= group.a(highlighted) ? 131072 : 65536;
        }
        int activeDefault = defaults & 64;
        if (activeDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= group.a(isActive) ? 1048576 : 524288;
        }
        // description's slot is 12582912 = 6 << 21.
        int descriptionDefault = defaults & 128;
        if (descriptionDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= group.V(description) ? 8388608 : 4194304;
        }
        // Skips the body when no argument changed since the last composition
        if (group.o((4793491 & dirty) != 4793490, dirty & 1)) {
            // Defaults are filled in only here, after dirty was built from the raw arguments.
            // modifier becomes Modifier.Companion, score becomes 0.0, both flags become false and
            // description becomes null.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (scoreDefault != 0) {
                score = 0.0d;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (activeDefault != 0) {
                isActive = false;
            }
            // shownDescription is set on both paths, so the lambda at the end always has a value:
            // here it is null when defaulted, and in the skip branch it is the raw argument.
            shownDescription = descriptionDefault != 0 ? null : description;
            if (ComposerKt.j()) {
                ComposerKt.n(1413648350, dirty, -1, "com.dorrelix.android.ui.profile.components.ProfileInfoView (ProfileInfoView.kt:43)");
            }
            // Only the outer column is built from the caller's modifier. Every inner child starts
            // from Modifier.Companion.
            Modifier columnModifier = SizeKt.g(modifier, 0.0f, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignment.g();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.q(Dp.h(8)), centerHorizontally, group, 54);
            int columnHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap columnLocals = group.q();
            Modifier columnMaterialized = ComposedModifierKt.e(group, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            // This open sequence repeats for the box, both rows and the highlight row, each with
            // its own policy, hash, locals and modifier. Each one is later closed by a single
            // group.u() in reverse order.
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.G();
            if (group.f()) {
                group.J(columnFactory);
            } else {
                group.r();
            }
            Composer columnUpdater = Updater.b(group);
            Updater.f(columnUpdater, columnMeasurePolicy, node.d());
            Updater.f(columnUpdater, columnLocals, node.f());
            Updater.c(columnUpdater, columnHash, node.c());
            Updater.d(columnUpdater, node.a());
            Updater.f(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignment.o(), false);
            int boxHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap boxLocals = group.q();
            Modifier boxMaterialized = ComposedModifierKt.e(group, modifierCompanion);
            Function0 boxFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.G();
            if (group.f()) {
                group.J(boxFactory);
            } else {
                group.r();
            }
            Composer boxUpdater = Updater.b(group);
            Updater.f(boxUpdater, boxMeasurePolicy, node.d());
            Updater.f(boxUpdater, boxLocals, node.f());
            Updater.c(boxUpdater, boxHash, node.c());
            Updater.d(boxUpdater, node.a());
            Updater.f(boxUpdater, boxMaterialized, node.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Loaded here and passed to app.crossfade.q.b together with imageUrl and the 64-sized
            // modifier clipped by ClipKt.
            Painter placeholder = PainterResources_androidKt.c(DrawableIds.profilePlaceholder, group, 0);
            Modifier imageModifier = SizeKt.m(ClipKt.a(modifierCompanion, RoundedCornerShapeKt.e()), Dp.h(64));
            int painterStable = Painter.E;
            // (dirty >> 3) & 14 moves imageUrl's slot down to the first slot position. For
            // example, 32 >> 3 = 4 and 4 & 14 = 4.
            q.b(imageUrl, null, imageModifier, null, placeholder, null, null, null, null, null, null, 0.0f, null, 0, false, group, ((dirty >> 3) & 14) | 48 | (painterStable << 12), 0, 32744);
            // Status dot in the corner of the picture
            BoxKt.b(SizeKt.m(BackgroundKt.d(BorderKt.h(ClipKt.a(boxScope.a(modifierCompanion, alignment.c()), RoundedCornerShapeKt.e()), Dp.h(1), Color.Companion.g(), RoundedCornerShapeKt.e()), isActive ? AppColors.accent() : Color.l(AppColors.muted(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), Dp.h(16)), group, 0);
            // Closes the box, so the name text below is a direct child of the column, not of the
            // box.
            group.u();
            // A null name is shown as an empty string. The style is AppTypography.body() with a
            // FontWeight from FontWeight.Companion.
            TextKt.j(name == null ? "" : name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), 0L, 0L, FontWeight.Companion.e(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), group, 0, 0, 131070);
            Alignment.Vertical centerVertically = alignment.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.i(), centerVertically, group, 48);
            int rowHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap rowLocals = group.q();
            Modifier rowMaterialized = ComposedModifierKt.e(group, modifierCompanion);
            Function0 rowFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.G();
            if (group.f()) {
                group.J(rowFactory);
            } else {
                group.r();
            }
            Composer rowUpdater = Updater.b(group);
            Updater.f(rowUpdater, rowMeasurePolicy, node.d());
            Updater.f(rowUpdater, rowLocals, node.f());
            Updater.c(rowUpdater, rowHash, node.c());
            Updater.d(rowUpdater, node.a());
            Updater.f(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Unlike name, a null number is not replaced: Java string concatenation turns it into
            // "#null".
            TextKt.j("#" + number, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), AppColors.muted(), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), group, 0, 0, 131070);
            // The 14 spacer separates the number from the score row, which is nested inside this
            // same row.
            SpacerKt.a(SizeKt.r(modifierCompanion, Dp.h(14)), group, 6);
            MeasurePolicy scoreRowMeasurePolicy = RowKt.b(arrangement.i(), alignment.l(), group, 0);
            int scoreRowHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap scoreRowLocals = group.q();
            Modifier scoreRowMaterialized = ComposedModifierKt.e(group, modifierCompanion);
            Function0 scoreRowFactory = node.b();
            if (group.j() == null) {
                ComposablesKt.d();
            }
            group.G();
            if (group.f()) {
                group.J(scoreRowFactory);
            } else {
                group.r();
            }
            Composer scoreRowUpdater = Updater.b(group);
            Updater.f(scoreRowUpdater, scoreRowMeasurePolicy, node.d());
            Updater.f(scoreRowUpdater, scoreRowLocals, node.f());
            Updater.c(scoreRowUpdater, scoreRowHash, node.c());
            Updater.d(scoreRowUpdater, node.a());
            Updater.f(scoreRowUpdater, scoreRowMaterialized, node.e());
            ImageKt.c(PainterResources_androidKt.c(DrawableIds.scoreIcon, group, 0), null, SizeKt.m(modifierCompanion, Dp.h(22)), null, null, 0.0f, null, group, painterStable | 432, 120);
            SpacerKt.a(SizeKt.r(modifierCompanion, Dp.h(4)), group, 6);
            // score is boxed as a Double into the format arguments for ResourceIds.scoreFormat, so
            // the default 0.0 is still formatted and shown.
            String scoreText = StringResources_androidKt.c(ResourceIds.scoreFormat, new Object[]{Double.valueOf(score)}, group, 0);
            TextKt.j(scoreText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), AppColors.secondaryText(), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), group, 0, 0, 131070);
            // The first u() closes the score row and the second closes the number row that
            // contains it.
            group.u();
            group.u();
            // The highlight and description branches each open a group with W and close it with P.
            // Each uses its own key when shown and the shared key 439299386 when not.
            if (highlighted) {
                group.W(442785677);
                MeasurePolicy highlightRowMeasurePolicy = RowKt.b(arrangement.i(), alignment.i(), group, 48);
                int highlightRowHash = Long.hashCode(ComposablesKt.b(group, 0));
                CompositionLocalMap highlightRowLocals = group.q();
                Modifier highlightRowMaterialized = ComposedModifierKt.e(group, modifierCompanion);
                Function0 highlightRowFactory = node.b();
                if (group.j() == null) {
                    ComposablesKt.d();
                }
                group.G();
                if (group.f()) {
                    group.J(highlightRowFactory);
                } else {
                    group.r();
                }
                Composer highlightRowUpdater = Updater.b(group);
                Updater.f(highlightRowUpdater, highlightRowMeasurePolicy, node.d());
                Updater.f(highlightRowUpdater, highlightRowLocals, node.f());
                Updater.c(highlightRowUpdater, highlightRowHash, node.c());
                Updater.d(highlightRowUpdater, node.a());
                Updater.f(highlightRowUpdater, highlightRowMaterialized, node.e());
                ImageKt.c(PainterResources_androidKt.c(DrawableIds.highlightIcon, group, 0), null, SizeKt.m(modifierCompanion, Dp.h(18)), null, null, 0.0f, null, group, painterStable | 432, 120);
                SpacerKt.a(SizeKt.r(modifierCompanion, Dp.h(6)), group, 6);
                TextKt.j(StringResources_androidKt.b(ResourceIds.highlightLabel, group, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), AppColors.secondaryText(), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), group, 0, 0, 131070);
                group.u();
            } else {
                group.W(439299386);
            }
            group.P();
            // A defaulted or null description is never shown. (dirty >> 21) & 14 passes its slot
            // to the text call: 8388608 >> 21 = 4, and 12582912 >> 21 = 6.
            if (shownDescription != null) {
                group.W(443392719);
                TextKt.j(shownDescription, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), AppColors.secondaryText(), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), group, (dirty >> 21) & 14, 0, 131070);
            } else {
                group.W(439299386);
            }
            group.P();
            group.u();
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            // In the skip branch nothing is filled in, so modifier, score, both flags and
            // description keep the caller's values and go to the lambda unchanged.
            group.K();
            shownDescription = description;
        }
        // When group.k() returns null, no lambda is registered.
        ScopeUpdateScope updateScope = group.k();
        if (updateScope != null) {
            // These final copies are required because modifier, score, highlighted, isActive and
            // shownDescription may be reassigned above, and Java lambdas capture only effectively
            // final locals.
            final Modifier finalModifier = modifier;
            final double finalScore = score;
            final boolean finalHighlighted = highlighted;
            final boolean finalActive = isActive;
            final String finalDescription = shownDescription;
            updateScope.a((nextComposer, force) -> Content$lambda$0(finalModifier, imageUrl, name, number, finalScore, finalHighlighted, finalActive, finalDescription, changed, defaults, nextComposer, (int) force));
        }
    }

    /**
     * Calls Content again with the captured values and the original defaults. changed | 1 is
     * passed through RecomposeScopeImplKt.a first. The force argument is not passed on.
     */
    private static final Unit Content$lambda$0(Modifier modifier, String imageUrl, String name, Integer number, double score, boolean highlighted, boolean isActive, String description, int changed, int defaults, Composer composer, int force) {
        Content(modifier, imageUrl, name, number, score, highlighted, isActive, description, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }
}
