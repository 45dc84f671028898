/*
 * Creates remind.db's two tables and the trigger that links them the first time the database is
 * opened. Each remind row points to its schedule through the schedule column, which holds a
 * schedule_id. The AFTER DELETE trigger removes those rows whenever their schedule row is deleted.
 * ScheduleState gives the numbers both tables keep in their status column.
 */
package com.valvirel.genius.remind;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The reminder database: one schedule row per reminder the user set, and remind rows for each
 * time it rings. Times are epoch seconds.
 */
public class RemindDatabaseHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "remind.db";
    /**
     * onUpgrade is empty, so raising this number runs no migration and keeps the existing tables
     * as they are.
     */
    static final int DATABASE_VERSION = 1;
    static final String SCHEDULE_TABLE = "schedule";
    static final String REMIND_TABLE = "remind";

    public static final class ScheduleStates {
        /**
         * States of a remind or schedule row. toString gives the number, the form RemindService
         * binds as an SQL argument. Schedule rows also use 1 for "to upload".
         */
        public enum ScheduleState {
            All(-1),
            Normal(0),
            Deleting(2),
            Disabled(3),
            Executed(4);

            private final int value;

            ScheduleState(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            @Override
            public String toString() {
                return String.valueOf(value);
            }
        }
    }

    public RemindDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // status defaults to 0, the Normal value, when an insert leaves it out.
        db.execSQL("CREATE TABLE " + SCHEDULE_TABLE + " (schedule_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " server_schedule_id INTEGER, loop TEXT, schedule_time INTEGER, finished_time INTEGER,"
            + " status INTEGER DEFAULT 0, text TEXT, user_id TEXT)");
        // schedule holds the owning schedule_id with no foreign key, so only the trigger below
        // keeps the tables consistent on delete.
        db.execSQL("CREATE TABLE " + REMIND_TABLE + " (remind_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " remind_time INTEGER, status INTEGER DEFAULT 0, text TEXT, loop TEXT, schedule INTEGER,"
            + " user_id TEXT)");
        // RemindService deletes only schedule rows; their reminds go with them.
        db.execSQL("CREATE TRIGGER schedule_reminds AFTER DELETE ON " + SCHEDULE_TABLE
            + " BEGIN DELETE FROM " + REMIND_TABLE + " WHERE schedule = old.schedule_id; END");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
