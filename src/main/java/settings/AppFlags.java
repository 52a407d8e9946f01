/*
 * Exposes one shared instance and a mutable static flag that starts false.
 */
package settings;

public final class AppFlags {

    public final static AppFlags instance = new AppFlags();

    public static boolean enabled = false;
}
