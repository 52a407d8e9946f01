package app.billing.resolution

/**
 * Payment channel for CTA buttons; NONE also covers disallowed billing or a hidden billing page.
 */
enum class AvailabilityChannel {
    /**
     * The view can show dialogs/forms opened with InApp View APIs from Google Payments directly in the admin page
     */
    IN_APPS_WITH_GOOGLE,

    /**
     * The view can show dialogs/forms opened with Publishing store-generated URLs directly in the admin page
     */
    IN_APPS_WITH_WEB,

    /**
     * The view should open a browser window to publishing store-generated URL
     */
    DIRECTLY_WEB,

    /**
     * we should not react on CTA buttons
     */
    NONE,
}
