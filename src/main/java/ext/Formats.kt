/*
 * Formats durations, decimals and dates. The date helpers build a new SimpleDateFormat on each
 * call, which uses the device's default time zone.
 */
package ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Seconds as mm:ss, or HH:mm:ss from one hour on. */
fun Int.formatTime(): String {
    val hours = this / 3600
    // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05; 125 seconds gives
    // 02:05.
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/** At most two decimals, trailing zeros dropped: 12.5f gives "12.5", 3f gives "3". */
fun formatFloat(value: Float): String =
    java.math.BigDecimal(value.toDouble()).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** Milliseconds as the calendar day, yyyy-MM-dd. */
fun Long.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(this))

/**
 * Like formatDate, it builds a new formatter per call in the default time zone.
 */
object DateFormatter {
    /** Milliseconds as month and day, MM-dd. */
    fun formatMMDD(time: Long): String = SimpleDateFormat("MM-dd", Locale.US).format(Date(time))
}
