/*
 * Shows a list of Learn More articles, one compact row per article. setItems replaces the contents
 * of the single items list, which ArticleClickListener also reads to resolve clicks.
 * onCreateViewHolder inflates the row layout and looks up the views it needs, failing early if any
 * is missing. onBindViewHolder fills the title, hides the divider under the last row and attaches
 * a new click listener. Clicks reach onItemClick only if a callback has been assigned.
 */
package app.learnmore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di10.AppResources
import app.di4.IdRes
import app.di4.LayoutRes
import app.views.ViewUtils
import com.ecwid.android.general.base.views.HorizontalDivider
import app.res.StringResources
import io.sentry.hints.o_2
import sitesettings.LearnMoreArticle

class LearnMoreArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is never reassigned, only cleared and refilled, so ArticleClickListener always
     * reads the current contents.
     */
    val items: ArrayList<LearnMoreArticle> = arrayListOf()

    var onItemClick: ((LearnMoreArticle) -> Unit)? = null

    fun setItems(newItems: List<LearnMoreArticle>) {
        val oldItems = items
        // List equality compares element by element, so passing the same articles again skips both
        // the copy and the change notifications.
        if (oldItems == newItems) {
            return
        }
        // The size must be read before clear(). For example, going from 3 to 5 articles reports 3
        // removed and then 5 inserted, starting at position 0, which redraws every row instead of
        // applying a diff.
        val oldSize = oldItems.size
        oldItems.clear()
        oldItems.addAll(newItems)
        notifyItemRangeRemoved(0, oldSize)
        notifyItemRangeInserted(0, oldItems.size)
    }

    internal inner class ArticleViewHolder(
        view: ConstraintLayout,
        val divider: HorizontalDivider,
        val titleView: TextView,
    ) : RecyclerView.ViewHolder(view){
        val subtitleView: TextView? = null
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder.
        val viewHolder = holder as ArticleViewHolder
        // A position outside the list leaves the row unbound instead of throwing.
        val item = items.getOrNull(position) ?: return
        val isLastItem = position == items.lastIndex
        // The application name is passed as the "brand" argument when the title resource is
        // formatted.
        viewHolder.titleView.text = AppResources.formatter.format(
            item.titleResId, "brand" to AppResources.getString(StringResources.application_name)
        )
        item.subtitleResId?.let { subtitleResId ->
            viewHolder.subtitleView?.apply {
                text = AppResources.getString(subtitleResId)
            }
        }
        // The divider is hidden only on the last row, so no line appears below the final article.
        ViewUtils.setVisible(viewHolder.divider, !isLastItem)
        // The listener reads adapterPosition when the click happens, not when the row is bound, so
        // it follows later moves. If the position is -1, getOrNull returns null and the callback
        // is skipped.
        viewHolder.itemView.setOnClickListener(ArticleClickListener(this, viewHolder))
    }

    /**
     * The second argument is not used, because every row inflates the same compact layout.
     */
    override fun onCreateViewHolder(container: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(container.context).inflate(
            LayoutRes.item_learn_more_article_compact, container, false
        )
        // Each lookup casts the view to its expected type and throws NullPointerException naming
        // the resource ID when the view is absent. A layout that lacks a required view therefore
        // fails here, when the row is created.
        val divider = o_2.a(
            IdRes.item_learn_more_article_compact_divider, view
        ) as HorizontalDivider? ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                IdRes.item_learn_more_article_compact_divider
            )
        }")
        // The icon is only required to be present in the layout.
        o_2.a(
            IdRes.item_learn_more_article_compact_icon_image_view, view
        ) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                IdRes.item_learn_more_article_compact_icon_image_view
            )
        }")
        val titleTextView = o_2.a(
            IdRes.item_learn_more_article_compact_title_text_view, view
        ) as TextView? ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(
                IdRes.item_learn_more_article_compact_title_text_view
            )
        }")
        // The root of the layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return ArticleViewHolder(view as ConstraintLayout, divider, titleTextView)
    }
}
