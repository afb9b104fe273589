package intro;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemIntroBinding;

/** A row of the intro pager, or of the week-day list: holds its binding. */
public final class IntroItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemIntroBinding binding;

    public IntroItemViewHolder(ItemIntroBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
