/*
 * Options type whose equals and hashCode both throw NullPointerException whenever called.
 */
package signin;

public final class SignInApiOptions implements com.google.android.gms.common.api.a_2.d_2 {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
