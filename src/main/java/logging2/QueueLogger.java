/*
 * Logger behind the sn0.b_2 interface that turns every logging call into a LogRecord and appends
 * it to a queue instead of writing anything out. All calls share one path through record, which
 * stamps each entry with the current context field and the arguments; message and format strings
 * are dropped. The name, context and records fields are set from outside and must be in place
 * first, since record adds to records without a null check.
 */
package logging2;

import com.ecwid.android.utils.WorkingWithRealmInMainThreadException;

import java.util.concurrent.LinkedBlockingQueue;

import app.logging.LogContext;

/**
 * Logger that only records error events into a queue.
 */
public final class QueueLogger implements sn0.b_2 {

    public String name;

    public LogContext context;

    public LinkedBlockingQueue<LogRecord> records;

    @java.lang.Override()
    public final void a(String message) {
        record(null);
    }

    @java.lang.Override()
    public final void b(String message) {
        record(null);
    }

    @java.lang.Override()
    public final void c(String format, String arg) {
        record(new Object[]{arg});
    }

    @java.lang.Override()
    public final void d(String message, Throwable throwable) {
        record(null);
    }

    @java.lang.Override()
    public final void e(Object first, Object second, String format) {
        // When the second value is a Throwable only the first is recorded, e.g. e(id, ex, fmt)
        // stores [id].
        if (second instanceof Throwable) {
            record(new Object[]{first});
        } else {
            record(new Object[]{first, second});
        }
    }

    @java.lang.Override()
    public final void f(WorkingWithRealmInMainThreadException exception) {
        record(null);
    }

    @java.lang.Override()
    public final void g(Object arg, String format) {
        record(new Object[]{arg});
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final String getName() {
        return name;
    }

    @java.lang.Override()
    public final void h(String message, Throwable throwable) {
        record(null);
    }

    @java.lang.Override()
    public final void i(Integer first, String second) {
        record(new Object[]{first, second});
    }

    @java.lang.Override()
    public final void j(String message) {
        record(null);
    }

    /**
     * A trailing throwable is not recorded as an argument.
     */
    @java.lang.Override()
    public final void k(String format, Object... args) {
        int length = args.length;
        Throwable throwable = null;
        if (length != 0) {
            // Only the last argument is checked; a Throwable anywhere else in the array stays as
            // an argument.
            Object last = args[args.length - 1];
            if (last instanceof Throwable) {
                throwable = (Throwable) last;
            }
        }
        if (throwable != null) {
            if (args.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            // Example: args [5, "x", ex] are stored as [5, "x"], and args holding just a throwable
            // as an empty array.
            int trimmedLength = args.length - 1;
            Object[] trimmed = new Object[trimmedLength];
            if (trimmedLength > 0) {
                System.arraycopy(args, 0, trimmed, 0, trimmedLength);
            }
            record(trimmed);
        } else {
            record(args);
        }
    }

    /**
     * Each entry keeps the context the logger holds at call time, so replacing the context field
     * later does not change older entries.
     */
    public final void record(Object[] args) {
        LogRecord entry = new LogRecord();
        System.currentTimeMillis();
        entry.context = context;
        Thread.currentThread().getName();
        entry.args = args;
        records.add(entry);
    }
}
