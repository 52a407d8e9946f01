/*
 * SaveCallback that passes the Parse save result, an exception or null, straight to ParseFCM.a.
 */
package parse.callbacks;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.parse.fcm.ParseFCM;

public final class ParseSaveCallback implements SaveCallback {
    @Override
    public final void done(ParseException e) {
        ParseFCM.a(e);
    }
}
