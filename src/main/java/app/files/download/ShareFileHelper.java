/*
 * Collects the application, the share manager and three localized titles for sharing or opening
 * files, and guesses a file's MIME type from its URI.
 */
package app.files.download;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ecwid.android.intercommunication.AbstractApplication;

import java.util.Locale;

import kotlin.text.StringsKt;

import app.di10.RepositoryGroup;
import sharing.ShareManager;
import com.ionos.ecommerce.R;

public final class ShareFileHelper {

    /**
     * Field initializers run in textual order, so the application must be declared before the
     * title fields below that read strings from it.
     */
    public final AbstractApplication application = RepositoryGroup.REPOSITORY.getApplication();

    public final ShareManager shareManager = ShareManager.getInstance();

    public final String fileShareTitle = application.getString(R.string.file_share);

    public final String openWithTitle = application.getString(R.string.file_open_with);

    public final String shareViaTitle = application.getString(R.string.file_share_via);

    public static String getMimeType(Uri uri)
    {
        String fileName = uri.getLastPathSegment();

        if (fileName != null) {

            // Takes the text after the last dot, lower-cased in the root locale; for example
            // "Report.PDF" gives "pdf". With no dot, lastIndexOf gives -1, so the whole name is
            // used.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
                        .toLowerCase(Locale.ROOT);

            // MimeTypeMap returns null when the extension has no known mapping.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        // Wildcard type, used only when the URI has no last path segment.
        return "*/*";
    }
}
