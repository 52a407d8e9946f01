package ui.animation

/** The product texts that a wizard page shows under its store preview. */
data class PageTexts(val price: CharSequence?, val name: CharSequence?)
