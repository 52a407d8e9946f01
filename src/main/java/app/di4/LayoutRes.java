/*
 * Static int fields named for seven layouts: four fragments, one list item and two views. Their
 * names are the prefixes of the matching IdRes fields.
 */
package app.di4;

public final class LayoutRes {

    public static int fragment_name_and_address = 2131558569;

    public static int fragment_platform_description = 2131558603;

    public static int fragment_website_and_storefront = 2131558659;

    public static int fragment_website_platforms = 2131558660;

    public static int item_learn_more_article_compact = 2131558716;

    public static int view_cover_image = 2131558898;

    public static int view_site_card = 2131558992;
}
