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

import app.support.c0_2;
import app.support.e0_2;
import app.support.m_2;
import app.support.u_2;

import z0.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionsDatabase_Impl extends SubscriptionsDatabase {
    // Read outside the lock in getSubscriptionDao; volatile keeps another thread from seeing a
    // partly constructed DAO.
    public volatile SubscriptionRepository _subscriptionDao;

    @Override
    public b1.c_2 d(m_2 configuration) {
        final e0_2 openHelper = new e0_2(configuration, new e0_2.a_2(2) {
            @Override
            public void a(b1.b_2 _db) {
                // Column names, types and NOT NULL flags here must agree with the map built in g.
                // In this table color is INTEGER, while in BundledSubscription it is TEXT.
                _db.n("CREATE TABLE IF NOT EXISTS `Subscription` (`uuid` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `color` INTEGER NOT NULL, `first_bill` INTEGER NOT NULL, `next_bill` INTEGER NOT NULL, `billing_cycle` TEXT NOT NULL, `reminder_enabled` INTEGER NOT NULL, `reminder_type` TEXT NOT NULL, `bills` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Kept identical to the first hash given to the open helper below. A change to one
                // needs the same change to the other.
                _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e1faa680d3574404b1521d1df25c249')");
            }

            @Override
            public void b(b1.b_2 _db) {
                _db.n("DROP TABLE IF EXISTS `Subscription`");
                final List<c0_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Only a null check: a null callback throws NullPointerException, and no
                        // callback method is invoked.
                        Objects.requireNonNull(SubscriptionsDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(b1.b_2 _db) {
                final List<c0_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionsDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(b1.b_2 _db) {
                // Order matters: the field is set and i(_db) runs before the callbacks. Each
                // callback receives the same _db, in list order.
                SubscriptionsDatabase_Impl.this.a_4 = _db;
                SubscriptionsDatabase_Impl.this.i(_db);
                final List<c0_2.b_2> _callbacks = SubscriptionsDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        SubscriptionsDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(b1.b_2 _db) {
                z0.c_2.a(_db);
            }

            @Override
            public e0_2.b_2 g(b1.b_2 _db) {
                // The capacity of 14 equals the number of columns put below. Every column has
                // true, matching NOT NULL. Only uuid has 1 in the fourth argument, and it is the
                // only key column.
                final HashMap<String, e_2.a_2> _columnsSubscription = new HashMap<String, e_2.a_2>(14);
                _columnsSubscription.put("uuid", new e_2.a_2("uuid", "TEXT", true, 1, null, 1));
                _columnsSubscription.put("price", new e_2.a_2("price", "REAL", true, 0, null, 1));
                _columnsSubscription.put("currency", new e_2.a_2("currency", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("icon", new e_2.a_2("icon", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("description", new e_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("category", new e_2.a_2("category", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("color", new e_2.a_2("color", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("first_bill", new e_2.a_2("first_bill", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("next_bill", new e_2.a_2("next_bill", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("billing_cycle", new e_2.a_2("billing_cycle", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("reminder_enabled", new e_2.a_2("reminder_enabled", "INTEGER", true, 0, null, 1));
                _columnsSubscription.put("reminder_type", new e_2.a_2("reminder_type", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("bills", new e_2.a_2("bills", "TEXT", true, 0, null, 1));
                // Empty sets: the expected table has no foreign keys and no indices.
                final HashSet<e_2.b_2> _foreignKeysSubscription = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesSubscription = new HashSet<e_2.d_2>(0);
                final e_2 _infoSubscription = new e_2("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
                final e_2 _existingSubscription = e_2.a(_db, "Subscription");
                // Any mismatch returns false plus a message with the expected and found
                // descriptions. Only an exact match returns true.
                if (! _infoSubscription.equals(_existingSubscription)) {
                    return new e0_2.b_2(false, "Subscription(com.ixnenia.solnolix.database.data.Subscription).\n"
                            + " Expected:\n" + _infoSubscription + "\n"
                            + " Found:\n" + _existingSubscription);
                }
                return new e0_2.b_2(true, null);
            }

            @Override
            public void e(b1.b_2 _db) {
            }
        }, "7e1faa680d3574404b1521d1df25c249", "70c40cc7fa50f17ca17c884704eec9c0");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Throws IllegalArgumentException when the configuration has no context. The name is not
        // checked here and is passed on as is.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b1.c_2.b_2 _sqliteConfig = new b1.c_2.b_2(context, name, openHelper, false);
        final b1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public u_2 c() {
        // Subscription is the only table passed, with no shadow tables or views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new u_2(this, _shadowTablesMap, _viewTables, "Subscription");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class is registered with an empty converter list.
        _typeConvertersMap.put(SubscriptionRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SubscriptionRepository getSubscriptionDao() {
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each creating a DAO.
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
