package alarm;

import androidx.recyclerview.widget.e1_2;

import databinding.AlarmRowBinding;

/**
 * Keeps the row binding so a bound row reaches its views directly.
 */
public final class AlarmViewHolder extends e1_2 {

    public final AlarmRowBinding binding;

    public AlarmViewHolder(AlarmRowBinding alarmRowBinding) {
        super(alarmRowBinding.root);
        this.binding = alarmRowBinding;
    }
}
