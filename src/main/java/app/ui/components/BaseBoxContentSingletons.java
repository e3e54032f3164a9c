/*
 * Holds three composable lambdas built with ComposableLambdaKt.b. Two have empty bodies and serve
 * through their getters as BaseBoxContent's default header and footer content. The third passes
 * the string "Body" to TextKt.j. Each lambda checks its changed bits and either runs its body or
 * calls K().
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n2.TextKt;

import r2.ComposerKt;
import r2.Composer;

import z2.ComposableLambdaKt;

public final class BaseBoxContentSingletons {
    public static final BaseBoxContentSingletons INSTANCE = new BaseBoxContentSingletons();

    /**
     * (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, for example changed =
     * 2; then K() is called instead of the empty body.
     */
    private static Function2 emptyContentOne = ComposableLambdaKt.b(-152355759, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if (composer.o((changed & 3) != 2, (changed & 1))) {
            if (ComposerKt.j()) {
                ComposerKt.n(-152355759, changed, -1, "com.dorrelix.android.ui.base.components.ComposableSingletons$BaseBoxContentKt.lambda$-152355759.<anonymous> (BaseBoxContent.kt:32)");
            }
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    });

    /**
     * Same shape as emptyContentOne with its own key. As the footer default, it still leaves the
     * body node in place, just with no children.
     */
    private static Function2 emptyContentTwo = ComposableLambdaKt.b(516965286, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if (composer.o((changed & 3) != 2, (changed & 1))) {
            if (ComposerKt.j()) {
                ComposerKt.n(516965286, changed, -1, "com.dorrelix.android.ui.base.components.ComposableSingletons$BaseBoxContentKt.lambda$516965286.<anonymous> (BaseBoxContent.kt:33)");
            }
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    });

    /**
     * Passes 6 as its flags to TextKt.j, unlike the two empty lambdas, which only trace and
     * return.
     */
    private static Function2 bodyTextContent = ComposableLambdaKt.b(947404519, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        if (composer.o((changed & 3) != 2, (changed & 1))) {
            if (ComposerKt.j()) {
                ComposerKt.n(947404519, changed, -1, "com.dorrelix.android.ui.base.components.ComposableSingletons$BaseBoxContentKt.lambda$947404519.<anonymous> (BaseBoxContent.kt:88)");
            }
            TextKt.j("Body", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    });

    public final Function2 getEmptyContentOne() {
        return emptyContentOne;
    }

    public final Function2 getEmptyContentTwo() {
        return emptyContentTwo;
    }

}
