/*
 * Draws a rounded, bordered card: a header with a title and an optional trailing icon, a 1dp
 * divider, then caller-supplied content, all stacked in one column. CommonCardPanelInfo resolves
 * defaults and change flags, then either emits the node tree or skips it. It registers
 * restartCommonCardPanelInfo so the composer can rerun it with the same arguments. The column node
 * is opened first, the header box is nested and closed inside it, and the divider and content
 * follow as later column children before the column closes.
 */
package ui.profile.components;

import common.AppIconKt;

import foundation.BackgroundKt;
import foundation.BorderKt;

import app.res.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.BoxKt;
import layout.BoxScope;
import layout.BoxScopeInstance;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.PaddingModifierKt;
import layout.SizeKt;

import material.DividerKt;
import material.MaterialText;

import measure.MeasurePolicy;

import node.ComposeUiNode;

import painter.Painter;

import palette.AppTheme;

import resources.PainterResources;

import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionContext;
import runtime.RecomposeScopeKt;
import runtime.ScopeUpdateScope;
import runtime.Updater;

import shape.RoundedCornerShapes;

import text.TextStyle;

import theme.AppColors;
import theme.AppTypography;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;

import unit.Dp;
import unit.Sp;

public abstract class CommonCardPanelInfoKt {
    /**
     * changed holds two bits per parameter (title in bits 1-2, showBack in 4-5, content in 7-8)
     * plus bit 0. defaults has one bit per parameter (1, 2, 4) marking which arguments take their
     * default.
     */
    public static final void CommonCardPanelInfo(String title, boolean showBack, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(1244878674);
        int titleDefault = defaults & 1;
        String currentTitle;
        if (titleDefault != 0) {
            dirty = changed | 6;
            currentTitle = title;
        } else if ((changed & 6) == 0) {
            currentTitle = title;
            dirty = (current.changed(title) ? 4 : 2) | changed;
        } else {
            currentTitle = title;
        }
        int showBackDefault = defaults & 2;
        if (showBackDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Same scheme one slot up: 32 for changed, 16 for unchanged, 0x30 when defaulted.
            dirty |= current.changedBoolean(showBack) ? 32 : 16;
        }
        int contentDefault = defaults & 4;
        Function2<? super Composer, ? super Integer, Unit> currentContent;
        if (contentDefault != 0) {
            dirty |= 0x180;
            currentContent = content;
        } else if ((changed & 0x180) == 0) {
            currentContent = content;
            // content is checked with changedInstance: 256 if it reports a change, 128 otherwise.
            dirty |= current.changedInstance(content) ? 256 : 128;
        } else {
            currentContent = content;
        }
        // The mask 0x93 keeps bit 0 and the unchanged bit of each slot, so it equals 146 only when
        // all three are unchanged and bit 0 is clear. Example: 2 + 16 + 128 gives 146, so the
        // first argument is false and the body may be skipped; a new title sets 4 instead of 2,
        // giving 144, so it runs.
        if (current.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are filled only on this executing path: an empty title, no trailing icon,
            // and the shared default content.
            if (titleDefault != 0) {
                currentTitle = "";
            }
            showBack = showBackDefault != 0 ? false : showBack;
            if (contentDefault != 0) {
                currentContent = CommonCardPanelInfoSingletons.INSTANCE.getDefaultContent();
            }
            // The trace start here must stay paired with the traceEventEnd at the bottom of this
            // branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1244878674, dirty, -1,
                        "com.example.android.ui.profile.components.CommonCardPanelInfo (CommonCardPanelInfo.kt:30)");
            }
            Modifier.Companion companion = Modifier.COMPANION;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 0.0F, 1, null);
            AppTheme.Colors colors = AppTheme.COLORS;
            long background = colors.getBackground();
            // One 12dp radius shapes both the background and the border, so the 1dp outline
            // follows the filled corners.
            float cornerRadius = 12;
            Modifier filled = BackgroundKt.background(fullWidth, background,
                    RoundedCornerShapes.roundedCorner(Dp.dp(cornerRadius)));
            float lineWidth = 1;
            Modifier bordered = BorderKt.border(filled, Dp.dp(lineWidth), AppColors.neutral(),
                    RoundedCornerShapes.roundedCorner(Dp.dp(cornerRadius)));
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.INSTANCE;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, alignment.getCenterHorizontally(),
                    current, 0);
            // The composite key hash is a long; Long.hashCode folds it into the int that
            // setCompositeKeyHash takes.
            int hashCode = Long.hashCode(ComposablesKt.currentCompositeKeyHash(current, 0));
            CompositionContext localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(current, bordered);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.COMPANION;
            Function0 constructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created on first composition (inserting) or the existing one is
            // reused. The Updater calls then push the measure policy, locals, key hash, init and
            // modifier onto it, and everything emitted before the matching endNode becomes its
            // child.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            Composer columnUpdater = Updater.of(current);
            Updater.set(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(columnUpdater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.setCompositeKeyHash(columnUpdater, hashCode, nodeFactory.getSetCompositeKeyHash());
            Updater.init(columnUpdater, nodeFactory.getOnInit());
            Updater.set(columnUpdater, materialized, nodeFactory.getSetModifier());
            ColumnScope columnScope = ColumnScope.INSTANCE;
            // The header box is full width with 14dp padding on all sides; each child picks its
            // own alignment.
            Modifier headerModifier = PaddingModifierKt.padding(SizeKt.fillMaxWidth(companion, 0.0F, 1, null),
                    Dp.dp(14));
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(current, 0));
            CompositionContext boxLocalMap = current.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materialize(current, headerModifier);
            Function0 boxConstructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(boxConstructor);
            } else {
                current.useNode();
            }
            Composer boxUpdater = Updater.of(current);
            Updater.set(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            Updater.set(boxUpdater, boxLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            Updater.setCompositeKeyHash(boxUpdater, boxHash, nodeFactory.getSetCompositeKeyHash());
            Updater.init(boxUpdater, nodeFactory.getOnInit());
            Updater.set(boxUpdater, boxMaterialized, nodeFactory.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            TextStyle baseStyle = AppTypography.body();
            long titleSize = Sp.getSp(18);
            TextStyle titleStyle = TextStyle.copy(baseStyle, colors.getOnSurface(), titleSize, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777212, null);
            // dirty & 0xe passes title's two change bits to the text call as its first-parameter
            // flags.
            MaterialText.text(currentTitle, boxScope.align(companion, alignment.getCenterStart()), 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, current, dirty & 0xe, 0, 131068);
            // Each branch opens a group with its own key, so the composer can tell the icon and
            // no-icon structures apart when showBack flips.
            if (showBack) {
                current.startReplaceGroup(2012469005);
                Painter iconPainter = PainterResources.painterResource(DrawableIds.highlightIcon, current, 0);
                long iconTint = AppColors.neutral();
                AppIconKt.appIcon(iconPainter, null, boxScope.align(companion, alignment.getCenterEnd()), iconTint,
                        current, Painter.STABLE_FLAGS | 0xc30, 0);
            } else {
                current.startReplaceGroup(2010560428);
            }
            current.endReplaceGroup();
            // Closes the header box, so the divider and content below become children of the
            // column.
            current.endNode();
            long dividerColor = AppColors.neutral();
            DividerKt.HorizontalDivider(null, Dp.dp(lineWidth), dividerColor, current, 432, 1);
            // dirty >> 6 & 0xe moves content's bits (7-8) down into bits 1-2, which become the
            // lambda's own change flags.
            currentContent.invoke(current, dirty >> 6 & 0xe);
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With nothing changed and bit 0 clear, the previous output of this group is kept.
            current.skipToGroupEnd();
        }
        // A non-null scope lets the composer rerun this group. The lambda captures the resolved
        // values: the defaults when the body ran with them, the raw arguments when it was skipped.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            String finalTitle = currentTitle;
            boolean finalShowBack = showBack;
            Function2<? super Composer, ? super Integer, Unit> finalContent = currentContent;
            scope.updateScope((restartComposer, force) -> restartCommonCardPanelInfo(finalTitle, finalShowBack,
                    finalContent, changed, defaults, restartComposer, (int) force));
        }
    }

    /**
     * Reruns with changed | 1. Bit 0 is the bit the 0x93 test keeps, so that test is true whenever
     * the bit survives updateChangedFlags. Returns Unit to fit the scope lambda.
     */
    private static final Unit restartCommonCardPanelInfo(String title, boolean showBack, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaults, Composer composer, int force) {
        CommonCardPanelInfo(title, showBack, content, composer, RecomposeScopeKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
