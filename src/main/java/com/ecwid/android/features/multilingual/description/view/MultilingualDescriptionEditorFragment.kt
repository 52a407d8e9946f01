/*
 * Shows a card-list screen of per-language short descriptions and forwards back, cancel, done and
 * item clicks to the view model, which is built from two nullable arguments. createBinding
 * inflates the layout, and initViews keeps its card widget and recycler view, which the later
 * callbacks use, so those two must run first. setupContent picks the title from the entity kind,
 * and render diffs each state's descriptions against the adapter's items, dispatches the changes,
 * then copies the new items in.
 */
package com.ecwid.android.features.multilingual.description.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.CardListWidget
import commonres.R as CommonR
import app.ui.cards.CardsLayoutBinding
import app.multilingual.editor.DescriptionKind
import app.multilingual.editor.LanguageListAdapter
import multilingual.description.editor.MultilingualDescriptionEditorState
import multilingual.description.editor.MultilingualDescriptionEditorViewModel
import descriptionres.R
import app.localization.OrderItemDiffCallback
import fragmentargs.ArgumentDelegate
import io.sentry.hints.o_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MultilingualDescriptionEditorFragment : BaseMvvmFragment<MultilingualDescriptionEditorState, Any, MultilingualDescriptionEditorViewModel, ViewBinding>() {

  private lateinit var cardListWidget: CardListWidget
  private lateinit var recyclerView: RecyclerView

  /**
   * Declared nullable; when null, setupContent sets no title and does not open the editor.
   */
  val argumentEntityInfo by ArgumentDelegate<MultilingualDescriptionEntityInfo?>(KEY_ARGUMENT_ENTITY_INFO)

  private val argumentEditorData by ArgumentDelegate<MultilingualDescriptionEditorData?>(KEY_ARGUMENT_EDITOR_DATA)

  /**
   * parametersOf is positional, so the view model's definition must take entity info first and
   * editor data second.
   */
  override val viewModel: MultilingualDescriptionEditorViewModel by viewModel {
    parametersOf(argumentEntityInfo, argumentEditorData)
  }

  private val languageAdapter = LanguageListAdapter()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    // Inflated without attaching to the container; the root must be a CardListWidget or the cast
    // below throws.
    val rootView = inflater.inflate(R.layout.fragment_multilingual_description_editor, container, false)
    val rootWidget = rootView as CardListWidget
    val recyclerViewId = R.id.fragment_multilingual_description_editor_recycler_view_list
    // Only the direct children of the root are searched
    val recyclerList = o_2.a(recyclerViewId, rootView) as RecyclerView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + rootView.resources.getResourceName(recyclerViewId)
      )
    // The root widget fills two arguments, and initViews reads it back as cardListWidget.
    return CardsLayoutBinding(rootWidget, rootWidget, recyclerList)
  }

  override fun initViews(binding: ViewBinding) {
    // Throws ClassCastException unless the binding came from createBinding above.
    binding as CardsLayoutBinding
    cardListWidget = binding.cardListWidget
    recyclerView = binding.recyclerView
  }

  override fun onStateRestored(binding: ViewBinding) {
    cardListWidget.setOnBackClickListener { viewModel.onBackClicked() }
    cardListWidget.setOnEditorCancelClickListener { viewModel.onEditorCancelClicked() }
    cardListWidget.setOnEditorDoneClickListener { viewModel.onEditorDoneClicked() }
    // Each clicked item goes straight to the view model; the adapter's list is changed only by
    // render.
    languageAdapter.itemClickListener = { viewModel.onLanguageItemClicked(it) }
  }

  override fun setupContent(savedInstanceState: Bundle?, binding: ViewBinding) {
    when (argumentEntityInfo?.entityType) {
      DescriptionKind.PRODUCT_DESCRIPTION -> {
        cardListWidget.setTitle(CommonR.string.product_details_multilingual_product_description_page_title)
      }

      DescriptionKind.CATEGORY_DESCRIPTION -> {
        cardListWidget.setTitle(CommonR.string.category_details_multilingual_category_description_page_title)
      }

      else -> {}
    }
    // A category being created opens its editor at once; this kind matches no title branch above,
    // so no title is set.
    if (argumentEntityInfo?.entityType == DescriptionKind.CATEGORY_DESCRIPTION_CREATION) {
      cardListWidget.showEditor()
    }
    cardListWidget.setEditorDoneButtonType(BaseCardWidget.EditorDoneButtonType.DONE)
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = languageAdapter
  }

  override fun render(state: MultilingualDescriptionEditorState) {
    with(state) {
      val newDescriptions = shortDescriptions
      // The first description's value becomes the placeholder; it is null when the list is empty.
      val newPlaceholderText = newDescriptions.firstOrNull()?.value

      val oldDescriptions = languageAdapter.items
      val oldPlaceholderText = languageAdapter.placeholderText

      languageAdapter.placeholderText = newPlaceholderText

      val descriptionDiffCallback = OrderItemDiffCallback(
        oldItems = oldDescriptions,
        newItems = newDescriptions,
        preserveItemOrder = oldPlaceholderText != newPlaceholderText
      )
      // Passing false turns off move detection, so reordered items show up as removals and
      // insertions.
      val diffResult = DiffUtil.calculateDiff(descriptionDiffCallback, false)

      diffResult.dispatchUpdatesTo(languageAdapter)

      // The diff above reads oldDescriptions, so it must finish before the list is cleared and
      // refilled; otherwise it would compare against the new items.
      if (oldDescriptions != newDescriptions) {
        oldDescriptions.clear()
        oldDescriptions.addAll(newDescriptions)
      }
    }
  }

  override fun setupLayout() {
    // Back closes the editor.
    viewModel.onBackClicked()
  }

  companion object {
    /**
     * Arguments must be stored under these keys for the delegates above to find them.
     */
    private const val KEY_ARGUMENT_ENTITY_INFO = "entity_info"
    private const val KEY_ARGUMENT_EDITOR_DATA = "editor_data"
  }
}
