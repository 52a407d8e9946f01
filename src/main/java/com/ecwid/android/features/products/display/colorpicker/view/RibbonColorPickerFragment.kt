/*
 * A screen for choosing a product ribbon's color, either by tapping a swatch in an eight-column
 * grid or by typing a hex code, with a swatch tinted in the current color shown beside the text
 * field. Fragment arguments supply the product id for the view model, the starting color and the
 * ribbon text. Card and field listeners route to applyColorCode and showExitConfirmation. render
 * redraws everything from each view-model state and keeps the last state in uiState so it can spot
 * changes to the error counter. Results reach the activity-scoped shared view model only as
 * SetRibbonColorResult commands.
 */
package com.ecwid.android.features.products.display.colorpicker.view

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import args.IntArgument
import args.LongArgument
import args.StringArgument
import app.color.Color2 as ColorCode
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import databinding.FragmentRibbonColorPickerBinding
import drawables.CompoundDrawables
import app.ui.drawables.DrawablePosition
import keyboard.hideKeyboard
import insets.applyBottomPadding
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.colorpicker.ribbon.ColorAdapter
import app.colorpicker.ribbon.ColorSelectedHandler
import app.colorpicker.ribbon.TextChangeHandler
import app.product.gallery.GalleryColorIds
import products.R
import app.di10.AppResources
import app.search.AlertDialogFactory
import app.search.EditTextHelper
import textinput.TextChangeWatcher
import app.ribbon.RibbonColorActionType as ProductDisplayViewModel
import app.ribbon.ErrorCounterUpdate
import app.ribbon.ResetErrorCounter
import app.ribbon.ViewCommand as RibbonColorPickerCommand
import app.ribbon.RibbonColorPickerState
import app.ribbon.RibbonColorPickerViewModel
import app.ribbon.SetRibbonColorResult
import design.R as DesignR
import strings.R as StringsR

class RibbonColorPickerFragment : BaseMvvmFragment<RibbonColorPickerState,
        RibbonColorPickerCommand, RibbonColorPickerViewModel, FragmentRibbonColorPickerBinding>() {
    /**
     * Falls back to 0 when the argument is absent, and is handed to the view model through Koin
     * parameters.
     */
    private val productId by LongArgument(ARGUMENT_PRODUCT_ID, 0L)
    override val viewModel: RibbonColorPickerViewModel by viewModel(parameters = { parametersOf(productId) })
    /**
     * Scoped to the activity, so it outlives this fragment. It is lazy so requireActivity is not
     * called before the fragment is attached.
     */
    private val sharedViewModel: ProductDisplayViewModel by lazy {
        ViewModelProvider(requireActivity())[ProductDisplayViewModel::class.java]
    }

    private val keyboardUtils = KeyboardUtils
    private val ribbonColor by IntArgument(KEY_RIBBON_COLOR, -1)
    internal val ribbonText by StringArgument(KEY_RIBBON_TEXT)

    /**
     * Last rendered state. It is null until the first render, so that render always treats the
     * error counter as changed.
     */
    private var uiState: RibbonColorPickerState? = null

    /**
     * Assigned in bindViews. Reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardWidget: CardWidget
    lateinit var previewLayout: LinearLayout
    lateinit var errorSection: SectionWithLinearContentView
    lateinit var colorCodeEditText: EditText
    lateinit var colorsList: RecyclerView

    /**
     * Starts with no items. setupViews fills it with the palette.
     */
    private val colorAdapter = ColorAdapter().apply { items = emptyList() }

    override fun bindViews(binding: FragmentRibbonColorPickerBinding) {
        cardWidget = binding.fragmentRibbonColorPickerCard
        previewLayout = binding.fragmentRibbonColorPickerContent
        errorSection = binding.fragmentRibbonColorPickerSectionHeader
        colorCodeEditText = binding.fragmentRibbonColorPickerColorCodeEditText
        colorsList = binding.fragmentRibbonColorPickerColorsList
    }

    override fun setupListeners(binding: FragmentRibbonColorPickerBinding) {
        cardWidget.apply {
            // Back on the card goes through setupLayout, which asks before an edited code is
            // thrown away.
            setOnBackClickListener { setupLayout() }
            setOnEditorCancelClickListener { showExitConfirmation() }
            setOnEditorDoneClickListener { applyColorCode() }
        }
        colorCodeEditText.apply {
            // Putting focus in the field switches the card into editor mode. Losing focus does not
            // leave it.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) cardWidget.showEditor()
            }
            EditTextHelper.setEditorActionListener(this) { _, _ -> applyColorCode() }
            addTextChangedListener(TextChangeWatcher(this, TextChangeHandler(this@RibbonColorPickerFragment)))
        }
        colorAdapter.onColorSelected = ColorSelectedHandler(this@RibbonColorPickerFragment)
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: FragmentRibbonColorPickerBinding) {
        // Seeds the default ribbon color from the argument before any state is rendered.
        viewModel.updateState { copy(defaultRibbonColor = Ribbon.RibbonFactory.fromColor(ribbonColor)) }

        previewLayout.setOnClickListener { hideKeyboard() }

        colorsList.layoutManager = GridLayoutManager(context, 8)
        colorsList.adapter = colorAdapter
        colorsList.applyBottomPadding()

        colorAdapter.items = RIBBON_COLORS
        // The whole item list is replaced, so the full data set is redrawn.
        colorAdapter.notifyDataSetChanged()

        // The argument is an ARGB int but the field shows RGBA text, so the value is converted
        // between the two formats.
        EditTextHelper.setTextIfChanged(
            colorCodeEditText,
            ColorCode.from(ribbonColor, ColorCode.Format.ARGB).format(ColorCode.Format.RGBA)
        )
    }

    /**
     * Only SetRibbonColorResult is forwarded to the shared view model. Every other command is
     * ignored here.
     */
    override fun handleCommand(command: RibbonColorPickerCommand) {
        when (command) {
            is SetRibbonColorResult -> sharedViewModel.send(command.ribbonColorAction)
            else -> Unit
        }
    }

    override fun render(state: RibbonColorPickerState) {
        val previousState = uiState
        val effectiveRibbonColor = state.effectiveRibbonColor
        cardWidget.setHorizontalProgressBarVisibleElseGone(state.hasBackgroundTasks)
        val ribbonColorCode = ColorCode.from(effectiveRibbonColor.resolveColor(AppResources), ColorCode.Format.ARGB)
            .format(ColorCode.Format.RGBA)
        val editedRibbonColorCode = state.editedRibbonColorCode
        // An edited code takes priority, so typing is not overwritten by the stored color while
        // the user edits.
        EditTextHelper.setTextIfChanged(colorCodeEditText, editedRibbonColorCode ?: ribbonColorCode)
        // The preview follows the typed code whenever it parses. If it is null or does not parse,
        // the preview falls back to the effective color.
        val ribbonColor = ColorCode.fromRgb(editedRibbonColorCode, ColorCode.ColorFormat.RGBA)?.toColorInt(ColorCode.ColorFormat.ARGB)
            ?: effectiveRibbonColor.resolveColor(AppResources)

        // If either drawable cannot be loaded, the preview is not updated and the previous
        // compound drawable stays.
        val border = AppResources.getDrawableOrNull(DesignR.drawable.vec_ribbon_color_picker_color_preview_border)
        if (border != null) {
            val drawable = AppResources.getDrawableOrNull(DesignR.drawable.vec_ribbon_color_picker_color_preview)
            if (drawable != null) {
                drawable.setTint(ribbonColor)
                // The tinted fill is the lower layer, so the border is drawn over it untinted.
                CompoundDrawables.setCompoundDrawable(colorCodeEditText, DrawablePosition.DRAWABLE_LEFT, LayerDrawable(arrayOf(drawable, border)))
            }
        }

        // The grid is redrawn only when the selection actually changes.
        if (colorAdapter.selectedColor != effectiveRibbonColor) {
            colorAdapter.selectedColor = effectiveRibbonColor
            colorAdapter.notifyDataSetChanged()
        }
        // Example: a counter going from 2 to 3 counts as a change, so the error text is refreshed.
        // If errors exist, focus and the keyboard also return to the field. Rendering again with 3
        // does neither.
        val isSameErrorsCounter = previousState != null &&
                state.incorrectColorCodeErrorsCounter == previousState.incorrectColorCodeErrorsCounter
        val showError = state.hasIncorrectColorCodeErrors
        val showKeyboard = !isSameErrorsCounter && showError
        if (!isSameErrorsCounter) {
            errorSection.setErrorText(if (showError) AppResources.getString(StringsR.string.incorrect_ribbon_color_code) else null)
        }
        if (showKeyboard) {
            colorCodeEditText.requestFocus()
            keyboardUtils.showKeyboard(colorCodeEditText)
            cardWidget.showEditor()
        }
        this.uiState = state
    }

    /**
     * A confirmation dialog appears only when there is an edited code. "Keep" does nothing, while
     * "discard" closes the editor and resets the error counter. Either way the keyboard is hidden
     * first.
     */
    fun showExitConfirmation() {
        hideKeyboard()

        val hasEditedColorCode = uiState?.hasEditedColorCode
        // Once the fragment is detached this returns quietly, after the keyboard has already been
        // hidden.
        val context = context ?: return
        if (hasEditedColorCode == true) {
            AlertDialogFactory.create(context)
                .setTitle(StringsR.string.product_display_discard_changes)
                .setPositiveButton(StringsR.string.product_display_discard_changes_keep_button) { _, _ -> }
                .setNegativeButton(StringsR.string.product_display_discard_changes_discard_button) { _, _ ->
                    cardWidget.hideEditor()
                    viewModel.updateState(ResetErrorCounter.resetErrors)
                }
                .show()
        } else {
            cardWidget.hideEditor()
            hideKeyboard()
            viewModel.updateState(ResetErrorCounter.resetErrors)
        }
    }

    /**
     * The editor always closes first. With no edited code, nothing is applied and the error
     * counter is not touched.
     */
    fun applyColorCode() {
        cardWidget.hideEditor()
        hideKeyboard()
        val ribbonText = ribbonText
        val editedRibbonColorCode = viewModel.state.editedRibbonColorCode ?: return
        // Trims the input, strips any leading '#' and adds exactly one back. For example, "
        // ##ff8800 " becomes "#ff8800".
        val colorCode = "#" + editedRibbonColorCode.trim().trimStart('#')
        val color = ColorCode.fromRgb(colorCode, ColorCode.ColorFormat.RGBA)?.toColorInt(ColorCode.ColorFormat.ARGB)
        val isBlank = editedRibbonColorCode.isBlank()
        // Besides parsing, exactly six hex digits are required, so an eight-digit code is marked
        // incorrect even though the RGBA parser accepts it.
        val hasValidFormat = color != null && Regex("#[0-9A-Fa-f]{6}").matches(colorCode)
        val isValid = !isBlank && hasValidFormat
        // A blank code is neither valid nor incorrect, so it applies nothing and records no error.
        val isIncorrect = !isBlank && !hasValidFormat
        // The counter update is sent on every apply that reaches this point, before any color is
        // chosen.
        viewModel.updateState(ErrorCounterUpdate(isIncorrect))
        if (isValid) {
            val ribbonColor = Ribbon.RibbonFactory.fromColor(color ?: 0)
            // Without ribbon text the color is selected directly. With text, the product ribbon is
            // loaded using both values.
            if (ribbonText.isNullOrBlank()) {
                viewModel.selectRibbonColor(ribbonColor)
            } else {
                // Runs in the view model's scope, so the load is tied to the view model's lifetime
                // rather than this fragment's view.
                viewModel.viewModelScope.launch { viewModel.loadProductRibbon(ribbonColor, ribbonText) }
            }
        }
    }

    /**
     * Uses the same guard as the editor's cancel button: leaving with an edited code asks first.
     */
    override fun setupLayout() {
        if (uiState?.hasEditedColorCode == true) showExitConfirmation()
        else {
            hideKeyboard()
            // The view model is resolved before leaving the screen
            viewModel.let { Navigator.back() }
        }
    }

    /**
     * Inflates the layout and looks up each required child in turn. id always holds the last id
     * looked up, so the exception names the first view that is missing. A root that is not a
     * CardWidget fails the cast.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRibbonColorPickerBinding {
        val view = inflater.inflate(R.layout.fragment_ribbon_color_picker, container, false)
        val root = view as CardWidget
        var id = R.id.fragment_ribbon_color_picker_color_code_edit_text
        val editText = ViewBindings.findChildViewById<EditText>(view, id)
        if (editText != null) {
            id = R.id.fragment_ribbon_color_picker_colors_list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.fragment_ribbon_color_picker_content
                val content = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (content != null) {
                    id = R.id.fragment_ribbon_color_picker_section_header
                    val header = ViewBindings.findChildViewById<SectionWithLinearContentView>(view, id)
                    if (header != null) {
                        // The root is passed twice, once as the binding root and once as the card.
                        return FragmentRibbonColorPickerBinding(root, root, editText, list, content, header)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Argument keys, which must match those used when the fragment's arguments are built.
         */
        private const val KEY_RIBBON_COLOR = "ribbon_color"
        private const val KEY_RIBBON_TEXT = "ribbon_text"
        private const val ARGUMENT_PRODUCT_ID = "product_id"

        /** The picker's swatches: the custom ribbon palette's color resources, whose ids run on in order. */
        private val RIBBON_COLORS =
            (GalleryColorIds.ribbon_custom_color_amber_100..GalleryColorIds.ribbon_custom_color_yellow_800).toList()
    }
}
