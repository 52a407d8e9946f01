/*
 * Device helpers: one reads the phone_or_small_tablet boolean config resource, the other creates a
 * StatFs for a file's path.
 */
package app.transition2;

import android.content.Context;
import android.os.StatFs;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import org.jetbrains.annotations.Nullable;

import java.io.File;

import app.core2.ConfigResIds;

public final class DeviceUtils {
   
   public static boolean isPhoneOrSmallTablet(Context context) {

       return context.getResources().getBoolean(ConfigResIds.phone_or_small_tablet);
   }
   
   @Nullable
   public static StatFs createStatFs(File file) {

      try {
         // If StatFs cannot be created for the path, the exception is recorded as non-fatal and
         // null is returned, so callers must handle null.
         return new StatFs(file.getPath());
      }
      catch (Exception e) {
          NonFatalExceptionsManager.INSTANCE.getClass();
          NonFatalExceptionsManager.recordNonFatal(e);
          return null;
      }
   }
}
