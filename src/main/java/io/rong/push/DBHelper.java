/*
 * A SQLite helper over one VERSION table keyed by app id, holding an app key and three integer
 * version codes per app. Callers share one instance through getInstance. Every data method opens
 * through the overridden getWritableDatabase, which counts opens, and finishes with closeDatabase,
 * which closes the shared handle only when that count returns to zero. Each successful open must
 * therefore be paired with exactly one close. Rows are read back by column index in table creation
 * order to fill AppVersion objects.
 */
package io.rong.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import io.rong.imlib.model.AppVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Shared helper, created by the first getInstance call.
     */
    private static DBHelper instance;
    private static final String DB_NAME = "rong_version.db";
    private static final int VERSION = 1;
    /**
     * Number of opens not yet matched by closeDatabase. mDatabase is the handle shared by all of
     * them.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private SQLiteDatabase mDatabase;
    private static final String TABLE_NAME = "VERSION";
    private static final String COLUMN_APP_ID = "APP_ID";        //主键
    private static final String COLUMN_APP_KEY = "APP_KEY";
    private static final String COLUMN_SDKCODE = "SDKVERSION_CODE";
    private static final String COLUMN_APPCODE = "APP_VERSION_CODE";
    private static final String COLUMN_PUSHCODE = "PUSH_VERSION_CODE";
    private Context mContext;

    /**
     * Synchronized so only one instance is built. Later calls ignore their context argument.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    public DBHelper(Context context, String name,
                    SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    public DBHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    /**
     * The constructor getInstance uses. The other constructors leave mContext unset.
     */
    public DBHelper(Context context) {
        this(context, DB_NAME, null, VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        mDatabase = db;
        Log.i("DBHelper", "onCreate======");
        StringBuilder sb = new StringBuilder();
        // The column order here fixes the cursor indexes read back: APP_ID 0, APP_KEY 1,
        // APP_VERSION_CODE 2, SDKVERSION_CODE 3, PUSH_VERSION_CODE 4. Reordering would mismatch
        // every reader.
        sb.append("CREATE TABLE '").append(TABLE_NAME).append("' (")
                .append("'").append(COLUMN_APP_ID).append("' TEXT PRIMARY KEY NOT NULL UNIQUE ,")
                .append("'").append(COLUMN_APP_KEY).append("' TEXT NOT NULL ,")
                .append("'").append(COLUMN_APPCODE).append("' INTEGER NOT NULL ,")
                .append("'").append(COLUMN_SDKCODE).append("' INTEGER NOT NULL ,")
                .append("'").append(COLUMN_PUSHCODE).append("' INTEGER NOT NULL );");
        db.execSQL(sb.toString());
        db.execSQL("CREATE INDEX IDX_VERSION_APP_ID ON VERSION (APP_ID);");
        db.execSQL("CREATE INDEX IDX_VERSION_APP_KEY ON VERSION (APP_KEY);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("update Database");
        Log.i("DBHelper", "onUpgrade======");
    }


    /**
     * Insert a new data into the database.
     *
     * @param values， ContentValues
     */
    public void insert(ContentValues values) {
        // When the database cannot be opened, nothing is written and no close is owed.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            // APP_ID is the primary key, so a duplicate id is not added. Android's insert reports
            // that as -1 rather than throwing.
            db.insert(TABLE_NAME, null, values);
            closeDatabase();
        }
    }

    /**
     * update existing data matching the where clause in the database.
     *
     * @param values ContentValues
     * @param whereClause String
     * @param whereArgs String[]
     */
    public synchronized void update(ContentValues values, String whereClause, String[] whereArgs) {
        // whereClause and whereArgs go straight to SQLite. A null clause updates every row.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.update(TABLE_NAME, values, whereClause, whereArgs);
            closeDatabase();
        }
    }

    /**
     * insert or replace an existing data by id in the database.
     *
     * @param appVersion AppVersion
     */
    public synchronized void insertOrReplace(AppVersion appVersion) {
        ContentValues values = new ContentValues();
        // The values are filled only after the open succeeds, so a null database makes this a
        // silent no-op.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            values.put(COLUMN_APP_ID, appVersion.getAppId());
            values.put(COLUMN_APP_KEY, appVersion.getAppKey());
            values.put(COLUMN_APPCODE, appVersion.getAppVersionCode());
            values.put(COLUMN_SDKCODE, appVersion.getSDKVersionCode());
            values.put(COLUMN_PUSHCODE, appVersion.getPushVersionCode());
            // An existing row takes the new key and version codes.
            int num = db.update(TABLE_NAME, values, COLUMN_APP_ID + "=?",
                    new String[]{appVersion.getAppId()});
            Log.i("DBHelper", "insertOrReplace====== num" + " = " + num);
            // No row matched, so the same values are inserted.
            if (num == 0) {
                db.insert(TABLE_NAME, null, values);
            }
            closeDatabase();
        }
    }

    /**
     * 按指定字段排序查询所有数据
     * @param rankStrs 想要排序的字段，String[]
     * @param type 排序方式，String
     * @return  满足条件的集合，List类型
     */
    public synchronized List<AppVersion> order(String[] rankStrs, String type) {
        // A null return means the database could not be opened, which differs from an empty list
        // meaning no rows.
        List<AppVersion> versionList = new ArrayList<AppVersion>();
        SQLiteDatabase db = getWritableDatabase();
        StringBuilder command = new StringBuilder();
        if (db == null) {
            versionList = null;
        } else {
            for (int i = 0; i < rankStrs.length; i++) {
                // Each field gets the same direction. For example, {"APP_VERSION_CODE",
                // "PUSH_VERSION_CODE"} with "DESC" builds "APP_VERSION_CODE DESC,PUSH_VERSION_CODE
                // DESC".
                command.append(rankStrs[i]).append(" ").append(type);
                if (i != rankStrs.length - 1) {
                    command.append(",");
                }
            }
            Log.i("DBHelper", "order command is:" + command.toString());
            // The built text is passed as the orderBy argument, so the field names must be real
            // column names.
            Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, command.toString());
            if (cursor.moveToFirst()) {
                do {
                    AppVersion version = new AppVersion();
                    version.setAppId(cursor.getString(0));
                    version.setAppKey(cursor.getString(1));
                    version.setAppVersionCode(cursor.getInt(2));
                    version.setSDKVersionCode(cursor.getInt(3));
                    version.setPushVersionCode(cursor.getInt(4));
                    versionList.add(version);
                } while (cursor.moveToNext());
            }
            Log.i("DBHelper", "versionList size is:" + versionList.size());
            cursor.close();
            closeDatabase();
        }

        return versionList;
    }

    /**
     * query all of the data from the database
     *
     * @return List
     */
    public synchronized List<AppVersion> queryAll() {
        List<AppVersion> versionList = new ArrayList<AppVersion>();
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            versionList = null;
        } else {
            Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null, null);
            // If a SQLiteException occurs while walking the cursor, it is caught and the rows read
            // so far are still returned.
            try {
                if (cursor.moveToFirst()) {
                    do {
                        AppVersion version = new AppVersion();
                        version.setAppId(cursor.getString(0));
                        version.setAppKey(cursor.getString(1));
                        version.setAppVersionCode(cursor.getInt(2));
                        version.setSDKVersionCode(cursor.getInt(3));
                        version.setPushVersionCode(cursor.getInt(4));
                        versionList.add(version);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            Log.i("DBHelper", "all versionList size is:" + versionList.size());
            // The cursor is closed before the counted close, so both are released on the normal
            // path.
            cursor.close();
            closeDatabase();
        }

        return versionList;
    }

    /**
     * 查询符合 column = arg 结果
     *
     * @param column String
     * @param arg String
     * @return AppVersion
     */
    public synchronized AppVersion query(String column, String arg) {
        // Returns only the first matching row. The result is null when nothing matches or the
        // database cannot be opened.
        AppVersion version = null;
        String[] args = null;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            version = null;
        } else {
            Log.i("DBHelper", "arg is:" + arg);
            args = new String[]{arg};
            StringBuilder condition = new StringBuilder();
            // The column name is joined into the SQL text while the value is bound. For example,
            // ("APP_ID", "a1") becomes "APP_ID=?" with args {"a1"}.
            condition.append(column).append("=").append("?");
            Cursor cursor = db.query(TABLE_NAME, null, condition.toString(), args, null, null,
                    null, null);
            if (cursor.moveToFirst()) {
                version = new AppVersion();
                version.setAppId(cursor.getString(0));
                version.setAppKey(cursor.getString(1));
                version.setAppVersionCode(cursor.getInt(2));
                version.setSDKVersionCode(cursor.getInt(3));
                version.setPushVersionCode(cursor.getInt(4));
            }
            cursor.close();
            closeDatabase();
        }

        return version;
    }

    /**
     * 删除数据
     *
     * @param delete Version对象
     */
    public synchronized void delete(AppVersion delete) {

        // Removes rows by app id only, so the other fields of the argument are ignored.
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.delete(TABLE_NAME, COLUMN_APP_ID + "=?", new String[]{delete.getAppId()});
            closeDatabase();
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Only the first outstanding caller opens the file, and nested callers reuse mDatabase.
        // For example, two nested calls take the count 0→1 (open) →2. Two closes then take it
        // 2→1→0, and the handle closes at 0.
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            try {
                mDatabase = super.getWritableDatabase();
            } catch (SQLiteException e) {
                // On failure the count is rolled back and null is returned, so a later call
                // retries the open.
                mOpenCounter.decrementAndGet();
                mDatabase = null;
                e.printStackTrace();
            }
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        // Must follow a successful getWritableDatabase. The handle closes only when the last
        // outstanding open is released.
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDatabase.close();

        }
    }
}
