/*
 * Implements AppDatabase for Room: it creates, opens and checks the GlobalConfigBean table, tracks
 * changes to it, clears it and hands out its DAO. createOpenHelper wires a RoomOpenHelper delegate
 * into the configured SQLite helper factory, and the delegate's callbacks run as SQLite opens,
 * creates or migrates the file. The volatile DAO field is filled on the first request and reused
 * after that.
 */
package com.yb.common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yb.common.bean.GlobalConfigDao;
import com.yb.common.bean.GlobalConfigDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile GlobalConfigDao _globalConfigDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // Delegate version 1 must equal the @Database version. RoomOpenHelper compares the hash
        // strings passed after the delegate with the one stored in room_master_table to tell
        // whether the schema on disk matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must agree with onValidateSchema below and
                // with the DAO's INSERT, or opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalConfigBean` (`id` INTEGER NOT NULL, `text` TEXT, `intVal` INTEGER, `intStart` INTEGER, `intEnd` INTEGER, `strVal` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper, so a later open
                // of this file finds it unchanged.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8d0d9236cb86ab1cf092c530e4b001b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `GlobalConfigBean`");
                // Registered callbacks learn of the drop only after the table is gone. mCallbacks
                // is null when no callbacks were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored and the invalidation tracker set up before user
                // onOpen callbacks run, so any query they make sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected layout. id is the only NOT NULL column and is at primary key
                // position 1, the other five are nullable with position 0, and there are no
                // foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsGlobalConfigBean = new HashMap<String, TableInfo.Column>(6);
                _columnsGlobalConfigBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalConfigBean.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalConfigBean.put("intVal", new TableInfo.Column("intVal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalConfigBean.put("intStart", new TableInfo.Column("intStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalConfigBean.put("intEnd", new TableInfo.Column("intEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGlobalConfigBean.put("strVal", new TableInfo.Column("strVal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalConfigBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGlobalConfigBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGlobalConfigBean = new TableInfo("GlobalConfigBean", _columnsGlobalConfigBean, _foreignKeysGlobalConfigBean, _indicesGlobalConfigBean);
                final TableInfo _existingGlobalConfigBean = TableInfo.read(_db, "GlobalConfigBean");
                // Any difference from the layout read from the file fails the open, and the
                // message shows both layouts.
                if (!_infoGlobalConfigBean.equals(_existingGlobalConfigBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "GlobalConfigBean(com.yb.common.bean.GlobalConfigBean).\n"
                            + " Expected:\n" + _infoGlobalConfigBean + "\n"
                            + " Found:\n" + _existingGlobalConfigBean);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f8d0d9236cb86ab1cf092c530e4b001b", "178396b648ecd8a3f1a662f04f70d266");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only GlobalConfigBean is watched; there are no FTS shadow tables or views to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "GlobalConfigBean");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, because the steps
        // below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GlobalConfigBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint pushes the deletion into the main
            // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists, for each DAO, the type converter classes it requires; this DAO needs none.
        _typeConvertersMap.put(GlobalConfigDao.class, GlobalConfigDaoImpl.emptyConverterList());
        return _typeConvertersMap;
    }

    // No auto-migrations exist, so both the spec set and the migration list are returned empty.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public GlobalConfigDao getGlobalConfigDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
        // check inside the lock keeps two threads from each building one.
        if (_globalConfigDao != null) {
            return _globalConfigDao;
        } else {
            synchronized(this) {
                if(_globalConfigDao == null) {
                    _globalConfigDao = new GlobalConfigDaoImpl(this);
                }
                return _globalConfigDao;
            }
        }
    }
}
