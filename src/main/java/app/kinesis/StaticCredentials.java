/*
 * Supplies the access key id and secret key for AwsKinesisSink's recorder, reading both from
 * EncryptedSecrets on every call rather than holding them in fields.
 */
package app.kinesis;

import app.secrets.EncryptedSecrets;

import com.amazonaws.auth.AWSCredentials;

public final class StaticCredentials implements AWSCredentials {
    public final AwsKinesisSink sink;

    public StaticCredentials(AwsKinesisSink sink) {
        this.sink = sink;
    }

    @Override
    public final String getAWSAccessKeyId() {
        return EncryptedSecrets.accessKeyId.getValue();
    }

    @Override
    public final String getAWSSecretKey() {
        return EncryptedSecrets.secretKey.getValue();
    }
}
