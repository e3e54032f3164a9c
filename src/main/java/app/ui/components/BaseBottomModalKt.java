/*
 * Builds a bottom modal as a column whose first child is a header box holding a title text and a
 * close icon, with the caller's content after that header. Each call first folds the three
 * arguments into the dirty bit set, with a separate bit field per parameter, and then either
 * builds the layout or takes the skip branch. Defaults are substituted only on the building path,
 * and the close handler is kept in stored state across runs. The call ends by registering a lambda
 * that repeats it with the values this run used.
 */
package app.ui.components;

import a5.TextAlign;

import c5.Dp;
import c5.TextUnitKt;

import d4.MeasurePolicy;

import f4.ComposeUiNode;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;

import i1.ClickableKt;

import k4.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.IconKt;
import n2.TextKt;

import o1.Arrangement;
import o1.BoxKt;
import o1.BoxScope;
import o1.BoxScopeInstance;
import o1.ColumnKt;
import o1.ColumnScopeInstance;
import o1.OffsetKt;
import o1.SizeKt;

import p4.TextStyle;

import r2.ComposablesKt;
import r2.Composer;
import r2.ComposerKt;
import r2.CompositionLocalMap;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;
import r2.Updater;

import r3.Painter;

import app.res.DrawableIds;
import t4.FontWeight;

import theme.AppColors;
import theme.AppTypography;

public abstract class BaseBottomModalKt {
    /**
     * changed carries the caller's bits for title, onDismiss and content in the fields masked by
     * 6, 48 and 384. Bits 1, 2 and 4 of defaultsBits mark title, onDismiss and content for
     * replacement by defaults.
     */
    public static final void BaseBottomModal(String title, Function0 onDismiss, Function2 content, Composer composer, int changed, int defaultsBits) {
        int dirty = changed;
        Composer restartComposer = composer.h(-1396626256);

        // With the default bit set, the title field is forced to 6 and no check is made. Otherwise
        // the check runs only if the caller left that field at 0, and its result records 4 or 2.
        // The same pattern repeats below for onDismiss (48, 32 or 16) and content (384, 256 or
        // 128).
        int defaultsFlag = defaultsBits & 1;
        if (defaultsFlag != 0) {
            dirty |= 6;
        } else if (((changed & 6) == 0)) {
            dirty |= (restartComposer.V(title) ? 4 : 2);
        }

        int defaultsFlag2 = defaultsBits & 2;
        if (defaultsFlag2 != 0) {
            dirty |= 48;
        } else if (((changed & 48) == 0)) {
            dirty |= (restartComposer.D(onDismiss) ? 32 : 16);
        }

        int defaultsFlag4 = defaultsBits & 4;
        if (defaultsFlag4 != 0) {
            dirty |= 384;
        } else if (((changed & 384) == 0)) {
            dirty |= (restartComposer.D(content) ? 256 : 128);
        }

        // 147 is 1 + 2 + 16 + 128, bit 0 plus the lowest bit of each field, and the first argument
        // is false only when the masked value is exactly 146. Example: title recorded as 4 and the
        // others as 16 and 128 gives dirty 148, masked 144, so the body runs.
        boolean shouldExecute = restartComposer.o((dirty & 147) != 146, (dirty & 1));

        if (shouldExecute) {
            if (defaultsFlag != 0) {
                // The skip branch never reaches these lines, so on that path the restart lambda
                // captures the raw arguments.
                title = "Base Modal";
            }

            if (defaultsFlag2 != 0) {
                // The no-op lambda is created once and handed to s. While B() returns something
                // other than Composer.a.a(), later runs reuse that stored object rather than
                // making a new one.
                Object dismissNoOp = restartComposer.B();
                if (dismissNoOp == Composer.a.a()) {
                    dismissNoOp = (Function0) () -> Unit.a;
                    restartComposer.s(dismissNoOp);
                }
                onDismiss = (Function0) dismissNoOp;
            }

            if (defaultsFlag4 != 0) {
                content = Identifiable.INSTANCE.getDefaultContent();
            }

            if (ComposerKt.j()) {
                ComposerKt.n(-1396626256, dirty, -1, "com.dorrelix.android.ui.base.components.BaseBottomModal (BaseBottomModal.kt:29)");
            }

            // Every node in this file follows one sequence. Gather the measure policy, key, local
            // map and composed modifier, run G() and then J or r, and write the gathered values
            // with five Updater calls in a fixed order.
            Modifier columnModifier = SizeKt.g(Modifier.a_5, 0.0f, 1, null);
            Arrangement.m_2 columnArrangement = Arrangement.a.j();
            Alignment.a_2 columnAlignment = Alignment.a;
            MeasurePolicy columnMeasure = ColumnKt.a(columnArrangement, columnAlignment.k(), restartComposer, 0);
            // Long.hashCode folds the long into an int as high word XOR low word; for example
            // 0x100000002 becomes 1 ^ 2 = 3.
            int columnKey = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.q();
            Modifier columnModifierWithComposed = ComposedModifierKt.e(restartComposer, columnModifier);

            ComposeUiNode.a_2 nodeFactory = ComposeUiNode.l;
            Function0 columnFactory = nodeFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(columnFactory);
            } else {
                restartComposer.r();
            }

            Composer composersAfterColumn = Updater.b(restartComposer);
            Updater.f(composersAfterColumn, columnMeasure, nodeFactory.d());
            Updater.f(composersAfterColumn, columnLocalMap, nodeFactory.f());
            Updater.c(composersAfterColumn, columnKey, nodeFactory.c());
            Updater.d(composersAfterColumn, nodeFactory.a());
            Updater.f(composersAfterColumn, columnModifierWithComposed, nodeFactory.e());

            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // Header box: title and close icon
            Modifier headerModifier = SizeKt.h(SizeKt.g(Modifier.a_5, 0.0f, 1, null), Dp.h(56));
            MeasurePolicy headerMeasure = BoxKt.i(columnAlignment.o(), false);
            int headerKey = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap headerLocalMap = restartComposer.q();
            Modifier headerModifierWithComposed = ComposedModifierKt.e(restartComposer, headerModifier);
            Function0 headerFactory = nodeFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(headerFactory);
            } else {
                restartComposer.r();
            }

            Composer composersAfterHeader = Updater.b(restartComposer);
            Updater.f(composersAfterHeader, headerMeasure, nodeFactory.d());
            Updater.f(composersAfterHeader, headerLocalMap, nodeFactory.f());
            Updater.c(composersAfterHeader, headerKey, nodeFactory.c());
            Updater.d(composersAfterHeader, nodeFactory.a());
            Updater.f(composersAfterHeader, headerModifierWithComposed, nodeFactory.e());

            BoxScope boxScope = BoxScopeInstance.a;
            TextStyle baseStyle = AppTypography.getBaseTextStyle();
            long titleColor = AppColors.getTitleTextColor();
            long sp18 = TextUnitKt.f(18);
            FontWeight titleWeight = FontWeight.z.e();

            // Only four values differ from the base style: titleColor, the 18 size from
            // TextUnitKt.f, titleWeight and the value from TextAlign.b.a().
            TextStyle titleStyle = TextStyle.e(
                baseStyle,
                titleColor,
                sp18,
                titleWeight,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                TextAlign.b.a(),
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16744440,
                null
            );

            // dirty & 14 forwards only bits 1 to 3, the title field, so the text call gets the
            // comparison result recorded for title.
            TextKt.j(
                title,
                boxScope.a(Modifier.a_5, columnAlignment.e()),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                restartComposer,
                (dirty & 14),
                0,
                131068
            );

            Painter closeIcon = PainterResources_androidKt.c(DrawableIds.ic_close, restartComposer, 0);
            Modifier closeIconModifier = boxScope.a(Modifier.a_5, columnAlignment.f());
            Modifier closeIconOffset = OffsetKt.f(closeIconModifier, Dp.h(-14), 0.0f, 2, null);

            // The remembered click handler is rebuilt only when onDismiss changed
            boolean invalidateDismiss = (dirty & 112) == 32;

            // 112 masks the onDismiss field. Only a value of 32 forces a new lambda, so a field of
            // 16 or the defaulted 48 keeps the stored one unless B() returns Composer.a.a().
            Object trailer = restartComposer.B();
            if (!invalidateDismiss && trailer != Composer.a.a()) {
                trailer = (Function0) trailer;
            } else {
                // Copying onDismiss into a local fixes which instance the lambda calls.
                // ClickableKt.p gets this wrapper, not onDismiss, and keeps calling that captured
                // instance until the next rebuild.
                Function0 dismissSnapshot = onDismiss;
                trailer = (Function0) () -> {
                    dismissSnapshot.invoke();
                    return Unit.a;
                };
                restartComposer.s(trailer);
            }

            Modifier closeClickable = ClickableKt.p(closeIconOffset, false, null, null, null, (Function0) trailer, 15, null);
            IconKt.c(closeIcon, null, closeClickable, 0L, restartComposer, Painter.E | 48, 8);
            restartComposer.u();
            // content runs after the header's u() call and before the column's, so it is emitted
            // after the header inside the column. dirty >> 6 & 14 moves the content field down to
            // bits 1 to 3; for example 256 becomes 4.
            content.invoke(restartComposer, (dirty >> 6 & 14));
            restartComposer.u();
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            restartComposer.K();
        }

        // These locals hold the defaulted values on the building path and the raw arguments on the
        // skip path; the lambda below captures them.
        Function2 renderedContent = content;
        Function0 renderedDismiss = onDismiss;
        String renderedTitle = title;

        ScopeUpdateScope restartScope = restartComposer.k();
        if (restartScope != null) {
            // The lambda ignores its recomposeChanged argument. It passes changed | 1 through
            // RecomposeScopeImplKt.a along with the original defaultsBits, so the default bits
            // still apply on the repeat call.
            restartScope.a((composer2, recomposeChanged) -> {
                BaseBottomModal(
                    renderedTitle,
                    renderedDismiss,
                    renderedContent,
                    composer2,
                    RecomposeScopeImplKt.a(changed | 1),
                    defaultsBits
                );
                return Unit.a;
            });
        }
    }

}
