package model

import java.io.Serializable

/**
 * One reminder, a row of the `alarm` table (columns id, listDay, title, hour, minutes, enabled).
 * [days] holds the repeat weekdays ("" fires once), [title] the chosen sound. The other names the
 * screens use for the same values are aliases of these fields.
 */
class AlarmItem(
    @JvmField var days: String,
    @JvmField var id: Int,
    @JvmField var title: String,
    @JvmField var hour: Int,
    @JvmField var minute: Int,
    @JvmField var enabled: Boolean
) : Serializable {
    var listDay: String get() = days; set(value) { days = value }
    var selected: String get() = days; set(value) { days = value }
    var repeatDays: String get() = days; set(value) { days = value }
    var soundId: String get() = title; set(value) { title = value }
    var theHour: Int get() = hour; set(value) { hour = value }
    var minutes: Int get() = minute; set(value) { minute = value }
    var theMinute: Int get() = minute; set(value) { minute = value }
    var status: Boolean get() = enabled; set(value) { enabled = value }
}
