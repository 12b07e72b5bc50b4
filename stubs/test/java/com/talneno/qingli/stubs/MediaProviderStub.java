/*
 * Stand-in for Android's media provider (authority "media"), which Robolectric does not have.
 * The start and the tests register it; the gallery picker's query and ManagerFragment's delete
 * run through it. Each external table (images, video, audio) keeps _id, _data, mime_type and
 * title in an in-memory SQLite database.
 */
package com.talneno.qingli.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class MediaProviderStub extends ContentProvider {
    private static final List<String> TABLES = Arrays.asList("images", "video", "audio");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, title TEXT)");
        }
        return true;
    }

    /** content://media/external/images/media names the table "images". */
    private static String table(Uri uri) {
        String table = uri.getPathSegments().get(1);
        if (!TABLES.contains(table)) throw new IllegalArgumentException("Unknown media table: " + uri);
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
