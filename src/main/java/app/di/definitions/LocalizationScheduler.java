package app.di.definitions;

import android.content.Context;

import com.ecwid.android.features.zalreto.LocalizationDownloadWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import work.Constraints;
import work.ExistingWorkPolicy;
import work.NetworkType;
import work.OneTimeWorkRequest;
import work.WorkRequest;

import workmanager.WorkScheduler;

/**
 * Tag and unique work name share the same string.
 */
public final class LocalizationScheduler {
    public static void scheduleLocalizationDownload(Context context) {
        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkType networkType = NetworkType.CONNECTED;
        Set contentTriggers = CollectionsKt.toSet(triggers);
        // The download runs only with a connected network; no content triggers are set.
        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, contentTriggers);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LocalizationDownloadWorker.class);
        builder.tags.add("LocalizationDownloadWorker");
        builder.workSpec.constraints = constraints;
        OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        // KEEP drops the new request while work under this name exists, so repeated calls do not
        // stack downloads.
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        scheduler.enqueueUniqueWork("LocalizationDownloadWorker", policy, Collections.singletonList(request));
    }
}
