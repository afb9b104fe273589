/*
 * Holds the binding of a section row so the adapter can reach its title view and nested list.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DeleteDialogBinding;

public final class HistoryHeaderHolder extends RecyclerView.ViewHolder {
    public final DeleteDialogBinding binding;

    public HistoryHeaderHolder(DeleteDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
