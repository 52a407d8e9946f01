/*
 * Declares a single callback that receives an Android Intent to handle.
 */
package app.secrets;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);
}
