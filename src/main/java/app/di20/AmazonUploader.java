/*
 * Uploads files to Amazon S3 off the main thread and reports progress, the URL or failure to an
 * UploadCallback. upload runs an UploadTask on the io scheduler. The task shares pendingUploads
 * with this class, so a repeated upload of a key that is still in flight only redirects the
 * callback. TransferProgressTracker turns SDK progress events into a fraction of the file size.
 */
package app.di20;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import app.di10.AppResources;
import app.di10.StringIds;

import app.core2.IgnoreThrowable;
import app.core2.UnitCallback;

public final class AmazonUploader implements Uploader {
    public final String bucketName = AppResources.INSTANCE.getString(StringIds.amazon_bucket_name);
    /**
     * Maps each object key to its in-flight tracker, guarded by synchronizing on the map itself.
     */
    public final HashMap pendingUploads = new HashMap();

    public static void postSuccess(Uploader.UploadCallback uploadCallback, String str) {
        Single.fromCallable((new SuccessCallback(uploadCallback, str))::invoke).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public final void upload(File file, String str, String str2, String str3, Uploader.UploadCallback uploadCallback) {
        // Argument order is remapped here: upload's str becomes the task's key, str3 its prefix
        // and str2 its bucket.
        Single map = Single.fromCallable((new UploadTask(this, str, str3, str2, file, uploadCallback))::invoke).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 unitCallback = UnitCallback.INSTANCE;
        Consumer consumer = new Consumer() {
            @Override
            public final void accept(Object obj) {
                unitCallback.invoke(obj);
            }
        };
        Function1 ignoreThrowable = IgnoreThrowable.instance;
        // UploadTask catches Exception itself, so this consumer only sees throwables that are not
        // Exceptions.
        map.subscribe(consumer, new Consumer() {
            @Override
            public final void accept(Object obj) {
                ignoreThrowable.invoke(obj);
            }
        });
    }

    public static final class TransferProgressTracker implements ProgressListener {
        public Uploader.UploadCallback callback;
        public long totalBytes;
        public long transferredBytes;

        @Override
        public final void progressChanged(ProgressEvent progressEvent) {
            if (this.callback != null) {
                if (progressEvent.getEventCode() == 2) {
                    this.callback.onProgress(0.0f);
                } else if (progressEvent.getEventCode() == 0) {
                    long j = this.transferredBytes;
                    long bytesTransferred = progressEvent.getBytesTransferred();
                    long j2 = j + bytesTransferred;
                    this.transferredBytes = j2;
                    // Byte counts accumulate across events: with totalBytes 1000, events of 250
                    // and 500 report 0.25 then 0.75, while events with code 2 report 0. A zero
                    // totalBytes gives NaN or Infinity from float division.
                    this.callback.onProgress(((float) j2) / ((float) this.totalBytes));
                }
            }
        }
    }
}
