package today;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemTodayRecordBinding;

/**
 * Row of one drink record: icon, amount, type, time, date and the more button.
 */
public final class TodayRecordHolder extends RecyclerView.ViewHolder {
    public final ItemTodayRecordBinding binding;

    public TodayRecordHolder(ItemTodayRecordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
