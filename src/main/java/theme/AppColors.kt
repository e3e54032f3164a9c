/*
 * Holds the app's Compose Color tokens as one object, grouped by use. Many names share one value;
 * 0xFF0E7C86, for example, backs primary, highlightColor, chartBarColor, buttonColor and several
 * more. Changing a colour therefore means changing every name that carries it. Properties are
 * created once with the object, while the functions build a new Color on each call.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens. Kotlin reads each one in the form its callers use (property or call).
 * Members that Java code also reads are @JvmStatic and carry the JVM name those callers use:
 * Color is a value class, so without @JvmName its getter would be mangled (getX-0d7_KjU) and
 * Java gets the raw colour as a long.
 */
object AppColors {

    // Brand
    fun primary(): Color = Color(0xFF0E7C86)
    fun onPrimary(): Color = Color.White
    fun secondary(): Color = Color(0xFF3F51B5)
    val tertiary: Color = Color(0xFF7E57C2)
    @JvmStatic @JvmName("accent")
    fun accent(): Color = Color(0xFFD9480F)
    fun accentBackground(): Color = Color(0xFFFFF1E6)
    @JvmStatic @get:JvmName("getActionColor")
    val actionColor: Color = Color(0xFF1976D2)
    fun highlightColor(): Color = Color(0xFF0E7C86)
    @JvmStatic @JvmName("highlightTint")
    fun highlightTint(): Color = Color(0xFF1976D2)
    @JvmStatic @JvmName("noticeTint")
    fun noticeTint(): Color = Color(0xFFF59F00)
    fun chartBarColor(): Color = Color(0xFF0E7C86)
    fun pointIcon(): Color = Color(0xFFF59F00)
    val lineColor: Color = Color(0xFF06C755)

    // Text
    @JvmStatic @get:JvmName("getTextPrimary")
    val textPrimary: Color = Color(0xFF212121)
    @JvmStatic @get:JvmName("getTextSecondary")
    val textSecondary: Color = Color(0xFF6D6D6D)
    /**
     * Same value as textSecondary, but its getter is renamed to secondaryText() without a get
     * prefix; the two names have to be kept equal by hand.
     */
    @JvmStatic @get:JvmName("secondaryText")
    val secondaryText: Color = Color(0xFF6D6D6D)
    fun primaryText(): Color = Color(0xFF212121)
    fun text(): Color = Color(0xFF212121)
    /**
     * A function renamed to getTextColor, so Java sees it as a getter while Kotlin calls
     * textColor().
     */
    @JvmStatic @JvmName("getTextColor")
    fun textColor(): Color = Color(0xFF212121)
    fun textDefault(): Color = Color(0xFF212121)
    @JvmStatic @get:JvmName("getTitleTextColor")
    val titleTextColor: Color = Color(0xFF212121)
    @JvmStatic @get:JvmName("getContent")
    val content: Color = Color(0xFF212121)
    /**
     * Unlike the other dark text tokens, this one is 0xFF37474F, not 0xFF212121.
     */
    @JvmStatic @JvmName("getContentColor")
    fun contentColor(): Color = Color(0xFF37474F)
    fun label(): Color = Color(0xFF212121)
    fun statusText(): Color = Color(0xFF6D6D6D)
    fun rewardNoteText(): Color = Color(0xFF6D6D6D)
    fun hintText(): Color = Color(0xFF9E9E9E)
    fun dateText(): Color = Color(0xFF9E9E9E)
    fun countText(): Color = Color(0xFF9E9E9E)
    @JvmStatic @JvmName("muted")
    fun muted(): Color = Color(0xFF9E9E9E)
    fun buttonTextColor(): Color = Color(0xFF0E7C86)
    val errorText: Color = Color(0xFFD32F2F)
    val placeholder: Color = Color(0xFFBDBDBD)

    // Icons
    val icon: Color = Color(0xFF757575)
    @JvmStatic @get:JvmName("getIconColor")
    val iconColor: Color = Color(0xFF757575)
    @JvmStatic @get:JvmName("getIconTint")
    val iconTint: Color = Color(0xFFBDBDBD)
    /**
     * The getter is renamed to plain neutral, so Java calls AppColors.neutral().
     */
    @JvmStatic @get:JvmName("neutral")
    val neutral: Color = Color(0xFF9E9E9E)
    @JvmStatic @JvmName("rewardHistoryTint")
    fun rewardHistoryTint(): Color = Color(0xFF6D6D6D)

    // Surfaces
    @JvmStatic @get:JvmName("getBackground")
    val background: Color = Color.White
    /**
     * The light grey screen background used by the profile column. It is not the white background
     * property that AppTheme passes to Material.
     */
    fun backgroundColor(): Color = Color(0xFFF5F5F5)
    fun backgroundMuted(): Color = Color(0xFFF5F5F5)
    val surface: Color = Color.White
    fun surfaceVariant(): Color = Color(0xFFF1F3F4)
    fun cardBackground(): Color = Color.White
    @JvmStatic @get:JvmName("getHeaderBackgroundColor")
    val headerBackgroundColor: Color = Color(0xFFF5F7F9)
    fun rankBadgeBackground(): Color = Color(0xFFF1F3F4)
    fun trackBackground(): Color = Color(0xFFE0E0E0)
    val scrollbarTrack: Color = Color(0xFFE0E0E0)
    fun placeholderColor(): Color = Color(0xFFE0E0E0)
    val imagePlaceholder: Color = Color(0xFFE0E0E0)

    // Buttons
    fun buttonColor(): Color = Color(0xFF0E7C86)
    fun defaultContainerColor(): Color = Color(0xFF0E7C86)
    val buttonBorder: Color = Color(0xFF0E7C86)
    val buttonContent: Color = Color(0xFF0E7C86)
    @JvmStatic @JvmName("pointButtonContent")
    fun pointButtonContent(): Color = Color(0xFF0E7C86)
    /**
     * An alpha byte of 0x99 (153 of 255, about 60%) makes this a translucent black overlay rather
     * than an opaque fill.
     */
    val removeButtonBackground: Color = Color(0x99000000)

    // Borders and dividers
    @JvmStatic @get:JvmName("getBorder")
    val border: Color = Color(0xFFE0E0E0)
    @JvmStatic @JvmName("getBorderColor")
    fun borderColor(): Color = Color(0xFFE0E0E0)
    /**
     * The profile screen's log-out box draws its border with this colour.
     */
    @JvmStatic @JvmName("cardBorder")
    fun cardBorder(): Color = Color(0xFFE6E8EB)
    val divider: Color = Color(0xFFEEEEEE)
    fun outline(): Color = Color(0xFF757575)

    // Status
    fun error(): Color = Color(0xFFD32F2F)
    /**
     * The same red as error() and errorText, exposed to Java under its own name.
     */
    @JvmStatic @JvmName("negative")
    fun negative(): Color = Color(0xFFD32F2F)
    fun success(): Color = Color(0xFF2E7D32)
    fun usedStatus(): Color = Color(0xFF9E9E9E)
    fun pendingStepColor(): Color = Color(0xFFF59F00)
    fun readyStepColor(): Color = Color(0xFF2E7D32)

    // Order detail
    fun textOnHighlight(): Color = Color.White
}
