/*
 * Shows a product's or category's descriptions in every language and hands the edits back to the
 * screen that opened the editor. At start the translations source is started, gets a callback, and
 * is awaited in a coroutine. When the callback fires, loading switches to the main dispatcher.
 * There the primary and other descriptions are merged, stripped of HTML for display, and written
 * to state as a whole. Clicks open a per-language editor or exit through the analytics tracker,
 * and onCleared releases the source.
 */
package multilingual.description.editor

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsScreen
import app.api.AnalyticsTracker
import app.descriptions.DescriptionRepository
import app.locale.LanguageItem
import app.locale.LocaleDisplayNames
import app.localization.TranslationChangeTracker
import app.mvi.StateViewModel
import app.multilingual.editor.DescriptionKind
import app.product.stripHtmlAsync
import app.screens.DescriptionEditorByIdScreen
import app.screens.DescriptionEditorByItemScreen
import app.screens.DescriptionEditorScreen
import com.ecwid.android.multilingual.LanguageValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import multilingual.description.translations.DescriptionTranslationsSource
import org.greenrobot.eventbus.EventBus

class MultilingualDescriptionEditorViewModel(
    private val entityId: Long,
    private val editorMode: DescriptionKind,
    private val translationsSource: DescriptionTranslationsSource,
    private val descriptionRepository: DescriptionRepository,
) : StateViewModel<MultilingualDescriptionEditorState, Any>() {
    /**
     * This is a child SupervisorJob of the view-model job. A failing coroutine here does not
     * cancel its siblings, but all of them are cancelled when the view model is cleared.
     */
    private val scope =
        viewModelScope + SupervisorJob(viewModelScope.coroutineContext.job)

    init {
        translationsSource.onCreated()
        translationsSource.setCallback(::onTranslationsLoaded)

        // The wait's return value is ignored, because loaded data arrives only through the
        // callback set above.
        scope.launch {
            translationsSource.awaitResult()
        }
    }

    /**
     * Starting empty keeps primaryValue null and also makes the first load skip change tracking.
     */
    override fun createInitialState() =
        MultilingualDescriptionEditorState(emptyList(), emptyList())

    /**
     * Done: the primary description and the other languages' ones go back, on the event bus, to the screen that
     * opened the editor, which closes. Without a primary description nothing happens.
     */
    fun onEditorDoneClicked() {
        val primary = state.primaryValue ?: return
        // Every description whose language differs from the primary's is kept, with no display
        // name. For example, fullDescriptions [en, de, fr] with primary en gives [de, fr].
        val others = state.fullDescriptions.filter { it.languageCode != primary.languageCode }
            .mapTo(ArrayList()) { LanguageItem(it.languageCode, null, it.languageValue) }
        // The result is posted before exit, so the opening screen receives it as the editor
        // closes.
        EventBus.getDefault().post(MultilingualDescriptionEditorResult(primary, others))
        AnalyticsTracker.exit()
    }

    /** A language's description opens in the description editor: the product's or the category's, in that language. */
    fun onLanguageItemClicked(item: LanguageItem) {
        val screen = when (editorMode) {
            DescriptionKind.PRODUCT_DESCRIPTION -> DescriptionEditorByIdScreen(entityId, item.languageCode)
            DescriptionKind.CATEGORY_DESCRIPTION -> DescriptionEditorByItemScreen(entityId, item.languageCode)
            // A category being created has no id yet: the editor gets the language and its description.
            DescriptionKind.CATEGORY_DESCRIPTION_CREATION -> DescriptionEditorScreen(
                item.languageCode,
                state.fullDescriptions.firstOrNull { it.languageCode == item.languageCode }?.languageValue,
                null,
            )
        }
        AnalyticsTracker.navigator().open(screen)
    }

    /** Back and cancel close the editor and hand nothing back. */
    fun onBackClicked() = AnalyticsTracker.exit()

    fun onEditorCancelClicked() = AnalyticsTracker.exit()

    override fun onCleared() {
        // The source is released before the base class clears the view model.
        translationsSource.release()

        super.onCleared()
    }

    private fun onTranslationsLoaded(
        fullDescription: LanguageValue,
        shortDescriptions: List<LanguageValue>,
    ) {
        // This moves the suspend load to the main dispatcher, whatever thread the callback arrives
        // on.
        scope.launch(context = Dispatchers.Main) {
            loadTranslations(fullDescription, shortDescriptions)
        }
    }

    private suspend fun loadTranslations(
        fullDescription: LanguageValue,
        shortDescriptions: List<LanguageValue>,
    ) {
        val defaultFd = listOf(fullDescription)

        // the primary language goes first, the others keep their order
        val availableLangCodes = shortDescriptions.filter { it.languageCode != fullDescription.languageCode }

        // For example, primary en with shortDescriptions [de, en, fr] gives [en, de, fr]. Only
        // entries matching the primary's code are dropped, so repeats among other codes stay.
        val fds = defaultFd + availableLangCodes

        // Each entry is stripped in turn, because map runs the suspend calls one after another.
        // Raw text is used when stripping yields null.
        val sds = fds.map { fd ->
            LanguageItem(
                languageCode = fd.languageCode,
                languageDisplayName = LocaleDisplayNames.languageDisplayName(fd.languageCode),
                languageValue = stripHtmlAsync(text = fd.languageValue) ?: fd.languageValue,
            )
        }

        // swap data
        updateState {
            // Track translation changes against the previously loaded descriptions
            if (fullDescriptions.isNotEmpty()) {
                // Within updateState, fullDescriptions is the previous load's list, so only
                // reloads are compared with earlier data.
                val currentDescriptions = fds
                val originalDescriptions =
                    fullDescriptions
                // Both category modes report under the same category screen.
                val screen = when (editorMode) {
                    DescriptionKind.CATEGORY_DESCRIPTION,
                    DescriptionKind.CATEGORY_DESCRIPTION_CREATION,
                        -> AnalyticsScreen.CATEGORY_DESCRIPTION

                    DescriptionKind.PRODUCT_DESCRIPTION -> AnalyticsScreen.PRODUCT_DESCRIPTION
                }
                TranslationChangeTracker.trackTranslationChanges(
                    screen = screen,
                    newTranslations = currentDescriptions,
                    oldTranslations = originalDescriptions
                )
            }

            // The state is replaced as a whole, so both lists reflect only this load.
            MultilingualDescriptionEditorState(
                fullDescriptions = fds,
                shortDescriptions = sds,
            )
        }
    }
}
