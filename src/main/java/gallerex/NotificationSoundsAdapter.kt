/*
 * Each row shows a sound's name, which comes from its string resource through NotificationSoundsKt
 * and resources. The caller fills sounds and sets selectedSound. Neither change redraws rows by
 * itself, so the rows update only when the adapter is notified.
 */
package gallerex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.notifications2.NotificationSoundsKt
import app.notifications2.NotificationSound
import app.transition2.AndroidResources

/**
 * The notification sounds of the sounds screen, one checkable row a sound: the row of [selectedSound] is checked,
 * and a tap hands the row's sound to [listener].
 */
class NotificationSoundsAdapter(
    private val resources: AndroidResources,
    private val listener: (NotificationSound) -> Unit,
) : RecyclerView.Adapter<NotificationSoundsAdapter.SoundViewHolder>() {

    val sounds: MutableList<NotificationSound> = mutableListOf()

    var selectedSound: NotificationSound? = null

    class SoundViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        /**
         * The cast relies on the platform's simple_list_item_single_choice layout having a
         * CheckedTextView as its root.
         */
        val row = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return SoundViewHolder(row)
    }

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val sound = sounds[position]
        holder.row.text = resources.getString(NotificationSoundsKt.getNotificationSound(sound))
        // The checked row is the one whose sound equals selectedSound. While selectedSound is
        // null, no row is checked.
        holder.row.isChecked = sound == selectedSound
        holder.row.setOnClickListener { listener(sound) }
    }
}
