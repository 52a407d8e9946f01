/*
 * A single-line input made of an edit field and a clear button, configured during init from XML
 * attributes for hint, text type, max length and whether the clear button is enabled. Text changes
 * go from the field's watcher into onEditTextValueChanged, which refreshes the clear button and
 * then calls onTextChangedListener. Focus changes go through EditFocusListener, which swaps the
 * background, refreshes the button and shows the keyboard. The button's visibility is worked out
 * from showClearButton, focus and whether the text is blank, and the paths that change these
 * recompute it through updateClearButton. setTextType and setMaxLength both write the input
 * filters, so setTextType must run first, as init does, and child view state is kept inside this
 * view's own saved state.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.os.LocaleList
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.EditTextHelper
import widgets.EditTextWatcher as EditTextValueWatcher
import io.sentry.hints.o_2
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.transition2.AndroidResources
import app.core2.ViewHierarchyState
import views.hide
import views.setVisible
import views.setVisibleOrInvisible

/**
 * The view consists of the edit text field and the "clear value" button.
 */
class OneLineEditView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * The numbers match the integer read from the type XML attribute; a number with no entry falls
   * back to STRING in init.
   */
  enum class TextType(val value: Int) {
    STRING(0), AMOUNT(1), MULTILINE_STRING(2),
    URI(3), EMAIL(4), PHONE(5), PERSON_NAME(6)
  }

  private val resourceHelper = AndroidResources(context)
  internal @JvmField val editText: EditText
  private val clearButton: ImageView

  @JvmField var onClickListener: (() -> Unit)? = null
  var onFocusGain: (() -> Unit)? = null
  var onTextChangedListener: ((String) -> Unit)? = null
  var onEditorActionListener: ((actionId: Int?, event: KeyEvent?) -> Unit)? = null
  /**
   * Its result decides whether the editor action is consumed; see onEditorAction.
   */
  var onConsumableEditorActionListener: ((actionId: Int?, event: KeyEvent?) -> Boolean)? = null

  /**
   * Starts at -1, which differs from null, so the first setMaxLength call always rebuilds the
   * filters instead of returning early, even the null that init passes when the attribute is
   * absent.
   */
  private var maxLength: Int? = -1

  /**
   * Read only from the XML attribute in init; when false the button stays hidden whatever the
   * focus or text.
   */
  private var showClearButton: Boolean = false

  var value: String
    get() = editText.text.toString()
    set(v) {
      // Skipping an identical value avoids setText, which would fire the text watcher and, through
      // it, onTextChangedListener for no real change.
      if (value != v) {
        editText.setText(v)
      }
    }

  var hint: String?
    get() = editText.hint?.toString()
    set(value) {
      if (editText.hint != value) {
        editText.hint = value
      }
    }

  init {
    LayoutInflater.from(context).inflate(LayoutResources.one_line_edit_view, this)

    val editTextId = IdResources.one_line_edit_value
    val clearButtonId = IdResources.one_line_edit_value_clear_button
    // Both child views are required; a layout missing either id fails here with that id's resource
    // name.
    editText = o_2.a(editTextId, this) as EditText?
               ?: throw NullPointerException("Missing required view with ID: " +
                                             resources.getResourceName(editTextId))
    clearButton = o_2.a(clearButtonId, this) as ImageView?
                  ?: throw NullPointerException("Missing required view with ID: " +
                                                resources.getResourceName(clearButtonId))

    setBackgroundResource(ColorResources.u2_background)

    // Runs before showClearButton is read, while it is still false, so the button starts hidden;
    // the call after the attributes are read recomputes it.
    updateClearButton(focused = false)

    context.obtainStyledAttributes(attrs, StyleableResources.OneLineValueInputView, defStyleAttr, 0).apply {
      getString(StyleableResources.OneLineValueInputView_hint)?.let { editText.hint = it }

      val textTypeId = getInt(StyleableResources.OneLineValueInputView_type, TextType.STRING.value)
      // The type goes before the length limit: for AMOUNT it replaces all filters with the amount
      // filter, and setMaxLength then keeps that filter and appends the length filter.
      setTextType(TextType.entries.find { it.value == textTypeId } ?: TextType.STRING)

      val maxLengthValue = getInt(StyleableResources.OneLineValueInputView_maxLength, -1)
      // -1 marks the attribute as absent and becomes null, which means no length limit.
      setMaxLength(if (maxLengthValue != -1) maxLengthValue else null)

      showClearButton = getBoolean(StyleableResources.OneLineValueInputView_showClearButton, false)
      // With the button enabled, the end padding equals the icon button size, so typed text stops
      // before the space the button needs.
      val rightPadding = if (showClearButton) DimenResources.icon_button_size else DimenResources.large_space
      val rightPaddingInPixels = resourceHelper.resources.getDimensionPixelSize(rightPadding)

      editText.setPaddingRelative(editText.getPaddingStart(),
                                  editText.getPaddingTop(),
                                  rightPaddingInPixels,
                                  editText.getPaddingBottom())

      updateClearButton()

      // Releases the TypedArray, so no attribute may be read from it after this.
      recycle()
    }

    // edittext initialization
    editText.onFocusChangeListener = EditFocusListener()

    // The lambda's boolean result tells the field whether the action was consumed.
    editText.setOnEditorActionListener { _, actionId, event -> onEditorAction(actionId, event) }
    // Fires for typed and programmatic changes alike, including those from the value setter and
    // the clear button.
    editText.addTextChangedListener(EditTextValueWatcher(editText, ::onEditTextValueChanged))

    // api initialization
    setOnClickListener { onClickListener?.invoke() }
    // Goes through the value setter, so the watcher fires, the button hides because the text is
    // now blank, and onTextChangedListener receives an empty string; if the text is already empty,
    // nothing happens.
    clearButton.setOnClickListener { value = "" }
  }

  /**
   * Only this view is thawed and frozen, so the default dispatch does not store children under
   * their own ids. Two instances inflated from the same layout share child ids and would overwrite
   * each other's entries in the shared container, so child state goes through onSaveInstanceState
   * and onRestoreInstanceState instead.
   */
  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    dispatchThawSelfOnly(container)
  }

  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    dispatchFreezeSelfOnly(container)
  }

  /**
   * Must mirror onSaveInstanceState: restoreHierarchy receives the state that saveHierarchy
   * produced, and its result goes to super.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, state))
  }

  override fun onSaveInstanceState(): Parcelable? {
    return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
  }

  fun setAccessibilityLabel(labelView: View) {
    // labelFor takes the edit field's id, not this container's, so the label is tied to the field
    // that takes input.
    labelView.labelFor = editText.id
  }

  fun setEnabledWidget(enabled: Boolean) {
    // Both are set because enabling or disabling a container does not pass down to its child
    // field.
    isEnabled = enabled
    editText.isEnabled = enabled
  }

  fun setFocusGainListener(listener: (() -> Unit)?) {
    onFocusGain = listener
  }

  fun setImeHintLocales(hintLocales: LocaleList?) {
    editText.imeHintLocales = hintLocales
  }

  fun setMaxLength(newMaxLength: Int?) {
    // An unchanged limit returns early, so repeated calls do not rebuild the filter array.
    if (maxLength == newMaxLength) {
      return
    }

    maxLength = newMaxLength

    // Replaces the length limit only; the amount filter that setTextType set stays.
    editText.filters = editText.filters.filter { it is AmountInputFilter }.toTypedArray() +
            if (newMaxLength == null || newMaxLength == 0) {
              // Reached for both null and 0, so both mean no length limit and only the amount
              // filter, if any, remains.
              emptyArray()
            } else {
              // For example, setMaxLength(10) on an AMOUNT field leaves the filters as
              // AmountInputFilter followed by LengthFilter(10).
              arrayOf(InputFilter.LengthFilter(newMaxLength))
            }
  }

  fun setTextType(textType: TextType) {
    // The when covers every TextType, so a new entry needs an input type here before the code
    // compiles. AMOUNT uses the number class without the signed or decimal flags, in line with the
    // whole, non-negative values that AmountInputFilter accepts.
    val inputType = when (textType) {
      TextType.STRING -> InputType.TYPE_CLASS_TEXT or
              InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
      TextType.MULTILINE_STRING -> InputType.TYPE_CLASS_TEXT or
              InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
              InputType.TYPE_TEXT_FLAG_MULTI_LINE
      TextType.PERSON_NAME -> InputType.TYPE_CLASS_TEXT or
              InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
              InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
      TextType.URI -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
      TextType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
      TextType.AMOUNT -> InputType.TYPE_CLASS_NUMBER
      TextType.PHONE -> InputType.TYPE_CLASS_PHONE
    }

    editText.setInputType(inputType)

    // For AMOUNT the whole filter array is replaced, which drops any length filter already set;
    // calling setMaxLength afterwards adds one back.
    if (textType == TextType.AMOUNT) {
      editText.setFilters(arrayOf<InputFilter>(AmountInputFilter()))
    }
  }

  /**
   * Keeps the background, the clear button and onFocusGain in step with the field's focus.
   */
  inner class EditFocusListener : OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
      setBackgroundResource(if (hasFocus) {
        ColorResources.u2_overlay_on_surface
      } else {
        ColorResources.u2_background
      })

      // hasFocus is passed in rather than read back from the field, so the button follows the
      // focus state this callback reports.
      updateClearButton(focused = hasFocus)

      if (hasFocus) {
        // onFocusGain runs before the keyboard request.
        onFocusGain?.invoke()
        EditTextHelper.requestFocusAndShow(editText)
      }
    }
  }

  /**
   * Both listeners get every editor action. onEditorActionListener only observes, and the result
   * comes from onConsumableEditorActionListener, or false when that is null, so the field keeps
   * its default handling.
   */
  private fun onEditorAction(actionId: Int?, event: KeyEvent?): Boolean {
    onEditorActionListener?.invoke(actionId, event)
    return onConsumableEditorActionListener?.invoke(actionId, event) ?: false
  }

  /**
   * Refreshes the button before notifying the listener, for every change the watcher reports.
   */
  private fun onEditTextValueChanged(value: String) {
    updateClearButton()
    onTextChangedListener?.invoke(value)
  }

  /**
   * A null argument means the current state is read from the field; callers pass focused when they
   * already know it.
   */
  internal fun updateClearButton(focused: Boolean? = null, empty: Boolean? = null) {
    updateClearButton(this, focused, empty)
  }

  // The clear button is shown only while the field is focused and not blank.
  private fun updateClearButton(view: OneLineEditView, focused: Boolean? = null, empty: Boolean? = null) {
    var imageVisible = focused ?: view.editText.isFocused
    val valueIsEmpty = empty ?: view.editText.text.isNullOrBlank()
    // For example, a focused field holding only spaces gives false, because blank text counts as
    // empty.
    imageVisible = imageVisible && !valueIsEmpty

    if (view.showClearButton) {
      view.clearButton.setVisibleOrInvisible(imageVisible)
    } else {
      view.clearButton.hide()
    }
  }

  // Accepts only whole amounts from 0 to 100000000.
  class AmountInputFilter : InputFilter {
    override fun filter(sourceText: CharSequence,
                        sourceTextIndex: Int,
                        sourceTextEndInclusive: Int,
                        destinationText: Spanned,
                        destinationTextIndex: Int,
                        destinationTextEndExclusive: Int): CharSequence? {
      try {
        // The check puts the inserted text in place of the replaced range of the old text. For example, "9999999" plus "9"
        // gives 99999999 and is accepted, while one more "9" gives 999999999 and is blocked. "-"
        // and numbers past Int range fail to parse and are blocked.
        val value = (destinationText.subSequence(0, destinationTextIndex).toString() +
                     sourceText.subSequence(sourceTextIndex, sourceTextEndInclusive) +
                     destinationText.subSequence(destinationTextEndExclusive, destinationText.length)).toInt()
        if (value in 0..100000000) {
          // null tells the framework to keep the inserted text as it is.
          return null
        }
      } catch (ignored: NumberFormatException) {
      }

      // An empty result drops the inserted text. For a deletion the inserted range is already
      // empty, so the deletion still goes through; for example, deleting the only digit leaves "",
      // which fails to parse, yet the field empties.
      return ""
    }
  }
}
