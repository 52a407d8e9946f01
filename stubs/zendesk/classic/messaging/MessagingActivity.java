/*
 * Stand-in for the Zendesk Messaging SDK's chat screen (zendesk.classic.messaging.MessagingActivity, which no registry
 * here serves). Chat support is not available in this build: the screen is a plain activity that shows nothing of
 * its own; its builder makes the intent that opens it, with the toolbar title it was given.
 */
package zendesk.classic.messaging;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

public class MessagingActivity extends AppCompatActivity {

    public static Builder builder() {
        return new Builder();
    }

    /** Something that answers in the chat; the app hands them on, this screen uses none. */
    public interface Engine {
    }

    /** A setting of one engine, handed on with the intent. */
    public interface Configuration {
    }

    public static final class Builder {
        private int toolbarTitleRes;

        public Builder withEngines(Engine... engines) {
            return this;
        }

        public Builder withToolbarTitleRes(int titleRes) {
            toolbarTitleRes = titleRes;
            return this;
        }

        public Intent intent(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putExtra("toolbar_title_res", toolbarTitleRes);
            return intent;
        }
    }
}
