/*
 * Performs one S3 upload on the calling thread and reports it through an UploadCallback. It first
 * claims the key in AmazonUploader's pendingUploads; if another task holds it, this one only swaps
 * in its callback and returns. Otherwise it puts prefix + key to the bucket with a
 * TransferProgressTracker attached, posts the URL or onError to the main thread, and records any
 * exception as non-fatal.
 */
package app.di20;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.HashMap;

import app.secrets.EncryptedSecrets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadTask implements Function0 {
    public final AmazonUploader cache;
    public final Uploader.UploadCallback listener;
    public final String key;
    public final String prefix;
    public final String bucket;
    public final File file;

    public UploadTask(AmazonUploader amazonUploader, String str, String str2, String str3, File file, Uploader.UploadCallback uploadCallback) {
        this.cache = amazonUploader;
        this.key = str;
        this.prefix = str2;
        this.bucket = str3;
        this.file = file;
        this.listener = uploadCallback;
    }

    @Override
    public final Object invoke() {
        String str = this.key;
        String str2 = this.prefix;
        String str3 = this.bucket;
        File file = this.file;
        Uploader.UploadCallback uploadCallback = this.listener;
        AmazonUploader amazonUploader = this.cache;
        HashMap hashMap = amazonUploader.pendingUploads;
        AmazonUploader.TransferProgressTracker transferProgressTracker2 = null;
        try {
            AmazonUploader.TransferProgressTracker transferProgressTracker;
            // The lookup and the insert share one lock, so two tasks with the same key cannot both
            // start an upload.
            synchronized (hashMap) {
                transferProgressTracker = (AmazonUploader.TransferProgressTracker) hashMap.get(str);
                if (transferProgressTracker == null) {
                    transferProgressTracker2 = new AmazonUploader.TransferProgressTracker();
                    transferProgressTracker2.callback = uploadCallback;
                    transferProgressTracker2.totalBytes = file.length();
                    transferProgressTracker2.transferredBytes = 0;
                    hashMap.put(str, transferProgressTracker2);
                } else {
                    transferProgressTracker.callback = uploadCallback;
                }
            }
            if (transferProgressTracker == null) {
                EncryptedSecrets.INSTANCE.getClass();
                // Credentials come from EncryptedSecrets, and a new client is built for each
                // upload.
                BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(EncryptedSecrets.awsAccessKey.getValue(), EncryptedSecrets.awsSecretKey.getValue());
                AmazonS3Client amazonS3Client = new AmazonS3Client(basicAWSCredentials);
                // The object key is prefix + key: prefix images/ and key a.jpg give images/a.jpg,
                // and the same string builds the returned URL.
                String concat = str2 + str;
                PutObjectRequest putObjectRequest = new PutObjectRequest(str3, concat, file);

                putObjectRequest.setGeneralProgressListener(transferProgressTracker2);
                amazonS3Client.putObject(putObjectRequest);
                // release returns the tracker's current callback, which a concurrent task for the
                // same key may have replaced, so success goes to the latest caller.
                AmazonUploader.postSuccess(release(hashMap, str, transferProgressTracker2), amazonS3Client.getResourceUrl(str3, concat));
            }
        } catch (Exception e) {
            NonFatalExceptionsManager.INSTANCE.getClass();
            NonFatalExceptionsManager.recordNonFatal(e);
            // If this task never registered a tracker, its own callback gets onError; otherwise
            // the tracker's current callback does.
            Single.fromCallable((new ErrorCallback(transferProgressTracker2 != null ? release(hashMap, str, transferProgressTracker2) : uploadCallback))::invoke).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        } finally {
            // The map entry registered by this task is removed on every path, whether the upload succeeded or threw.
            if (transferProgressTracker2 != null) {
                release(hashMap, str, transferProgressTracker2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the entry only while it still maps to this tracker, so a second call, as on the
     * success and finally paths, leaves the map unchanged.
     */
    private static Uploader.UploadCallback release(HashMap hashMap, String key, AmazonUploader.TransferProgressTracker tracker) {
        synchronized (hashMap) {
            if (hashMap.get(key) == tracker) {
                hashMap.remove(key);
            }
            return tracker.callback;
        }
    }
}
