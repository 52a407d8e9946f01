/*
 * Cicerone screen that opens the custom-period reports fragment for a chosen range. The
 * constructor stores start and end in milliseconds. createFragment builds a new
 * ReportsCustomPeriodFragment and writes both values through the fragment's own start and end
 * timestamp arguments before returning it. The key comes from ClassNamed.Names.classNameOf(this),
 * and the container is cleared when the screen opens.
 */
package app.di10;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment;

public final class CustomPeriodScreen implements FragmentScreen {
   public final long endMillis;
   public final long startMillis;

   public CustomPeriodScreen(long startMillis, long endMillis) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public Fragment createFragment(FragmentFactory factory) {
      ReportsCustomPeriodFragment fragment = new ReportsCustomPeriodFragment();
      long startMillis = this.startMillis;
      long endMillis = this.endMillis;
      // The values are set before the fragment is returned to Cicerone, so they are in place by
      // the time the fragment is shown.
      fragment.startTimestampArgument.setValue(fragment, startMillis);
      fragment.endTimestampArgument.setValue(fragment, endMillis);
      return fragment;
   }

   @Override
   public String getScreenKey() {
      return ClassNamed.Names.classNameOf(this);
   }

   @Override
   public boolean getClearContainer() {
      return true;
   }
}
