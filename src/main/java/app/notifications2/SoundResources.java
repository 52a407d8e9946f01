/*
 * Integer raw resource IDs of the notification sound files, with separate long variants of
 * bluebells, hotel bell and satellite blip, plus an entry named read_me_if_raw_changes.
 */
package app.notifications2;

public final class SoundResources {
    public static int arrival = 2131886080;
    public static int bluebells = 2131886081;
    public static int bluebells_long = 2131886082;
    public static int cash_register = 2131886083;
    public static int hotel_bell = 2131886088;
    public static int hotel_bell_long = 2131886089;
    public static int read_me_if_raw_changes = 2131886095;
    public static int satellite_blip = 2131886096;
    public static int satellite_blip_long = 2131886097;
}
