/*
 * Backs creating a category: EditorState holds the name, translations, descriptions and
 * availability, and createCategory turns them into one CategoryRequest for the repository.
 * Descriptions are edited on separate screens opened by openDescriptionEditor and come back as
 * sticky events on the default EventBus, which the subscriber methods consume and fold into state.
 * Registration happens at construction and unregistration in onCleared. Network work runs inside a
 * loading-count bracket, and its failures become commands for the screen.
 */
package app.multilingual.description

import androidx.lifecycle.viewModelScope
import app.api.AnalyticsTracker
import app.di10.FeatureFlags
import app.localization.LanguageValues
import app.multilingual.MultilingualDescriptionFactory
import app.multilingual.editor.DescriptionKind
import app.mvi.StateViewModel
import app.orders.callbacks.CategorySync
import app.product.StripHtmlAsync
import product.lookup.CategoryNameUpdatedEvent
import app.screens.DescriptionEditorScreen
import categorymodels.CategoryRequest
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorData
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo
import com.ecwid.android.ui.product.gallery.ItemSelectionToggler
import editor.DescriptionEditorCommand
import editor.DescriptionEditorResult
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import multilingual.description.editor.MultilingualDescriptionEditorResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DescriptionEditorViewModel(
  private val repository: CategorySync,
  internal val languageProvider: FeatureFlags,
  private val editorCallback: EditorCallback,
) : StateViewModel<EditorState, Any>() {

  private val eventBus = EventBus.getDefault()

  init {
    updateState { ItemSelectionToggler(this@DescriptionEditorViewModel, 1)(this) as EditorState }

    // Registering hands over any sticky result already on the bus, so a result posted before this
    // view model existed is still applied.
    eventBus.register(this)
  }

  override fun createInitialState(): EditorState = EditorState()

  /** Closes the screen (its back and cancel). */
  val analytics: AnalyticsTracker = AnalyticsTracker

  /** The name as the user types it. */
  var name: String
    get() = state.categoryName
    set(value) = updateState { copy(categoryName = value) }

  /** Switches the category's availability to shoppers. */
  fun onStatusClick() = updateState(CategoryEnabledEvent(!state.isAvailabilityEnabled))

  /**
   * Adding and editing both open the editor with whatever description the state holds.
   */
  fun onAddDescriptionClick() = openDescriptionEditor()

  fun onDescriptionClick() = openDescriptionEditor()

  /**
   * Creates the category under [parentId] (-1L: at the top level) from what the screen holds and closes the screen once
   * it is made. A blank name is marked as an error and nothing is sent; a plan that allows no more categories (402)
   * offers the upgrade.
   */
  fun createCategory(parentId: Long) {
    val state = this.state
    if (state.categoryName.isBlank()) {
      updateState { copy(isError = true) }
      return
    }
    // Empty maps are sent as null and -1L becomes a null parentId; e.g. parentId -1L with no
    // translations sends names, parentId and descriptions all as null.
    val request = CategoryRequest(
      name = state.categoryName,
      names = state.localizedNames.ifEmpty { null },
      parentId = parentId.takeIf { it != -1L },
      description = state.defaultDescription,
      descriptions = state.otherLanguageValues.ifEmpty { null },
      enabled = state.isAvailabilityEnabled,
    )
    viewModelScope.launch {
      // Only a failed Result reaches onFailure below; an exception thrown by the call is swallowed
      // by runWithLoading.
      runWithLoading {
        repository.fetchCategories(request)
          .onSuccess { analytics.exit() }
          .onFailure { error ->
            postCommand(
              when {
                ((error as? RetrofitError) ?: (error.cause as? RetrofitError))?.statusCode == 402 ->
                  DescriptionEditorCommand.UpgradeRequired
                // Any other failure shows its message, or an empty one when the error has none.
                error is IOException -> DescriptionEditorCommand.NetworkAbsent
                else -> DescriptionEditorCommand.ShowMessage(error.message.orEmpty())
              }
            )
          }
      }
    }
  }

  /**
   * The plain editor gets only the default text and the mode "single_language", which
   * onDescriptionEditorResult requires on the way back.
   */
  fun openDescriptionEditor() {
    val state = this.state
    val currentDefault = state.defaultDescription
    if (state.isMultilingual) {
      val defaultLanguageValue = LanguageValues.createDefaultLanguageValue(currentDefault)
      val otherLanguageValues = LanguageValues.createLanguageValues(state.otherLanguageValues)
      AnalyticsTracker.getInstance().open(
        MultilingualDescriptionFactory(
          MultilingualDescriptionEntityInfo(-1, DescriptionKind.CATEGORY_DESCRIPTION_CREATION),
          MultilingualDescriptionEditorData(defaultLanguageValue, otherLanguageValues),
        )
      )
    } else {
      AnalyticsTracker.getInstance().open(
        DescriptionEditorScreen(
          null,
          currentDefault,
          "single_language",
        )
      )
    }
  }

  /**
   * Unregisters first so no event reaches this view model once it is cleared.
   */
  public override fun onCleared() {
    eventBus.unregister(this)
    super.onCleared()
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onDescriptionEditorResult(result: DescriptionEditorResult) {
    // Results in another mode are left sticky and untouched for other subscribers.
    if (result.mode != "single_language") return
    eventBus.removeStickyEvent(result)

    viewModelScope.launch {
      val description = result.text.orEmpty()
      // The HTML and its stripped plain text are stored in one update, so the two fields change
      // together.
      val plainTextDefaultDescription = StripHtmlAsync(description).strip()
      updateState {
        copy(
          defaultDescription = description,
          defaultPlainText = plainTextDefaultDescription,
        )
      }
    }
  }


  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onMultilingualCategoryNameUpdated(event: CategoryNameUpdatedEvent) {
    // Only events for id "0" are taken; all others stay sticky.
    if (event.categoryId != "0") return
    eventBus.removeStickyEvent(event)

    // A null name keeps the typed one; translations are merged, new values replacing old ones for
    // the same language, and the pending flag is cleared.
    updateState {
      copy(
        categoryName = event.name ?: categoryName,
        localizedNames = localizedNames.toMutableMap().apply {
          putAll(event.translations)
        },
        isRequestPending = false,
      )
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onMultilingualDescriptionEditorResult(result: MultilingualDescriptionEditorResult) {
    // Unlike the single-language handler, every result is consumed, with no mode check.
    eventBus.removeStickyEvent(result)

    viewModelScope.launch {
      val defaultLanguageValue = result.primaryValue
      val description = defaultLanguageValue.languageValue
      // The primary language is dropped and null texts become empty; e.g. primary en with
      // secondaries en and fr yields only fr mapped to its text.
      val otherLanguageValues = result.secondaryValues
        .filter { it.languageCode != defaultLanguageValue.languageCode }
        .ifEmpty { null }
        ?.associate { it.languageCode to it.languageValue.orEmpty() }
        ?: emptyMap()
      val plainTextDefaultDescription = StripHtmlAsync(description).strip()
      updateState {
        copy(
          defaultDescription = description,
          defaultPlainText = plainTextDefaultDescription,
          otherLanguageValues = otherLanguageValues,
        )
      }
    }
  }

  // Keeps the loading counter raised while the action runs, whatever its outcome.
  private suspend fun runWithLoading(action: suspend () -> Unit) {
    updateState(IncrementCounterAction)
    // A thrown exception is caught and dropped here, which is what lets the decrement below still
    // run.
    runCatching { action() }
    updateState(DecrementCounterAction)
  }
}
