/*
 * Keeps the device's Parse installation in step with the current store. It can link the
 * installation to a store-based Parse user, clear it, or toggle a locale-specific article channel.
 * subscribeUser hands a SendInstallationReference to the store's login. That callback runs an
 * InstallationUpdateAction on the io scheduler and delivers the result on the main thread. Every
 * method reads or writes the installation's channels list, and getChannels is the shared way to
 * read it.
 */
package app.parse

import com.parse.ParseInstallation
import com.parse.ParseUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.di10.StringIds
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.notifications2.NotificationPreferences
import app.transition2.ResourceResolver
import app.account2.StoreStateHolder

internal class InstallationManager(
    resourceResolver: ResourceResolver,
    val installationStore: InstallationStore,
    private val settings: NotificationPreferences,
) {
    /**
     * Base channel names; InstallationUpdateAction appends the store id to each, so store 42 gets
     * store42 and NewOrder42.
     */
    val channels = listOf("store", "NewOrder")
    private val locale = resourceResolver.getString(StringIds.locale)

    /**
     * Declared after channels and locale so both are already set when this instance is passed to
     * the listener.
     */
    init {
        installationStore.addListener(StoreListener(this))
    }

    /**
     * Login to Parse and update installation config if required
     */
    fun subscribeUser() {
        val storeIdHolder = StoreStateHolder.storeIdHolder
        // Without a store id there is nothing to log in as, so the installation is left untouched.
        if (!storeIdHolder.hasStoreId) return
        val storeId = storeIdHolder.storeIdString
        installationStore.login(storeId, SendInstallationReference(this))
    }

    fun clearInstallation() {
        // Runs on the io scheduler because save blocks. reset runs even when there is no current
        // installation, and any error goes to IgnoreThrowable.
        Single.fromCallable {
            installationStore.currentInstallation()?.let { installation ->
                installation.remove("user")
                installation.put("channels", emptyList<String>())
                installation.save()
            }
            installationStore.reset()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnitCallback, IgnoreThrowable)
    }

    fun setArticleChannel(setEnabled: Boolean) {
        val installation = installationStore.currentInstallation() ?: return
        val channels = getChannels(installation).toMutableSet()
        // An installation with no channels stays without the article channel, yet the list is
        // still written, the preference stored and a background save started.
        if (channels.isNotEmpty()) {
            val blogChannel = "NewArticle${locale}"
            if (setEnabled) channels.add(blogChannel) else channels.remove(blogChannel)
        }
        installation.put("channels", channels.toList())
        settings.blogNotificationEnabled = setEnabled
        installation.saveInBackground()
    }

    class SendInstallationReference(private val receiver: InstallationManager) :
        (ParseUser?) -> Unit {
        override fun invoke(user: ParseUser?) {
            Single.fromCallable(InstallationUpdateAction(receiver, user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnitCallback, IgnoreThrowable)
        }
    }

    companion object {
        /**
         * Returns a fresh mutable list of the String entries of channels. A missing or non-list
         * value gives an empty list, and non-String elements are dropped.
         */
        internal fun getChannels(installation: ParseInstallation): ArrayList<String> =
            (installation["channels"] as? List<*> ?: emptyList<String>()).mapNotNullTo(ArrayList()) {
                it as? String
            }
    }
}
