/*
 * Exposes a single file, updates/ipflix.apk in the app's private files directory, through a
 * content URI whose path must be exactly /ipflix.apk. openFile hands out a read-only descriptor,
 * and query reports the file's display name and size. Every write operation throws.
 */
package com.zalsavia.ipflix.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/** Serves only the downloaded update package, read-only. */
public final class UpdateProvider extends ContentProvider {
    @Override public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode other than plain read is refused.
        if (!"r".equals(mode))
            throw new FileNotFoundException();
        return ParcelFileDescriptor.open(resolveApkFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            var file = resolveApkFile(uri);
            // A null projection means both standard openable columns.
            if (projection == null)
                projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            var cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            // Columns other than name and size stay null in the row; a missing file reports size
            // 0, as File.length does.
            for (int i = 0; i < projection.length; i++) {
                if (OpenableColumns.DISPLAY_NAME.equals(projection[i]))
                    row[i] = "ipflix.apk";
                else if (OpenableColumns.SIZE.equals(projection[i]))
                    row[i] = file.length();
            }
            cursor.addRow(row);
            return cursor;
        } catch (Exception e) {
            return null;
        }
    }

    @Override public String getType(Uri uri) {
        // Returns the same type for every URI, without checking the path.
        return "application/vnd.android.package-archive";
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Any other path, including one with extra segments, is rejected, so no other file can be
     * reached.
     */
    private File resolveApkFile(Uri uri) throws FileNotFoundException {
        if (!"/ipflix.apk".equals(uri.getPath()))
            throw new FileNotFoundException();
        return new File(getContext().getFilesDir(), "updates/ipflix.apk");
    }
}
