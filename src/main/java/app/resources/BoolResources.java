/*
 * Two mutable public static int fields, 2131034119 and 2131034121, which are not consecutive.
 */
package app.resources;

public final class BoolResources {
    public static int light_status_bar = 2131034119;
    public static int phone_or_small_tablet = 2131034121;
}
