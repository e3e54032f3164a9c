/*
 * Declares three constants, Daily, Weekly and Monthly, and caches their entries list.
 */
package ui.profile.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Period2 {
    Daily,
    Weekly,
    Monthly;

    private static final EnumEntries<Period2> allEntries = EnumEntriesKt.enumEntries(values());
}
