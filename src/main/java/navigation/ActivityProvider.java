/*
 * Supplies an Activity through its single invoke method, leaving how it is obtained to
 * implementations.
 */
package navigation;

import android.app.Activity;

public interface ActivityProvider {

    Activity invoke();

}
