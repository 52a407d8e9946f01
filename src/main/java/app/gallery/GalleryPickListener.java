/*
 * Handles the result of a gallery pick: only a RESULT_OK result carrying an Intent is processed,
 * and each picked image URI is passed to the helper's loadImage. Multi-select results arrive as
 * ClipData, single picks as the Intent's data URI.
 */
package app.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.ecwid.android.features.gallery.api.GalleryHelper;

import java.util.ArrayList;

import callbacks.ResultCallback;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class GalleryPickListener implements ResultCallback {

    public final GalleryHelper helper;

    public GalleryPickListener(final GalleryHelper helper){
        this.helper = helper;
    }

    @Override
    public final void onResult(final Object result) {
        // The result object must be an ActivityResult, otherwise the cast throws
        // ClassCastException.
        final int resultCode = ((ActivityResult) result).getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            final Intent data = ((ActivityResult) result).getData();
            if (data != null) {
                final ClipData clipData = data.getClipData();
                final Uri singleUri = data.getData();
                // ClipData wins when present, so the single data URI is ignored even if it is also
                // set.
                if (clipData != null) {
                    // Several items were picked
                    final ArrayList<Uri> uris = new ArrayList<>();
                    // Indices run from 0 up to but excluding the item count; for three items with
                    // one null URI, two URIs are collected and then loaded in order.
                    final IntIterator iterator = RangesKt.until(0, clipData.getItemCount()).iterator();
                    while (iterator.hasNext()) {
                        final Uri uri = clipData.getItemAt(iterator.nextInt()).getUri();
                        if (uri != null) {
                            uris.add(uri);
                        }
                    }
                    for (final Uri uri : uris) {
                        helper.loadImage(uri);
                    }
                } else if (singleUri != null) {
                    helper.loadImage(singleUri);
                }
            }
        }
    }
}
