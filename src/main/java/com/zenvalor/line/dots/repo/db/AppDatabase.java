/*
 * Room database over the two entities at schema version 1, handing out one shared ClientDao built
 * lazily on first request.
 */
package com.zenvalor.line.dots.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.dao.ClientDao;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;

/**
 * The levels and the play history. Room generates the open helper; the DAO is the hand-written
 * ClientDao over this database.
 */
@Database(entities = {LevelInput.class, HistoryModel.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    private volatile ClientDao levelDao;

    public ClientDao getLevelDao() {
        // Double-checked locking: volatile makes the DAO written under the lock visible to threads
        // that skip it, and the second check stops two threads that both saw null from each
        // building a ClientDao.
        if (levelDao == null) {
            synchronized (this) {
                if (levelDao == null) {
                    levelDao = new ClientDao(this);
                }
            }
        }
        return levelDao;
    }
}
