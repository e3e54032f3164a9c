/*
 * Lists two content scale modes, FILL and FIT, with a Kotlin EnumEntries view of them.
 */
package app.ui.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentScaleMode {
    FILL,
    FIT;

    /**
     * Built once from values(), so it lists the constants in declaration order: FILL, then FIT.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
