package app.toggle

/** The new position of an on/off switch that the user turned. */
data class FeatureState(val isEnabled: Boolean)
