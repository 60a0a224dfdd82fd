package com.calrilix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the camera app the Share tab's capture file: the file stays private to the app, and the
 * camera writes it through this provider's uri, granted for the one request.
 */
public final class CaptureProvider extends ContentProvider
{

    public final boolean onCreate()
    {
        return true;
    }

    public final ParcelFileDescriptor openFile(Uri uri, String mode)
        throws FileNotFoundException
    {
        return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "camera.jpg"), ParcelFileDescriptor.parseMode(mode));
    }

    public final String getType(Uri uri)
    {
        return "image/jpeg";
    }

    public final Cursor query(Uri uri, String projection[], String selection, String selectionArgs[], String sortOrder)
    {
        return null;
    }

    public final Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    public final int delete(Uri uri, String selection, String selectionArgs[])
    {
        return 0;
    }

    public final int update(Uri uri, ContentValues values, String selection, String selectionArgs[])
    {
        return 0;
    }
}
