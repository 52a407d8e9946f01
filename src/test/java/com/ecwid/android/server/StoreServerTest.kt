/*
 * Calls the app's products network API directly, with no screens, against a new TestStore. The
 * test sets the store holder's id and name and waits until both read back. It then creates,
 * searches and deletes a product with Retrofit calls, and checks each answer and the server's own
 * state.
 */
package com.ecwid.android.server

import app.account2.StoreStateHolder
import app.zaldenix.ProductsNetworkApi
import com.ecwid.android.AppTestRunner
import com.ecwid.android.data.products.api.network.objects.CreateProductBody
import com.ecwid.android.testing.TestStore
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own product API (Retrofit on the api_endpoint setting, the store's token added by its client) on the server replacement. */
@RunWith(AppTestRunner::class)
class StoreServerTest {

    @Test
    fun productIsCreatedListedAndDeletedThroughTheAppsProductApi() {
        val store = TestStore.create()
        StoreStateHolder.storeIdHolder.storeId = store.storeId
        StoreStateHolder.storeNameHolder.setStoreName(store.token)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s until both values read back; reaching the deadline does
        // not fail the test by itself.
        while ((StoreStateHolder.storeNameHolder.storeName != store.token || StoreStateHolder.storeIdHolder.storeId != store.storeId) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(20)

        val api = ProductsNetworkApi.productsApi()
        val id = api.createProduct(CreateProductBody(sku = "RS-1", price = 12.5, quantity = 3)).execute().body()!!.id
        val listed = api.searchProducts("RS-1", 0, 10, "NAME_ASC").execute().body()!!
        // The search for the SKU must return exactly one item, with the created id and quantity 3.
        assertEquals(listOf(id to 3L), listed.items.map { it.id to it.quantity })

        assertEquals(1L, api.deleteProduct(id).execute().body()!!.deleteCount)
        assertEquals(0, JsonParser.parseString(store.get("products")).asJsonObject["total"].asInt)
        // Deletion is confirmed three ways: a deleteCount of 1, a server total of 0, and the id in
        // the server's deleted list.
        assertTrue(store.get("products/deleted").contains("\"id\":$id"))
    }
}
