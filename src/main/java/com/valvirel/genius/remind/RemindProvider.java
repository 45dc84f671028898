/*
 * Content provider over remind.db. Every call first maps the URI to a table through the
 * UriMatcher, and a URI it does not match throws IllegalArgumentException before the database is
 * touched. A row URI adds an id condition and its argument, and the rest goes straight to
 * SQLiteDatabase. insert gives back a row URI, or null when the insert fails.
 */
package com.valvirel.genius.remind;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

/**
 * Serves the schedule and remind tables of RemindDatabaseHelper. A table URI with a row id
 * appended, as insert returns, selects that one row.
 */
public class RemindProvider extends ContentProvider {
    public static final String AUTHORITY = "com.valvirel.genius.remind";
    public static final Uri REMIND_URI = Uri.parse("content://" + AUTHORITY + "/" + RemindDatabaseHelper.REMIND_TABLE);
    public static final Uri SCHEDULE_URI = Uri.parse("content://" + AUTHORITY + "/" + RemindDatabaseHelper.SCHEDULE_TABLE);

    /**
     * Match codes: a bare table URI, or the table followed by a numeric row id.
     */
    private static final int REMINDS = 1;
    private static final int REMIND_ROW = 2;
    private static final int SCHEDULES = 3;
    private static final int SCHEDULE_ROW = 4;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, RemindDatabaseHelper.REMIND_TABLE, REMINDS);
        uriMatcher.addURI(AUTHORITY, RemindDatabaseHelper.REMIND_TABLE + "/#", REMIND_ROW);
        uriMatcher.addURI(AUTHORITY, RemindDatabaseHelper.SCHEDULE_TABLE, SCHEDULES);
        uriMatcher.addURI(AUTHORITY, RemindDatabaseHelper.SCHEDULE_TABLE + "/#", SCHEDULE_ROW);
    }

    private RemindDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened on the first getReadableDatabase or
        // getWritableDatabase call.
        databaseHelper = new RemindDatabaseHelper(getContext());
        return true;
    }

    /**
     * The bare form and the row form of a URI map to the same table.
     */
    private static String table(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case REMINDS:
            case REMIND_ROW:
                return RemindDatabaseHelper.REMIND_TABLE;
            case SCHEDULES:
            case SCHEDULE_ROW:
                return RemindDatabaseHelper.SCHEDULE_TABLE;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    // A row URI adds "<id column> = ?" to the selection and its id to the arguments.
    private static String selection(Uri uri, String selection) {
        switch (uriMatcher.match(uri)) {
            case REMIND_ROW:
                // concatenateWhere joins a non-empty caller selection with AND in parentheses, so
                // "status = ?" becomes "(status = ?) AND (remind_id = ?)"; an empty selection
                // gives just the id clause.
                return DatabaseUtils.concatenateWhere(selection, "remind_id = ?");
            case SCHEDULE_ROW:
                return DatabaseUtils.concatenateWhere(selection, "schedule_id = ?");
            default:
                return selection;
        }
    }

    private static String[] selectionArgs(Uri uri, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        if (match == REMIND_ROW || match == SCHEDULE_ROW) {
            // The id goes after the caller's arguments, matching the id clause placed last, so
            // remind/7 with args {"0"} gives {"0", "7"}.
            return DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        return selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return databaseHelper.getReadableDatabase().query(table(uri), projection, selection(uri, selection),
            selectionArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // SQLiteDatabase.insert returns -1 on failure, which becomes null here.
        long id = databaseHelper.getWritableDatabase().insert(table, null, values);
        if (id < 0) {
            return null;
        }
        // Built from the table name, so a row URI passed in still gives the table URI with the new
        // id, not the id that was passed.
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + table), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting schedule rows also removes their remind rows through the trigger; SQLite does
        // not count those in the returned number.
        return databaseHelper.getWritableDatabase().delete(table(uri), selection(uri, selection),
            selectionArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return databaseHelper.getWritableDatabase().update(table(uri), values, selection(uri, selection),
            selectionArgs(uri, selectionArgs));
    }
}
