package di

import java.io.IOException
import support.chat.client.SupportChatManager

/**
 * The store's setup state for the classes that read it outside Koin ([instance]): its [repository] tells whether the
 * store's setup is pending, syncs the setup steps (the dashboard's checklist) from the server and tells whether the
 * setup wizard's steps are all done.
 */
class RepositoryProvider private constructor() {

    val repository = SetupRepository()

    class SetupRepository {

        /** The store's business and setup questions are not all answered (never while the owner-plan flag is off). */
        fun isSetupPending(): Boolean = !SupportChatManager.isValid

        /** Reads the setup steps from the server into the local flags; false when nothing came, or the request failed. */
        fun syncDashboard(): Boolean = try {
            SupportChatManager.setupStateStore.syncFromServer()
        } catch (e: IOException) {
            false
        }

        /** Every step of the setup wizard is done: site edited, product created, shipping and payment set, order placed. */
        fun isWizardCompleted(): Boolean = with(SupportChatManager.setupStateStore) {
            isSiteEdited && isProductCreated && isShippingSet && isPaymentSet && isOrderPlaced
        }
    }

    companion object {
        @JvmStatic
        val instance = RepositoryProvider()
    }
}
