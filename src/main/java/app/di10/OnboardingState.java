/*
 * Holds a screen tracker that starts at the WELCOME screen and a logger tagged
 * "OnboardingAnalytics". The static toScreenModel turns a string resource id into an analytics
 * string property for events.
 */
package app.di10;

import app.analytics.Analytics2;
import app.analytics.AnalyticsManager;
import app.analytics.PropertyValue;
import app.analytics.Screen2;
import app.analytics6.LoggerFactory;
import app.analytics6.Logger2;

public final class OnboardingState {
   public final Logger2 analytics;
   public final AnalyticsManager.ScreenTracker onboardingState;

   public OnboardingState(Analytics2 analytics2) {
      Screen2 screen = Screen2.WELCOME;
      analytics2.getClass();
      AnalyticsManager.ScreenTracker tracker = new AnalyticsManager.ScreenTracker(screen);
      LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
      Logger2 logger = new Logger2("OnboardingAnalytics");
      this.onboardingState = tracker;
      this.analytics = logger;
   }

   /**
    * Id 0 means no resource and yields null without touching resources. Any other id is looked up
    * through AppResources. The text is wrapped as a StringValue, or the result is null when the
    * lookup gives null. Example: toScreenModel(0) returns null.
    */
   public static PropertyValue.StringValue toScreenModel(int stringId) {
      Object value;
      if (stringId == 0) {
         value = null;
      } else {
         value = stringId;
      }

      PropertyValue.StringValue result = null;
      if (value != null) {
         value = AppResources.INSTANCE.getStringResource(stringId);
         if (value != null) {
            result = new PropertyValue.StringValue((String)value);
         }
      }

      return result;
   }
}
