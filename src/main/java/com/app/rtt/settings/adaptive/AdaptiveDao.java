/*
 * Room queries on the AdaptiveMode table: all rows, one row by id (null when absent), and an
 * update matched by primary key.
 */
package com.app.rtt.settings.adaptive;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AdaptiveDao {

    @Query("SELECT * FROM AdaptiveMode")
    List<AdaptiveMode> getAll();

    @Query("SELECT * FROM AdaptiveMode WHERE id = :id")
    AdaptiveMode getById(int id);

    @Update
    void update(AdaptiveMode adaptiveMode);
}
