/*
 * A single static int field named for the website and storefront menu.
 */
package app.di4;

public final class MenuRes {

    public static int menu_website_and_storefront = 2131689517;
}
