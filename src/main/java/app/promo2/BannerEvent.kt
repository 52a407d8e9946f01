package app.promo2

/**
 * What the payments banner's store takes in: profile events and actions (ProfileEvent,
 * ProfileAction) and the banner's effects (BannerEffect).
 */
interface BannerEvent
