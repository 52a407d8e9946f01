/*
 * Describes a plan by id, name, price and a flag marking it as the current one.
 */
package plans

data class Plan(
    val id: String,
    val name: String,
    val price: PlanPrice,
    val isCurrent: Boolean
)
