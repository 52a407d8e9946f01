package app.layout

import androidx.compose.ui.unit.Density

/** Holds the screen density that a deferred action assigns to it. */
interface DensityHolder {
    var density: Density
}
