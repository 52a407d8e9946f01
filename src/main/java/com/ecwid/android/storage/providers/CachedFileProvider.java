/*
 * Serves files from the app's cache directory through content URIs whose single path segment is
 * the file name. onCreate registers one wildcard pattern under the ProviderAuthority authority.
 * openFile matches the URI, joins the segment to getCacheDir(), and refuses any path whose
 * canonical form lies outside that directory before opening it in the caller's mode. getType
 * guesses the MIME type from the segment's extension. Insert, query, update and delete change
 * nothing and return 0 or null.
 */
package com.ecwid.android.storage.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ContentProvider for Cached files.
 */
public class CachedFileProvider extends ContentProvider {
  private static final String TAG = "CachedFileProvider";
  private static final int CODE_PDF_FILE_DOWNLOAD = 1;

  private UriMatcher uriMatcher;

  /**
   * Creates the file in the cache directory if it does not exist yet.
   *
   * @param context  Context.
   * @param fileName FIle name.
   * @return File.
   * @throws IOException Может вылететь из {@link File#createNewFile()}.
   */
  public static File createCacheFile(Context context, String fileName) throws IOException {
    File file = new File(context.getCacheDir() + File.separator + fileName);
    // createNewFile returns false without error when the file already exists, so an existing file
    // is returned with its contents kept.
    file.createNewFile();
    return file;
  }

  @Override
  public String getType(@NonNull Uri uri) {
    // The switch has only a default branch, so every URI goes through the extension lookup.
    switch (uri.toString()) {
      default:
        String uriStr = uri.getLastPathSegment();
        if (uriStr != null) {
          // Takes the text after the last dot, lowercased: "Report.PDF" gives "pdf"; with no dot,
          // lastIndexOf is -1 and the whole segment is used. An unknown extension yields null.
          String ext = uriStr.substring(uriStr.lastIndexOf(".") + 1, uriStr.length()).toLowerCase();
          return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        break;
    }
    return null;
  }

  @Override
  public boolean onCreate() {
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // "*" matches any text in exactly one segment, so a URI like authority/a.pdf matches, while a
    // deeper path does not and is refused in openFile.
    uriMatcher.addURI(ProviderAuthority.Companion.getAuthority(), "*", CODE_PDF_FILE_DOWNLOAD);
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws
          FileNotFoundException {
    Log.v(TAG, "Called with uri: '" + uri + "'." + uri.getLastPathSegment());

    String fileName;

    switch (uriMatcher.match(uri)) {
      case CODE_PDF_FILE_DOWNLOAD:
        // getLastPathSegment is decoded, so it may hold separators or ".."; the containment check
        // below guards against that.
        fileName = getContext().getCacheDir() + File.separator + uri.getLastPathSegment();
        break;
      default:
        Log.v(TAG, "Unsupported uri: '" + uri + "'.");
        throw new FileNotFoundException("Unsupported uri: " + uri.toString());
    }


    File file = new File(fileName);
    boolean inside;
    try {
      inside = isInsideDir(getContext().getCacheDir(), file);
    } catch (IOException e) {
      throw new FileNotFoundException("Unsupported uri: " + uri.toString());
    }
    if (!inside) {
      Log.v(TAG, "Unsupported uri: '" + uri + "'.");
      throw new FileNotFoundException("Unsupported uri: " + uri.toString());
    }

    // parseMode turns strings such as "r" or "rw" into open flags and throws
    // IllegalArgumentException on an unknown mode.
    return ParcelFileDescriptor.open(file,
            ParcelFileDescriptor.parseMode(mode));
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links. The added trailing separator
   * stops "/x/cache2/f" matching base "/x/cache", and the cache directory itself does not count as
   * inside.
   */
  private static boolean isInsideDir(File dir, File file) throws IOException {
    String basePath = dir.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return filePath.startsWith(prefix);
  }

  @Override
  public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public Uri insert(@NonNull Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                      String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
