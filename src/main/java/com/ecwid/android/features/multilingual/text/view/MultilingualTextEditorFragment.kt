/*
 * Hosts an editor for one text value in a main language plus a list of rows for other languages,
 * inside a card widget with back, cancel and done actions. setupContent picks which of two edit
 * views is shown, builds the adapter for the other-language rows and seeds the view model from the
 * editor-data argument. onStateRestored wires edits and the Done key to the view model and to
 * submitEditor. render copies each state into the main edit, the section title and error, and the
 * adapter, diffing the rows. Commands from the view model open or close the editor, ask about
 * discarding changes or show a network message.
 */
package com.ecwid.android.features.multilingual.text.view

import app.api.AnalyticsTracker
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentDelegate
import com.ecwid.android.features.multilingual.text.viewmodel.DisplayedLanguageValue
import app.locale.EditorStateUpdater
import app.locale.FeedbackAction
import app.locale.LocaleDisplayNames
import app.locale.MultilingualEntity
import com.ecwid.android.features.multilingual.text.viewmodel.MultilingualTextEditorState
import com.ecwid.android.features.multilingual.text.viewmodel.RequirementMode
import com.ecwid.android.features.multilingual.text.viewmodel.SaveEditorBlock
import com.ecwid.android.features.multilingual.text.viewmodel.SaveEditorRequest
import com.ecwid.android.features.multilingual.text.viewmodel.ValidationResult
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.di10.AppResources
import databinding.MultilingualTextEditorBinding
import app.search.AlertDialogFactory
import app.search.ButtonBinder
import app.editor.dialogs.ProductFieldType
import app.localization.OrderItemDiffCallback
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.multilingual.MultilingualLayouts
import app.multilingual.MultilingualViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import strings.StringResources
import app.views.ViewUtils
import keyboard.KeyboardUtils
import app.ui.window.UiMessages

class MultilingualTextEditorFragment :
	BaseMvvmFragment<MultilingualTextEditorState, FeedbackAction, MultilingualEntity, MultilingualTextEditorBinding>() {
	/**
	 * Set in initViews from the binding; each field throws if read before that.
	 */
	private lateinit var cardWidget: CardWidget
	private lateinit var primarySection: SectionWithLinearContentView
	private lateinit var primaryEdit: OneLineEditView
	private lateinit var secondaryEdit: OneLineEditView
	private lateinit var secondaryLanguagesList: RecyclerView
	/**
	 * Only assigned in setupContent, so setupContent must run before onStateRestored or render
	 * touch it.
	 */
	private lateinit var secondaryAdapter: MultilingualTextAdapter

	/**
	 * Both arguments may be absent; every use goes through a null-safe call and treats a missing
	 * flag as false.
	 */
	private val argumentEntityInfo by ArgumentDelegate<MultilingualEntityInfo>("entity_info")
	private val argumentEditorData by ArgumentDelegate<MultilingualEditorData>("editor_data")

	/**
	 * The view model is created with the entity-info argument as its parameter.
	 */
	override val viewModel: MultilingualEntity by viewModel {
		parametersOf(argumentEntityInfo)
	}

	override fun initViews(binding: MultilingualTextEditorBinding) {
		cardWidget = binding.cardWidget
		primarySection = binding.fragmentMultilingualTextEditorSectionPrimaryLanguage
		primaryEdit = binding.fragmentMultilingualTextEditorEditPrimaryLanguage
		secondaryEdit = binding.fragmentMultilingualTextEditorEditMultilinePrimaryLanguage
		secondaryLanguagesList = binding.fragmentMultilingualTextEditorRecyclerViewSecondaryLanguages
	}

	/**
	 * Runs the lookups through o_2.a in a fixed order, each only when the previous one returned
	 * non-null, and builds the binding only when all five succeed.
	 */
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MultilingualTextEditorBinding {
		val view = inflater.inflate(MultilingualLayouts.fragment_multilingual_text_editor, container, false)
		val widget = view as CardWidget
		// Holds the id of the view being looked up, so a missing one can be reported
		var missingId = MultilingualViewIds.fragment_multilingual_text_editor_content
		if (o_2.a(missingId, view) as LinearLayout? != null) {
			missingId = MultilingualViewIds.fragment_multilingual_text_editor_edit_multiline_primary_language
			val multilineEdit = o_2.a(missingId, view) as OneLineEditView?
			if (multilineEdit != null) {
				missingId = MultilingualViewIds.fragment_multilingual_text_editor_edit_primary_language
				val singleLineEdit = o_2.a(missingId, view) as OneLineEditView?
				if (singleLineEdit != null) {
					missingId = MultilingualViewIds.fragment_multilingual_text_editor_recycler_view_secondary_languages
					val recyclerView = o_2.a(missingId, view) as RecyclerView?
					if (recyclerView != null) {
						missingId = MultilingualViewIds.fragment_multilingual_text_editor_section_primary_language
						val section = o_2.a(missingId, view) as SectionWithLinearContentView?
						if (section != null) {
							return MultilingualTextEditorBinding(widget, widget, multilineEdit, singleLineEdit, recyclerView, section)
						}
					}
				}
			}
		}
		// missingId still holds the id of the step that returned null, so the message names that
		// view.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onStateRestored(binding: MultilingualTextEditorBinding) {
		cardWidget.setOnBackClickListener { activity?.onBackPressed() }
		cardWidget.setOnEditorCancelClickListener { activity?.onBackPressed() }
		cardWidget.setOnEditorDoneClickListener(::submitEditor)

		val editorData = argumentEditorData
		// The isMainLanguageSecondary flag selects which of the two edits takes input;
		// setupContent and render choose the same edit.
		val activeEdit = if (editorData?.isMainLanguageSecondary ?: false) secondaryEdit else primaryEdit

		// Every text change goes straight to the view model.
		activeEdit.onTextChangedListener = viewModel::onPrimaryValueChanged
		activeEdit.onFocusGain = { cardWidget.showEditor() }
		// Returning true consumes the Done action after submitting; any other action returns false
		// and is left to default handling.
		activeEdit.onConsumableEditorActionListener = { actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				submitEditor()
				true
			} else {
				false
			}
		}

		// Rows report edits through the view model, and focusing any row opens the editor just as
		// the main edit does.
		secondaryAdapter.onItemChanged = viewModel::onSecondaryValueChanged
		secondaryAdapter.onFocusGain = { _ -> cardWidget.showEditor() }
		secondaryAdapter.onEditorAction = { actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				submitEditor()
				true
			} else {
				false
			}
		}
	}

	override fun setupContent(savedInstanceState: Bundle?, binding: MultilingualTextEditorBinding) {
		val editorData = argumentEditorData
		val isMainSecondary = editorData?.isMainLanguageSecondary ?: false
		val activeEdit = if (isMainSecondary) secondaryEdit else primaryEdit
		val hiddenEdit = if (isMainSecondary) primaryEdit else secondaryEdit

		activeEdit.apply {
			requestFocus()
			// 0 is View.VISIBLE; the other edit is hidden below, so only one is ever shown.
			ViewUtils.setVisibility(0, this)
		}

		ViewUtils.hide(hiddenEdit)

		// The adapter gets the same flag that chose the visible edit.
		secondaryAdapter = MultilingualTextAdapter(argumentEditorData?.isMainLanguageSecondary ?: false)
		secondaryLanguagesList.apply {
			adapter = secondaryAdapter
			layoutManager = LinearLayoutManager(this@MultilingualTextEditorFragment.context, LinearLayoutManager.VERTICAL, false)
		}

		val fieldType = argumentEntityInfo?.fieldType
		// Creating a product or category name shows a Done button; every other field shows Save.
		val isNameCreation = fieldType == ProductFieldType.PRODUCT_CREATION_NAME || fieldType == ProductFieldType.CATEGORY_CREATION_NAME
		cardWidget.setEditorDoneButtonType(if (isNameCreation) BaseCardWidget.EditorDoneButtonType.DONE else BaseCardWidget.EditorDoneButtonType.SAVE)

		argumentEditorData?.let { data ->
			val titleRes = data.mainLabel
			// The label wins over the hint; with both null the title is left as it was.
			if (titleRes != null) {
				cardWidget.setTitle(titleRes)
			} else {
				data.mainHint?.let { cardWidget.setTitle(it) }
			}

			// Seeding only without saved state keeps a recreated fragment on the view model's
			// state. Entries in the main language are dropped from the rows: strings in en, fr and
			// de with main en give rows fr and de.
			if (savedInstanceState == null) {
				viewModel.updateState(
					EditorStateUpdater(
						data.mainValue,
						data.localizedStrings.filter { it.languageCode != data.mainValue.languageCode },
						data
					)
				)
			}
		}
	}

	override fun handleCommand(command: FeedbackAction) {
		when (command) {
			is FeedbackAction.Undo -> cardWidget.showEditor()
			is FeedbackAction.Dismiss -> {
				cardWidget.hideEditor()
				activity?.let { z0_2.a(it) }
				KeyboardUtils.hideKeyboard(this@MultilingualTextEditorFragment)
			}
			is FeedbackAction.Refresh -> context?.let { context ->
				activity?.let { z0_2.a(it) }
				KeyboardUtils.hideKeyboard(this@MultilingualTextEditorFragment)
				// Keep posts Undo, which reopens the editor; Discard posts Dismiss, which closes
				// it.
				AlertDialogFactory.create(context)
					.setMessage(StringResources.product_display_discard_changes)
					.setPositiveButton(StringResources.product_display_discard_changes_keep_button) { _, _ ->
						viewModel.postCommand(FeedbackAction.Undo.INSTANCE)
					}
					.setNegativeButton(StringResources.product_display_discard_changes_discard_button) { _, _ ->
						viewModel.postCommand(FeedbackAction.Dismiss.INSTANCE)
					}
					.show()
			}
			is FeedbackAction.Retry -> UiMessages.showNetworkAbsentMessage()
			is FeedbackAction.PerformFeedback -> ButtonBinder.bind(cardWidget, command.feedbackType)
		}
	}

	/**
	 * Called for each new state, so every step sets its views from scratch.
	 */
	override fun render(state: MultilingualTextEditorState) {
		cardWidget.setHorizontalProgressBarVisibleElseGone(state.horizontalProgressVisible)

		val editorData = argumentEditorData
		val isMainSecondary = editorData?.isMainLanguageSecondary ?: false
		val activeEdit = if (isMainSecondary) secondaryEdit else primaryEdit

		val mainText = state.mainLanguage.languageValue
		val localeTag = state.mainLanguage.languageCode
		val languageName = LocaleDisplayNames.languageDisplayName(localeTag)
		val prefix = AppResources.context.getString(StringResources.multilingual_main_language_label)
		primarySection.setTitle("$prefix $languageName")

		activeEdit.value = mainText
		activeEdit.setMaxLength(state.maxLength)
		// The keyboard language hint is always set on primaryEdit, whichever edit is active.
		primaryEdit.setImeHintLocales(LocaleList.forLanguageTags(localeTag))

		// The main section shows an error whenever the state reports no main text.
		if (state.mainHasText) primarySection.setErrorText(null as String?) else primarySection.setErrorText(StringResources.multilingual_error_no_text_in_main_language)

		// The original main value becomes the hint shown on every secondary row.
		val newAvailableSecondaryHint = state.originalMain.languageValue
		val newSecondaryItems = state.displayedSecondaryValues.map { item ->
			DisplayedLanguageValue(item.languageCode, LocaleDisplayNames.languageDisplayName(item.languageCode), item.languageValue)
		}

		val adapter = secondaryAdapter
		// This is the adapter's own list; it is compared and then edited in place below.
		val oldItems = adapter.items
		val oldHint = adapter.hint
		val oldMax = adapter.maxLength

		adapter.hint = newAvailableSecondaryHint
		adapter.maxLength = state.maxLength

		// Every row is rebound when the hint or the max length changed
		val isNewContent = !(oldHint == newAvailableSecondaryHint && oldMax == state.maxLength)
		val isSameItems = oldItems == newSecondaryItems
		// The diff runs from the old list to the new one before the list is replaced, with move
		// detection off.
		DiffUtil.calculateDiff(OrderItemDiffCallback(oldItems, newSecondaryItems, isNewContent), false)
			.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

		// The list is only replaced when the items differ, leaving the same list untouched.
		if (!isSameItems) {
			oldItems.clear()
			oldItems.addAll(newSecondaryItems)
		}
	}

	/**
	 * Validates the current state, closes the editor and saves only the changed values.
	 */
	fun submitEditor() {
		val baseViewModel = viewModel
		val state = baseViewModel.currentState()

		val fieldType = baseViewModel.fieldType
		val isNameCreation = fieldType == ProductFieldType.PRODUCT_CREATION_NAME || fieldType == ProductFieldType.CATEGORY_CREATION_NAME
		val isMainEmpty = state.mainValue.languageValue.isBlank()
		val isAllSecondaryEmpty = state.secondaryItems.all { item -> item.languageValue.isBlank() }

		// With REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY, a blank main value with one row holding
		// text is invalid, while a blank main value with all rows blank passes.
		val isValid = when (state.requirementMode) {
			RequirementMode.MAY_BE_EMPTY -> true
			RequirementMode.ALWAYS_REQUIRED -> !isMainEmpty
			RequirementMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY -> if (isAllSecondaryEmpty) true else !isMainEmpty
		}

		// The result is pushed to the state whether valid or not; nothing else happens when
		// invalid.
		baseViewModel.updateState(ValidationResult(isValid))
		if (!isValid) return

		// Dismiss is posted before the save is launched.
		baseViewModel.postCommand(FeedbackAction.Dismiss.INSTANCE)

		// When isNew is false nothing is saved; name creation only records the editor close.
		if (!state.isNew) {
			if (isNameCreation) {
				AnalyticsTracker.onEditorClosed()
			}
			return
		}

		// Only values that differ from the original ones are saved, unless a name is being created
		val changedPrimary = state.mainValue.takeIf { isNameCreation || it != state.originalMain }
		val changedSecondary = state.secondaryItems.filter { item ->
			isNameCreation || state.originalSecondary.find { original -> original.languageCode == item.languageCode }?.languageValue != item.languageValue
		}
		// The save runs on the view model's scope with the filtered values and the full state.
		baseViewModel.scope.launch(
			block = SaveEditorBlock(
				baseViewModel,
				SaveEditorRequest(baseViewModel, changedPrimary, changedSecondary, state, isNameCreation)
			)
		)
	}

	/**
	 * Hides the keyboard first. With the editor open, a new state asks about discarding changes
	 * and any other state dismisses at once; with it closed, only the editor close is recorded.
	 */
	override fun setupLayout() {
		KeyboardUtils.hideKeyboard(this)
		if (cardWidget.isEditorVisible) {
			val baseViewModel = viewModel
			val state = baseViewModel.currentState()
			if (state.isNew) baseViewModel.postCommand(FeedbackAction.Refresh.INSTANCE) else baseViewModel.postCommand(FeedbackAction.Dismiss.INSTANCE)
		} else {
			AnalyticsTracker.onEditorClosed()
		}
	}

	companion object
}
