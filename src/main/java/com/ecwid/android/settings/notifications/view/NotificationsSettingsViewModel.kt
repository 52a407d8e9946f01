/*
 * Holds the notification settings state, built from NotificationsModel preferences and enablement
 * flags, and writes switch changes back to those preferences and to the push installation. refresh
 * rebuilds the whole state and runs from init and from the fragment's onResume, while the two
 * update methods patch only their own fields through a masked copy. A subscription to
 * NotificationsModel.badgeCountSubject, delivered on the main thread to SoundSelectedConsumer,
 * lives in disposables until onCleared disposes it.
 */
package com.ecwid.android.settings.notifications.view

import app.notifications.NotificationsAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.LoggerFactory
import app.mvi.StateViewModel
import app.notifications2.NotificationsModel
import app.notifications2.NotificationSoundsKt.getNotificationSound
import app.notifications3.NotificationsSettingsViewState
import notificationsettings.SettingsStore
import app.notifications3.SoundSelectedConsumer
import org.koin.core.context.GlobalContext
import app.parse.InstallationManager
import app.account2.StoreStateHolder
import tags.ImageTagBuilder

internal class NotificationsSettingsViewModel : StateViewModel<NotificationsSettingsViewState, Any>() {

    /**
     * Fetched from the global Koin context at construction, so Koin must be started before this
     * view model is created.
     */
    @JvmField
    val repository: NotificationsModel = GlobalContext.get().get()

    val settingsStore = SettingsStore()

    private val logger = LoggerFactory.getLogger("NotificationsSettings")
    @JvmField
    val stateUpdater = NotificationsAnalytics(repository)
    private val disposables = CompositeDisposable()
    private val installationRepository: InstallationManager = GlobalContext.get().get()


    /**
     * Placed after the field declarations, so repository, installationRepository and disposables
     * are already set when refresh runs.
     */
    init {
        disposables.add(
            NotificationsModel.badgeCountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SoundSelectedConsumer(this))
        )

        refresh()
    }

    override fun createInitialState(): NotificationsSettingsViewState {
        return NotificationsSettingsViewState()
    }

    fun refresh() {
        // Builds a fresh state rather than copying, so every field not passed positionally here
        // returns to its default on each refresh.
        updateState {
            val ordersNotificationSoundNameResId =
                getNotificationSound(repository.preferences.getSoundPreference())
            val ordersActive = repository.orderEnablement.enabled
            val blogActive = repository.blogEnablement.enabled

            NotificationsSettingsViewState(ordersActive, blogActive, false, false, ordersNotificationSoundNameResId, false)
        }

        // Publishes the orders flag read back from state after the update.
        NotificationsModel.enabledSubject.onNext(state.ordersEnabled)
        stateUpdater.syncUserProperties()

    }

    fun updateBlogSubscription(enabled: Boolean, shouldUpdateState: Boolean) {
        logger.log(enabled, "updateBlogSubscription, enabled = {}")
        // The preference is saved first, whether or not the state is updated afterwards.
        repository.preferences.blogNotificationEnabled = enabled

        // Keeps the installation's article channel in step with the blog switch.
        installationRepository.setArticleChannel(enabled)

        if (shouldUpdateState) {
            updateState {
                // Keeps the orders flags and the sound (mask 1, 4, 16); the blog request is done.
                NotificationsSettingsViewState.copy(this, false, enabled, false, false, 0, 21)
            }
        }
    }

    fun updateOrdersSubscription(enabled: Boolean, shouldUpdateState: Boolean) {
        logger.log(
            enabled, shouldUpdateState,
            "updateOrdersSubscription, enabled = {}, updateState = {}"
        )
        repository.preferences.ordersNotificationEnabled = enabled

        // Without a current installation the channels stay unchanged, although the preference
        // above has already been saved.
        installationRepository.installationStore.currentInstallation()?.also { installation ->
            val channels = InstallationManager.getChannels(installation).toMutableSet()

            // Both channel names are derived from the current store id, one for orders with sound
            // and one silent.
            val storeId = StoreStateHolder.storeIdHolder.storeId
            val orderChannel = ImageTagBuilder.build(storeId, "NewOrder")
            val ordersNoSoundsChannel = ImageTagBuilder.build(storeId, "NewOrderSilent")

            // Switch between the order channel with sound and the silent one
            if (!enabled) {
                // channels is a set, so adding an existing channel keeps one copy and removing a
                // missing one does nothing; for example enabled true turns a set holding only the
                // silent channel into one holding only the sound channel.
                channels.remove(orderChannel)
                channels.add(ordersNoSoundsChannel)
            } else {
                channels.remove(ordersNoSoundsChannel)
                channels.add(orderChannel)
            }

            // Writes the set back as a list and saves asynchronously through Parse.
            installation.put("channels", channels.toList())
            installation.saveInBackground()
        }

        if (shouldUpdateState) {
            updateState {
                // Keeps the blog flags and the sound (mask 2, 8, 16); the orders request is done.
                NotificationsSettingsViewState.copy(this, enabled, false, false, false, 0, 26)
            }
        }
    }

    /** Hands [action] to the screen as its next command. */
    fun dispatchAction(action: NotificationsSettingsAction) = postCommand(action)

    override fun onCleared() {
        // The subscription is disposed before the base class clears the view model.
        disposables.dispose()
        super.onCleared()
    }

}
