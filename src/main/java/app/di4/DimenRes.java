/*
 * Five static int fields named for site card sizes, with consecutive values 2131166209 through
 * 2131166213.
 */
package app.di4;

public final class DimenRes {

    public static int site_card_cover_icon_max_size = 2131166209;

    public static int site_card_cover_size = 2131166210;

    public static int site_card_elevation = 2131166211;

    public static int site_card_radius = 2131166212;

    public static int site_card_shimmer_subtitle_height = 2131166213;
}
