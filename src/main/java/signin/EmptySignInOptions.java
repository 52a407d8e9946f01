/*
 * Options object with no settings of its own. equals accepts the same instance or any other
 * EmptySignInOptions and then compares only null against null. hashCode always hashes the same
 * fixed nine-slot array of false and null values, so every instance shares one hash code.
 */
package signin;

import apicommon.EqualityUtils;

import java.util.Arrays;

public final class EmptySignInOptions implements com.google.android.gms.common.api.a_2.d_2 {
    /**
     * The shared EMPTY instance uses the int constructor, which ignores its argument.
     */
    public static final EmptySignInOptions EMPTY = new EmptySignInOptions(0);

    public EmptySignInOptions() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptySignInOptions)) {
            return false;
        }
        return EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[9];
        Boolean no = Boolean.FALSE;
        values[0] = no;
        values[1] = no;
        values[2] = null;
        values[3] = no;
        values[4] = no;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }

    public EmptySignInOptions(int i) {
    }
}
