/*
 * Draws a column whose outer modifier chain adds clip and border steps to the caller's modifier.
 * Inside it are a header node, a divider in the border color, and a padded body node that runs
 * footerContent. Each of the eight parameters gets a field in the dirty bit set, and the whole
 * layout is skipped when every field holds its lowest value. On the building path, missing
 * arguments get defaults, and the header shows either a title text or headerContent, never both. A
 * restart lambda at the end repeats the call with the values this run settled on.
 */
package app.ui.components;

import c5.Dp;
import c5.TextUnitKt;

import d4.MeasurePolicy;

import f4.ComposeUiNode;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;

import i1.BackgroundKt;
import i1.BorderKt;

import k3.ClipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.DividerKt;
import n2.TextKt;

import n3.Color;

import o1.Arrangement;
import o1.ColumnKt;
import o1.ColumnScopeInstance;
import o1.PaddingKt;
import o1.SizeKt;

import p4.TextStyle;

import r2.ComposablesKt;
import r2.Composer;
import r2.ComposerKt;
import r2.CompositionLocalMap;
import r2.RecomposeScopeImplKt;
import r2.ScopeUpdateScope;
import r2.Updater;

import theme.AppColors;
import theme.AppTypography;

import w1.RoundedCornerShapeKt;

public abstract class BaseBoxContentKt {
    /**
     * Bits 1, 2, 4, 8, 16, 32, 64 and 128 of defaultsBits mark the eight parameters in declaration
     * order for defaulting. changed holds one field per parameter, starting at mask 6 and moving
     * up three bits each time: 48, 384 and so on up to 12582912.
     */
    public static final void BaseBoxContent(Modifier modifier, Modifier headerContentModifier, Modifier footerContentModifier, boolean isBodyBackground, String headerTitleContent, long textColorValue, Function2 headerContent, Function2 footerContent, Composer composer, int changed, int defaultsBits) {
        // The locals ending in 2 hold the value this run settles on for each argument and feed the
        // restart lambda. isBodyBackground and headerTitleContent are reassigned in place instead.
        int dirty;
        Modifier modifier2;
        Modifier headerContentModifier2;
        Modifier footerContentModifier2;
        long textColorValue2;
        Function2 headerContent2;
        Function2 footerContent2;
        Composer restartComposer = composer.h(65631793);
        // This first branch assigns dirty outright, starting it from changed; each later branch
        // only ORs in its own field.
        if ((defaultsBits & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
            modifier2 = modifier;
        } else {
            dirty = changed;
            modifier2 = modifier;
        }
        if ((defaultsBits & 2) != 0) {
            dirty |= 48;
            headerContentModifier2 = headerContentModifier;
        } else if ((changed & 48) == 0) {
            headerContentModifier2 = headerContentModifier;
            dirty |= restartComposer.V(headerContentModifier2) ? 32 : 16;
        } else {
            headerContentModifier2 = headerContentModifier;
        }
        if ((defaultsBits & 4) != 0) {
            dirty |= 384;
            footerContentModifier2 = footerContentModifier;
        } else if ((changed & 384) == 0) {
            footerContentModifier2 = footerContentModifier;
            dirty |= restartComposer.V(footerContentModifier2) ? 256 : 128;
        } else {
            footerContentModifier2 = footerContentModifier;
        }
        if ((defaultsBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(isBodyBackground) ? 2048 : 1024;
        }
        if ((defaultsBits & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.V(headerTitleContent) ? 16384 : 8192;
        }
        if ((defaultsBits & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.d(textColorValue) ? 131072 : 65536;
        }
        if ((defaultsBits & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.D(headerContent) ? 1048576 : 524288;
        }
        if ((defaultsBits & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.D(footerContent) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of the eight lowest field values: 2, 16, 128, 1024, 8192, 65536,
        // 524288 and 4194304. If textColorValue is recorded as 131072 instead of 65536, the masked
        // value loses 65536 and becomes 4727954, so the body runs.
        if (restartComposer.o((4793491 & dirty) != 4793490, dirty & 1)) {
            if ((defaultsBits & 1) != 0) {
                modifier2 = Modifier.a_5;
            }
            if ((defaultsBits & 2) != 0) {
                headerContentModifier2 = Modifier.a_5;
            }
            if ((defaultsBits & 4) != 0) {
                footerContentModifier2 = Modifier.a_5;
            }
            // The defaults are true for isBodyBackground, null for the title, Color.b.a() for the
            // text color, and the two empty lambdas from BaseBoxContentSingletons for header and
            // footer.
            if ((defaultsBits & 8) != 0) {
                isBodyBackground = true;
            }
            if ((defaultsBits & 16) != 0) {
                headerTitleContent = null;
            }
            if ((defaultsBits & 32) != 0) {
                textColorValue2 = Color.b.a();
            } else {
                textColorValue2 = textColorValue;
            }
            if ((defaultsBits & 64) != 0) {
                headerContent2 = BaseBoxContentSingletons.INSTANCE.getEmptyContentOne();
            } else {
                headerContent2 = headerContent;
            }
            if ((defaultsBits & 128) != 0) {
                footerContent2 = BaseBoxContentSingletons.INSTANCE.getEmptyContentTwo();
            } else {
                footerContent2 = footerContent;
            }
            if (ComposerKt.j()) {
                ComposerKt.n(65631793, dirty, -1, "com.dorrelix.android.ui.base.components.BaseBoxContent (BaseBoxContent.kt:34)");
            }
            Modifier compositionModifier = SizeKt.g(modifier2, 0.0f, 1, null);
            // The caller's modifier starts this chain. Clip and border each get their own shape
            // built from 6, and the border also takes 1 and AppColors.getBorderColor().
            Modifier boxModifier = BorderKt.h(ClipKt.a(compositionModifier, RoundedCornerShapeKt.c(Dp.h(6))), Dp.h(1), AppColors.getBorderColor(), RoundedCornerShapeKt.c(Dp.h(6)));
            Arrangement arrangements = Arrangement.a;
            Arrangement.m_2 arrangement = arrangements.j();
            Alignment.a_2 alignment = Alignment.a;
            MeasurePolicy columnMP = ColumnKt.a(arrangement, alignment.k(), restartComposer, 0);
            int idCL = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap contextCL = restartComposer.q();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);

            ComposeUiNode.a_2 cl_lnFactory = ComposeUiNode.l;
            Function0 lnFactory = cl_lnFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(lnFactory);
            } else {
                restartComposer.r();
            }
            Composer cl_lnComposer = Updater.b(restartComposer);
            Updater.f(cl_lnComposer, columnMP, cl_lnFactory.d());
            Updater.f(cl_lnComposer, contextCL, cl_lnFactory.f());
            Updater.c(cl_lnComposer, idCL, cl_lnFactory.c());
            Updater.d(cl_lnComposer, cl_lnFactory.a());
            Updater.f(cl_lnComposer, columnMaterialized, cl_lnFactory.e());

            ColumnScopeInstance columnScope = ColumnScopeInstance.a;

            // Header row: optional background, minimum height, caller's modifier, horizontal padding
            Modifier emptyModifier = Modifier.a_5;
            Modifier bodyChildModifier = SizeKt.g(emptyModifier, 0.0f, 1, null);
            // When isBodyBackground is false, backgroundModifier stays the same Modifier.a_5 it
            // began as. The flag is read only here, for the header node, not for the body node
            // below.
            Modifier backgroundModifier = emptyModifier;
            if (isBodyBackground) {
                backgroundModifier = BackgroundKt.d(emptyModifier, AppColors.getHeaderBackgroundColor(), null, 2, null);
            }
            Modifier bodyModifier = PaddingKt.p(
                    SizeKt.j(bodyChildModifier.l(backgroundModifier), Dp.h(42), 0.0f, 2, null).l(headerContentModifier2),
                    Dp.h(14), 0.0f, 2, null);

            // Although its locals are named row, this header node is built with ColumnKt.a like
            // the others, using arrangements.e() and 6 where the others use j() and 0.
            MeasurePolicy rowMP = ColumnKt.a(arrangements.e(), alignment.k(), restartComposer, 6);
            int rowKey = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap contextRL = restartComposer.q();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, bodyModifier);

            Function0 rl_lnFactory = cl_lnFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(rl_lnFactory);
            } else {
                restartComposer.r();
            }
            Composer rlComposer = Updater.b(restartComposer);
            Updater.f(rlComposer, rowMP, cl_lnFactory.d());
            Updater.f(rlComposer, contextRL, cl_lnFactory.f());
            Updater.c(rlComposer, rowKey, cl_lnFactory.c());
            Updater.d(rlComposer, cl_lnFactory.a());
            Updater.f(rlComposer, rowMaterialized, cl_lnFactory.e());

            // A title replaces the header slot; without one the header content is shown
            Unit unit;
            // The title branch sets unit to Unit.a and the other branch leaves it null, and the
            // next if keys off unit. For example, a title of "Orders" draws that text and takes
            // the empty second branch, so headerContent2 is never invoked; with a null title,
            // headerContent2 runs.
            if (headerTitleContent != null) {
                restartComposer.W(2133870224);
                // textColorValue2 is read only in this style, so it has no effect when
                // headerContent is shown instead of a title.
                TextStyle titleStyle = TextStyle.e(AppTypography.getBaseTextStyle(), textColorValue2, TextUnitKt.f(18), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                TextKt.j(headerTitleContent, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 131070);
                restartComposer.P();
                unit = Unit.a;
            } else {
                restartComposer.W(2133870223);
                restartComposer.P();
                unit = null;
            }
            if (unit == null) {
                restartComposer.W(-1316631308);
                // Shifting by 18 moves the headerContent field into bits 1 to 3; for example
                // 1048576 >> 18 is 4, which & 14 keeps.
                headerContent2.invoke(restartComposer, ((dirty >> 18) & 14));
                restartComposer.P();
            } else {
                restartComposer.W(-1316639151);
                restartComposer.P();
            }

            // This u() call pairs with the header node's setup, so the divider that follows is
            // emitted within the outer column after the header.
            restartComposer.u();

            DividerKt.c(null, 0.0f, AppColors.getBorderColor(), restartComposer, 384, 3);

            Modifier viewportModifier = SizeKt.g(emptyModifier, 0.0f, 1, null);
            // The caller's footer modifier is joined after the fixed Color.b.g() background, and
            // PaddingKt.n applies 14 after both.
            Modifier bodyModifier2 = BackgroundKt.d(viewportModifier, Color.b.g(), null, 2, null).l(footerContentModifier2);

            Modifier paddingContent = PaddingKt.n(bodyModifier2, Dp.h(14));

            MeasurePolicy footerMP = ColumnKt.a(
                    arrangements.j(), alignment.k(), restartComposer, 0
            );
            int id = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap footerLocals = restartComposer.q();
            Modifier footerMaterialized = ComposedModifierKt.e(restartComposer, paddingContent);

            Function0 bl_lnFactory = cl_lnFactory.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.J(bl_lnFactory);
            } else {
                restartComposer.r();
            }
            Composer blComposer = Updater.b(restartComposer);
            Updater.f(blComposer, footerMP, cl_lnFactory.d());
            Updater.f(blComposer, footerLocals, cl_lnFactory.f());
            Updater.c(blComposer, id, cl_lnFactory.c());
            Updater.d(blComposer, cl_lnFactory.a());
            Updater.f(blComposer, footerMaterialized, cl_lnFactory.e());

            // Shifting by 21 brings the footerContent field down to bits 1 to 3; for example
            // 8388608 >> 21 is 4.
            footerContent2.invoke(restartComposer, ((dirty >> 21) & 14));
            // These two calls pair with the body node and then the outer column, in reverse order
            // of their setup.
            restartComposer.u();
            restartComposer.u();

            if (ComposerKt.j()) {
                ComposerKt.m();
            }
        } else {
            restartComposer.K();
            // On the skip path the locals ending in 2 take the raw arguments, so the restart
            // lambda repeats the caller's values unchanged.
            textColorValue2 = textColorValue;
            headerContent2 = headerContent;
            footerContent2 = footerContent;
        }

        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            final Modifier modifier3 = modifier2;
            final Modifier resultantHeaderModifier = headerContentModifier2;
            final Modifier resultantFooterModifier = footerContentModifier2;
            final boolean resultantBodyBackground = isBodyBackground;
            final String resultantTitle = headerTitleContent;
            final long resultantTextColor = textColorValue2;
            final Function2 resultantHeader = headerContent2;
            final Function2 resultantFooter = footerContent2;
            // The lambda ignores recompositionIndex and passes changed | 1 through
            // RecomposeScopeImplKt.a with the original defaultsBits, so defaulted parameters are
            // replaced again on the repeat call.
            scope.a((composer3, recompositionIndex) -> {
                BaseBoxContent(modifier3, resultantHeaderModifier, resultantFooterModifier, resultantBodyBackground, resultantTitle, resultantTextColor, resultantHeader, resultantFooter, composer3, RecomposeScopeImplKt.a(changed | 1), defaultsBits);
                return Unit.a;
            });
        }
    }
}
