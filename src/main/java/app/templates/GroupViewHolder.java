/*
 * RecyclerView holder for title rows (view type 1), keeping the TitleItemBinding that
 * TemplateAdapter fills with text and a click handler.
 */
package app.templates;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleItemBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TitleItemBinding binding;

    public GroupViewHolder(TitleItemBinding titleItemBinding) {
        super(titleItemBinding.root);
        this.binding = titleItemBinding;
    }
}
