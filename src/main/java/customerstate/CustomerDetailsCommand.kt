package customerstate

import app.customer.CustomerDetailsViewState

/** A one-off instruction from the customer details view model to its screen. */
interface CustomerDetailsCommand

/** Ask the user to confirm deleting the customer. */
object ShowDeleteConfirmation : CustomerDetailsCommand

/** Show [message] to the user. */
data class ShowMessage(val message: String) : CustomerDetailsCommand

/** Why the entered e-mail was refused, as the screen reads it from the state. */
typealias ErrorResultStatus = CustomerDetailsViewState.SaveStatus
