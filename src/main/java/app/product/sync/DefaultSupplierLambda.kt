/*
 * A no-argument function returning whatever Provider.get() yields at each call.
 */
package app.product.sync

import app.provider.Provider

internal val DefaultSupplierLambda = { Provider.get() }
