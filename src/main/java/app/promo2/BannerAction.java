/*
 * Closed set of three banner actions: dismissed, shown and closed. Each is a stateless singleton,
 * so callers can compare by identity or type and switch over all three.
 */
package app.promo2;

public sealed interface BannerAction permits BannerAction.Dismissed, BannerAction.Shown, BannerAction.Closed {
    final class Dismissed implements BannerAction {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    final class Shown implements BannerAction {
        public static final Shown INSTANCE = new Shown();
    }

    final class Closed implements BannerAction {
        public static final Closed INSTANCE = new Closed();
    }
}
