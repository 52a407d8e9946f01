/*
 * Contract exposing a range's emptiness, start and end bounds, and current date.
 */
package app.auth3;

import app.profile3.AccountSettings;

import java.util.Date;

public interface DateRange {
    boolean isEmpty();

    AccountSettings.StorePlatform getStart();

    AccountSettings.StorePlatform getEnd();

    Date getCurrent();
}
