/*
 * Command carrying a link string for the screen to open.
 */
package app.reports2

data class OpenLearnMoreLink(val link: String) : AppStyles()
