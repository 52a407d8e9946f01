package com.ecwid.android.features.products.common.ribbon

/**
 * A product's ribbon as it is stored and sent: its text and its colour value.
 */
typealias ProductRibbon = app.product.model.Ribbon

/**
 * The ribbon colour of a product's ribbon: one of the predefined ribbons where its colour value is theirs, else a
 * custom one.
 */
fun ribbonFor(ribbon: ProductRibbon): Ribbon = ProductRibbonKt.ribbonFor(ribbon)

@JvmName("ribbonForReceiver")
fun ProductRibbon.ribbonFor(): Ribbon = ribbonFor(this)
