package com.ecwid.android.features.products.selection.presenter

/**
 * The navigation of the product selection screen, handed to its presenter when the screen is made; the presenter
 * calls nothing on it.
 */
class ProductSelectNavigator
