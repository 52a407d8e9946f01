/*
 * Each row's three resource ids are used by HelpCenterPresenter.showSection. titleRes goes to
 * helpAnalytics.trackSection. Once the network is connected, the view gets the string of linkRu
 * when the default locale's language is "ru", and of linkEn otherwise.
 */
package app.helpcenter

import app.di10.StringIds
import strings.R

/**
 * The sections of the help center screen that its rows open: each names its row's title (what analytics reports)
 * and its help article, in English and in Russian (the only two languages the articles have).
 */
enum class HelpCenterSection(val titleRes: Int, val linkEn: Int, val linkRu: Int) {
    /**
     * This row's links are the view_reports article ids.
     */
    VIEW_RECEIPTS(R.string.help_center_cell_view_receipts, StringIds.help_center_link_view_reports_en, StringIds.help_center_link_view_reports_ru),
    /**
     * Arguments go title, English, Russian; swapping the last two would open the other language's
     * article.
     */
    PLANS_AND_FEATURES(R.string.help_center_cell_plans_and_features, StringIds.help_center_link_plans_and_features_en, StringIds.help_center_link_plans_and_features_ru),
    VIDEO_GUIDES(R.string.help_center_cell_video_guides, StringIds.help_center_link_video_guides_en, StringIds.help_center_link_video_guides_ru),
    /**
     * The row's title is the find string, and its links are the search articles.
     */
    SEARCH(R.string.help_center_cell_find, StringIds.help_center_link_search_en, StringIds.help_center_link_search_ru),
    FREEZE_SUBSCRIPTION(R.string.help_center_cell_freeze_subscription, StringIds.help_center_link_freeze_subscription_en, StringIds.help_center_link_freeze_subscription_ru),
    /**
     * TopArticlesClickListener opens this row. For example, with the default locale language "RU"
     * (compared ignoring case), showSection hands the view the string of
     * help_center_link_top_articles_ru.
     */
    TOP_ARTICLES(R.string.help_center_cell_top_articles, StringIds.help_center_link_top_articles_en, StringIds.help_center_link_top_articles_ru),
    BILLING_CYCLE(R.string.help_center_cell_billing_cycle, StringIds.help_center_link_billing_cycle_en, StringIds.help_center_link_billing_cycle_ru),
    PURCHASE_PLAN(R.string.help_center_cell_purchase_plan, StringIds.help_center_link_purchase_plan_en, StringIds.help_center_link_purchase_plan_ru),
    CHANGE_PLAN(R.string.help_center_cell_change_plan, StringIds.help_center_link_change_plan_en, StringIds.help_center_link_change_plan_ru),
    UPDATE_PAYMENT_DETAILS(R.string.help_center_cell_update_payment_details, StringIds.help_center_link_update_payment_details_en, StringIds.help_center_link_update_payment_details_ru),
    RESOLVE_PAYMENT_ERRORS(R.string.help_center_cell_resolve_payment_errors, StringIds.help_center_link_resolve_payment_errors_en, StringIds.help_center_link_resolve_payment_errors_ru),
}
