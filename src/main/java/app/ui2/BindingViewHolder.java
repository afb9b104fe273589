/*
 * Keeps the item's view binding and gives its root view to RecyclerView as this holder's item
 * view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
