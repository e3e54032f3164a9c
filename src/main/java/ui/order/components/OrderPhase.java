/*
 * Four ordered order phases: a checklist and then a photo upload, first before and then after.
 */
package ui.order.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderPhase {
    PreChecklist,
    PreUploadPhoto,
    PostChecklist,
    PostUploadPhoto;

    private static final EnumEntries<OrderPhase> entries = EnumEntriesKt.enumEntries(values());
}
