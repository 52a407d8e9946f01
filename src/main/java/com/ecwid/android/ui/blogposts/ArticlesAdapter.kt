/*
 * Binds a list of Article items into a RecyclerView using one of two row layouts, compact or wide,
 * chosen once at construction. Every row reports the same view type, so onCreateViewHolder always
 * builds the same holder class. It inflates the layout and assembles a binding from looked-up
 * child views, or throws a NullPointerException naming the first one missing. onBindViewHolder
 * then fills that holder from items at the position: an image loaded with Picasso or hidden, the
 * title, and for wide rows a category and an HTML-stripped description. Assigning items raises no
 * change event, so callers notify the adapter themselves.
 */
package com.ecwid.android.ui.blogposts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import article.Article
import bindings.CompactArticleListItemLayoutBinding
import bindings.WideArticleListItemLayoutBinding
import app.async.ArticleClickListener
import com.ecwid.android.uikit.widgets.HorizontalSpace
import com.squareup.picasso.Picasso
import io.sentry.hints.o_2
import org.jsoup.Jsoup
import res.LayoutIds
import app.di10.ViewIds
import app.views.ViewUtils

class ArticlesAdapter(private val viewType: ViewType): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * index is the value handed to RecyclerView as the view type; onCreateViewHolder maps it back,
     * and any value matching neither 1 nor 2 falls back to WIDE.
     */
    enum class ViewType(val index: Int) {
        COMPACT(1),
        WIDE(2)
    }

    var clickHandler: ((String, String) -> Unit)? = null

    /**
     * Replacing the list does not refresh the views; the caller calls notifyDataSetChanged
     * afterwards, as BlogArticlesListFragment does.
     */
    var items: List<Article> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Position is ignored, so an adapter built with WIDE returns 2 for every row and only one
     * holder class is ever created.
     */
    override fun getItemViewType(position: Int): Int = viewType.index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ViewType.values().firstOrNull { it.index == viewType } ?: ViewType.WIDE) {
            ViewType.COMPACT -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_compact_article_list_item, parent, false)
                val binding = run {
                    // id is reassigned before each lookup so that, on failure, it still holds the
                    // ID of the first view that came back null, which the exception message
                    // reports.
                    var id = ViewIds.view_compact_article_image
                    val image = o_2.a(id, view) as ImageView?
                    if (image != null) {
                        id = ViewIds.view_compact_article_left_margin
                        val leftMargin = o_2.a(id, view) as Space?
                        if (leftMargin != null) {
                            id = ViewIds.view_compact_article_right_margin
                            val rightMargin = o_2.a(id, view) as Space?
                            if (rightMargin != null) {
                                id = ViewIds.view_compact_article_text_title
                                val title = o_2.a(id, view) as TextView?
                                if (title != null) {
                                    return@run CompactArticleListItemLayoutBinding(view as LinearLayout, image, leftMargin, rightMargin, title)
                                }
                            }
                        }
                    }
                    // Reached only when some lookup returned null; getResourceName turns the
                    // failing id into a readable resource name for the message.
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                CompactArticleViewHolder(binding)
            }
            ViewType.WIDE -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.view_wide_article_list_item, parent, false)
                val binding = run {
                    var id = ViewIds.view_wide_article_image
                    val image = o_2.a(id, view) as ImageView?
                    if (image != null) {
                        id = ViewIds.view_wide_article_space
                        // The spacer is only checked for presence and is not passed into the
                        // binding.
                        if ((o_2.a(id, view) as HorizontalSpace?) != null) {
                            id = ViewIds.view_wide_article_text_category_name
                            val category = o_2.a(id, view) as TextView?
                            if (category != null) {
                                id = ViewIds.view_wide_article_text_description
                                val description = o_2.a(id, view) as TextView?
                                if (description != null) {
                                    id = ViewIds.view_wide_article_text_title
                                    val title = o_2.a(id, view) as TextView?
                                    if (title != null) {
                                        return@run WideArticleListItemLayoutBinding(view as FrameLayout, image, category, description, title)
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                WideArticleViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        // getOrNull leaves the holder untouched when position is past the end of items, for
        // example after items shrank without a notify.
        val article = items.getOrNull(position) ?: return

        val isFirst = position == 0
        val isLast = position == items.lastIndex

        when(holder) {
            is CompactArticleViewHolder -> {
                // Replaces whatever article an earlier row left on this recycled holder.
                holder.article = article

                val thumbImageUrl = article.imageUrl
                val thumbImage = holder.image

                when {
                    thumbImageUrl.isNullOrBlank() -> {
                        // INVISIBLE rather than GONE keeps the image's space, so rows without a
                        // picture keep the same layout, and no Picasso load is started for them.
                        ViewUtils.setVisibility(View.INVISIBLE, thumbImage)
                    }
                    else -> {
                        ViewUtils.setVisibility(View.VISIBLE, thumbImage)

                        Picasso.get().load(thumbImageUrl)
                                .into(thumbImage)
                    }
                }

                holder.title.text = article.title

                // Only the first row shows the left spacer and only the last row the right one; in
                // a one-item list both flags are true and both spacers show.
                ViewUtils.setVisible(holder.leftMargin, isFirst)
                ViewUtils.setVisible(holder.rightMargin, isLast)
            }
            is WideArticleViewHolder -> {
                holder.article = article

                val thumbImageUrl = article.imageUrl
                val thumbImage = holder.image

                when {
                    thumbImageUrl.isNullOrBlank() -> {
                        ViewUtils.setVisibility(View.INVISIBLE, thumbImage)
                    }
                    else -> {
                        ViewUtils.setVisibility(View.VISIBLE, thumbImage)

                        Picasso.get().load(thumbImageUrl)
                                .into(thumbImage)
                    }
                }

                holder.title.text = article.title

                // categories are available for native blog only
                holder.category.run {
                    val categoryText = article.category
                    text = categoryText

                    // Text is assigned either way, but the view is visible only for BLOG articles
                    // whose category is not blank.
                    ViewUtils.setVisible(this, article.type == Article.ArticleType.BLOG && !categoryText.isNullOrBlank())
                }

                // The description is treated as HTML: Jsoup parses it and text() keeps only the
                // text content, so "<p>Hi <b>there</b></p>" becomes "Hi there"; a null description
                // stays null and hides the view.
                val description = article.description?.let { Jsoup.parse(it) }?.text()
                holder.description.run {
                    text = description
                    ViewUtils.setVisible(this, !description.isNullOrBlank())
                }
            }
        }
    }

    /**
     * Copies the binding's views into fields so onBindViewHolder reads them directly.
     */
    inner class CompactArticleViewHolder(b: CompactArticleListItemLayoutBinding): BaseArticleViewHolder(b.root) {
        val image: ImageView = b.viewCompactArticleImage
        val title: TextView = b.viewCompactArticleTextTitle
        val leftMargin: Space = b.viewCompactArticleLeftMargin
        val rightMargin: Space = b.viewCompactArticleRightMargin
    }

    inner class WideArticleViewHolder(b: WideArticleListItemLayoutBinding): BaseArticleViewHolder(b.root) {
        val image: ImageView = b.viewWideArticleImage
        val category: TextView = b.viewWideArticleTextCategoryName
        val title: TextView = b.viewWideArticleTextTitle
        val description: TextView = b.viewWideArticleTextDescription
    }

    /**
     * Shared base so both row kinds carry the bound article and get their click listener once,
     * when the holder is created, rather than on every bind.
     */
    abstract inner class BaseArticleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var article: Article? = null

        init {
            // The listener is constructed with this holder, not with an article.
            itemView.setOnClickListener(ArticleClickListener(this))
        }
    }
}
