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

import app.support.c0_2;
import app.support.e0_2;
import app.support.m_2;
import app.support.u_2;

import z0.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BundledSubscriptionsDatabase_Impl extends BundledSubscriptionsDatabase {
    // Volatile so that the unlocked read in getBundledSubscriptionDao sees a fully built DAO.
    public volatile BundledSubscriptionRepository _bundledSubscriptionDao;

    @Override
    public b1.c_2 d(m_2 configuration) {
        final e0_2 openHelper = new e0_2(configuration, new e0_2.a_2(3) {
            @Override
            public void a(b1.b_2 _db) {
                _db.n("CREATE TABLE IF NOT EXISTS `BundledSubscription` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string as the first hash passed to the open helper below.
                // Change both together.
                _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89b2d58c2ee33ffb1cd0004e1ca2b8ce')");
            }

            @Override
            public void b(b1.b_2 _db) {
                _db.n("DROP TABLE IF EXISTS `BundledSubscription`");
                final List<c0_2.b_2> _callbacks = BundledSubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each callback is only null-checked here. A null entry throws
                        // NullPointerException, and no callback method is called.
                        Objects.requireNonNull(BundledSubscriptionsDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(b1.b_2 _db) {
                final List<c0_2.b_2> _callbacks = BundledSubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(BundledSubscriptionsDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(b1.b_2 _db) {
                // The database is stored and i(_db) runs before any callback, so the callbacks see
                // both done. Callbacks run in list order.
                BundledSubscriptionsDatabase_Impl.this.a_4 = _db;
                BundledSubscriptionsDatabase_Impl.this.i(_db);
                final List<c0_2.b_2> _callbacks = BundledSubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        BundledSubscriptionsDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(b1.b_2 _db) {
                z0.c_2.a(_db);
            }

            @Override
            public e0_2.b_2 g(b1.b_2 _db) {
                // This expected description has to match the CREATE TABLE statement above column
                // for column: name, type, and NOT NULL as true. Only uuid has 1 in the fourth
                // argument, and it is the only PRIMARY KEY column.
                final HashMap<String, e_2.a_2> _columnsBundledSubscription = new HashMap<String, e_2.a_2>(4);
                _columnsBundledSubscription.put("uuid", new e_2.a_2("uuid", "TEXT", true, 1, null, 1));
                _columnsBundledSubscription.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsBundledSubscription.put("icon", new e_2.a_2("icon", "TEXT", true, 0, null, 1));
                _columnsBundledSubscription.put("color", new e_2.a_2("color", "TEXT", true, 0, null, 1));
                // Both sets are empty, so the expected table lists no foreign keys and no indices.
                final HashSet<e_2.b_2> _foreignKeysBundledSubscription = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesBundledSubscription = new HashSet<e_2.d_2>(0);
                final e_2 _infoBundledSubscription = new e_2("BundledSubscription", _columnsBundledSubscription, _foreignKeysBundledSubscription, _indicesBundledSubscription);
                final e_2 _existingBundledSubscription = e_2.a(_db, "BundledSubscription");
                // Any difference returns false with a message giving both descriptions. An equal
                // table returns true with no message.
                if (! _infoBundledSubscription.equals(_existingBundledSubscription)) {
                    return new e0_2.b_2(false, "BundledSubscription(com.ixnenia.solnolix.database.data.BundledSubscription).\n"
                            + " Expected:\n" + _infoBundledSubscription + "\n"
                            + " Found:\n" + _existingBundledSubscription);
                }
                return new e0_2.b_2(true, null);
            }

            @Override
            public void e(b1.b_2 _db) {
            }
        }, "89b2d58c2ee33ffb1cd0004e1ca2b8ce", "1a0c7292b88920f3d573be8feda2013f");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Checked after the open helper is built but before the SQLite configuration. A null
        // context throws, and no helper is requested from the factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b1.c_2.b_2 _sqliteConfig = new b1.c_2.b_2(context, name, openHelper, false);
        final b1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public u_2 c() {
        // There are no shadow tables or views, and BundledSubscription is the only table passed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new u_2(this, _shadowTablesMap, _viewTables, "BundledSubscription");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class is registered with no type converters.
        _typeConvertersMap.put(BundledSubscriptionRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public BundledSubscriptionRepository getBundledSubscriptionDao() {
        // Double-checked locking: at most one DAO is created, and once the field is set, later
        // calls skip the lock.
        if (_bundledSubscriptionDao != null) {
            return _bundledSubscriptionDao;
        } else {
            synchronized(this) {
                if(_bundledSubscriptionDao == null) {
                    _bundledSubscriptionDao = new BundledSubscriptionDaoImpl(this);
                }
                return _bundledSubscriptionDao;
            }
        }
    }
}
