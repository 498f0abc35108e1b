/*
 * Builds Room's prepared insert and delete statements against one database; each insertion adapter
 * pairs a SQL text with a bind method that copies an entity's fields into its placeholders.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.repo.db.Converters;

/**
 * The statements GameDao's actions run on the database: the two inserts and the level clear.
 * Rows with an existing id are replaced.
 */
public final class ClientDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<LevelInput> levelInputAdapter;
    public final EntityInsertionAdapter<HistoryModel> historyModelAdapter;
    public final SharedSQLiteStatement clearStatement;

    public ClientDao(RoomDatabase db) {
        this.db = db;
        this.levelInputAdapter = new EntityInsertionAdapter<LevelInput>(db) {
            @Override
            protected String createQuery() {
                // Placeholder order must match the bind indices below: id, stageId, then the three
                // list columns.
                return "INSERT OR REPLACE INTO `LevelInput` (`id`,`stageId`,`hints`,`dots`,`hint`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LevelInput entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStageId());
                // The three list fields are turned into text through Converters before binding,
                // since a column holds no list.
                statement.bindString(3, Converters.fromHintList(entity.getHints()));
                statement.bindString(4, Converters.fromDotList(entity.getDots()));
                statement.bindString(5, Converters.fromIntList(entity.getHint()));
            }
        };
        this.historyModelAdapter = new EntityInsertionAdapter<HistoryModel>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `HistoryModel` (`id`,`stageId`,`state`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryModel entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStageId());
                // SQLite has no boolean type, so state is stored as 1 for true and 0 for false.
                statement.bindLong(3, entity.getState() ? 1 : 0);
            }
        };
        // A shared statement is compiled once and reused across calls; it empties every LevelInput
        // row while HistoryModel rows stay.
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM LevelInput";
            }
        };
    }
}
