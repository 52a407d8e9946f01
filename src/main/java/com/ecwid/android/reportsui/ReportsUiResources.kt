package com.ecwid.android.reportsui

import com.ionos.ecommerce.R

// The report views' resources under the names that their users import: the R that aapt makes.
typealias IdRes = R.id
typealias LayoutRes = R.layout
typealias StringRes = R.string
typealias StyleableRes = R.styleable
