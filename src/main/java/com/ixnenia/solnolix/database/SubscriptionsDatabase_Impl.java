/*
 * Room database implementation over a single Subscription table: a text uuid primary key plus
 * thirteen non-null columns of text, real and integer types. createOpenHelper builds a
 * RoomOpenHelper delegate for schema version 2 and gives it to the configured SQLite helper
 * factory as its callback, so creating, validating and opening the file all pass through the
 * delegate. Once open, the invalidation tracker observes Subscription, clearAllTables deletes its
 * rows, and getSubscriptionDao returns a single lazily created DAO.
 */
package com.ixnenia.solnolix.database;

import android.content.Context;

import app.database.dao.SubscriptionDaoImpl;
import app.database.dao.SubscriptionRepository;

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
public final class SubscriptionsDatabase_Impl extends SubscriptionsDatabase {
    // Cached DAO; volatile so a thread reading it without the lock never sees a partly constructed
    // object.
    public volatile SubscriptionRepository _subscriptionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version Room compares with the file's stored version to decide whether
        // to create or upgrade it.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must agree with onValidateSchema's map.
                // In this table color is INTEGER, while in BundledSubscription it is TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`uuid` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `color` INTEGER NOT NULL, `first_bill` INTEGER NOT NULL, `next_bill` INTEGER NOT NULL, `billing_cycle` TEXT NOT NULL, `reminder_enabled` INTEGER NOT NULL, `reminder_type` TEXT NOT NULL, `bills` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // The master row's identity_hash must equal the first hash string given to
                // RoomOpenHelper; Room compares them each time an existing file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e1faa680d3574404b1521d1df25c249')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the Subscription table is dropped; the loop after it, and the matching one
                // in onCreate, call no callback method and fail with NullPointerException on a
                // null list entry.
                _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
                final List<RoomDatabase.Callback> _callbacks = SubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<RoomDatabase.Callback> _callbacks = SubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters: the field is set and internalInitInvalidationTracker runs before
                // the callbacks. Each callback receives the same _db, in list order.
                SubscriptionsDatabase_Impl.this.mDatabase = _db;
                SubscriptionsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<RoomDatabase.Callback> _callbacks = SubscriptionsDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Called before any migration step; it removes Room's full-text-search sync
                // triggers, though this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Initial capacity 14 matches the fourteen columns put below.
                final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(14);
                // Each entry gives name, declared type, NOT NULL and primary-key position; only
                // uuid has a nonzero position.
                _columnsSubscription.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                _columnsSubscription.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                _columnsSubscription.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("first_bill", new TableInfo.Column("first_bill", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("next_bill", new TableInfo.Column("next_bill", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("billing_cycle", new TableInfo.Column("billing_cycle", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("reminder_enabled", new TableInfo.Column("reminder_enabled", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("reminder_type", new TableInfo.Column("reminder_type", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("bills", new TableInfo.Column("bills", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
                // Reads the stored table's columns, foreign keys and indices. If, say, a stored
                // table lacks bills, it reads back thirteen columns against the expected fourteen,
                // equals is false, and the returned message shows expected and found side by side;
                // otherwise validation passes with no message.
                final TableInfo _existingSubscription = TableInfo.read(_db, "Subscription");
                if (! _infoSubscription.equals(_existingSubscription)) {
                    return new RoomOpenHelper.ValidationResult(false, "Subscription(com.ixnenia.solnolix.database.data.Subscription).\n"
                            + " Expected:\n" + _infoSubscription + "\n"
                            + " Found:\n" + _existingSubscription);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "7e1faa680d3574404b1521d1df25c249", "70c40cc7fa50f17ca17c884704eec9c0");
        final Context context = configuration.context;
        final String name = configuration.name;
        // Checked after the delegate is built but before any SQLite helper exists, so a
        // configuration without a context fails with IllegalArgumentException and opens nothing.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name goes through unchanged, a null one giving an in-memory database; the returned
        // helper opens the file only when first asked for a database and routes its events to
        // openHelper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Main-thread calls throw unless the configuration allows them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a Room transaction so the invalidation tracker is told about the
            // change when it ends; if execSQL throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Subscription`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint follows in every case, its cursor closed immediately. VACUUM
            // runs only when no outer transaction is still open, since SQLite rejects VACUUM
            // inside one.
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
        // Only Subscription is observed; the empty maps mean no shadow tables and no views depend
        // on it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Subscription");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with no required type converters.
        _typeConvertersMap.put(SubscriptionRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SubscriptionRepository getSubscriptionDao() {
        // Fast path without locking once the DAO exists; the repeated check under synchronized
        // makes concurrent first callers share one instance.
        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized(this) {
                if(_subscriptionDao == null) {
                    _subscriptionDao = new SubscriptionDaoImpl(this);
                }
                return _subscriptionDao;
            }
        }
    }
}
