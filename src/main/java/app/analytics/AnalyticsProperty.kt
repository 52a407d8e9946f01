/*
 * Maps each analytics property constant to the fixed string key it is reported under.
 */
package app.analytics

enum class AnalyticsProperty(val propertyName: String) {

    SCREEN_NAME("screen_name"),

    CONTENT_NAME("content_name"),

    TYPE("type"),

    STATE("state"),

    NAME("name"),

    COUNT("count"),

    IS_IN_BACKGROUND("is_in_background"),

    ORDER_ID("order_id"),

    ARTICLE_LINK("article_link"),

    PACKAGE_NAME("package_name"),

    DEEPLINK("deep_link"),

    SORT_TYPE("sort_type");

}
