/*
 * Computes how long to wait until a clock time, for delaying notification work.
 */
package helpers

import java.util.Calendar

/**
 * Times of day for the notifications.
 */
object ReminderTimer {
    /** The generic reminder comes at 19:00. */
    private const val REMINDER_HOUR = 19

    fun minutesUntilNextReminder(): Int = minutesUntil(REMINDER_HOUR, 0)

    /** Minutes from now until the next hour:minute, today or else tomorrow; 1 at least. */
    fun minutesUntil(hour: Int, minute: Int): Int {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // At exactly the target time after() is false, so the next day is chosen. Example: from
        // 18:59:30 to 19:00 is 30 s, which truncates to 0 and becomes 1.
        if (!next.after(now)) next.add(Calendar.DAY_OF_MONTH, 1)
        return maxOf(1, ((next.timeInMillis - now.timeInMillis) / 60_000).toInt())
    }
}
