/*
 * Callback that casts each accepted object to a DashboardStore.Entry and releases that entry's
 * resource.
 */
package app.media.decrypt;

import app.media.util.ReleaseCallback;

public final class ReleaseConsumer implements ReleaseCallback {
  public static StringBuilder newStringBuilder(String s) {
    return new StringBuilder().append(s);
  }

  @Override
  public void accept(Object t) {
    ((DashboardStore.Entry) t).resource.release();
  }
}
