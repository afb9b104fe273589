package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import f2.a_2;

/**
 * Holds the item binding. Its root becomes the holder's itemView.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;
    public BindingViewHolder(a_2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
