package com.ecwid.android.ui.product.seo

/** The product SEO screen, under the name its activity gives it. */
typealias SeoFragment = ProductSeoFragment
