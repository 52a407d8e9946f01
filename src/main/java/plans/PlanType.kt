package plans

// The store's plan under the name that its users import.
typealias PlanType = app.plan.PlanType
