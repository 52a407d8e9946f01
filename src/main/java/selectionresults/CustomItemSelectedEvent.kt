package selectionresults

import app.orders4.CustomItem

/** A custom item was chosen on the product selection screen opened under [source]. */
data class CustomItemSelectedEvent(val item: CustomItem, val source: String?)
