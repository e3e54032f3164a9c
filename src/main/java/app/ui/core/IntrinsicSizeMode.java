/*
 * Lists two intrinsic size modes, EXACT and INEXACT, with a Kotlin EnumEntries view of them.
 */
package app.ui.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntrinsicSizeMode {
    EXACT,
    INEXACT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
