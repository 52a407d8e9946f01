/*
 * Drives a screen for creating a category, with a name, an availability status and an optional
 * description. bindViews sends text edits and taps to DescriptionEditorViewModel, and Done calls
 * createCategory with the parent id taken from the fragment arguments. What comes back arrives in
 * two ways: each EditorState goes to render, which redraws the screen, and each one-off command
 * goes to handleCommand. All views are reached through nullable lazy properties, so any step whose
 * view is null is skipped.
 */
package com.ecwid.android.categories.creation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.di10.AppResources
import featureflags.FeatureFlags
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.google.android.material.button.MaterialButton
import databinding.CategoryCreationBinding
import editor.DescriptionEditorCommand
import app.multilingual.description.DescriptionEditorViewModel
import app.multilingual.description.EditorState
import app.reports5.PagerOrCategoryClickListener
import fragmentargs.LongArgument
import app.search.ButtonBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import strings.StringResources
import app.ui.window.KeyboardUtils
import app.ui.window.UiMessages
import delegates.LazyViewProperty
import views.setVisibleElseGone

/**
 * Commands are typed as Any, and handleCommand narrows them to DescriptionEditorCommand.
 */
class CategoryCreationFragment : BaseMvvmFragment<EditorState, Any, DescriptionEditorViewModel, CategoryCreationBinding>() {

    companion object

    /**
     * Read from the fragment arguments under "parent_category_id"; when the key is missing it
     * falls back to -1L, and that value goes unchanged to createCategory.
     */
    var argumentParentCategoryId: Long by LongArgument("parent_category_id", -1L)

    /**
     * Resolved through Koin's viewModel delegate.
     */
    override val viewModel: DescriptionEditorViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CategoryCreationBinding.inflate(inflater, container, false)

    /**
     * Back and editor Cancel both run setupLayout, which hides the keyboard and records a screen
     * view; only Done starts the creation.
     */
    override fun bindViews(viewBinding: CategoryCreationBinding) {
        cardWidget?.apply {
            setOnBackClickListener(this@CategoryCreationFragment::setupLayout)
            setOnEditorCancelClickListener(this@CategoryCreationFragment::setupLayout)
            setOnEditorDoneClickListener(this@CategoryCreationFragment::onCreateButtonClick)
        }

        // The name comes from the state: with several languages the field stays hidden and empty, and that empty text
        // brought back when the screen returns would clear the name that the language editor gave.
        categoryNameEditTextView?.isSaveEnabled = false
        // Every keystroke writes the whole text into viewModel.name, so the view model always
        // holds the latest typed name.
        categoryNameEditTextView?.onTextChangedListener = { viewModel.name = it }
        // Tapping the title opens the name's editor in each language.
        categoryNameTextView?.setOnClickListener(PagerOrCategoryClickListener(this, 1))
        // These taps only notify the view model; any visible change comes back later through
        // render or handleCommand.
        categoryStatusTextView?.setOnClickListener { viewModel.onStatusClick() }
        categoryAddDescriptionButtonWidget?.setOnClickListener { viewModel.onAddDescriptionClick() }
        categoryDescriptionTextView?.setOnClickListener { viewModel.onDescriptionClick() }
    }

    /**
     * The editor opens at once; focus goes to the name field only with a single language, because
     * with several languages that field stays hidden.
     */
    override fun setupViews(savedInstanceState: Bundle?, viewBinding: CategoryCreationBinding) {
        cardWidget?.showEditor()
        if (!FeatureFlags.hasMultipleLanguages) {
            categoryNameEditTextView?.let { view ->
                view.post { view.requestFocus() }
            }
        }
    }

    override fun setupLayout() {
        KeyboardUtils.hideKeyboard(this)
        viewModel.analytics.trackScreenView()
    }

    /** Done creates the category under the parent that the screen was opened for (-1L: at the root). */
    private fun onCreateButtonClick() {
        viewModel.createCategory(argumentParentCategoryId)
    }

    /**
     * The cast throws ClassCastException for any other command type, and a command that matches no
     * branch is ignored.
     */
    override fun handleCommand(command: Any) {
        command as DescriptionEditorCommand

        when {
            command == DescriptionEditorCommand.UpgradeRequired -> {
                UpgradeDialogHelper.showUpgradeDialog(
                    requireActivity(),
                    UpgradeDialogInfo.CategoryLimit
                )
            }
            command == DescriptionEditorCommand.NetworkAbsent -> {
                UiMessages.showNetworkAbsentMessage()
            }
            // The message is shown through the card widget and is dropped if that widget is null.
            command is DescriptionEditorCommand.ShowMessage -> {
                cardWidget?.let {
                    ButtonBinder.bind(it, command.message)
                }
            }
        }
    }

    /**
     * showTitle chooses which name view is visible, and only that view gets the name: with
     * showTitle true the read-only title shows viewState.name, while the edit field is hidden and
     * its text is left as it was.
     */
    override fun render(viewState: EditorState) {
        cardWidget?.setHorizontalProgressBarVisibleElseGone(viewState.isLoading)
        val showTitle = viewState.showTitle
        if (showTitle) {
            categoryNameTextView?.setValueText(viewState.name, null)
        } else {
            categoryNameEditTextView?.value = viewState.name
        }

        categoryNameTextView?.setVisibleElseGone(showTitle)
        categoryNameEditTextView?.setVisibleElseGone(!showTitle)

        // A blank-name error puts the error text on the name-and-status section and, with one
        // language, moves focus back to the field; any other state clears the error.
        if (viewState.hasNameError) {
            nameAndStatusSectionView?.setErrorText(StringResources.category_creation_blank_name_error)
            if (!FeatureFlags.hasMultipleLanguages) {
                categoryNameEditTextView?.let { view ->
                    view.post { view.requestFocus() }
                }
            }
        } else {
            nameAndStatusSectionView?.setErrorText(null)
        }

        // The availability flag picks one of two string resources, which are resolved to text
        // below.
        val isEnabledResId = if (viewState.isAvailabilityEnabled) {
            StringResources.product_availability_enabled
        } else {
            StringResources.product_availability_disabled
        }

        categoryStatusTextView?.setValueText(
            AppResources.resources.getString(isEnabledResId),
            null
        )

        // The description line and the Add Description button never show together: hasDescription
        // true shows the line and hides the button, and false does the opposite.
        categoryDescriptionTextView?.setValueText(viewState.description, null)
        categoryDescriptionTextView?.setVisibleElseGone(viewState.hasDescription)

        categoryAddDescriptionButtonWidget?.setVisibleElseGone(!viewState.hasDescription)
    }

    /**
     * Each of these properties gets its view from the binding; they are nullable, so every use
     * above goes through ?. and does nothing when the view is null.
     */
    private val cardWidget: CardWidget? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationCardWidget
    }

    private val nameAndStatusSectionView: SectionWithLinearContentView? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationSectionNameAndStatus
    }

    private val categoryNameEditTextView: OneLineEditView? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationEditCategoryName
    }

    private val categoryNameTextView: OneLineView? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationViewCategoryName
    }

    private val categoryStatusTextView: OneLineView? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationViewCategoryStatus
    }

    private val categoryAddDescriptionButtonWidget: MaterialButton? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationButtonWidgetAddDescription
    }

    private val categoryDescriptionTextView: OneLineView? by LazyViewProperty { binding: CategoryCreationBinding ->
        binding.fragmentCategoryCreationViewCategoryDescription
    }
}
