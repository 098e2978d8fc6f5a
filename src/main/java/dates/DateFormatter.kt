/*
 * Turns a Date or an epoch-millisecond value into a medium-length date string that has no time
 * part.
 */
package dates

import java.text.DateFormat
import java.util.Date

/**
 * Formats a calendar day (no time of day) in the device's locale and time zone, so two moments
 * of the same day give the same text.
 */
object DateFormatter {

    @JvmStatic
    fun formatDay(date: Date): String {
        // A new DateFormat is created on each call, so the default locale current at that moment
        // is used and no formatter is shared between threads.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
    }

    @JvmStatic
    fun formatDayOfMillis(millis: Long): String {
        return formatDay(Date(millis))
    }

}
