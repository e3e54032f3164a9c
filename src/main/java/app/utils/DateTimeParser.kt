package app.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reads the server's date strings and formats dates for display in the default locale.
 */
object DateTimeParser {

    // The server sends "yyyy-MM-dd HH:mm:ss"
    private val serverFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Accepts "yyyy-MM-dd HH:mm:ss", a date-only "yyyy-MM-dd" (start of that day), a year-month
     * "yyyy-MM" (start of its first day) and ISO-8601 text; an offset or Z is moved to the device
     * zone. Null, blank or any other text gives null instead of throwing.
     */
    fun parse(dateString: String?): LocalDateTime? {
        val text = dateString?.trim()
        if (text.isNullOrEmpty()) return null
        return runCatching { LocalDateTime.parse(text, serverFormatter) }.getOrNull()
            ?: runCatching { LocalDate.parse(text).atStartOfDay() }.getOrNull()
            ?: runCatching { YearMonth.parse(text).atDay(1).atStartOfDay() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(text) }.getOrNull()
            ?: runCatching {
                OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            }.getOrNull()
    }

    /**
     * Same formats and null result as parse.
     */
    fun parseLocalDateTime(dateString: String): LocalDateTime? = parse(dateString)

    fun format(dateTime: LocalDateTime, pattern: String): String =
        dateTime.format(DateTimeFormatter.ofPattern(pattern))

    /**
     * Day, short month name and year, e.g. "05 Mar 2024".
     */
    fun formatDate(dateTime: LocalDateTime): String = format(dateTime, "dd MMM yyyy")
}
