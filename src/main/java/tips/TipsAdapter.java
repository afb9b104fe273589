/*
 * Binds the tips list to a RecyclerView. Each row's view holder looks up its image and text views
 * once, and each bind sets both from the resource ids of the TipItem at that position.
 */
package tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodex.waterreminder.watertracker.R;

import java.util.List;

/**
 * The tips list: one item_tip row per tip, in the given order.
 */
public final class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.Holder> {
    public final List<TipItem> list;

    public TipsAdapter(List<TipItem> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The list is read each time a row is bound, so changes to the list show only after the
        // adapter is notified.
        TipItem tip = list.get(position);
        holder.image.setImageResource(tip.image);
        holder.text.setText(tip.text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_tip);
            text = view.findViewById(R.id.tv_tip);
        }
    }
}
