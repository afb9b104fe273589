package dialogs

import alarm.AlarmToggleHandler
import alarm.setup.AddAlarmDialog
import android.os.Bundle
import model.AlarmItem

/**
 * Opens the add/edit reminder sheet: [type] "add_alarm" or "update_alarm" and the alarm go in the
 * arguments AddAlarmDialog reads ("type_add_alarm", "alarm_model"); [onDone] refreshes the list.
 */
object AlarmDialogs {
    @JvmStatic
    fun newInstance(type: String, alarm: AlarmItem, onDone: AlarmToggleHandler): AddAlarmDialog =
        AddAlarmDialog(onDone).apply {
            arguments = Bundle().apply {
                putString("type_add_alarm", type)
                putSerializable("alarm_model", alarm)
            }
        }
}
