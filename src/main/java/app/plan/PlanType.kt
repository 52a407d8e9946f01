package app.plan

/**
 * The store's plan as PlanManager keeps it: stored by name(), read back with valueOf, UNDEFINED until a
 * status is known.
 */
enum class PlanType {
    FREE,
    TRIAL,
    PAID,
    UNDEFINED
}
