package com.ecwid.android.features.multilingual.text.view

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.LanguageItem
import app.multilingual.MultilingualLayouts
import app.multilingual.MultilingualViewIds
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.SectionWithLinearContentView

/**
 * The multilingual text editor's other languages: one editable row per language, titled with the language's name,
 * in the multi-line form when the main text is edited in it ([isMultiline]). Every row shows [hint] (the main
 * text) while empty and takes at most [maxLength] characters.
 */
class MultilingualTextAdapter(private val isMultiline: Boolean) : RecyclerView.Adapter<MultilingualTextAdapter.ItemViewHolder>() {

    /** The rows; the screen replaces them after dispatching its diff. */
    val items = ArrayList<LanguageItem>()

    var hint: String? = null

    var maxLength: Int = Int.MAX_VALUE

    /** A row's text changed: the language code and the new text. */
    var onItemChanged: ((String, String) -> Unit)? = null

    var onFocusGain: ((LanguageItem) -> Unit)? = null

    /** An editor action in a row; returns whether it was consumed. */
    var onEditorAction: ((Int?, KeyEvent?) -> Boolean)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = if (isMultiline) {
            MultilingualLayouts.view_multilingual_text_editor_multiline_list_item
        } else {
            MultilingualLayouts.view_multilingual_text_editor_list_item
        }
        val section = LayoutInflater.from(parent.context).inflate(layout, parent, false) as SectionWithLinearContentView
        val editId = MultilingualViewIds.view_multilingual_text_editor_edit_text_language
        val edit = section.findViewById<OneLineEditView>(editId)
            ?: throw NullPointerException("Missing required view with ID: " + section.resources.getResourceName(editId))
        return ItemViewHolder(section, edit)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        // Cleared while the row is filled, so setting its text is not reported as an edit.
        holder.item = null
        holder.section.setTitle(item.name)
        holder.edit.hint = hint
        holder.edit.setMaxLength(maxLength)
        holder.edit.value = item.value.orEmpty()
        holder.item = item
    }

    inner class ItemViewHolder(
        val section: SectionWithLinearContentView,
        val edit: OneLineEditView,
    ) : RecyclerView.ViewHolder(section) {

        var item: LanguageItem? = null

        init {
            edit.onTextChangedListener = { text -> item?.let { onItemChanged?.invoke(it.code, text) } }
            edit.onFocusGain = { item?.let { onFocusGain?.invoke(it) } }
            edit.onConsumableEditorActionListener = { actionId, event -> onEditorAction?.invoke(actionId, event) ?: false }
        }
    }
}
