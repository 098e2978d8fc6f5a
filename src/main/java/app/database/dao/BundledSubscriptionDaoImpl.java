/*
 * Maps rows of the BundledSubscription table to BundledSubscription objects and back through
 * Room's SQLite support. The constructor builds one insertion adapter that binds the four string
 * columns in uuid, title, icon, color order. replaceAll feeds a list through that adapter inside a
 * transaction, while getAll, count and get each acquire a pooled query, read its cursor and
 * release both. Every method checks that it is off the main thread before touching the database,
 * so callers must run them on a background thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnenia.solnolix.database.data.BundledSubscription;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Its only state is the two final fields set in the constructor; each query method builds and
 * releases its own pooled statement on every call.
 */
public final class BundledSubscriptionDaoImpl implements BundledSubscriptionRepository {

    //Variables
    public final RoomDatabase database;
    /**
     * Owns a compiled INSERT that is reused across calls; the placeholder numbers in bind must
     * match the column order written in createQuery.
     */
    public final EntityInsertionAdapter<BundledSubscription> insertAdapter;

    public BundledSubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<>(database) {

            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a row that breaks a table constraint throw and undo the
                // statement, instead of overwriting a row that is already stored.
                return "INSERT OR ABORT INTO `BundledSubscription` (`uuid`,`title`,`icon`,`color`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BundledSubscription value) {
                // Placeholders are 1-based, and each nullable getter is bound as SQL NULL rather
                // than as a string, so a null field is stored as NULL.
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }

                if (value.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIcon());
                }

                if (value.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getColor());
                }
            }
        };
    }

    @Override
    public List<BundledSubscription> getAll() {
        // Each column is aliased to its bare name so that the getColumnIndex lookups below find it
        // by name.
        final String _sql = "SELECT `bundledsubscription`.`uuid` AS `uuid`, `bundledsubscription`.`title` AS `title`, `bundledsubscription`.`icon` AS `icon`, `bundledsubscription`.`color` AS `color` FROM bundledsubscription";
        // Takes a query object from Room's pool, sized for zero arguments; the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when this is called on the main thread, unless the database was built
        // to allow main-thread queries.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The column indexes are found once, before the loop, rather than once per row.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
            // The list is sized from the row count so it does not regrow; an empty table gives an
            // empty list, not null.
            final List<BundledSubscription> _result = new ArrayList<BundledSubscription>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BundledSubscription _item;
                final String _tmpUuid;
                // A SQL NULL stays a Java null here, instead of being passed to getString.
                if (cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpIcon;
                if (cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpColor;
                if (cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = cursor.getString(_cursorIndexOfColor);
                }
                _item = new BundledSubscription(_tmpUuid, _tmpTitle, _tmpIcon, _tmpColor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally means both happen even
            // when mapping a row throws.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceAll(List<BundledSubscription> list) {
        database.assertNotMainThread();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        // The single transaction makes the batch all-or-nothing.
        _db.beginTransaction();
        try {
            // Inserts the elements in list order with the shared statement. No row is deleted
            // first, so existing rows stay in place. A conflicting element throws before
            // setTransactionSuccessful runs, so endTransaction rolls back every row inserted by
            // this call.
            insertAdapter.insert(list);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public int count() {
        // COUNT(uuid) counts only rows whose uuid is not NULL; for example, three rows with one
        // null uuid give 2.
        final String _sql = "SELECT COUNT(uuid) FROM bundledsubscription";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An aggregate query returns one row even when the table is empty, so the else branch
            // returning 0 is only a fallback.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public BundledSubscription get(String uuid) {
        // SELECT * returns columns in table order, which is why each column is located by name
        // below.
        final String _sql = "SELECT * FROM bundledsubscription WHERE uuid=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The uuid fills the single placeholder at index 1 instead of being joined into the SQL
        // text.
        _statement.bindString(_argIndex, uuid);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
            final BundledSubscription _result;
            // Only the first matching row is read; when no row matches, the method returns null,
            // so callers must handle a missing uuid.
            if (cursor.moveToFirst()) {
                final String _tmpUuid;
                if (cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpIcon;
                if (cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpColor;
                if (cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = cursor.getString(_cursorIndexOfColor);
                }
                _result = new BundledSubscription(_tmpUuid, _tmpTitle, _tmpIcon, _tmpColor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

}
