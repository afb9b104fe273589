/*
 * Adapter base that keeps rows in a plain list and binds each one to a language row view. Both
 * holder creation and binding cast to the language types. So the adapter must be a
 * LanguageAdapter, every item a LanguageItem and every holder a LanguageViewHolder. variant picks
 * which holder constructor is used.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.databinding.LanguageItemBinding;
import app.language.LanguageAdapter;
import app.language.LanguageItem;
import app.language.LanguageViewHolder;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        ArrayList<T> items = this.items;
        // Equals the list size; an empty list gives 0.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<T> items = this.items;
        if (items.size() > 0) {
            // Positions outside the list return without binding anything.
            if (position < items.size() && position >= 0) {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                Object item = items.get(position);
                LanguageViewHolder viewHolder = (LanguageViewHolder) bindingViewHolder;
                // Both type cases call the same bind.
                switch (viewHolder.type) {
                    case 0:
                        viewHolder.bind((LanguageItem) item);
                        return;
                    default:
                        viewHolder.bind((LanguageItem) item);
                        return;
                }
            } else {
                return;
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LanguageAdapter adapter = (LanguageAdapter) this;
        int variant = adapter.variant;
        LanguageItemBinding itemBinding = LanguageItemBinding.inflate(inflater, parent);
        // Variant 0 uses the two-argument constructor; any other value passes an extra 0.
        switch (variant) {
            case 0:
                return new LanguageViewHolder(adapter, itemBinding);
            default:
                return new LanguageViewHolder(adapter, itemBinding, 0);
        }
    }

}
