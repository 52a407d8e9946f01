package app.ribbon

/** What the ribbon colour picker tells the product screen: a colour chosen, or the product updated. */
interface RibbonEvent
