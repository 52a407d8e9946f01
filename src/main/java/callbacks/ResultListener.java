/*
 * Callback that receives a text together with a messaging source value.
 */
package callbacks;

import com.ecwid.android.externalmessaging.api.MessagingSource;

public interface ResultListener {
    void onResult(String text, MessagingSource result);
}
