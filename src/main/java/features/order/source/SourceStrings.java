/*
 * Re-exports two string ids from R for the order source help article, in plain and _wl variants.
 */
package features.order.source;

import com.ionos.ecommerce.R;

public final class SourceStrings {
    public static int order_source_help_center_article = R.string.order_source_help_center_article;
    public static int order_source_help_center_article_wl = R.string.order_source_help_center_article_wl;
}
