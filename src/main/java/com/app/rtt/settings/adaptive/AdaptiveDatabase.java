/*
 * Room database at schema version 1 whose only table is AdaptiveMode, reached through its DAO.
 */
package com.app.rtt.settings.adaptive;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {AdaptiveMode.class}, version = 1, exportSchema = false)
public abstract class AdaptiveDatabase extends RoomDatabase {

    public abstract AdaptiveDao adaptiveDao();
}
