/*
 * Holds the order reminder screen state and schedules reminders. The initial state proposes a time
 * five minutes ahead, with a label naming the default next-morning time. Listeners check picked
 * times against a minimum and then call scheduleReminder. It logs analytics, posts the enqueue and
 * clear commands, saves the time under prefsKey and broadcasts a ReminderSetEvent.
 */
package app.reminder;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import kotlin.Pair;
import kotlin.TuplesKt;
import java.util.concurrent.TimeUnit;

import app.format.FormatterRegistry;
import app.koin.modules.ReminderSettings;
import app.mvi.StateViewModel;
import app.time.Clock;

import app.di10.AppResources;

import strings.R;

import app.analytics.Analytics2;

import reminderevents.ReminderSetEvent;

public final class ReminderViewModel extends StateViewModel<OrderDetailsReminderState, Object> {
    public static final long defaultLeadTime;
    public static final long minLeadTime;
    public final Clock clock;
    public final String prefsKey;
    public final ReminderSettings storage;

    static {
        // The minimum is 240000 ms and the default 300000 ms. HoursReminderClickListener rejects
        // dates closer than minLeadTime.
        minLeadTime = TimeUnit.MINUTES.toMillis(4);
        defaultLeadTime = TimeUnit.MINUTES.toMillis(5);
    }

    public ReminderViewModel(String prefsKey, ReminderSettings reminderSettings) {
        super();
        Clock clock = new Clock();
        this.prefsKey = prefsKey;
        this.storage = reminderSettings;
        this.clock = clock;
    }

    // 9:00 today while it is still before 4:00, else 9:00 tomorrow
    public static Date defaultReminderTime() {
        // Field 11 is HOUR_OF_DAY, from 0 to 23. At 02:30 earlyMorning is 1 and the result is
        // 09:00 today. At 10:00 it is 09:00 tomorrow.
        int hour = Calendar.getInstance().get(11);
        int earlyMorning = hour >= 0 && hour < 4 ? 1 : 0;
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 9);
        // Minute, second and millisecond are set to their minimums so the result is exactly on the
        // hour.
        calendar.set(12, calendar.getMinimum(12));
        calendar.set(13, calendar.getMinimum(13));
        calendar.set(14, calendar.getMinimum(14));
        if (earlyMorning == 0) {
            // Field 6 is DAY_OF_YEAR. add carries into the next month or year, so 31 December
            // becomes 1 January.
            calendar.add(6, 1);
        }
        return calendar.getTime();
    }

    @Override
    public final OrderDetailsReminderState createInitialState() {
        Calendar calendar = Calendar.getInstance();
        // defaultLeadTime converts to 5 minutes. Seconds are zeroed but milliseconds are left as
        // read, so the initial date is not exactly on the minute.
        calendar.add(12, (int) TimeUnit.MILLISECONDS.toMinutes(defaultLeadTime));
        calendar.set(13, calendar.getMinimum(13));
        Date date = calendar.getTime();
        Pair[] args = new Pair[1];
        // The label fills the formatted default reminder time into the Tomorrow string, under the
        // time placeholder.
        String time = FormatterRegistry.orderDateFormatter.formatTime(ReminderViewModel.defaultReminderTime());
        AppResources appResources = AppResources.INSTANCE;
        int stringId = R.string.OrderDetails_AddReminder_Values_Tomorrow;
        args[0] = TuplesKt.to("time", time);
        String label = appResources.getString(stringId, args);
        return new OrderDetailsReminderState(date, label, false, false);
    }

    public final boolean isBeforeMinimum(Date date) {
        Calendar calendar = Calendar.getInstance();
        Clock clock = this.clock;
        clock.getClass();
        calendar.setTime(Clock.now());
        // The minimum uses a fixed 5 minutes, not minLeadTime. Zeroing seconds and milliseconds
        // makes it the start of that minute: at 10:00:40 the minimum is 10:05:00, so 10:04:59
        // counts as before it.
        calendar.add(12, 5);
        calendar.set(13, calendar.getMinimum(13));
        calendar.set(14, calendar.getMinimum(14));
        Date minimum = calendar.getTime();
        return date.getTime() < minimum.getTime();
    }

    public final void scheduleReminder(long remindAtMs, String source) {
        Analytics2 analytics = Analytics2.INSTANCE;
        Pair[] pairs = new Pair[]{TuplesKt.to("time", source)};
        analytics.getClass();
        // The event records the caller's source, such as in_1_hour or 1.5_hours, under the time
        // key.
        Analytics2.trackGlobalEvent("order_reminder_set", pairs);
        this.postCommand(new EnqueueReminderWork(remindAtMs));
        this.postCommand(ClearReminderWork.INSTANCE);
        SharedPreferences.Editor editor = this.storage.preferences.edit();
        String prefsKey = this.prefsKey;
        editor.putLong(prefsKey, remindAtMs);
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, before the event below is posted.
        editor.apply();
        // The event carries only prefsKey, not the reminder time.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ReminderSetEvent(prefsKey));
    }
}
