package app.sections

/**
 * Sections of the main screen, each hosted by its own fragment
 */
enum class SectionType {
    /**
     * Declaration order sets the order in which SectionTabsSyncJob walks the sections.
     */
    TODAY, ORDERS, PRODUCTS, DISCOUNT_COUPONS, STORE,
}
