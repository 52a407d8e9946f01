/*
 * Stand-in for the AWS Mobile SDK's Kinesis recorder settings (aws-android-sdk-kinesis, which no registry here serves):
 * how much the recorder may keep on disk, and the partition key of its records.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public final class KinesisRecorderConfig {

    long maxStorageSize = 5L * 1024 * 1024;
    String partitionKey = "";

    public KinesisRecorderConfig withMaxStorageSize(long bytes) {
        maxStorageSize = bytes;
        return this;
    }

    public KinesisRecorderConfig withPartitionKey(String key) {
        partitionKey = key;
        return this;
    }
}
