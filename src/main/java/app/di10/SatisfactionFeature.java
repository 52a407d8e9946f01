/*
 * Declares the "SatisfactionMeasure" AppModule, which depends on the analytics, UI and utils
 * modules. On init it sets the survey store's flag preference to false, so each init starts with
 * that flag cleared.
 */
package app.di10;

import app.auth3.AppModule;
import app.survey.flow.SurveySession;
import satisfaction.SurveyPrefs;

public final class SatisfactionFeature extends AppModule {
   public static final SatisfactionFeature INSTANCE = new SatisfactionFeature("SatisfactionMeasure", new AppModule[]{AnalyticsFeature.INSTANCE, UiGroup.UI, UtilsFeature.INSTANCE});

   public SatisfactionFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }

   @Override
   public void onInit() {
      SurveyPrefs prefs = SurveySession.INSTANCE.getStore();
      prefs.getClass();
      prefs.flagPref.setValue(Boolean.FALSE);
   }
}
