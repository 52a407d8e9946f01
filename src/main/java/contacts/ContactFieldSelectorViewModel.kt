package contacts

import androidx.lifecycle.ViewModel
import app.api.AnalyticsTracker
import app.contacts.CustomerContact.ContactType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The contact type picker that the customer editor opens: the type tapped there is handed to the editor (held
 * until the editor collects it, as the editor is stopped while the picker is shown), and the picker closes.
 * Shared through the activity's ViewModelStore.
 */
class ContactFieldSelectorViewModel : ViewModel() {

    private val selected = Channel<ContactType>(Channel.BUFFERED)

    /** The types picked, each once, for the editor to add. */
    val selectedContacts: Flow<ContactType> = selected.receiveAsFlow()

    val flow: Flow<ContactType>
        get() = selectedContacts

    fun onContactTypeClick(type: ContactType) {
        selected.trySend(type)
        AnalyticsTracker.exit()
    }

    fun onBackClick() {
        AnalyticsTracker.exit()
    }
}
