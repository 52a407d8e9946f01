/*
 * Contract with three boolean checks: isPlatform, isInstantSite and isUnknown.
 */
package app.auth3;

public interface PlatformInfo {
    boolean isPlatform();

    boolean isInstantSite();

    boolean isUnknown();
}
