package app.core2;

import java.util.concurrent.atomic.AtomicMarkableReference;

import reporting.BiometricPromptCompat;

import reportingcore.LogTask;
import reportingcore.ReportingController;
import reportingcore.ReportingCore;

import reportingdata.StringTruncator;
import reportingdata.UserIdHolder;
import reportingdata.UserIdUpdate;

import text.StringFormatter;

public final class AnalyticsTracker
{
  public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
  public static StoreSettings storeSettings;

  /**
   * Disables reporting, then zeroes the stored GMV. storeSettings must already be assigned or this
   * throws NullPointerException.
   */
  public static void resetStoreGmv()
  {
    BiometricPromptCompat.getInstance().setEnabled(false);
    StoreSettings storeSettings2 = storeSettings;
    StoreSettings storeSettings3 = storeSettings2;
    if (storeSettings2 == null) {
      storeSettings3 = null;
    }
    storeSettings3.storeGmvPref.setValue(Double.valueOf(0.0D));
  }

  /**
   * Stores the id truncated to 1024 characters, then logs the call.
   */
  public static void setUserId(String s)
  {
    UserIdHolder holder = BiometricPromptCompat.getInstance().core.controller.metadata;
    String truncated = StringTruncator.truncate(1024, s);
    AtomicMarkableReference<String> lock = holder.userId;
    // The stored id is only replaced and scheduled for update when it actually changed
    update:
    {
      // Reading and swapping under the reference's lock keeps concurrent calls from both seeing a
      // stale id.
      synchronized (lock)
      {
        String s1 = holder.userId.getReference();
        if ((truncated != null) ? truncated.equals(s1) : s1 == null) {
          break update;
        }
        holder.userId.set(truncated, true);
      }
      // Runs only when the id changed, so repeated identical ids schedule nothing.
      holder.executor.submit(new UserIdUpdate(holder));
    }
    BiometricPromptCompat instance = BiometricPromptCompat.getInstance();
    // The log message carries the untruncated id.
    String message = StringFormatter.concat("set user id: ", s);
    ReportingCore core = instance.core;
    // Log time is relative to when the reporting core started.
    long elapsed = System.currentTimeMillis() - core.startTime;
    ReportingController controller = core.controller;
    LogTask logTask = new LogTask(controller, elapsed, message);
    controller.worker.submit(logTask);
  }
}
