/*
 * Cicerone screen for the conversions report. createFragment ignores the factory and returns a new
 * ConversionsFragment each time. The key comes from ClassNamed.Names.classNameOf(this), and the
 * container is cleared when the screen opens.
 */
package app.di10;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.ecwid.android.impl.conversions.ui.ConversionsFragment;

public final class ConversionsScreen implements FragmentScreen {
   @Override
   public Fragment createFragment(FragmentFactory factory) {
      return new ConversionsFragment();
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
