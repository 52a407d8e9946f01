/*
 * An immutable pair of an enabled flag and a title; the no-argument and int constructors both
 * yield false and a null title, whatever int is passed.
 */
package app.merchant;

public final class SiteCardType {
    public final boolean enabled;
    public final String title;

    public SiteCardType() {
        this(0);
    }

    public SiteCardType(int flags) {
        this(false, null);
    }

    public SiteCardType(boolean enabled, String title) {
        this.enabled = enabled;
        this.title = title;
    }
}
