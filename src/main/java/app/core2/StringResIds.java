/*
 * Re-exposes three string resource ids from the app's generated R class as static fields.
 */
package app.core2;

import com.ionos.ecommerce.R;

public final class StringResIds {
    public static int customer_default_email = R.string.customer_default_email;
    public static int customer_default_name = R.string.customer_default_name;
    public static int task_affinity = R.string.task_affinity;
}
