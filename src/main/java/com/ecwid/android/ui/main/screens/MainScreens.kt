package com.ecwid.android.ui.main.screens

import alerts.TodoCardKind
import app.di4.NameAndAddressScreen
import app.screens.OrderDetailsPagerScreenFactory
import app.screens.ProductCreatingScreen
import app.screens.ProductDetailsPagerScreen
import app.screens.SectionScreenFactory
import app.screens.WebPageScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

// The screens that the main screen opens from a deep link, under the names it uses.

typealias MainScreen = app.screens.SectionsNavigationScreenFactory

typealias CustomersScreen = app.screens.CustomersListDefaultScreen

typealias BillingScreen = app.screens.BillingSettingsScreen

/** A new product, every field at its default. */
fun ProductCreationScreen() = ProductCreatingScreen(null, null, null, 7)

/** The list of one to-do kind, as the dashboard's to-do cards open it. */
fun FilteredListScreen(type: TodoCardKind) = SectionScreenFactory(type, false)

/** The store's name and address. */
fun StoreProfileScreen() = NameAndAddressScreen(false)

/** The post's page; the image is the post's preview. */
class BlogPostScreen(val image: String, val url: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = WebPageScreenFactory(url, "").createFragment(factory)
}

fun ProductDetailsFragment(productId: Long) = ProductDetailsPagerScreen(productId)

/** The order's details on their first tab. */
@Suppress("UNUSED_PARAMETER")
fun OrderSelectedEvent(orderId: String, withHighlighter: Boolean) = OrderDetailsPagerScreenFactory(orderId, null)

/** Asks for a full sync of the store's data; posted on the event bus for the sync to pick up. */
class ForceSyncScreen
