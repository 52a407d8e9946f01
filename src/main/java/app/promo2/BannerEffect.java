/*
 * Sealed set of three banner effects: hide, reopen and reset. Each is a singleton. Because the
 * interface extends BannerEvent, effects travel as the same event type the banner store handles.
 */
package app.promo2;

public sealed interface BannerEffect extends BannerEvent permits BannerEffect.Hide, BannerEffect.Reopen, BannerEffect.Reset {
    final class Hide implements BannerEffect {
        public static final Hide INSTANCE = new Hide();
    }

    final class Reopen implements BannerEffect {
        public static final Reopen INSTANCE = new Reopen();
    }

    final class Reset implements BannerEffect {
        public static final Reset INSTANCE = new Reset();
    }
}
