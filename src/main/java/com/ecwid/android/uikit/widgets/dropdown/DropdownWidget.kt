/*
 * Shows the title and colour of the item chosen from a list in a text field, and opens a menu when
 * that field is tapped. Callers supply items through setMenuItems, setMenuTitles or
 * setMenuItemsWithColors. setSelected stores the position and copies that item's title, colour and
 * content description into the field. SelectionForwarder sends a chosen position back through
 * setSelected and then on to selectionListener.
 */
package com.ecwid.android.uikit.widgets.dropdown

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.search.ContentDescriptions
import app.transition2.AndroidResources
import app.ui.drawables.applyEnabled
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.parcelize.Parcelize

class DropdownWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val resources by lazy { AndroidResources(context) }

    private val titleLayout: TextInputLayout
    private val textEdit: TextInputEditText

    /** The field that shows the chosen item's text. */
    val editText: TextInputEditText
        get() = textEdit

    /**
     * Holds -1 until a selection is made. It can hold a position outside items, and then
     * selectedItem returns null.
     */
    internal var selected = -1
    @JvmField
    internal var items: List<Item>? = null

    var selectionListener: ((selectedPosition: Int) -> Unit)? = null
    var onMenuOpenedListener: (() -> Unit)? = null

    val selectedItem: Item?
        get() = items?.getOrNull(selected)

    init {
        View.inflate(context, LayoutResources.v_spinner_widget, this)
        titleLayout = findViewById(IdResources.spinner_text_input_layout)
        textEdit = findViewById(IdResources.spinner_text_edit_text)

        // The child views don't save their own state, so only this widget's onSaveInstanceState
        // and onRestoreInstanceState bring back the text, hint and error.
        titleLayout.setSaveEnabled(false)
        textEdit.setSaveEnabled(false)
        titleLayout.isHintAnimationEnabled = false

        textEdit.applyEnabled(context, true)
        context.withStyledAttributes(attrs, StyleableResources.DropdownWidget, defStyleAttr) {
            setTitle(this.getString(StyleableResources.DropdownWidget_android_text))
            // An unset attribute gives -1, which matches no MenuType index, so the widget falls
            // back to DROPDOWN and attaches the menu listener. Only a value of 1 (NEW_SCREEN)
            // leaves the field without it.
            val menuTypeIndex = this.getInt(StyleableResources.DropdownWidget_menuType, -1)
            val menuType = MenuType.values().find { it.index == menuTypeIndex } ?: MenuType.defaultMenuType

            if (menuType == MenuType.DROPDOWN) {
                showMenuFragment()
            }
        }
    }

    fun setError(@StringRes errorResId: Int) {
        setError(resources.resources.getString(errorResId))
    }

    fun setError(error: String?) {
        // A null or blank message turns the error state off, including the empty string that
        // onSaveInstanceState stores.
        titleLayout.isErrorEnabled = !error.isNullOrBlank()
        titleLayout.error = error
    }

    fun setText(@StringRes textResId: Int) {
        setText(resources.resources.getString(textResId))
    }

    fun setText(text: String?) {
        textEdit.setText(text)
    }

    fun setTitle(@StringRes titleResId: Int) {
        titleLayout.hint = resources.resources.getString(titleResId)
    }

    fun setTitle(title: String?) {
        titleLayout.hint = title
    }

    private fun setTextContentDescription(contentDescription: CharSequence?) {
        ContentDescriptions.setDescription(textEdit, contentDescription)
    }

    /**
     * Also sets the listener on the inner field. A later showMenuFragment call replaces the
     * field's listener with the menu one.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        textEdit.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val textColor = if (enabled)
            ColorResources.u2_label_primary
        else
            ColorResources.u2_label_secondary

        @ColorInt
        val tempColor = ContextCompat.getColor(resources.context, textColor)
        textEdit.isEnabled = enabled
        textEdit.setTextColor(tempColor)
        textEdit.applyEnabled(context, enabled)
    }

    fun setMenuItems(items: List<Item>) {
        this.items = items
        // An empty list still stores 0 but updates no text, so selectedItem stays null.
        setSelected(0)
    }

    fun setMenuTitles(titles: List<String>) {
        this.items = titles.map { Item(it) }
        showMenuFragment()
        setSelected(0)
    }

    fun setMenuType(menuType: MenuType) {
        if (menuType == MenuType.DROPDOWN) {
            showMenuFragment()
        }
    }

    fun showMenuFragment() {
        (context as? AppCompatActivity)?.supportFragmentManager?.let {
            textEdit.setOnClickListener(DropdownClickListener(this, it))
        }
    }

    fun setMenuItemsWithColors(titles: List<String>, colorIds: List<Int>) {
        // zip stops at the shorter list, so three titles and two colour ids give two items.
        setMenuItems(titles.zip(colorIds) {title, colorId ->  Item(title, colorId)})
    }

    /**
     * Does nothing while items is null. Otherwise the position is always stored, even when out of
     * range, such as 5 with three items. The text, colour and description change only for a valid
     * index.
     */
    fun setSelected(position: Int) {
        items?.let { items ->
            selected = position
            if (position >= 0 && position < items.size) {
                val item = items[position]
                setText(item.title)

                @ColorInt val tempColor = ContextCompat.getColor(resources.context, item.colorResId)
                setTextColor(tempColor)
                setTextContentDescription(item.contentDescription)
            }
        }
    }

    fun getSelected(): Int = selected

    fun setTextColor(@ColorInt color: Int) {
        textEdit.setTextColor(color)
    }

    fun getText(): String = textEdit.text.toString()

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            setText(state.text)
            titleLayout.hint = state.hint
            setError(state.error)
            // items must be set before setSelected, which does nothing while items is null. For a
            // valid position, setSelected then overwrites the text restored above with the item's
            // title.
            this.items = state.items

            //order is important here
            setSelected(state.selectedPosition)
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // A null hint or error is saved as an empty string and null items as an empty list, so
        // items is never null after a restore.
        return SavedState(
                superSt = super.onSaveInstanceState(),
                text = getText(),
                hint = titleLayout.hint?.toString() ?: "",
                error = titleLayout.error?.toString() ?: "",
                items = items ?: emptyList(),
                selectedPosition = selected
        )
    }

    /**
     * Updates the widget's selection before notifying selectionListener, so the listener sees the
     * new text and getSelected value.
     */
    internal class SelectionForwarder(private val receiver: DropdownWidget) : (Int) -> Unit {
        override fun invoke(position: Int) {
            receiver.setSelected(position)
            receiver.selectionListener?.invoke(position)
        }
    }



    @Parcelize
    data class SavedState(
        val superSt: Parcelable?,
        val text: String?,
        val hint: String?,
        val error: String?,
        val items: List<Item>,
        val selectedPosition: Int
    ) : BaseSavedState(superSt)

    @Parcelize
    data class Item(
        val title: String,
        @ColorRes
        val colorResId: Int = ColorResources.u2_label_primary,
        val contentDescription: String? = null
    ) : Parcelable

    enum class MenuType(val index: Int) {
        NEW_SCREEN(1),
        DROPDOWN(2);

        companion object {
            /**
             * Equals the fallback used when reading menuType and matches no enum index.
             */
            const val defaultIndex = -1
            val defaultMenuType =
                DROPDOWN
        }
    }
}
