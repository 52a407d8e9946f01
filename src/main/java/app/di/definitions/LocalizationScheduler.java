/*
 * Queues a one-time background job that downloads localizations through LocalizationDownloadWorker
 * once the device has a network connection. The request is enqueued as unique work under the name
 * "LocalizationDownloadWorker" with the KEEP policy, so calling this repeatedly while a job with
 * that name is still pending or running adds no second job.
 */
package app.di.definitions;

import android.content.Context;

import com.ecwid.android.features.zalreto.LocalizationDownloadWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class LocalizationScheduler {
    public static void scheduleLocalizationDownload(Context context) {
        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        // The trigger set is empty, so the constraints carry no content-URI triggers.
        Set contentTriggers = CollectionsKt.toSet(triggers);
        // Only the network requirement is set. Charging, idle, battery-not-low and storage-not-low
        // are all false, and both trigger delays are -1.
        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, contentTriggers);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LocalizationDownloadWorker.class);
        // The tag matches the unique work name, so the job can be found or cancelled by either.
        builder.addTag("LocalizationDownloadWorker");
        builder.setConstraints(constraints);
        OneTimeWorkRequest request = builder.build();
        WorkManager scheduler = WorkManager.getInstance(context);
        // KEEP leaves any existing work with this name in place and drops the new request.
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        scheduler.enqueueUniqueWork("LocalizationDownloadWorker", policy, Collections.singletonList(request));
    }
}
