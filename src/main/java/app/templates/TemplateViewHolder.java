/*
 * RecyclerView holder for cup rows (view type 0), keeping the CustomCupBinding whose image, texts
 * and delete icon TemplateAdapter fills.
 */
package app.templates;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CustomCupBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final CustomCupBinding binding;

    public TemplateViewHolder(CustomCupBinding customCupBinding) {
        super(customCupBinding.root);
        this.binding = customCupBinding;
    }
}
