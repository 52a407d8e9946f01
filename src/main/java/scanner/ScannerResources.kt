package scanner

import com.ionos.ecommerce.R

// The R nested classes that aapt makes, under the names the scanner screens import.
typealias ScannerIdResources = R.id
typealias ScannerLayoutResources = R.layout
typealias ScannerDrawableResources = R.drawable
