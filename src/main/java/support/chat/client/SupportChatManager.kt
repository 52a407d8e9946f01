/*
 * Singleton support chat source that derives setup-completion flags from the shared setup state
 * store and feature flags, reads support identity fields from preferences, and triggers a store
 * reset and a settings reload. With isOwnerPlanAlt off, the filled checks and isValid are true. A
 * stored flag that is absent reads as true. Reset marks the store as applying remote state around
 * the reset action, then uploads the state.
 */
package support.chat.client

import app.core2.DateUtils2
import app.core2.PreferenceUtils
import app.core2.RxUtils
import app.di10.FeatureFlags
import app.orders.actions.LoadSettingsAction
import app.orders.actions.OrdersRepository
import app.profile3.AccountSettingsManager
import app.setup.state.ResetSetupStateAction
import app.setup.state.SetupStateStore
import app.setup.state.StarterSitePreferences
import chat.support.SupportModel
import org.greenrobot.eventbus.EventBus
import injection.KoinInjection
import java.util.Date
import supportchat.SupportChatSource

object SupportChatManager : SupportChatSource {

    val ordersRepository = OrdersRepository()

    val setupStateStore = SetupStateStore()

    private val logger: SupportModel by KoinInjection.injectLazy<SupportModel>(SupportModel::class.java)

    override val isValid: Boolean
        get() {
            val ownerPlanAlt = FeatureFlags.isOwnerPlanAlt
            val businessParametersFilled = isBusinessParametersFilled
            val storeSetupFilled = isStoreSetupFilled
            // By precedence this is !ownerPlanAlt || (both filled).
            return !ownerPlanAlt || businessParametersFilled && storeSetupFilled
        }

    val isBusinessParametersFilled: Boolean
        /**
         * Пользователь заполнил данные по бизнесу
         */
        @JvmStatic
        get() {
            val ownerPlanAlt = FeatureFlags.isOwnerPlanAlt
            // A missing key reads as true, so this step counts as filled until false is stored.
            val filled = setupStateStore.prefs
                .getBoolean("is_business_parameters_filled_preferences", true)
            return !ownerPlanAlt || filled
        }

    val isStoreSetupFilled: Boolean
        @JvmStatic
        get() {
            val ownerPlanAlt = FeatureFlags.isOwnerPlanAlt
            val filled = setupStateStore.prefs
                .getBoolean("is_store_setup_filled_preferences", true)
            return !ownerPlanAlt || filled
        }

    val isSetupMostlyComplete: Boolean
        @JvmStatic
        get() {
            val preferences: StarterSitePreferences = setupStateStore
            // Counts the unfinished steps among five. For example, if shipping, payment and order
            // are missing, that is three, so the result is false. One missing step still gives
            // true.
            return listOf(
                preferences.isSiteEdited,
                preferences.isProductCreated,
                preferences.isShippingSet,
                preferences.isPaymentSet,
                preferences.isOrderPlaced
            )
                .filterNot { it }
                .size < 2
        }

    val isSupportChatRecent: Boolean
        @JvmStatic
        get() {
            // With no registration date, "now" is used, giving 0 days, which counts as recent.
            val startDate = AccountSettingsManager.currentSettings.registrationDate ?: Date()
            val endDate = Date()
            val days = DateUtils2.daysBetween(endDate.time, startDate.time)
            // The bound is inclusive, so exactly seven days still counts as recent.
            return days <= 7
        }

    /**
     * Reads the id from the model's storage preferences and logs the value found before returning
     * it.
     */
    override fun getSupportId(): String? {
        val supportId = logger.storage.preferences.getString(PREF_SUPPORT_ID, "")

        logger.logger.log("getSupportChatId(): $supportId", null)

        return supportId
    }

    override fun getSupportAgentId(): String {
        val supportAgentId = PreferenceUtils.getString(logger.storage.preferences, PREF_SUPPORT_AGENT_ID, "")

        logger.logger.log("getSupportChatAgentId(): $supportAgentId", null)

        return supportAgentId
    }

    override fun getSupportAgentName(): String {
        val supportAgentName = PreferenceUtils.getString(logger.storage.preferences, PREF_SUPPORT_NAME, "")

        logger.logger.log("getSupportChatAgentName(): $supportAgentName", null)

        return supportAgentName
    }

    override fun reset() {
        val store = setupStateStore
        val actionBase = ResetSetupStateAction
        // marks the store as being edited while the action runs
        val isUpdating = SetupStateStore.applyingRemote
        isUpdating.set(true)
        // The finally clears the flag even if the action throws. uploadState runs only after the
        // reset action returns normally.
        try {
            actionBase.invoke(store)
        } finally {
            isUpdating.set(false)
        }
        store.uploadState()
    }

    override fun clear() {
        val postEventFunction: (Any?) -> Unit = ::post
        val repository = ordersRepository
        // Runs LoadSettingsAction on the orders repository through RxUtils, with post as the
        // callback that sends events to the default EventBus.
        RxUtils.subscribeAsync(postEventFunction, null, LoadSettingsAction(repository), 2)
    }

    internal fun post(event: Any?) {
        EventBus.getDefault().post(event)
    }

    /**
     * The support id key is shared within the module, while the name and agent id keys stay
     * private.
     */
    internal const val PREF_SUPPORT_ID: String = "support_id_preferences"
    private const val PREF_SUPPORT_NAME = "support_agent_name_preferences"
    private const val PREF_SUPPORT_AGENT_ID = "support_agent_id_preferences"
}
