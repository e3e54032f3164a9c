/*
 * Renders a boxed job summary: BaseBoxContent supplies the titled container, and the content is a
 * column holding an icon-and-name row for the service, plus a price row and a deposit row for
 * whichever of those values are non-null. JobOverviewBoxInfo builds per-argument change flags,
 * fills in defaulted arguments (the title from a string resource, the rest as null), and passes
 * the title and a remembered content lambda to BaseBoxContent. That lambda captures price, deposit
 * and service and calls jobOverviewBoxInfoContent, which emits the layout nodes. When the restart
 * scope is invalidated, restartJobOverviewBoxInfo calls JobOverviewBoxInfo again with the resolved
 * values and bit 0 of the change flags set.
 */
package ui.order.components;

import com.dorrelix.android.mModels.Service;

import androidx.compose.ui.layout.MeasurePolicy;

import app.res.DrawableIds;
import app.res.ResourceIds;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import theme.AppColors;
import theme.AppTypography;

import java.text.DecimalFormat;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.TextStyle;

import app.ui.components.BaseBoxContentKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only static functions, and being abstract it is never instantiated itself.
 */
public abstract class JobOverviewBoxInfoKt {
    /**
     * Renders the job overview box; defaultMask bits 1, 2, 4 and 8 mark label, service, price and
     * deposit as omitted, and changed carries the caller's flags in pairs at masks 6, 48, 384 and
     * 3072 (deposit, for example, gets 2048 if changed, 1024 if the same, 3072 if defaulted).
     */
    public static final void JobOverviewBoxInfo(String label, Service service, Double price, Double deposit, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        // Opens the restart group whose key matches the trace key; it must be closed by
        // endRestartGroup further down on both the execute and the skip paths.
        Composer restartComposer = composer.startRestartGroup(-1852289855);
        String _label;
        // Change flags: bit pairs per parameter, set from the defaults mask or from the composer's comparison.
        if ((changed & 6) == 0) {
            int labelDirty;
            // A defaulted label is marked as unchanged (2) without asking the composer, because
            // its value is replaced by the resource string further down.
            if ((defaultMask & 1) == 0) {
                _label = label;
                if (restartComposer.changed(label)) {
                    labelDirty = 4;
                } else {
                    labelDirty = 2;
                }
            } else {
                _label = label;
                labelDirty = 2;
            }
            dirty = labelDirty | changed;
        }
        else {
            _label = label;
        }
        // Service is compared with changedInstance rather than changed, so a different Service
        // object counts as a change even if it would compare equal.
        int serviceDefault = defaultMask & 2;
        Service _service;
        if (serviceDefault != 0) {
            dirty |= 48;
            _service = service;
        }
        else if ((changed & 48) == 0) {
            _service = service;
            dirty |= restartComposer.changedInstance(service) ? 32 : 16;
        }
        else {
            _service = service;
        }
        int priceDefault = defaultMask & 4;
        Double _price;
        if (priceDefault != 0) {
            dirty |= 384;
            _price = price;
        }
        else if ((changed & 384) == 0) {
            _price = price;
            dirty |= restartComposer.changed(price) ? 256 : 128;
        }
        else {
            _price = price;
        }
        int depositDefault = defaultMask & 8;
        Double _deposit;
        if (depositDefault != 0) {
            dirty |= 3072;
            _deposit = deposit;
        }
        else if ((changed & 3072) == 0) {
            _deposit = deposit;
            dirty |= restartComposer.changed(deposit) ? 2048 : 1024;
        }
        else {
            _deposit = deposit;
        }
        // Mask 1171 keeps bit 0 and the low bit of each pair (2+16+128+1024+1); if all four are
        // unchanged, the result is exactly 1170 and the body runs only when bit 0 forces it.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            restartComposer.startDefaults();
            // On a forced restart with valid defaults, the values passed in are already the
            // resolved ones, so defaults are skipped rather than recomputed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 1) != 0) {
                    // The value -15 clears bits 1 to 3, dropping the label's change flags because
                    // its value came from defaults rather than from the caller.
                    dirty &= -15;
                }
            } else {
                if ((defaultMask & 1) != 0) {
                    // Label is omitted: the title comes from the jobOverviewTitle string resource.
                    _label = StringResources_androidKt.stringResource(ResourceIds.jobOverviewTitle, restartComposer, 0);
                    dirty &= -15;
                }
                // Omitted service, price and deposit become null, which the content renders as
                // "n/a" or as a missing row.
                if (serviceDefault != 0) {
                    _service = null;
                }
                if (priceDefault != 0) {
                    _price = null;
                }
                if (depositDefault != 0) {
                    _deposit = null;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1852289855, dirty, -1,
                        "com.dorrelix.android.ui.order.components.JobOverviewBoxInfo (JobOverviewBoxInfo.kt:31)");
            }
            // Final copies are needed because the content lambda captures them.
            final Double contentPrice = _price;
            final Double contentDeposit = _deposit;
            final Service contentService = _service;
            // Shifting dirty by 12 moves the label's bits 1 to 3 to bits 13 to 15, the slot of the
            // fifth argument. Mask 111 (64+32+8+4+2+1) marks arguments 0, 1, 2, 3, 5 and 6 as
            // defaulted, which matches the null, false and 0L placeholders.
            BaseBoxContentKt.BaseBoxContent(null, null, null, false, _label, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1800351598, true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) ->
                                    jobOverviewBoxInfoContent(contentPrice, contentDeposit, contentService, contentComposer, contentChanged),
                            restartComposer, 54),
                    restartComposer, dirty << 12 & 0xe000 | 0xc00000, 111);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means nothing in the body can trigger a restart, so no restart lambda is
        // registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final String finalLabel = _label;
            final Service finalService = _service;
            final Double finalPrice = _price;
            final Double finalDeposit = _deposit;

            // The resolved values are passed on, together with the original changed and
            // defaultMask, so a restart sees the same defaults pattern.
            scopeUpdateScope.updateScope((scopeComposer, scopeChanged) -> restartJobOverviewBoxInfo(finalLabel, finalService,
                    finalPrice, finalDeposit, changed, defaultMask, scopeComposer, scopeChanged));
        }
    }

    // Box content: a row with the service name, then optional rows for the price and the deposit.
    private static final Unit jobOverviewBoxInfoContent(Double price, Double deposit, Service service, Composer composer, int changed) {
        // Runs unless the flags say nothing changed (the low pair is exactly 2) and bit 0 does not
        // force it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1800351598, changed, -1,
                        "com.dorrelix.android.ui.order.components.JobOverviewBoxInfo.<anonymous> (JobOverviewBoxInfo.kt:33)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Modifier for the outer column; the rows inside use the bare Modifier companion
            // instead.
            Modifier fillMaxSize = SizeKt.g(modifierCompanion, 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical spacedBy = arrangement.q(Dp.h(14));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, alignment.k(), composer, 6);
            // This hash is written into the new node through setCompositeKeyHash below, tying the
            // node to its place in the composition.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // The composer must have an applier before nodes are created; otherwise invalidApplier
            // fails.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // First composition creates the node from the constructor factory, later passes reuse
            // it. Every startReusableNode here pairs with one endNode: this column with the last
            // one before tracing ends, the service row right after its text.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, resolved composition locals, key hash and modifier are set on
            // the current node through ComposeUiNode's setters.
            Composer composer2 = Updater.b(composer);
            Updater.f(composer2, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.f(composer2, localMap, companion.getSetResolvedCompositionLocals());
            Updater.c(composer2, currentCompositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.d(composer2, companion.a());
            Updater.f(composer2, materialized, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.i();
            // The same spacing value serves the service row and the inner icon-and-label rows of
            // price and deposit.
            float spacing = 8;
            // Service row: icon, then name.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.q(Dp.h(spacing)), verticalAlignment, composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 factory2 = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer composer3 = Updater.b(composer);
            Updater.f(composer3, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.f(composer3, localMap2, companion.getSetResolvedCompositionLocals());
            Updater.c(composer3, currentCompositeKeyHash2, companion.getSetCompositeKeyHash());
            Updater.d(composer3, companion.a());
            Updater.f(composer3, materialized2, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Painter servicePainter = PainterResources_androidKt.painterResource(DrawableIds.serviceIcon, composer, 0);
            long iconTint = AppColors.accent();
            float iconSize = 24;
            Modifier iconModifier = SizeKt.m(modifierCompanion, Dp.h(iconSize));
            int painterStable = Painter.$stable;
            // Null content description: the icon carries no accessibility label of its own.
            IconKt.c(servicePainter, null, iconModifier, iconTint, composer, painterStable | 0xdb0, 0);
            String nameTh;
            // Shows "n/a" when there is no service or when getNameTh returns null.
            if (service == null || (nameTh = service.getNameTh()) == null) {
                nameTh = "n/a";
            }
            TextStyle bodyStyle = AppTypography.body();
            Color.Companion colors = Color.Companion;
            // In the style mask 16777214 (0xFFFFFE), only bit 0 is clear, matching the single
            // filled argument, colors.a().
            TextKt.j(nameTh, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(bodyStyle, colors.a(),
                            0L, null, null, null,
                            null, null, 0L, null, null,
                            null, 0L, null, null, null, 0,
                            0, 0L, null,
                            null, null, 0, 0, null,
                            16777214, null), composer, 0, 0, 131070);
            // Closes the service row; the column stays open for the optional rows.
            composer.endNode();
            // Each branch uses a different group key (-304581207 empty, -304581206 filled), so
            // switching between null and a price replaces the group instead of mismatching slots.
            if (price == null) {
                composer.startReplaceGroup(-304581207);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-304581206);
                double priceAmount = price.doubleValue();
                // Price row layout: an outer row holding an inner icon-plus-label row and then the
                // amount text. The inner row closes after the label; the outer row closes after
                // the amount.
                Modifier fillMaxSize2 = SizeKt.g(modifierCompanion, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.g(), alignment.l(), composer, 6);
                int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, fillMaxSize2);
                Function0 factory3 = companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory3);
                } else {
                    composer.useNode();
                }
                Composer composer5 = Updater.b(composer);
                Updater.f(composer5, rowMeasurePolicy2, companion.getSetMeasurePolicy());
                Updater.f(composer5, localMap3, companion.getSetResolvedCompositionLocals());
                Updater.c(composer5, currentCompositeKeyHash3, companion.getSetCompositeKeyHash());
                Updater.d(composer5, companion.a());
                Updater.f(composer5, materialized3, companion.getSetModifier());
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangement.q(Dp.h(spacing)),
                        alignment.l(), composer, 6);
                int currentCompositeKeyHash4 = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 factory4 = companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory4);
                } else {
                    composer.useNode();
                }
                Composer composer6 = Updater.b(composer);
                Updater.f(composer6, rowMeasurePolicy3, companion.getSetMeasurePolicy());
                Updater.f(composer6, localMap4, companion.getSetResolvedCompositionLocals());
                Updater.c(composer6, currentCompositeKeyHash4, companion.getSetCompositeKeyHash());
                Updater.d(composer6, companion.a());
                Updater.f(composer6, materialized4, companion.getSetModifier());
                Painter pricePainter = PainterResources_androidKt.painterResource(DrawableIds.priceIcon, composer, 0);
                long priceTint = AppColors.accent();
                IconKt.c(pricePainter, null, SizeKt.m(modifierCompanion, Dp.h(iconSize)), priceTint, composer, painterStable | 0xdb0, 0);
                // Label text comes from the priceLabel string resource.
                TextKt.j(StringResources_androidKt.stringResource(ResourceIds.priceLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        TextStyle.e(AppTypography.body(), colors.a(),
                                0L, null, null, null,
                                null, null, 0L, null, null,
                                null, 0L, null, null,
                                null, 0, 0, 0L, null, null,
                                null, 0, 0, null, 16777214, null), composer, 0, 0, 131070);
                composer.endNode();

                // A price of 1234.5 gives "฿1,234.50", 0 gives "฿0.00", and -5 gives "฿-5.00",
                // since the sign comes after the prefix. The separators come from the default
                // locale's format symbols.
                String formattedPrice = "฿" + new DecimalFormat("#,##0.00").format(priceAmount);
                TextStyle amountStyle = AppTypography.body();
                FontWeight amountWeight = FontWeight.Companion.e();
                // Mask 16777210 (0xFFFFFA) clears bits 0 and 2, matching the two filled arguments:
                // the accent color and amountWeight.
                TextKt.j(formattedPrice, null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.e(amountStyle, AppColors.accent(), 0L, amountWeight, null,
                                null, null, null, 0L, null, null, null, 0L, null,
                                null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                                16777210, null), composer, 0, 0, 131070);
                // Closes the outer price row; the following endReplaceGroup must come after it so
                // the group wraps the whole row.
                composer.endNode();
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }

            // The deposit row mirrors the price row, with its own group keys (-303419389 and
            // -303419388) and its own icon and label resources.
            if (deposit == null) {
                composer.startReplaceGroup(-303419389);
                composer.endReplaceGroup();
            } else {
                // Unboxed only on this branch; a null deposit never reaches doubleValue.
                composer.startReplaceGroup(-303419388);
                double depositAmount = deposit.doubleValue();
                Modifier fillMaxSize2 = SizeKt.g(modifierCompanion, 0.0F, 1, null);
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.g(), alignment.l(), composer, 6);
                int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, fillMaxSize2);
                Function0 factory3 = companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory3);
                } else {
                    composer.useNode();
                }
                Composer composer5 = Updater.b(composer);
                Updater.f(composer5, rowMeasurePolicy2, companion.getSetMeasurePolicy());
                Updater.f(composer5, localMap3, companion.getSetResolvedCompositionLocals());
                Updater.c(composer5, currentCompositeKeyHash3, companion.getSetCompositeKeyHash());
                Updater.d(composer5, companion.a());
                Updater.f(composer5, materialized3, companion.getSetModifier());
                MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(arrangement.q(Dp.h(spacing)),
                        alignment.l(), composer, 6);
                int currentCompositeKeyHash4 = Long.hashCode(ComposablesKt.b(composer, 0));
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 factory4 = companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory4);
                } else {
                    composer.useNode();
                }
                Composer composer6 = Updater.b(composer);
                Updater.f(composer6, rowMeasurePolicy3, companion.getSetMeasurePolicy());
                Updater.f(composer6, localMap4, companion.getSetResolvedCompositionLocals());
                Updater.c(composer6, currentCompositeKeyHash4, companion.getSetCompositeKeyHash());
                Updater.d(composer6, companion.a());
                Updater.f(composer6, materialized4, companion.getSetModifier());
                Painter depositPainter = PainterResources_androidKt.painterResource(DrawableIds.depositIcon, composer, 0);
                long depositTint = AppColors.accent();
                IconKt.c(depositPainter, null, SizeKt.m(modifierCompanion, Dp.h(iconSize)), depositTint,
                        composer, painterStable | 0xdb0, 0);
                // Label text comes from the depositLabel string resource.
                TextKt.j(StringResources_androidKt.stringResource(ResourceIds.depositLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                        null,
                        0L, 0, false, 0, 0,
                        null, TextStyle.e(AppTypography.body(), colors.a(),
                                0L,
                                null, null, null,
                                null, null, 0L, null,
                                null, null, 0L,
                                null, null, null,
                                0, 0, 0L, null,
                                null, null, 0,
                                0, null, 16777214,
                                null),
                        composer, 0, 0, 131070);
                composer.endNode();

                // Formatted the same way as the price: 250 gives "฿250.00".
                String formattedDeposit = "฿" + new DecimalFormat("#,##0.00").format(depositAmount);
                TextStyle amountStyle = AppTypography.body();
                FontWeight amountWeight = FontWeight.Companion.e();
                TextKt.j(formattedDeposit, null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.e(amountStyle, AppColors.accent(), 0L, amountWeight, null,
                                null, null, null, 0L, null, null, null, 0L, null,
                                null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                                16777210, null), composer, 0, 0, 131070);
                // Closes the outer deposit row.
                composer.endNode();
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            // Closes the column opened at the top of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and nothing forced: the previous content is kept as it is.
            composer.skipToGroupEnd();
        }
        // Returns Unit so the method fits the Function2 lambda handed to rememberComposableLambda.
        return Unit.INSTANCE;
    }

    // Re-runs the composable when its restart scope is invalidated.
    private static final Unit restartJobOverviewBoxInfo(String label, Service service, Double price, Double deposit, int changed, int defaultMask, Composer composer, int scopeChanged) {
        // Setting bit 0 in the changed flags makes shouldExecute run the body and sends defaults
        // down the skip path, so the resolved values are reused.
        JobOverviewBoxInfo(label, service, price, deposit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
