/*
 * Gives the app's styleable attribute tables a name in this package.
 */
package com.ecwid.android

import com.ionos.ecommerce.R

typealias StyleableIds = R.styleable
