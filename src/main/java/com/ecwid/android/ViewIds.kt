/*
 * Gives the app's generated view id class a name in this package.
 */
package com.ecwid.android

import com.ionos.ecommerce.R

typealias ViewIds = R.id
