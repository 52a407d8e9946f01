package sitecard

/** What the dashboard's site card does. */
sealed class SiteCardAction {

    /** The card was tapped. */
    object Clicked : SiteCardAction()

    /** A card left its window. */
    object Detached : SiteCardAction()
}
