package intro;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DeleteDialogBinding;

/** The intro's native-ad page: the ad frame and its close button. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final DeleteDialogBinding binding;

    public NativeAdViewHolder(DeleteDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
