/*
 * Builders collect log fields and build() copies them into immutable LogRecord and LogRecords
 * objects, which encode themselves by hand into protobuf wire bytes. toByteArray walks the fields
 * in number order and hands each to a private Writer, which appends a tag, then a varint or a
 * length-prefixed byte run, to one growing stream. A batch encodes each record on its own and
 * wraps those bytes as a length-delimited field 1.
 */
package com.ecwid.android.protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log messages sent to Kinesis, in protobuf's wire format: a LogRecords message holds LogRecord messages
 * (field 1); a record's fields are numbered in the order of its builder below. Unset fields are left out.
 */
public final class LogKinesis {
    /**
     * Private, so LogKinesis only groups the nested types and is never instantiated.
     */
    private LogKinesis() {
    }

    public enum Level {
        /**
         * These numbers are the wire values. DEBUG is 0, so toByteArray writes no level field for
         * it, the same as for a null level.
         */
        DEBUG(0), INFO(1), WARN(2), ERROR(3);

        public final int number;

        Level(int number) {
            this.number = number;
        }
    }

    public static final class LogRecord {
        private final Level level;
        private final String instance;
        private final String version;
        private final String service;
        private final long timestamp;
        private final String className;
        private final String message;
        private final String remoteIp;
        private final String sandboxName;
        /**
         * Boxed so that an unset id differs from 0: setStoreId(0) still writes field 10 with value
         * 0, while getStoreId reports 0 in both cases.
         */
        private final Integer storeId;

        private LogRecord(Builder b) {
            level = b.level;
            instance = b.instance;
            version = b.version;
            service = b.service;
            timestamp = b.timestamp;
            className = b.className;
            message = b.message;
            remoteIp = b.remoteIp;
            sandboxName = b.sandboxName;
            storeId = b.storeId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Level getLevel() { return level; }
        public String getInstance() { return instance; }
        public String getVersion() { return version; }
        public String getService() { return service; }
        public long getTimestamp() { return timestamp; }
        public String getClassName() { return className; }
        public String getMessage() { return message; }
        public String getRemoteIp() { return remoteIp; }
        public String getSandboxName() { return sandboxName; }
        public int getStoreId() { return storeId == null ? 0 : storeId; }

        public byte[] toByteArray() {
            Writer w = new Writer();
            if (level != null && level.number != 0) w.varintField(1, level.number);
            w.stringField(2, instance);
            w.stringField(3, version);
            w.stringField(4, service);
            // A zero timestamp is left out. A negative one is written as its 64-bit two's
            // complement, which takes ten bytes.
            if (timestamp != 0L) w.varintField(5, timestamp);
            w.stringField(6, className);
            w.stringField(7, message);
            w.stringField(8, remoteIp);
            w.stringField(9, sandboxName);
            // Example: storeId 300 gives tag byte 0x50 (10 << 3 = 80), then 0xAC 0x02 from varint.
            // A negative int is sign-extended to long and takes ten bytes.
            if (storeId != null) w.varintField(10, storeId);
            return w.toByteArray();
        }

        public static final class Builder {
            private Level level;
            /**
             * Strings start as "", which stringField skips, so unset string fields are absent from
             * the bytes. A field set to null is also skipped, but its getter returns null.
             */
            private String instance = "";
            private String version = "";
            private String service = "";
            private long timestamp;
            private String className = "";
            private String message = "";
            private String remoteIp = "";
            private String sandboxName = "";
            private Integer storeId;

            public Builder setLevel(Level value) { level = value; return this; }
            public Builder setInstance(String value) { instance = value; return this; }
            public Builder setVersion(String value) { version = value; return this; }
            public Builder setService(String value) { service = value; return this; }
            public Builder setTimestamp(long value) { timestamp = value; return this; }
            public Builder setClassName(String value) { className = value; return this; }
            public Builder setMessage(String value) { message = value; return this; }
            public Builder setRemoteIp(String value) { remoteIp = value; return this; }
            public Builder setSandboxName(String value) { sandboxName = value; return this; }
            public Builder setStoreId(int value) { storeId = value; return this; }

            /**
             * Values are copied into the record, so later setter calls on this builder do not
             * change a record already built.
             */
            public LogRecord build() {
                return new LogRecord(this);
            }
        }
    }

    public static final class LogRecords {
        private final List<LogRecord> logRecords;

        private LogRecords(List<LogRecord> logRecords) {
            // Copied, so records added to the builder after build() do not appear in this batch.
            // The wrapper rejects changes through getLogRecordsList.
            this.logRecords = Collections.unmodifiableList(new ArrayList<>(logRecords));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<LogRecord> getLogRecordsList() {
            return logRecords;
        }

        public byte[] toByteArray() {
            Writer w = new Writer();
            // Each record is encoded in full first, because bytesField needs its length for the
            // prefix.
            for (LogRecord record : logRecords) {
                w.bytesField(1, record.toByteArray());
            }
            return w.toByteArray();
        }

        public static final class Builder {
            private final List<LogRecord> logRecords = new ArrayList<>();

            public Builder addLogRecords(LogRecord record) {
                logRecords.add(record);
                return this;
            }

            public LogRecords build() {
                return new LogRecords(logRecords);
            }
        }
    }

    /** Writes protobuf fields: varints (wire type 0) and length-delimited bytes (wire type 2). */
    private static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void varint(long value) {
            // While more than 7 bits remain, the low 7 bits are written with 0x80 as the
            // continuation flag. The unsigned shift makes negative values end after ten bytes.
            // Example: 300 gives 0xAC, then 0x02.
            while ((value & ~0x7FL) != 0L) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        void varintField(int number, long value) {
            // The tag is the field number shifted left by 3, with wire type 0 in the low bits;
            // field 5 gives 40.
            varint((long) number << 3);
            varint(value);
        }

        void bytesField(int number, byte[] bytes) {
            // Wire type 2 in the low bits; field 1 gives 0x0A.
            varint(((long) number << 3) | 2);
            varint(bytes.length);
            out.write(bytes, 0, bytes.length);
        }

        void stringField(int number, String value) {
            // Null and empty strings both produce no field at all.
            if (value == null || value.isEmpty()) return;
            // The length prefix counts UTF-8 bytes, not characters; "é" has length 2.
            bytesField(number, value.getBytes(StandardCharsets.UTF_8));
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
