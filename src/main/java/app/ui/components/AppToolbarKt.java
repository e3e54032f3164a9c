/*
 * Draws a toolbar row as a box node. The box's modifier is built from the caller's modifier,
 * backgroundColor and a fixed value of 56. Inside it sit an optional back icon, then either the
 * caller's action content or the title text, then the title slot. AppToolbar first folds every
 * parameter into the dirty bit mask and resolves defaults, then emits nested nodes through one
 * composer in strict open and close order. A back click goes to handleBack, which prefers
 * onBackClick and otherwise uses the back dispatcher found for the composition. When a scope is
 * returned, restart is registered to call AppToolbar again with the captured arguments.
 */
package app.ui.components;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import c.w_2;

import c5.i_2;

import f4.g_2;

import g3.e_2;
import g3.k_2;
import g3.m_2;

import i1.f0_2;
import i1.j_2;

import k4.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;
import n2.m1_2;

import n3.r1_2;

import o1.a3_2;
import o1.h4_2;
import o1.l4_2;
import o1.r4_2;
import o1.s3_2;
import o1.x_2;

import p4.t3_2;

import r2.c0_2;
import r2.o0_2;
import r2.p3_2;
import r2.r_2;
import r2.x5_2;

import r3.d_2;

import app.res.DrawableIds;

import theme.AppColors;
import theme.AppTypography;

/**
 * Holds only static members; handleBack and restart are private helpers that are reached only
 * through lambdas built in AppToolbar.
 */
public abstract class AppToolbarKt {
    /**
     * Besides the eight toolbar arguments, changed seeds the dirty mask and defaults flags
     * defaulted parameters in order (1 modifier, 2 showBack, 4 title, 8 titleContent, 0x10
     * background, 0x20 content color, 0x40 action, 0x80 back handler). Defaults are m_2.a_5,
     * false, an empty title, the empty slot from AppToolbarSingletons, r1_2.b.g(),
     * AppColors.getContent(), and null for both callbacks.
     */
    public static final void AppToolbar(m_2 modifier, boolean showBack, String title, Function2 titleContent,
            long backgroundColor, long contentColor, Function2 actionContent, Function0 onBackClick, r_2 composer,
            int changed, int defaults) {
        // Each parameter owns a slot in dirty (0x6, 0x30, 0x180, 0xc00, 0x6000, 0x30000, 0x180000,
        // 0xc00000), which the checks below fill in.
        int dirty = changed;
        r_2 composerStartRestartGroup = composer.h(-1445847238);
        // Record for each parameter whether it is defaulted or has changed
        int modifierDefault = defaults & 1;
        // A defaulted parameter sets both bits of its slot. Otherwise, only when the caller left
        // the slot at zero, the composer check sets the upper bit (4) on true or the lower bit (2)
        // on false. Example: changed 0, defaults 0 and V(modifier) true gives dirty 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(modifier) ? 4 : 2) | changed;
        }
        int showBackDefault = defaults & 2;
        if (showBackDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.a(showBack) ? 32 : 16;
        }
        int titleDefault = defaults & 4;
        // These locals are assigned on every branch, so the body and the restart lambda can read
        // them whichever path ran.
        String titleValue;
        if (titleDefault != 0) {
            dirty |= 0x180;
            titleValue = title;
        } else if ((changed & 0x180) == 0) {
            titleValue = title;
            dirty |= composerStartRestartGroup.V(title) ? 256 : 128;
        } else {
            titleValue = title;
        }
        int titleContentDefault = defaults & 8;
        Function2 titleContentValue;
        if (titleContentDefault != 0) {
            dirty |= 0xc00;
            titleContentValue = titleContent;
        } else if ((changed & 0xc00) == 0) {
            titleContentValue = titleContent;
            dirty |= composerStartRestartGroup.D(titleContent) ? 2048 : 1024;
        } else {
            titleContentValue = titleContent;
        }
        int backgroundDefault = defaults & 0x10;
        if (backgroundDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Long color values go through composer.d, while object and lambda arguments use V or
            // D.
            dirty |= composerStartRestartGroup.d(backgroundColor) ? 16384 : 8192;
        }
        int contentColorDefault = defaults & 0x20;
        if (contentColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerStartRestartGroup.d(contentColor) ? 131072 : 65536;
        }
        int actionContentDefault = defaults & 0x40;
        if (actionContentDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerStartRestartGroup.D(actionContent) ? 1048576 : 524288;
        }
        int onBackClickDefault = defaults & 0x80;
        if (onBackClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerStartRestartGroup.D(onBackClick) ? 8388608 : 4194304;
        }
        Function2 actionContentValue;
        Function0 onBackClickValue;
        m_2 modifierValue;
        // The mask 0x492493 keeps bit 0 plus the lower bit of each slot. The comparison is false
        // only when bit 0 is clear and all eight slots have their lower bit set, for example each
        // slot is 2 (check returned false) or 6 (defaulted). That flag and dirty & 1 go to
        // composer.o, whose answer picks this body or the composer.K() branch.
        if (composerStartRestartGroup.o((dirty & 0x492493) != 4793490, dirty & 1)) {
            // Defaults are substituted only on this path. Parameters whose defaults bit is clear
            // keep the caller's values.
            modifierValue = modifierDefault != 0 ? m_2.a_5 : modifier;
            showBack = showBackDefault != 0 ? false : showBack;
            if (titleDefault != 0) {
                titleValue = "";
            }
            if (titleContentDefault != 0) {
                titleContentValue = AppToolbarSingletons.INSTANCE.getTitleContent();
            }
            if (backgroundDefault != 0) {
                backgroundColor = r1_2.b.g();
            }
            contentColor = contentColorDefault != 0 ? AppColors.getContent() : contentColor;
            if (actionContentDefault != 0) {
                actionContentValue = null;
            } else {
                actionContentValue = actionContent;
            }
            if (onBackClickDefault != 0) {
                onBackClickValue = null;
            } else {
                onBackClickValue = onBackClick;
            }
            // Tracing runs only when c0_2.j() is true, and it is paired with the c0_2.m() check at
            // the end of the body.
            if (c0_2.j()) {
                c0_2.n(-1445847238, dirty, -1, "com.dorrelix.android.ui.base.components.DorreLixToolbar (DorreLixToolbar.kt:44)");
            }
            // The owner can be null. The dispatcher then stays null, and handleBack can only use
            // onBackClick.
            OnBackPressedDispatcherOwner dispatcherOwner = w_2.a.c(composerStartRestartGroup, w_2.c);
            OnBackPressedDispatcher onBackPressedDispatcher;
            if (dispatcherOwner != null) {
                onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            } else {
                onBackPressedDispatcher = null;
            }
            // The root modifier chains the caller's modifier, backgroundColor, the r4_2 value read
            // from the composer, s3_2.g, and the fixed 56 from i_2.h.
            m_2 toolbarModifier = s3_2.h(s3_2.g(l4_2.c(j_2.d(modifierValue, backgroundColor, null, 2, null),
                    r4_2.e(h4_2.a, composerStartRestartGroup, 6)), 0.0F, 1, null), i_2.h(56));
            e_2.a_2 alignment = e_2.a;
            d4.p0_2 measurePolicy = o1.r_2.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(r2.m_2.b(composerStartRestartGroup, 0));
            o0_2 localMap = composerStartRestartGroup.q();
            m_2 materializedModifier = k_2.e(composerStartRestartGroup, toolbarModifier);
            g_2.a_2 nodeCompanion = g_2.l;
            Function0 constructor = nodeCompanion.b();
            // Node sequence, repeated for every nested node below: check composer.j(), call G(),
            // then J(constructor) when f() is true or r() otherwise, then five updater writes, the
            // children and a closing u(). Each G() must stay matched by one u() after its
            // children.
            if (composerStartRestartGroup.j() == null) {
                r2.m_2.d();
            }
            composerStartRestartGroup.G();
            if (composerStartRestartGroup.f()) {
                composerStartRestartGroup.J(constructor);
            } else {
                composerStartRestartGroup.r();
            }
            r_2 updater = x5_2.b(composerStartRestartGroup);
            x5_2.f(updater, measurePolicy, nodeCompanion.d());
            x5_2.f(updater, localMap, nodeCompanion.f());
            x5_2.c(updater, compositeKeyHash, nodeCompanion.c());
            x5_2.d(updater, nodeCompanion.a());
            x5_2.f(updater, materializedModifier, nodeCompanion.e());
            // boxScope supplies the a(modifier, alignment) call that places the action content or
            // title text at alignment.e().
            o1.w_2 boxScope = x_2.a;
            // Back button, shown only when requested
            if (showBack) {
                // Each branch opens a group with its own key through W. The single P() after the
                // if closes whichever one was opened, so the icon and its absence never share a
                // key.
                composerStartRestartGroup.W(1838528008);
                m_2.a_2 modifierCompanion = m_2.a_5;
                m_2 backModifier = s3_2.c(modifierCompanion, 0.0F, 1, null);
                // invalid is true when the onBackClick slot is exactly its upper bit (8388608, set
                // when D(onBackClick) returned true), or when D(onBackPressedDispatcher) returns
                // true. The non-short-circuit | makes the second check run every time.
                boolean invalid = (dirty & 0x1c00000) == 8388608 | composerStartRestartGroup.D(onBackPressedDispatcher);
                Object backHandler = composerStartRestartGroup.B();
                // The handler from composer.B() is rebuilt and passed to composer.s() when
                // invalid, or when it equals r_2.a.a(). Otherwise the stored lambda is reused.
                if (invalid || backHandler == r_2.a.a()) {
                    // These are copied into effectively final locals so the lambda can capture
                    // them.
                    Function0 onBack = onBackClickValue;
                    OnBackPressedDispatcher dispatcher = onBackPressedDispatcher;
                    backHandler = (Function0) () -> handleBack(onBack, dispatcher);
                    composerStartRestartGroup.s(backHandler);
                }
                m_2 clickableModifier = f0_2.p(backModifier, true, null, null, null, (Function0) backHandler, 14, null);
                d4.p0_2 innerMeasurePolicy = o1.r_2.i(alignment.h(), false);
                int innerKeyHash = Long.hashCode(r2.m_2.b(composerStartRestartGroup, 0));
                o0_2 innerLocalMap = composerStartRestartGroup.q();
                m_2 innerModifier = k_2.e(composerStartRestartGroup, clickableModifier);
                Function0 innerConstructor = nodeCompanion.b();
                if (composerStartRestartGroup.j() == null) {
                    r2.m_2.d();
                }
                composerStartRestartGroup.G();
                if (composerStartRestartGroup.f()) {
                    composerStartRestartGroup.J(innerConstructor);
                } else {
                    composerStartRestartGroup.r();
                }
                r_2 innerUpdater = x5_2.b(composerStartRestartGroup);
                x5_2.f(innerUpdater, innerMeasurePolicy, nodeCompanion.d());
                x5_2.f(innerUpdater, innerLocalMap, nodeCompanion.f());
                x5_2.c(innerUpdater, innerKeyHash, nodeCompanion.c());
                x5_2.d(innerUpdater, nodeCompanion.a());
                x5_2.f(innerUpdater, innerModifier, nodeCompanion.e());
                // The icon gets contentColor as its fourth argument. dirty >> 6 & 0x1c00 moves the
                // contentColor slot (bits 16-17) into bits 10-11, the fourth argument's slot.
                m1_2.c(c_2.c(DrawableIds.back_icon, composerStartRestartGroup, 0), null,
                        a3_2.p(modifierCompanion, i_2.h(16), 0.0F, 2, null), contentColor, composerStartRestartGroup,
                        d_2.E | 0x1b0 | dirty >> 6 & 0x1c00, 0);
                composerStartRestartGroup.u();
            } else {
                composerStartRestartGroup.W(1836378158);
            }
            composerStartRestartGroup.P();
            // Action content and title text are exclusive. A non-null action takes the
            // alignment.e() position instead of the text.
            if (actionContentValue != null) {
                composerStartRestartGroup.W(1839218006);
                m_2 actionModifier = boxScope.a(m_2.a_5, alignment.e());
                d4.p0_2 innerMeasurePolicy = o1.r_2.i(alignment.o(), false);
                int innerKeyHash = Long.hashCode(r2.m_2.b(composerStartRestartGroup, 0));
                o0_2 innerLocalMap = composerStartRestartGroup.q();
                m_2 innerModifier = k_2.e(composerStartRestartGroup, actionModifier);
                Function0 innerConstructor = nodeCompanion.b();
                if (composerStartRestartGroup.j() == null) {
                    r2.m_2.d();
                }
                composerStartRestartGroup.G();
                if (composerStartRestartGroup.f()) {
                    composerStartRestartGroup.J(innerConstructor);
                } else {
                    composerStartRestartGroup.r();
                }
                r_2 innerUpdater = x5_2.b(composerStartRestartGroup);
                x5_2.f(innerUpdater, innerMeasurePolicy, nodeCompanion.d());
                x5_2.f(innerUpdater, innerLocalMap, nodeCompanion.f());
                x5_2.c(innerUpdater, innerKeyHash, nodeCompanion.c());
                x5_2.d(innerUpdater, nodeCompanion.a());
                x5_2.f(innerUpdater, innerModifier, nodeCompanion.e());
                // dirty >> 18 & 0xe shifts the actionContent slot (bits 19-20) down to bits 1-2.
                // For example, 0x100000 becomes 4.
                actionContentValue.invoke(composerStartRestartGroup, dirty >> 18 & 0xe);
                composerStartRestartGroup.u();
                composerStartRestartGroup.P();
            } else {
                // Without action content the title text is shown at the end
                composerStartRestartGroup.W(1839349074);
                // The text style is label large with contentColor and the t4.c0_2.z.e() weight.
                // dirty >> 6 & 0xe passes the title slot (bits 7-8) as bits 1-2, the first
                // argument's slot.
                g7_2.j(titleValue, boxScope.a(m_2.a_5, alignment.e()), 0L, null, 0L, null, null, null, 0L, null,
                        a5.j_2.h(a5.j_2.b.a()), 0L, 0, false, 0, 0, null,
                        t3_2.e(AppTypography.getLabelLarge(), contentColor, 0L, t4.c0_2.z.e(), null, null, null, null,
                        0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210,
                        null), composerStartRestartGroup, dirty >> 6 & 0xe, 0, 130044);
                composerStartRestartGroup.P();
            }
            // titleContentValue is invoked in every case, after the action or text, inside its own
            // node aligned by alignment.f(). With the default empty slot, this node has no
            // children.
            m_2 titleModifier = a3_2.r(s3_2.e(m_2.a_5, 0.0F, 1, null), 0.0F, 0.0F, i_2.h(16), 0.0F, 11, null);
            d4.p0_2 innerMeasurePolicy = o1.r_2.i(alignment.f(), false);
            int innerKeyHash = Long.hashCode(r2.m_2.b(composerStartRestartGroup, 0));
            o0_2 innerLocalMap = composerStartRestartGroup.q();
            m_2 innerModifier = k_2.e(composerStartRestartGroup, titleModifier);
            Function0 innerConstructor = nodeCompanion.b();
            if (composerStartRestartGroup.j() == null) {
                r2.m_2.d();
            }
            composerStartRestartGroup.G();
            if (composerStartRestartGroup.f()) {
                composerStartRestartGroup.J(innerConstructor);
            } else {
                composerStartRestartGroup.r();
            }
            r_2 innerUpdater = x5_2.b(composerStartRestartGroup);
            x5_2.f(innerUpdater, innerMeasurePolicy, nodeCompanion.d());
            x5_2.f(innerUpdater, innerLocalMap, nodeCompanion.f());
            x5_2.c(innerUpdater, innerKeyHash, nodeCompanion.c());
            x5_2.d(innerUpdater, nodeCompanion.a());
            x5_2.f(innerUpdater, innerModifier, nodeCompanion.e());
            // dirty >> 9 & 0xe moves the titleContent slot (bits 10-11) to bits 1-2. For example,
            // 0x800 becomes 4.
            titleContentValue.invoke(composerStartRestartGroup, dirty >> 9 & 0xe);
            // The first u() closes the title node, and the second closes the root box opened
            // before the showBack check.
            composerStartRestartGroup.u();
            composerStartRestartGroup.u();
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            // No defaults are resolved here and the raw arguments are kept. The restart lambda
            // therefore passes them back with the same defaults, and the next run resolves them
            // again.
            composerStartRestartGroup.K();
            modifierValue = modifier;
            actionContentValue = actionContent;
            onBackClickValue = onBackClick;
        }
        // A restart is registered only when composer.k() returns a non-null scope.
        r2.l4_2 scopeUpdateScope = composerStartRestartGroup.k();
        if (scopeUpdateScope != null) {
            // The final copies let the lambda capture the values used in this pass, with defaults
            // already substituted when the body ran.
            m_2 finalModifier = modifierValue;
            boolean finalShowBack = showBack;
            String finalTitle = titleValue;
            Function2 finalTitleContent = titleContentValue;
            long finalBackgroundColor = backgroundColor;
            long finalContentColor = contentColor;
            Function2 finalActionContent = actionContentValue;
            Function0 finalOnBackClick = onBackClickValue;
            // The original changed and defaults are passed back, not dirty, so the next call
            // recomputes every slot.
            scopeUpdateScope.a((nextComposer, force) -> restart(finalModifier, finalShowBack, finalTitle,
                    finalTitleContent, finalBackgroundColor, finalContentColor, finalActionContent, finalOnBackClick,
                    changed, defaults, nextComposer, (int) force));
        }
    }

    // Falls back to the system back dispatcher when no click handler is given
    private static final Unit handleBack(Function0 onBackClick, OnBackPressedDispatcher dispatcher) {
        // onBackClick takes precedence over the dispatcher. When both are null, the click does
        // nothing.
        if (onBackClick != null) {
            onBackClick.invoke();
        } else if (dispatcher != null) {
            dispatcher.j();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters AppToolbar with the captured arguments and the same defaults. changed has bit 0
     * set (changed | 1) and is passed through p3_2.a.
     */
    private static final Unit restart(m_2 modifier, boolean showBack, String title, Function2 titleContent,
            long backgroundColor, long contentColor, Function2 actionContent, Function0 onBackClick, int changed,
            int defaults, r_2 composer, int force) {
        AppToolbar(modifier, showBack, title, titleContent, backgroundColor, contentColor, actionContent, onBackClick,
                composer, p3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
