/*
 * Opens one shared Room database holding the Birthday table, creates it lazily on the first
 * request and reuses it afterwards, and exposes its DAO for the birthday queries.
 */
package com.prilania.base.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prilania.base.entitys.Birthday;
import com.prilania.base.entitys.Converters;

/**
 * The app's one database. The screens query it on the main thread.
 */
@Database(entities = {Birthday.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DatabaseManager extends RoomDatabase {

    // Volatile so that the unlocked null check sees a fully built database and never a partly
    // constructed one.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to whichever
                    // activity asked for it first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "app.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BirthdayDao getBirthdayDao();
}
