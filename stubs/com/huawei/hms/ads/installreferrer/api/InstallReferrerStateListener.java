/*
 * Stand-in for Huawei's install referrer API (com.huawei.hms:ads-installreferrer, which no registry here serves), that
 * the Branch SDK names for the Huawei app store: this machine has no Huawei services.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
