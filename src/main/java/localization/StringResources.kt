/*
 * Lets callers reach R's string resources through this package's alias.
 */
package localization

typealias StringResources = R.string
