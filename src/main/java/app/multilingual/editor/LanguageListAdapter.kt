/*
 * Shows one row per language, with its description or a hint, and reports taps on a row's text
 * through itemClickListener. Callers fill items and then notify the adapter, and row 0 is treated
 * as the main language. Each view holder keeps the item and hint it last showed, so binding skips
 * the view updates when both are unchanged.
 */
package app.multilingual.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di10.AppResources
import app.locale.LanguageItem
import app.multilingual.MultilingualLayouts
import app.multilingual.MultilingualViewIds
import app.resources.ColorResources
import app.ui.cards.SectionsLayoutBinding
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import strings.StringResources

/** Adapter for languages list */
class LanguageListAdapter : RecyclerView.Adapter<LanguageListAdapter.ItemViewHolder>() {

    val items = ArrayList<LanguageItem>()

    /** Called when an item's text is clicked */
    var itemClickListener: ((LanguageItem) -> Unit)? = null

    var placeholderText: String? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids come from the language code's hash, and an out-of-range position or a null code
     * gives NO_ID.
     */
    override fun getItemId(position: Int) = items.getOrNull(position)?.code?.hashCode()?.toLong() ?: RecyclerView.NO_ID

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val isMainItem = position == 0
        val item = items.getOrNull(position) ?: return

        // Row 0 always takes the main-language hint resource, and other rows use placeholderText,
        // which can be null.
        val placeholder = if (isMainItem) {
            AppResources.context.getString(StringResources.multilingual_hint_text_in_main_language)
        } else {
            placeholderText
        }

        val itemChanged = holder.item != item
        val placeholderChanged = holder.boundHint != placeholder
        // Both item equality and the hint are compared, so a new placeholderText changes rows only
        // after the adapter is notified and rebinds them.
        if (itemChanged || placeholderChanged) {
            holder.item = item
            holder.boundHint = placeholder

            val languageName = item.name
            val sectionTitle = if (isMainItem) {
                val mainPrefix = AppResources.context.getString(StringResources.multilingual_main_language_label)
                "$mainPrefix $languageName"
            } else {
                languageName
            }
            holder.section.setTitle(sectionTitle)

            val value = item.value
            // A null or blank value falls back to the hint in the secondary label color, so a
            // value made only of spaces shows the hint.
            val hasValue = !value.isNullOrBlank()
            val text = if (hasValue) value else placeholder
            val textColor = if (hasValue) ColorResources.u2_label_primary else ColorResources.u2_label_secondary
            holder.titleView.setTitleText(text, null)
            holder.titleView.setTitleTextColorId(textColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val root: View = inflater.inflate(MultilingualLayouts.view_multilingual_description_editor_list_item, parent, false)
        val section = root as SectionWithLinearContentView
        val titleViewId = MultilingualViewIds.view_multilingual_description_editor_text
        // A missing title view throws NullPointerException naming the resource id.
        val titleView = io.sentry.hints.o_2.a(titleViewId, root) as OneLineView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(titleViewId)}")
        // The root is passed twice, so firstSection (the holder's item view) and secondSection are
        // the same view.
        val binding = SectionsLayoutBinding(section, section, titleView)

        return ItemViewHolder(binding)
    }

    /** View holder */
    inner class ItemViewHolder(binding: SectionsLayoutBinding) : RecyclerView.ViewHolder(binding.firstSection) {

        val section = binding.secondSection
        val titleView = binding.oneLineView

        var item: LanguageItem? = null
        var boundHint: String? = null

        init {
            // The listener reads item and itemClickListener at tap time, so it follows rebinds and
            // does nothing while either of them is null.
            titleView.setOnClickListener {
                item?.let { otherView ->
                    itemClickListener?.invoke(otherView)
                }
            }
        }
    }
}
