/*
 * Lets Kotlin code in this package name androidx's ViewBinding interface without importing it.
 */
package bindings

typealias ViewBinding = androidx.viewbinding.ViewBinding
