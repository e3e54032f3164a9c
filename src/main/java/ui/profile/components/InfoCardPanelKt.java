/*
 * Draws a titled menu panel: a bordered, clipped, rounded column holding a semi-bold title and one
 * clickable row per visible InfoMenuItem, each row preceded by a 1dp separator. InfoCardPanel
 * resolves defaults and change flags, emits or skips the tree, and registers restartInfoCardPanel
 * so the composer can rerun it. Each row nests a weighted start row (optional icon, title, then a
 * highlight or notice badge) ahead of a trailing chevron. The skip test only consults the list
 * through changedInstance; item fields are read each time the body runs.
 */
package ui.profile.components;

import draw.ClipKt;

import font.FontWeight;

import foundation.BackgroundKt;
import foundation.BorderKt;
import foundation.ClickableKt;

import app.res.DrawableIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.PaddingModifierKt;
import layout.RowKt;
import layout.RowScopeInstance;
import layout.SizeKt;
import layout.Spacer;
import layout.WeightKt;

import material.IconKt;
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

public abstract class InfoCardPanelKt {
    /**
     * changed holds modifier in bits 1-2, title in 4-5, list in 7-8, plus bit 0 from restarts.
     * defaults bits 1, 2 and 4 select Modifier.COMPANION, an empty title and an empty list.
     */
    public static final void InfoCardPanel(Modifier modifier, String title, List<InfoMenuItem> list, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-1384693492);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int titleDefault = defaults & 2;
        String currentTitle;
        if (titleDefault != 0) {
            dirty |= 0x30;
            currentTitle = title;
        } else if ((changed & 0x30) == 0) {
            currentTitle = title;
            dirty |= current.changed(title) ? 32 : 16;
        } else {
            currentTitle = title;
        }
        int listDefault = defaults & 4;
        List<InfoMenuItem> currentList;
        if (listDefault != 0) {
            dirty |= 0x180;
            currentList = list;
        } else if ((changed & 0x180) == 0) {
            currentList = list;
            // 256 when changedInstance reports a new list, 128 otherwise; 0x180 when defaulted.
            dirty |= current.changedInstance(list) ? 256 : 128;
        } else {
            currentList = list;
        }
        // The body can be skipped only when all three slots carry their unchanged bit (2 + 16 +
        // 128 = 146) and bit 0 is clear. Example: a new title sets 32 instead of 16, the masked
        // value becomes 130, and the body runs.
        if (current.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are resolved only when the body runs.
            if (modifierDefault != 0) {
                currentModifier = Modifier.COMPANION;
            }
            if (titleDefault != 0) {
                currentTitle = "";
            }
            if (listDefault != 0) {
                currentList = CollectionsKt.emptyList();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1384693492, dirty, -1,
                        "com.example.android.ui.profile.components.InfoCardPanel (InfoCardPanel.kt:50)");
            }
            // The caller's modifier comes first. The border is added next, then a clip to the same
            // 13dp shape, then the background fill inside it.
            float lineWidth = 1;
            float lineWidthDp = Dp.dp(lineWidth);
            long borderColor = AppColors.cardBorder();
            float cornerRadius = 13;
            Modifier clipped = ClipKt.clip(BorderKt.border(currentModifier, lineWidthDp, borderColor,
                    RoundedCornerShapes.roundedCorner(Dp.dp(cornerRadius))),
                    RoundedCornerShapes.roundedCorner(Dp.dp(cornerRadius)));
            AppTheme.Colors colors = AppTheme.COLORS;
            Modifier panelModifier = BackgroundKt.backgroundDefault(clipped, colors.getBackground(), null, 2, null);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.INSTANCE.getCenterHorizontally(), current, 0);
            int hashCode = Long.hashCode(ComposablesKt.currentCompositeKeyHash(current, 0));
            CompositionContext localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(current, panelModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.COMPANION;
            Function0 constructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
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
            TextStyle baseStyle = AppTypography.body();
            FontWeight titleWeight = FontWeight.COMPANION.getSemiBold();
            long titleSize = Sp.getSp(18);
            TextStyle titleStyle = TextStyle.copy(baseStyle, colors.getOnSurface(), titleSize, titleWeight, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777208, null);
            Modifier.Companion companion = Modifier.COMPANION;
            float horizontalPadding = 14;
            // Padding is 14dp on every side, and the same value is reused for the rows' horizontal
            // padding. dirty >> 3 & 0xe moves title's bits (4-5) into the text's first slot. 0x30
            // fills the modifier slot with both bits, the same value used here for a defaulted
            // argument.
            MaterialText.text(currentTitle, PaddingModifierKt.padding(companion, Dp.dp(horizontalPadding)), 0L, null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, current,
                    dirty >> 3 & 0xe | 0x30, 0, 131068);
            // The whole loop sits in one replace group, so the varying number of emitted rows
            // stays inside a single group.
            current.startReplaceGroup(1766559220);
            // results gains one Unit per list entry, hidden ones included, and
            // collectionSizeOrDefault presizes it (10 if the list is not a Collection). Example:
            // three items with the middle one hidden emit two separators and two rows, but results
            // still holds three entries.
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
            for (InfoMenuItem item : currentList) {
                // A hidden item emits nothing, not even its separator, so it leaves no gap.
                if (!item.isHidden()) {
                    Modifier.Companion itemCompanion = Modifier.COMPANION;
                    // Separator line above each visible item
                    BoxKt.Box(BackgroundKt.backgroundDefault(SizeKt.height(SizeKt.fillMaxWidth(itemCompanion, 0.0F, 1,
                            null), Dp.dp(lineWidth)), AppColors.cardBorder(), null, 2, null), current, 6);
                    // clickable comes before padding, so the whole padded area (14dp horizontal,
                    // 15dp vertical) responds to item.getOnClick.
                    Modifier rowModifier = PaddingModifierKt.paddingSymmetric(ClickableKt.clickable(itemCompanion, true,
                            null, null, null, item.getOnClick(), 14, null), Dp.dp(horizontalPadding), Dp.dp(15));
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Horizontal spaceBetween = arrangement.getSpaceBetween();
                    Alignment.Companion alignment = Alignment.INSTANCE;
                    // SpaceBetween puts the start group and the chevron at opposite ends, both
                    // centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, alignment.getCenterVertically(),
                            current, 6);
                    int rowHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(current, 0));
                    CompositionContext rowLocalMap = current.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materialize(current, rowModifier);
                    ComposeUiNode.Companion rowNodeFactory = ComposeUiNode.COMPANION;
                    Function0 rowConstructor = rowNodeFactory.getConstructor();
                    if (current.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the outer row node; it stays open until the chevron is added and the
                    // last endNode of this iteration closes it.
                    current.startReusableNode();
                    if (current.getInserting()) {
                        current.createNode(rowConstructor);
                    } else {
                        current.useNode();
                    }
                    Composer rowUpdater = Updater.of(current);
                    Updater.set(rowUpdater, rowPolicy, rowNodeFactory.getSetMeasurePolicy());
                    Updater.set(rowUpdater, rowLocalMap, rowNodeFactory.getSetResolvedCompositionLocals());
                    Updater.setCompositeKeyHash(rowUpdater, rowHash, rowNodeFactory.getSetCompositeKeyHash());
                    Updater.init(rowUpdater, rowNodeFactory.getOnInit());
                    Updater.set(rowUpdater, rowMaterialized, rowNodeFactory.getSetModifier());
                    // Weight 1 gives the start group the width left over after the chevron.
                    Modifier weighted = WeightKt.weight(RowScopeInstance.INSTANCE, itemCompanion, 1.0F, false, 2, null);
                    MeasurePolicy startPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(),
                            alignment.getCenterVertically(), current, 0);
                    int startHash = Long.hashCode(ComposablesKt.currentCompositeKeyHash(current, 0));
                    CompositionContext startLocalMap = current.getCurrentCompositionLocalMap();
                    Modifier startMaterialized = ComposedModifierKt.materialize(current, weighted);
                    Function0 startConstructor = rowNodeFactory.getConstructor();
                    if (current.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    current.startReusableNode();
                    if (current.getInserting()) {
                        current.createNode(startConstructor);
                    } else {
                        current.useNode();
                    }
                    Composer startUpdater = Updater.of(current);
                    Updater.set(startUpdater, startPolicy, rowNodeFactory.getSetMeasurePolicy());
                    Updater.set(startUpdater, startLocalMap, rowNodeFactory.getSetResolvedCompositionLocals());
                    Updater.setCompositeKeyHash(startUpdater, startHash, rowNodeFactory.getSetCompositeKeyHash());
                    Updater.init(startUpdater, rowNodeFactory.getOnInit());
                    Updater.set(startUpdater, startMaterialized, rowNodeFactory.getSetModifier());
                    // A 24dp leading icon and an 8dp spacer appear only when getIconRes is
                    // non-null. Otherwise an empty group with a different key stands in its place.
                    if (item.getIconRes() != null) {
                        current.startReplaceGroup(553630253);
                        Painter iconPainter = PainterResources.painterResource(item.getIconRes(), current, 0);
                        long iconTint = AppColors.neutral();
                        IconKt.Icon(iconPainter, null, SizeKt.size(itemCompanion, Dp.dp(24)), iconTint, current,
                                Painter.STABLE_FLAGS | 0xdb0, 0);
                        Spacer.Spacer(SizeKt.width(itemCompanion, Dp.dp(8)), current, 6);
                    } else {
                        current.startReplaceGroup(550642101);
                    }
                    current.endReplaceGroup();
                    // The item title uses body typography recoloured with the primary text colour.
                    MaterialText.text(item.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            TextStyle.copy(AppTypography.body(), AppColors.getTextPrimary(), 0L, null, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                            16777214, null), current, 0, 0, 131070);
                    // Highlight takes precedence over notice: an item that is both highlighted and
                    // has a notice shows only the highlight icon. Each badge brings its own 8dp
                    // spacer.
                    if (item.isHighlighted()) {
                        current.startReplaceGroup(554123835);
                        Spacer.Spacer(SizeKt.width(itemCompanion, Dp.dp(8)), current, 6);
                        Painter highlightPainter = PainterResources.painterResource(DrawableIds.highlightIcon, current, 0);
                        long highlightTint = AppColors.highlightTint();
                        IconKt.Icon(highlightPainter, null, SizeKt.size(itemCompanion, Dp.dp(24)), highlightTint,
                                current, Painter.STABLE_FLAGS | 0xdb0, 0);
                        // This branch closes its own group; the notice branch and the empty branch
                        // share the endReplaceGroup below.
                        current.endReplaceGroup();
                    } else {
                        if (item.hasNotice()) {
                            current.startReplaceGroup(554530121);
                            Spacer.Spacer(SizeKt.width(itemCompanion, Dp.dp(8)), current, 6);
                            Painter noticePainter = PainterResources.painterResource(DrawableIds.noticeIcon, current, 0);
                            long noticeTint = AppColors.noticeTint();
                            IconKt.Icon(noticePainter, null, SizeKt.size(itemCompanion, Dp.dp(24)), noticeTint,
                                    current, Painter.STABLE_FLAGS | 0xdb0, 0);
                        } else {
                            current.startReplaceGroup(550642101);
                        }
                        current.endReplaceGroup();
                    }
                    // Closes the start row, so the chevron becomes the outer row's second child
                    // and sits at the end.
                    current.endNode();
                    Painter chevronPainter = PainterResources.painterResource(DrawableIds.chevronIcon, current, 0);
                    long chevronTint = AppColors.neutral();
                    IconKt.Icon(chevronPainter, null, SizeKt.size(itemCompanion, Dp.dp(24)), chevronTint, current,
                            Painter.STABLE_FLAGS | 0xdb0, 0);
                    // Closes the outer row; the separator box and this row together make up one
                    // visible item.
                    current.endNode();
                }
                results.add(Unit.INSTANCE);
            }
            // Closes the loop group first, then the panel column opened above.
            current.endReplaceGroup();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With nothing changed and bit 0 clear, the previous output of this group is kept.
            current.skipToGroupEnd();
        }
        // Captures the resolved modifier, title and list for reruns. When the body was skipped,
        // these are the arguments as passed.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            String finalTitle = currentTitle;
            List<InfoMenuItem> finalList = currentList;
            scope.updateScope((restartComposer, force) -> restartInfoCardPanel(finalModifier, finalTitle, finalList,
                    changed, defaults, restartComposer, (int) force));
        }
    }

    /**
     * Reruns with changed | 1. Bit 0 is kept by the 0x93 test, so that test is true whenever the
     * bit survives updateChangedFlags. Returns Unit to fit the scope lambda.
     */
    private static final Unit restartInfoCardPanel(Modifier modifier, String title, List<InfoMenuItem> list, int changed, int defaults, Composer composer, int force) {
        InfoCardPanel(modifier, title, list, composer, RecomposeScopeKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
