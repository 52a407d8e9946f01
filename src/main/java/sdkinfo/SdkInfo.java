/*
 * Holds a version string, a tag taken from SdkClient's class name, and one SdkClient per SdkInfo.
 */
package sdkinfo;

import sdk.SdkClient;

public final class SdkInfo {

    public static final SdkInfo instance = new SdkInfo();

    public static final String version = "1.6.99";

    public static final String tag = SdkClient.class.getName();

    public final SdkClient client = new SdkClient();

}
