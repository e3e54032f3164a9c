/*
 * Holds fixed dp sizes for profile cards. Each size is converted once by Dp.dp when the class
 * initializes and is read through getters on the single INSTANCE.
 */
package ui.profile.components;

import unit.Dp;

final class CardDimens {
    /**
     * Declared before the sizes, but the getters read the static fields, so callers see converted
     * values.
     */
    public static final CardDimens INSTANCE = new CardDimens();
    private static final float TinyGap = Dp.dp(2);
    private static final float SmallGap = Dp.dp(4);
    private static final float MediumGap = Dp.dp(12);
    private static final float ItemHeight = Dp.dp(38);
    private static final float AvatarSize = Dp.dp(56);
    private static final float SectionGap = Dp.dp(20);
    private static final float IconGap = Dp.dp(4);

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private CardDimens() {
    }

    public final float getSmallGap() {
        return SmallGap;
    }

    public final float getMediumGap() {
        return MediumGap;
    }

    public final float getItemHeight() {
        return ItemHeight;
    }

    public final float getAvatarSize() {
        return AvatarSize;
    }

    public final float getTinyGap() {
        return TinyGap;
    }

    public final float getSectionGap() {
        return SectionGap;
    }

    public final float getIconGap() {
        return IconGap;
    }
}
