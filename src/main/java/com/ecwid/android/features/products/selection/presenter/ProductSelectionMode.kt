package com.ecwid.android.features.products.selection.presenter

/** How the product selection screen picks: one product, several, or an order item. */
typealias ProductSelectionMode = app.callbacks2.SelectionMode
