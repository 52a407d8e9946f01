/*
 * Stand-in for Huawei's install referrer API (com.huawei.hms:ads-installreferrer, which no registry here serves), that
 * the Branch SDK names for the Huawei app store: there is no Huawei service here, so every connection reports the
 * service unavailable.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    /** The answer to a connection when no referrer service is on the device. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    /** Only an established connection has details; none is ever established here. */
    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("No install referrer service");
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
