/*
 * Dispatches on the type code given at construction. Code 0 reads its argument as a count, picks
 * TODAY or WELCOME and sends an ADD_PRODUCT global event with that screen name. Any other code
 * finds the greatest category syncDate in the given realm and returns it as a Date.
 */
package app.analytics8

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Screen
import app.categories.storage.CategoriesStorage
import app.dates.DateConverter
import app.di10.FeatureFlags
import io.realm.kotlin.TypedRealm as RealmInstance
import io.realm.kotlin.types.RealmInstant
import support.chat.client.SupportChatManager
import java.util.Date

class ScreenTrackingLambda(private val source: Any?, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (this.type) {
            0 -> {
                val count: Long = (obj as Number).toLong()
                // WELCOME is chosen only when the count is zero or less, store setup is not complete
                // and isOwnerPlanAlt is set; otherwise TODAY.
                val screen = if (count > 0 || SupportChatManager.isValid || !FeatureFlags.isOwnerPlanAlt) {
                    Screen.TODAY
                } else {
                    Screen.WELCOME
                }
                val screenName = screen.screenName
                (this.source as CreatingPresenter).analytics.trackGlobalEvent(AnalyticsEvent.ADD_PRODUCT.eventName,
                        AnalyticsProperty.SCREEN_NAME.propertyName to screenName)
                Unit
            }
            else -> {
                val query = with(CategoriesStorage) { (obj as RealmInstance).allQuery() }
                val syncDate = query.max("syncDate", RealmInstant::class).find()
                if (syncDate != null) {
                    DateConverter.toDate(syncDate)
                } else {
                    // When no category has a syncDate, for example in an empty realm, the result
                    // is the epoch, so the caller still gets a non-null Date.
                    Date(0L)
                }
            }
        }
    }
}
