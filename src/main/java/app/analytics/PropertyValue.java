/*
 * Values given to analytics as strings. getValueName is the only method implementers must provide.
 * StringValue returns its wrapped string unchanged. Loading Formats parses a timestamp pattern
 * once.
 */
package app.analytics;

import org.joda.time.format.DateTimeFormat;

public interface PropertyValue {

    String getValueName();

    public static final Formats formats = Formats.instance;

    public final class Formats {
        public static final Formats instance = new Formats();

        // Parses the timestamp pattern once when the class is loaded
        static {
            // The parsed formatter is not stored, so only the parsing at class load happens here.
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");
        }
    }

    public static final class StringValue implements PropertyValue {
        public final String value;

        public StringValue(String value) {
            this.value = value;
        }

        @Override
        public final String getValueName() {
            return value;
        }
    }
}
