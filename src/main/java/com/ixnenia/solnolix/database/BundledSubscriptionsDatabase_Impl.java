/*
 * Room database implementation over one table, BundledSubscription, keyed by a text uuid with
 * non-null title, icon and color columns. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema at version 3, then hands it as the callback to
 * the configured SQLite helper factory. After opening, the invalidation tracker watches the table,
 * clearAllTables empties it, and getBundledSubscriptionDao lazily builds one DAO bound to this
 * database.
 */
package com.ixnenia.solnolix.database;

import android.content.Context;

import app.database.dao.BundledSubscriptionDaoImpl;
import app.database.dao.BundledSubscriptionRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BundledSubscriptionsDatabase_Impl extends BundledSubscriptionsDatabase {
    // Set only under the lock in getBundledSubscriptionDao; volatile lets the unlocked first check
    // see a fully built DAO.
    public volatile BundledSubscriptionRepository _bundledSubscriptionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version; a file stored at another version goes through Room's upgrade
        // handling before onValidateSchema checks the result.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BundledSubscription` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // Room reads the identity_hash in row 42 on open and compares it with the first
                // hash string passed to RoomOpenHelper below; the value inserted here must equal
                // it or an existing file fails that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89b2d58c2ee33ffb1cd0004e1ca2b8ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS keeps the drop from failing on a file without the table. The loop
                // below, like the one in onCreate, only null-checks each registered callback: a
                // null entry throws NullPointerException and no callback method runs.
                _db.execSQL("DROP TABLE IF EXISTS `BundledSubscription`");
                final List<RoomDatabase.Callback> _callbacks = BundledSubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(BundledSubscriptionsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<RoomDatabase.Callback> _callbacks = BundledSubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(BundledSubscriptionsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and internalInitInvalidationTracker runs before any
                // callback, so the callbacks see both done. Callbacks run in list order.
                BundledSubscriptionsDatabase_Impl.this.mDatabase = _db;
                BundledSubscriptionsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<RoomDatabase.Callback> _callbacks = BundledSubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        BundledSubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before migration steps and removes any Room full-text-search sync triggers;
                // no FTS table is declared in this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsBundledSubscription = new HashMap<String, TableInfo.Column>(4);
                // Arguments are name, declared type, NOT NULL and primary-key position; uuid alone
                // has position 1, matching PRIMARY KEY(`uuid`) in createAllTables.
                _columnsBundledSubscription.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                _columnsBundledSubscription.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsBundledSubscription.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsBundledSubscription.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBundledSubscription = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBundledSubscription = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBundledSubscription = new TableInfo("BundledSubscription", _columnsBundledSubscription, _foreignKeysBundledSubscription, _indicesBundledSubscription);
                // TableInfo.read describes the table as it exists in the file, and equals compares
                // columns, foreign keys and indices. For example, a stored table without color
                // reads back three columns, the comparison fails, and the message carries both
                // shapes for Room to report.
                final TableInfo _existingBundledSubscription = TableInfo.read(_db, "BundledSubscription");
                if (! _infoBundledSubscription.equals(_existingBundledSubscription)) {
                    return new RoomOpenHelper.ValidationResult(false, "BundledSubscription(com.ixnenia.solnolix.database.data.BundledSubscription).\n"
                            + " Expected:\n" + _infoBundledSubscription + "\n"
                            + " Found:\n" + _existingBundledSubscription);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "89b2d58c2ee33ffb1cd0004e1ca2b8ce", "1a0c7292b88920f3d573be8feda2013f");
        final Context context = configuration.context;
        final String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured name is passed on unchanged; SupportSQLiteOpenHelper treats a null name
        // as an in-memory database. Because openHelper is the callback, create, upgrade and open
        // events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries;
        // getWritableDatabase may open the file first, running the delegate's callbacks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BundledSubscription`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views, so only writes to BundledSubscription mark observers of that
        // name as invalid.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BundledSubscription");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list records that the DAO needs no type converters supplied to the builder.
        _typeConvertersMap.put(BundledSubscriptionRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public BundledSubscriptionRepository getBundledSubscriptionDao() {
        if (_bundledSubscriptionDao != null) {
            return _bundledSubscriptionDao;
        } else {
            // Second null check inside the lock: two threads that both saw null on the fast path
            // still build only one DAO.
            synchronized(this) {
                if(_bundledSubscriptionDao == null) {
                    _bundledSubscriptionDao = new BundledSubscriptionDaoImpl(this);
                }
                return _bundledSubscriptionDao;
            }
        }
    }
}
