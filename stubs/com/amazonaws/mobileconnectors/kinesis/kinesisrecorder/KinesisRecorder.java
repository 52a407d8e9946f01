/*
 * Stand-in for the AWS Mobile SDK's Kinesis recorder (aws-android-sdk-kinesis, which no registry here serves): keeps
 * each record in a file of its own in a folder of the given directory, up to the configured size, and on
 * submitAllRecords sends them to their streams through the AWS SDK for Java's Kinesis client, deleting those sent.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.kinesis.AmazonKinesis;
import com.amazonaws.services.kinesis.AmazonKinesisClientBuilder;
import com.amazonaws.services.kinesis.model.PutRecordRequest;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

public class KinesisRecorder {

    private final File folder;
    private final Regions region;
    private final AWSCredentialsProvider credentials;
    private final KinesisRecorderConfig config;
    private long sequence;

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentials,
            KinesisRecorderConfig config) {
        this.folder = new File(directory, "kinesis_records");
        this.region = region;
        this.credentials = credentials;
        this.config = config;
    }

    /** Keeps the record for its stream (a file named stream~time-sequence); dropped when the storage is full. */
    public synchronized void saveRecord(byte[] data, String streamName) {
        folder.mkdirs();
        if (diskBytes() + data.length > config.maxStorageSize) {
            return;
        }
        try {
            Files.write(new File(folder, streamName + "~" + System.currentTimeMillis() + "-" + sequence++).toPath(), data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends the kept records in the order they were saved; a record that fails stays for the next call. */
    public synchronized void submitAllRecords() {
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        AmazonKinesis client = AmazonKinesisClientBuilder.standard()
                .withRegion(region)
                .withCredentials(credentials)
                .build();
        try {
            for (File file : files) {
                String stream = file.getName().substring(0, file.getName().lastIndexOf('~'));
                client.putRecord(new PutRecordRequest()
                        .withStreamName(stream)
                        .withPartitionKey(config.partitionKey)
                        .withData(ByteBuffer.wrap(Files.readAllBytes(file.toPath()))));
                file.delete();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            client.shutdown();
        }
    }

    private long diskBytes() {
        long total = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        return total;
    }
}
