package platformdescription

import app.api.AnalyticsTracker
import app.content.ContentRepository
import app.di10.AppResources
import app.profile3.AccountSettings.StorePlatform
import app.support.LinkResolver
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import com.ionos.ecommerce.R
import java.util.Locale
import mvi.ActionHandler
import mvi.ActionSinkHandler
import mvi.Effect
import mvi.ErrorContext
import mvi.Middleware
import mvi.MviStore
import mvi.Reducer

/**
 * The store of the website platform description screen: the selected platform with its help articles, and the
 * opening of an article that the user taps; Back closes it.
 */
class PlatformDescriptionFeature : MviStore<PlatformDescriptionAction, PlatformState, PlatformEffect>() {

    override fun createStateReducer(): Reducer<PlatformState, PlatformDescriptionAction> = PlatformReducer()

    override fun createInitialState() = PlatformState()

    override fun createSideEffects(): ActionHandler<PlatformDescriptionAction>? = null

    override fun createEffectHandler(): ActionSinkHandler<PlatformDescriptionAction>? = null

    override fun createMiddlewares(): Array<out Effect<PlatformDescriptionAction, PlatformState, PlatformEffect>> =
        arrayOf(ArticleOpener(), BackCloser())

    /** A selected platform replaces the state with its articles; the other actions keep it. */
    private class PlatformReducer : Reducer<PlatformState, PlatformDescriptionAction>(PlatformDescriptionAction::class.java) {
        override fun reduce(state: PlatformState, action: PlatformDescriptionAction): PlatformState = when (action) {
            is CategoriesSource.PlatformSelected -> PlatformState(action.platformType, articlesOf(action.platformType))
            else -> state
        }

        /**
         * The articles of [platform] in the device's language, else all of them; platforms that are unknown or
         * not given share the "other platforms" articles.
         */
        private fun articlesOf(platform: StorePlatform) = when (platform) {
            StorePlatform.UNKNOWN, StorePlatform.NOT_SPECIFIED, StorePlatform.NULL_OR_EMPTY -> StorePlatform.UNKNOWN
            else -> platform
        }.let { type ->
            val articles = ContentRepository.itemsOfType(type)
            ContentRepository.of(articles, ContentRepository.language(Locale.getDefault())).ifEmpty { articles }
        }
    }

    /** Back closes the screen through the main router, which opened it. */
    private class BackCloser : Middleware<PlatformDescriptionAction, PlatformState, PlatformEffect> {
        override fun handle(
            action: PlatformDescriptionAction,
            state: PlatformState,
            dispatcher: ErrorContext<PlatformDescriptionAction, PlatformEffect>,
        ) {
            if (action is CategoriesSource.Init) AnalyticsTracker.exit()
        }
    }

    /**
     * Opens a tapped article's link for the device's language in a custom tab of the screen's activity; an article
     * without a link tells the user so. Nothing opens while the screen has no activity.
     */
    private class ArticleOpener : Middleware<PlatformDescriptionAction, PlatformState, PlatformEffect> {
        override fun handle(
            action: PlatformDescriptionAction,
            state: PlatformState,
            dispatcher: ErrorContext<PlatformDescriptionAction, PlatformEffect>,
        ) {
            if (action !is PlatformDescriptionAction.LearnMoreAction) return
            val link = LinkResolver.pickLocalizedLink(action.article.links)?.link
            if (link == null) {
                dispatcher.emit(PlatformEffect.ShowMessage(AppResources.getString(R.string.platform_description_article_unavailable)))
                return
            }
            val activity = PlatformDescriptionComponent.activityProvider?.invoke() ?: return
            ChromeTabEcwidAdminHelper.openUrl(activity, link)
        }
    }
}
