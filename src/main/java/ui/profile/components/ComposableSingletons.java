/*
 * Holds two composable lambdas that are built once into static fields, each wrapping a private
 * content method. Each lambda uses the same integer key as the trace call inside its content
 * method. The card-panel content builds a BoxKt node from a PaddingKt modifier and a measure
 * policy, then makes one TextKt call. The empty-info content does no work beyond its trace calls.
 * Only the empty-info lambda can be read, through getEmptyInfoLambda on INSTANCE.
 */
package ui.profile.components;

import c5.Dp;
import c5.TextUnitKt;

import d4.MeasurePolicy;

import f4.ComposeUiNode;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;

import theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.TextKt;

import n3.Color;

import o1.BoxKt;
import o1.BoxScopeInstance;
import o1.PaddingKt;

import p4.TextStyle;

import r2.ComposablesKt;
import r2.Composer;
import r2.ComposerKt;
import r2.CompositionLocalMap;
import r2.Updater;

import z2.ComposableLambdaKt;

public final class ComposableSingletons {
    /**
     * Shared instance used to reach the getter; the lambdas are static, so every instance returns
     * the same objects.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Created at class load with key 882121349, which matches the key EmptyInfoContent passes to
     * ComposerKt.n.
     */
    private static Function2 emptyInfoLambda = ComposableLambdaKt.b(882121349, false, (Function2) (composer, changed) -> EmptyInfoContent((Composer) composer, (int) changed));

    /**
     * Key 305482458 matches the one CardPanelInfoContent passes to ComposerKt.n.
     */
    private static Function2 cardPanelInfoLambda = ComposableLambdaKt.b(305482458, false, (Function2) (composer, changed) -> CardPanelInfoContent((Composer) composer, (int) changed));

    private static final Unit CardPanelInfoContent(Composer composer, int i) {
        // (i & 3) != 2 is false only when the low two bits are exactly 2, so i = 2 gives false and
        // i = 0 or 3 gives true. That result and bit 0 decide between running the body and calling
        // composer.K.
        if (composer.o((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(305482458, i, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$CommonCardPanelInfoKt.lambda$305482458.<anonymous> (CommonCardPanelInfo.kt:82)");
            }
            // The modifier and measure policy are built before the node is opened, then written
            // into it by the Updater calls below.
            Modifier modifier = PaddingKt.o(Modifier.Companion, Dp.h(14), Dp.h(10));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // Long.hashCode folds the long into an int by XOR-ing its high and low 32 bits.
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap locals = composer.q();
            Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            // The same check, open and Updater sequence recurs for every node built in
            // ProfileInfoView.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(factory);
            } else {
                composer.r();
            }
            Composer updater = Updater.b(composer);
            Updater.f(updater, measurePolicy, companion.d());
            Updater.f(updater, locals, companion.f());
            Updater.c(updater, hashCode, companion.c());
            Updater.d(updater, companion.a());
            Updater.f(updater, modifier2, companion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The style is TextStyle.e applied to AppTypography.body(), with a colour from
            // Color.Companion and a size of TextUnitKt.f(14).
            TextKt.j("CommonCardPanelInfo", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.e(AppTypography.body(), Color.Companion.a(), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null), composer, 6, 0, 131070);
            composer.u();
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit EmptyInfoContent(Composer composer, int i) {
        // Uses the same flag test as CardPanelInfoContent, but the body holds only the paired
        // ComposerKt calls.
        if (composer.o((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.n(882121349, i, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$CommonCardPanelInfoKt.lambda$882121349.<anonymous> (CommonCardPanelInfo.kt:29)");
            }
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    /**
     * Returns the static field, so every call gives back the same lambda object.
     */
    public final Function2 getEmptyInfoLambda() {
        return emptyInfoLambda;
    }
}
