/*
 * Builds twelve static Function3 values once, at class load, by handing m_2.b a numeric key, false
 * and a method reference. Each wrapped method takes a selected flag, a composer and a changed bit
 * mask. Each content method first settles the flag bits in changed and lets composer.o decide from
 * them whether to emit. On the emitting path it brackets its body between c0_2.n and c0_2.m when
 * c0_2.j() holds; otherwise it calls composer.K(). Daily entries call dailyContent, week entries
 * call weeklyContent with a seven-day start and end, month entries call monthlyContent with a
 * year-month, and the blank entry calls nothing.
 */
package ui.profile.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import r2.c0_2;
import r2.r_2;

import z2.m_2;

// Composable lambdas of the date selector, created once and reused across recompositions.
public final class DateSelectorBlockSingletons {
    /**
     * Shared single instance; getBlankSelectorLambda is an instance method, so callers reach the
     * blank lambda through this field.
     */
    public static final DateSelectorBlockSingletons instance = new DateSelectorBlockSingletons();

    /**
     * The first argument to m_2.b matches the key that the wrapped method passes to c0_2.n, for
     * example -21258888 here and in blankSelectorContent; keep the two equal when editing either.
     */
    private static Function3 blankSelectorLambda = m_2.b(-21258888, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return blankSelectorContent(selected, composer, changed);
    });
    /**
     * The four single-date lambdas wrap methods that never read selected, so their output is fixed
     * per date.
     */
    private static Function3 singleDateFebTwentyEighthLambda = m_2.b(-496542311, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return singleDateFebTwentyEighthContent(selected, composer, changed);
    });
    private static Function3 singleDateMarFirstLambda = m_2.b(1560130306, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return singleDateMarFirstContent(selected, composer, changed);
    });
    private static Function3 singleDateMarSecondLambda = m_2.b(1254495777, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return singleDateMarSecondContent(selected, composer, changed);
    });
    private static Function3 singleDateMarThirdLambda = m_2.b(948861248, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return singleDateMarThirdContent(selected, composer, changed);
    });
    /**
     * Each week lambda covers seven days inclusive, and the three ranges are back to back: each
     * start is the day after the previous end (Feb 24 then Feb 25, Mar 3 then Mar 4).
     */
    private static Function3 weekRangeFebEighteenLambda = m_2.b(117074405, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return weekRangeFebEighteenContent(selected, composer, changed);
    });
    private static Function3 weekRangeFebTwentyFifthLambda = m_2.b(-550583908, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return weekRangeFebTwentyFifthContent(selected, composer, changed);
    });
    private static Function3 weekRangeMarFourthLambda = m_2.b(-1435319715, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return weekRangeMarFourthContent(selected, composer, changed);
    });
    /**
     * Month lambdas pass a year-month string in sequence; for example,
     * monthDec2024 renders 2024-12.
     */
    private static Function3 monthDec2024Lambda = m_2.b(-1108897627, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return monthDec2024Content(selected, composer, changed);
    });
    private static Function3 monthJan2025Lambda = m_2.b(-331468850, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return monthJan2025Content(selected, composer, changed);
    });
    private static Function3 monthFeb2025Lambda = m_2.b(-1988475091, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return monthFeb2025Content(selected, composer, changed);
    });
    private static Function3 monthMar2025Lambda = m_2.b(649485964, false, (Function3<Boolean, r_2, Integer, Unit>) (selected, composer, changed) -> {
        return monthMar2025Content(selected, composer, changed);
    });

    private static final Unit weekRangeFebEighteenContent(boolean selected, r_2 composer, int changed) {
        // When neither bit 2 nor bit 4 of changed is set, the method settles them for selected: 4
        // if composer.a(selected) returns true, else 2. Bit 1 and the higher bits are left as
        // received, so a caller that already set bit 2 or bit 4 keeps its own value.
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        // composer.o gets false only when changed & 19 equals 18, which means bits 2 and 16 are
        // set and bit 1 is clear. For example, changed 18 gives false and composer.K() runs, while
        // changed 20 gives 20 & 19 = 16 and the week is emitted.
        if (composer.o((changed & 19) != 18, changed & 1)) {
            // The n and m calls wrap the content call under the same c0_2.j() test, so move them
            // together if the body changes.
            if (c0_2.j()) {
                c0_2.n(117074405, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$117074405.<anonymous> (DateSelectorBlock.kt:159)");
            }
            // The selected bits are shifted six places into the 896 mask and 54 is ORed in. With
            // changed 20: 20 << 6 = 1280, 1280 & 896 = 256, and 256 | 54 = 310.
            DateSelectorBlockKt.weeklyContent("2025-02-18", "2025-02-24", selected, composer, ((changed << 6) & 896) | 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the week and month methods, this method never folds selected into changed, so
     * composer.o tests changed & 17 against 16. Changed 16 yields false and composer.K() runs;
     * changed 17 yields true.
     */
    private static final Unit singleDateMarSecondContent(boolean selected, r_2 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(1254495777, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$1254495777.<anonymous> (DateSelectorBlock.kt:144)");
            }
            // The literal false and the constant 54 are passed, so neither selected nor changed
            // reaches dailyContent.
            DateSelectorBlockKt.dailyContent("2025-03-02", false, composer, 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit singleDateMarFirstContent(boolean selected, r_2 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(1560130306, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$1560130306.<anonymous> (DateSelectorBlock.kt:141)");
            }
            DateSelectorBlockKt.dailyContent("2025-03-01", false, composer, 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Month methods settle selected in the same way as the week methods but shift its bits only
     * three places before calling monthlyContent.
     */
    private static final Unit monthMar2025Content(boolean selected, r_2 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(649485964, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$649485964.<anonymous> (DateSelectorBlock.kt:196)");
            }
            // Changed 4 gives (4 << 3) & 112 = 32, so monthlyContent receives 32 | 6 = 38; changed
            // 2 gives 16 | 6 = 22.
            DateSelectorBlockKt.monthlyContent("2025-03", selected, composer, ((changed << 3) & 112) | 6);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit singleDateMarThirdContent(boolean selected, r_2 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(948861248, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$948861248.<anonymous> (DateSelectorBlock.kt:147)");
            }
            // 2025-03-03 is also the last day of the range starting 2025-02-25, but this entry
            // passes it alone to dailyContent.
            DateSelectorBlockKt.dailyContent("2025-03-03", false, composer, 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit monthDec2024Content(boolean selected, r_2 composer, int changed) {
        // The 112 mask used below keeps only the shifted bits 2, 4 and 8, so nothing else from
        // changed reaches monthlyContent.
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-1108897627, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-1108897627.<anonymous> (DateSelectorBlock.kt:181)");
            }
            DateSelectorBlockKt.monthlyContent("2024-12", selected, composer, ((changed << 3) & 112) | 6);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit weekRangeMarFourthContent(boolean selected, r_2 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-1435319715, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-1435319715.<anonymous> (DateSelectorBlock.kt:169)");
            }
            // 2025-03-04 plus six days is 2025-03-10, the same seven-day length as the other
            // ranges.
            DateSelectorBlockKt.weeklyContent("2025-03-04", "2025-03-10", selected, composer, ((changed << 6) & 896) | 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit monthFeb2025Content(boolean selected, r_2 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-1988475091, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-1988475091.<anonymous> (DateSelectorBlock.kt:191)");
            }
            DateSelectorBlockKt.monthlyContent("2025-02", selected, composer, ((changed << 3) & 112) | 6);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * No content function is called between c0_2.n and c0_2.m. Like the daily methods, this method
     * ignores selected and tests changed & 17 against 16.
     */
    private static final Unit blankSelectorContent(boolean selected, r_2 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-21258888, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-21258888.<anonymous> (DateSelectorBlock.kt:34)");
            }
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit monthJan2025Content(boolean selected, r_2 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-331468850, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-331468850.<anonymous> (DateSelectorBlock.kt:186)");
            }
            DateSelectorBlockKt.monthlyContent("2025-01", selected, composer, ((changed << 3) & 112) | 6);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit singleDateFebTwentyEighthContent(boolean selected, r_2 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-496542311, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-496542311.<anonymous> (DateSelectorBlock.kt:138)");
            }
            // This is the only daily entry that passes true as the second argument; the value is
            // fixed and does not follow selected.
            DateSelectorBlockKt.dailyContent("2025-02-28", true, composer, 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit weekRangeFebTwentyFifthContent(boolean selected, r_2 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.a(selected) ? 4 : 2;
        }
        if (composer.o((changed & 19) != 18, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(-550583908, changed, -1, "com.dorrelix.android.ui.profile.components.ComposableSingletons$DateSelectorBlockKt.lambda$-550583908.<anonymous> (DateSelectorBlock.kt:164)");
            }
            // The range crosses the month end: February 2025 has 28 days, so 2025-02-25 plus six
            // days is 2025-03-03.
            DateSelectorBlockKt.weeklyContent("2025-02-25", "2025-03-03", selected, composer, ((changed << 6) & 896) | 54);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static field, so every caller gets the same Function3 object that was built at
     * class load.
     */
    public final Function3 getBlankSelectorLambda() {
        return blankSelectorLambda;
    }
}
