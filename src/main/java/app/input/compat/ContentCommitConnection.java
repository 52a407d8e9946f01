/*
 * Wraps an input connection so content that an input method commits, such as an image, is first
 * offered to a text field as a ContentInfo. commitContent requests URI read permission when the
 * flags ask for it and builds a one-item ClipData from the content's description and URI. It adds
 * the link URI and extras, then passes the payload through ViewCompat.k with hub.a cast to
 * AppCompatEditText. Only a non-null result, or a failed permission request, sends the call on to
 * the wrapped connection.
 */
package app.input.compat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import io.sentry.b1_2;

import ui.view.ContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final b1_2 hub;

    public ContentCommitConnection(InputConnection target, b1_2 hub) {
        // Passing false makes the wrapper immutable, so the target given here stays fixed and
        // setTarget is refused.
        super(target, false);
        this.hub = hub;
    }

    @Override
    public boolean commitContent(InputContentInfo inputInfo, int flags, Bundle opts) {
        ContentInfoCompat data;
        b1_2 hub = this.hub;

        if (inputInfo == null) {
            data = null;
        } else {
            data = new ContentInfoCompat(new ContentInfoCompat.InputInfo(inputInfo));
        }
        Bundle extras;
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                data.content.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputInfo, flags, opts);
            }
            InputContentInfo inputContentInfo = data.content.info;
            // Copies opts instead of adding to it, so the caller's bundle is left unchanged; a
            // null opts gives an empty bundle.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        } else {
            extras = opts;
        }
        ContentInfoCompat.InputInfo content = data.content;

        ClipData clip = new ClipData(
                data.content.info.getDescription(),
                new ClipData.Item(content.info.getContentUri())
        );
        ContentInfo.Builder info;
        if (Build.VERSION.SDK_INT >= 31) {
            info = new ContentInfo.Api31Builder(clip, 2);
        } else {
            ContentInfo.CompatBuilder compatBuilder = new ContentInfo.CompatBuilder();
            info = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        info.setLinkUri(content.info.getLinkUri());
        info.setExtras(extras);
        ContentInfo payload = info.build();

        if (ViewCompat.k((AppCompatEditText) hub.a, payload) == null) {
            return true;
        }
        return super.commitContent(inputInfo, flags, opts);
    }
}
