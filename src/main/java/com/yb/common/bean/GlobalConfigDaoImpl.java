/*
 * Writes GlobalConfigBean rows into a Room database for GlobalConfigDao. The constructor builds an
 * insertion adapter whose SQL and binding order must match the table's six columns. insertAll runs
 * that adapter inside a transaction through CoroutinesRoom, so Kotlin callers suspend until the
 * batch is written. The database passed in is shared by the adapter and the prepared delete
 * statement, and AppDatabase_Impl creates one instance lazily.
 */
package com.yb.common.bean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class GlobalConfigDaoImpl implements GlobalConfigDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Creates the DAO implementation.
     */
    public GlobalConfigDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE means a bean whose id already exists overwrites the stored row instead
        // of failing.
        this.insertionAdapter = new EntityInsertionAdapter<GlobalConfigBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GlobalConfigBean` (`id`,`text`,`intVal`,`intStart`,`intEnd`,`strVal`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GlobalConfigBean value) {
                bindValues(statement, value);
            }

            // Binds by 1-based index in the INSERT's column order, and each nullable field becomes
            // SQL NULL when absent. For example, a bean with id 3 and only strVal set binds 3,
            // NULL, NULL, NULL, NULL and then that string.
            public void bindValues(SupportSQLiteStatement statement,
                                   GlobalConfigBean entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                if (entity.getIntVal() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getIntVal());
                }
                if (entity.getIntStart() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getIntStart());
                }
                if (entity.getIntEnd() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getIntEnd());
                }
                if (entity.getStrVal() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStrVal());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "delete from GlobalConfigBean";
                return query;
            }
        };
    }

    @Override
    public Object insertAll(final List<GlobalConfigBean> list, Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional call. The explicit begin and end below wrap
        // the whole list, so a failure part way through rolls back every row.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reported to Room as the type converters this DAO needs, which here is none.
     */
    public static List<Class<?>> emptyConverterList() {
        return Collections.emptyList();
    }
}
