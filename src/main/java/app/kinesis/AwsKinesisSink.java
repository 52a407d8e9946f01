/*
 * Sends protobuf log records to Amazon Kinesis through a KinesisRecorder, which keeps them in the
 * app cache directory until flush. log wraps each record in a one-element LogRecords message and
 * saves its bytes under a fixed stream name, and flush submits everything saved. Credentials come
 * from CredentialsProvider, which builds a new StaticCredentials on each request.
 */
package app.kinesis;

import app.analytics6.AppEvent;
import app.di10.UtilsFeature;
import app.secrets.EncryptedSecrets;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.ecwid.android.protobuf.LogKinesis;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AwsKinesisSink implements KinesisSink {

    public final EncryptedSecrets settings;
    public final KinesisRecorder recorder;
    public final AtomicBoolean flushing;

    public AwsKinesisSink(String partitionKey) {
        settings = EncryptedSecrets.INSTANCE;
        File cacheDir = UtilsFeature.INSTANCE.getApplication().getCacheDir();
        recorder = new KinesisRecorder(
                cacheDir,
                Regions.US_EAST_1,
                new CredentialsProvider(),
                new KinesisRecorderConfig()
                        .withMaxStorageSize(10L * 1024 * 1024)
                        .withPartitionKey(partitionKey)
        );
        flushing = new AtomicBoolean();
    }

    @Override
    public final void flush(AppEvent source) {
        // Skips the call while another submission is still running
        if (flushing.compareAndSet(false, true)) {
            try {
                recorder.submitAllRecords();
            } finally {
                // Cleared in finally, so a failed submit still lets later flushes run; without it,
                // every later call would be skipped.
                flushing.set(false);
            }
        }
    }

    @Override
    public final void log(LogKinesis.LogRecord record) {
        try {
            byte[] message = LogKinesis.LogRecords.newBuilder()
                    .addLogRecords(record)
                    .build()
                    .toByteArray();
            recorder.saveRecord(message, "us-vir-logs-mobile");
        } catch (Exception e) {
            // Any failure while building or saving is recorded as non-fatal and the record is
            // dropped, so log never throws to its caller.
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }

    public final class CredentialsProvider implements AWSCredentialsProvider {
        @Override
        public final AWSCredentials getCredentials() {
            return new StaticCredentials(AwsKinesisSink.this);
        }

        @Override
        public final void refresh() {
        }
    }
}
