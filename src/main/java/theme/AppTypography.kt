/*
 * Defines the app's TextStyle tokens, each setting only size and weight, so colour and alignment
 * come from the caller, usually through copy() as the profile screen does with body. Many names
 * repeat one style: 16sp Normal alone backs body, bodyStyle, base, baseStyle, baseTextStyle and
 * several functions.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, read in the form their callers use (property or call). Members that
 * Java code also reads are @JvmStatic and carry the JVM name those callers use.
 */
object AppTypography {

    // Body text
    @JvmStatic @get:JvmName("body")
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    /**
     * Identical to body, but Java reads it as getBodyStyle(), while body's getter is renamed to
     * plain body().
     */
    @JvmStatic @get:JvmName("getBodyStyle")
    val bodyStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    fun bodyTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val base: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    @JvmStatic
    fun baseStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    @JvmStatic @get:JvmName("getBaseTextStyle")
    val baseTextStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    fun defaultStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    fun defaultTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    fun regular(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    fun textStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    fun itemStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)

    // Titles and labels
    fun titleStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    /**
     * Renamed to getLabelLarge for Java callers; Kotlin still calls labelLarge().
     */
    @JvmStatic @JvmName("getLabelLarge")
    fun labelLarge(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    fun labelStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    fun tabLabelStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)

    // Small text
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    fun hintStyle(): TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    /**
     * 15sp is the only size here that falls between the 14sp and 16sp steps.
     */
    @JvmStatic
    fun historyTextStyle(): TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal)

    // Points and amounts
    @JvmStatic
    fun pointTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    /**
     * Besides titleStyle, this is the only Bold style.
     */
    fun amountTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
