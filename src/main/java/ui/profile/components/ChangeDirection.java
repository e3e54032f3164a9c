/*
 * Two-constant enum for an increase or a decrease, with a static EnumEntries list built from
 * values().
 */
package ui.profile.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChangeDirection {
    Increase,
    Decrease;

    private static final EnumEntries<ChangeDirection> entries = EnumEntriesKt.enumEntries(values());
}
