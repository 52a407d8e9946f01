/*
 * A StateViewModel whose state is a LoadingState, with no added members.
 */
package persistence

import app.contacts.LoadingState
import app.core2.StateViewModel

class ItemStore : StateViewModel<LoadingState>()
