/*
 * View-model state holder whose state type is ShippingRateOption.
 */
package app.shipping3

import app.core2.StateViewModel

internal class ShippingOptionHolder : StateViewModel<ShippingRateOption>()
