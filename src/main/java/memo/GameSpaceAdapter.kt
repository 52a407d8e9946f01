package memo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.games.model.GameSpace
import com.bumptech.glide.Glide
import com.ionos.ecommerce.R
import ui.binding.SiteCardBinding

/** The memo board: one card a place, face down under its cover until revealed; a place whose pair is found stays empty. */
internal class GameSpaceAdapter : RecyclerView.Adapter<GameSpaceAdapter.GameSpaceViewHolder>() {

    @JvmField
    var items: List<GameSpace.Item> = emptyList()

    @JvmField
    var callback: ScoreClickCallback? = null

    class GameSpaceViewHolder(@JvmField val binding: SiteCardBinding, @JvmField val image: ImageView) :
        RecyclerView.ViewHolder(binding.root) {
        /** Whether the card shown here is face up, so that only a change turns it over. */
        var faceUp = false
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSpaceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_memo_card, parent, false)
        val binding = SiteCardBinding(
            view as CardView,
            view.findViewById<View>(R.id.item_memo_card_cover),
            view.findViewById<TextView>(R.id.item_memo_card_title),
        )
        val holder = GameSpaceViewHolder(binding, view.findViewById(R.id.item_memo_card_image))
        view.setOnClickListener(ScoreItemClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: GameSpaceViewHolder, position: Int) {
        val card = items.getOrNull(position)?.card
        val cardView = holder.binding.cardView
        cardView.visibility = if (card == null) View.INVISIBLE else View.VISIBLE
        if (card == null) return
        Glide.with(holder.image).load(card.productUrl).into(holder.image)
        if (card.isRevealed != holder.faceUp) {
            holder.faceUp = card.isRevealed
            // Half a turn away, the face is swapped, and the card turns back into view.
            cardView.animate().rotationY(90f).setDuration(150L)
                .withEndAction(FlipRunnable(holder.binding, card.isRevealed, cardView)).start()
        } else {
            holder.binding.coverView.alpha = if (card.isRevealed) 0f else 1f
        }
    }
}
