/*
 * Holds one alarm row's binding and uses its root view as the ViewHolder's item view.
 */
package alarm;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AlarmRowBinding;

public final class AlarmViewHolder extends RecyclerView.ViewHolder {

    public final AlarmRowBinding binding;

    public AlarmViewHolder(AlarmRowBinding alarmRowBinding) {
        super(alarmRowBinding.root);
        this.binding = alarmRowBinding;
    }
}
