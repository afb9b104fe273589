package dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemIntroBinding

/**
 * The sound list of SoundsDialog: one row a sound name (a string resource id), the chosen one
 * checked. A tap checks that row and hands its id to [onPick].
 */
class SoundAdapter(
    var selected: Int,
    val sounds: ArrayList<Int>,
    val onPick: (Int) -> Unit,
) : RecyclerView.Adapter<SoundAdapter.SoundHolder>() {

    class SoundHolder(val binding: ItemIntroBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundHolder =
        SoundHolder(ItemIntroBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: SoundHolder, position: Int) {
        val sound = sounds[position]
        holder.binding.tvName.setText(sound)
        holder.binding.ivIcon.visibility = if (sound == selected) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            selected = sound
            notifyDataSetChanged()
            onPick(sound)
        }
    }
}
