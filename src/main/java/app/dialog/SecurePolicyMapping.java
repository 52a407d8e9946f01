/*
 * Maps each SecurePolicy ordinal to a fixed case number for switch statements: SecureOff is 1,
 * SecureOn is 2 and Inherit is 3, and any other constant stays 0. Each NoSuchFieldError catch lets
 * the table still load if the runtime enum lacks that constant.
 */
package app.dialog;

public final class SecurePolicyMapping {
    public static final int[] $SwitchMap$app$dialog$SecurePolicy;

    static {
        int[] iArr = new int[SecurePolicy.values().length];
        try {
            iArr[SecurePolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SecurePolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SecurePolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dialog$SecurePolicy = iArr;
    }
}
