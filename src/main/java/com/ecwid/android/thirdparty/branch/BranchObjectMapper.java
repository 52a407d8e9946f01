/*
 * Converts a Branch response into a BranchObject. Most fields are copied as they are, and the
 * store info and codes are built from nested parts of the response.
 */
package com.ecwid.android.thirdparty.branch;

import branch.Codes;
import com.ecwid.android.common.StoreInfo;
import credentials.AuthToken;

public final class BranchObjectMapper {
    public static final BranchObject toBranchObject(BranchObjectResponse response) {
        String storeName;
        // A missing store name becomes an empty string, so StoreInfo always gets a non-null name
        // alongside the store id.
        com.ecwid.android.common.StoreInfo storeInfo = new com.ecwid.android.common.StoreInfo(response.getStoreId(), (storeName = response.getStoreName()) == null ? "" : storeName);
        String code = response.getCode();
        boolean valid = response.isValid();
        String orderNumber = response.getOrderNumber();
        String referringLink = response.getReferringLink();
        String canonicalUrl = response.getCanonicalUrl();
        String nonBranchLink = response.getNonBranchLink();
        CodesResponse codes = response.getCodes();
        Codes androidCodes = null;
        // Codes is built only when the response has a codes block, and stays null without one. A
        // codes block with no Android token gives a Codes that holds null.
        if (codes != null) {
            AuthToken androidCode = codes.getAndroidCode();
            androidCodes = new Codes(androidCode != null ? androidCode.value : null);
        }
        return new BranchObject(storeInfo, code, valid, orderNumber, referringLink, canonicalUrl, nonBranchLink, androidCodes);
    }
}
