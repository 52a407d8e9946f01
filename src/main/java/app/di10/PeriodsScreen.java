/*
 * Cicerone screen for the reports periods fragment. createFragment builds a new
 * ReportsPeriodsFragment and stores the range under the argument keys "start_timestamp_value" and
 * "end_timestamp_value". The key comes from ClassNamed.Names.classNameOf(this), and the container
 * is cleared when the screen opens.
 */
package app.di10;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import arguments.LongArgument;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.ecwid.android.impl.period.ui.ReportsPeriodsFragment;

public final class PeriodsScreen implements FragmentScreen {
   public final long endMillis;
   public final long startMillis;

   public PeriodsScreen(long startMillis, long endMillis) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public Fragment createFragment(FragmentFactory factory) {
      ReportsPeriodsFragment fragment = new ReportsPeriodsFragment();
      long startMillis = this.startMillis;
      long endMillis = this.endMillis;
      // Each LongArgument is a fresh delegate with default 0L. The key strings are the only link
      // between these values and whatever reads them from the fragment, so renaming a key here
      // breaks that link.
      new LongArgument("start_timestamp_value", 0L).setValue(fragment, startMillis);
      new LongArgument("end_timestamp_value", 0L).setValue(fragment, endMillis);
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
