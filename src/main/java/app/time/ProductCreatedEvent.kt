package app.time

import com.ecwid.android.data.products.objects.Product

/** A new product was created on the server (posted sticky): the creation screen opens it. */
data class ProductCreatedEvent(val product: Product)
