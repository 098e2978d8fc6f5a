/*
 * Stores Subscription objects in the Subscription table and reads them back, converting each field
 * to an SQLite column type. The constructor compiles four reusable statements: an insert, a delete
 * and an update keyed on uuid, and a delete of every row. add, replaceAll, update, delete and
 * clear each run one of these inside its own transaction. Enum fields are stored as their constant
 * names through the static ...ToString methods on write and the parse... methods on read. Booleans
 * are stored as 1 or 0, and the bill list as the text produced by the shared billConverter.
 * getAll, get and exists run pooled queries and release them in finally blocks, and every method
 * must be called off the main thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnenia.solnolix.database.data.Bill;
import com.ixnenia.solnolix.database.data.BillingCycle;
import com.ixnenia.solnolix.database.data.Category;
import com.ixnenia.solnolix.database.data.Reminder;
import com.ixnenia.solnolix.database.data.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.converters.BillConverter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * All class state is final and set at construction. The same billConverter instance serializes
 * bills on write and deserializes them on read, so the two directions must stay compatible.
 */
public final class SubscriptionDaoImpl implements SubscriptionRepository {

    //Variables
    public final BillConverter billConverter = new BillConverter();
    /**
     * This is the database every statement and query below runs against; it also supplies the
     * transaction calls and the thread checks.
     */
    public final RoomDatabase database;
    /**
     * Has fourteen placeholders, whose order must match both the column list in createQuery and
     * the index numbers used in bind.
     */
    public final EntityInsertionAdapter<Subscription> insertAdapter;
    /**
     * Binds only the uuid, so a Subscription whose other fields are out of date still deletes the
     * stored row with that uuid.
     */
    public final EntityDeletionOrUpdateAdapter<Subscription> deleteAdapter;
    /**
     * Binds all fourteen columns, then binds the uuid again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Subscription> updateAdapter;
    /**
     * Holds a DELETE with no WHERE clause; it is compiled once and handed out through acquire and
     * release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * The four statements are built here, and each anonymous subclass refers back to this instance
     * for the enum converters and billConverter.
     */
    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<>(database) {

            @Override
            public String createQuery() {
                // A row that breaks a table constraint makes this insert throw and abort, instead
                // of overwriting the stored row.
                return "INSERT OR ABORT INTO `Subscription` (`uuid`,`price`,`currency`,`icon`,`title`,`description`,`category`,`color`,`first_bill`,`next_bill`,`billing_cycle`,`reminder_enabled`,`reminder_type`,`bills`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Subscription value) {
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }

                // The price is bound as a double with no null branch, unlike the text columns
                // around it.
                statement.bindDouble(2, value.getPrice());

                if (value.getCurrency() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCurrency());
                }

                if (value.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIcon());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }

                if (value.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDescription());
                }

                // The category goes through categoryToString, so a null category becomes SQL NULL
                // and a constant is stored as its name; for example, STREAMING is stored as
                // "STREAMING".
                final String _tmp = SubscriptionDaoImpl.categoryToString(SubscriptionDaoImpl.this, value.getCategory());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }

                // The color and both bill dates are bound as integers; getAll reads color back
                // with getInt and the two dates with getLong.
                statement.bindLong(8, value.getColor());
                statement.bindLong(9, value.getFirstBill());
                statement.bindLong(10, value.getNextBill());

                final String _tmp_1 = SubscriptionDaoImpl.billingCycleToString(SubscriptionDaoImpl.this, value.getBillingCycle());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_1);
                }

                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp_2 = value.isReminderEnabled() ? 1 : 0;
                statement.bindLong(12, _tmp_2);

                // reminderToString is applied the same way, so a null reminder type becomes SQL
                // NULL at placeholder 13.
                final String _tmp_3 = SubscriptionDaoImpl.reminderToString(SubscriptionDaoImpl.this, value.getReminderType());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_3);
                }

                // Bills are always serialized by billConverter and bound as a string; unlike the
                // other object columns, there is no null branch here.
                statement.bindString(14, billConverter.serialize(value.getBills()));
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<>(database) {

            @Override
            public String createQuery() {
                // Matches on uuid only; a uuid with no stored row deletes nothing and does not
                // throw.
                return "DELETE FROM `Subscription` WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Subscription value) {
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<>(database) {

            @Override
            public String createQuery() {
                // The trailing WHERE placeholder is the same uuid as the first SET value. An
                // update can therefore rewrite every column but cannot move a row to another uuid,
                // and when no row matches, nothing changes.
                return "UPDATE OR ABORT `Subscription` SET `uuid` = ?,`price` = ?,`currency` = ?,`icon` = ?,`title` = ?,`description` = ?,`category` = ?,`color` = ?,`first_bill` = ?,`next_bill` = ?,`billing_cycle` = ?,`reminder_enabled` = ?,`reminder_type` = ?,`bills` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Subscription value) {
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }

                // Placeholders 2 to 14 are bound exactly as in the insert adapter, so a change to
                // how a column is encoded must be made in both bind methods.
                statement.bindDouble(2, value.getPrice());

                if (value.getCurrency() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCurrency());
                }

                if (value.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIcon());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }

                if (value.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDescription());
                }

                final String _tmp = SubscriptionDaoImpl.categoryToString(SubscriptionDaoImpl.this, value.getCategory());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }

                statement.bindLong(8, value.getColor());
                statement.bindLong(9, value.getFirstBill());
                statement.bindLong(10, value.getNextBill());

                final String _tmp_1 = SubscriptionDaoImpl.billingCycleToString(SubscriptionDaoImpl.this, value.getBillingCycle());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_1);
                }

                final int _tmp_2 = value.isReminderEnabled() ? 1 : 0;
                statement.bindLong(12, _tmp_2);

                final String _tmp_3 = SubscriptionDaoImpl.reminderToString(SubscriptionDaoImpl.this, value.getReminderType());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_3);
                }

                statement.bindString(14, billConverter.serialize(value.getBills()));
                // Placeholder 15 feeds the WHERE clause; it repeats the uuid because placeholders
                // 1 to 14 are taken by the SET list.
                if (value.getUuid() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUuid());
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so the lowercase subscription here
                // names the same table as the quoted Subscription used by the adapters.
                final String _query = "DELETE FROM subscription";
                return _query;
            }
        };
    }

    @Override
    public List<Subscription> getAll() {
        // Each column is aliased to its bare name so that the getColumnIndex calls below can find
        // it.
        final String _sql = "SELECT `subscription`.`uuid` AS `uuid`, `subscription`.`price` AS `price`, `subscription`.`currency` AS `currency`, `subscription`.`icon` AS `icon`, `subscription`.`title` AS `title`, `subscription`.`description` AS `description`, `subscription`.`category` AS `category`, `subscription`.`color` AS `color`, `subscription`.`first_bill` AS `first_bill`, `subscription`.`next_bill` AS `next_bill`, `subscription`.`billing_cycle` AS `billing_cycle`, `subscription`.`reminder_enabled` AS `reminder_enabled`, `subscription`.`reminder_type` AS `reminder_type`, `subscription`.`bills` AS `bills` FROM subscription";
        // This is a pooled query with zero arguments; it is released in the finally block together
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Calling this from the main thread throws, unless the database allows main-thread
        // queries.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All fourteen column indexes are found once, before the loop.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
            final int _cursorIndexOfFirstBill = CursorUtil.getColumnIndex(cursor, "first_bill");
            final int _cursorIndexOfNextBill = CursorUtil.getColumnIndex(cursor, "next_bill");
            final int _cursorIndexOfBillingCycle = CursorUtil.getColumnIndex(cursor, "billing_cycle");
            final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndex(cursor, "reminder_enabled");
            final int _cursorIndexOfReminderType = CursorUtil.getColumnIndex(cursor, "reminder_type");
            final int _cursorIndexOfBills = CursorUtil.getColumnIndex(cursor, "bills");
            // The list is sized from the row count; an empty table gives an empty list.
            final List<Subscription> _result = new ArrayList<Subscription>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Subscription _item;
                final String _tmpUuid;
                if (cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                }
                // Numeric columns are read directly, without isNull checks.
                final double _tmpPrice;
                _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpCurrency;
                if (cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
                }
                final String _tmpIcon;
                if (cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                // The category text goes straight to parseCategory, which throws for text it does
                // not list; a single row holding unknown category text makes the whole getAll call
                // fail.
                final Category _tmpCategory;
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfCategory);
                _tmpCategory = parseCategory(_tmp);
                final int _tmpColor;
                _tmpColor = cursor.getInt(_cursorIndexOfColor);
                final long _tmpFirstBill;
                _tmpFirstBill = cursor.getLong(_cursorIndexOfFirstBill);
                final long _tmpNextBill;
                _tmpNextBill = cursor.getLong(_cursorIndexOfNextBill);
                final BillingCycle _tmpBillingCycle;
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfBillingCycle);
                _tmpBillingCycle = parseBillingCycle(_tmp_1);
                // This reverses the 1/0 encoding used on write: 0 reads as false, and any other
                // value, such as 1, reads as true.
                final boolean _tmpReminderEnabled;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfReminderEnabled);
                _tmpReminderEnabled = _tmp_2 != 0;
                final Reminder _tmpReminderType;
                final String _tmp_3;
                _tmp_3 = cursor.getString(_cursorIndexOfReminderType);
                _tmpReminderType = parseReminder(_tmp_3);
                // Unlike the other converted columns, bills is checked for NULL first, and in that
                // case null is passed to billConverter.deserialize.
                final List<Bill> _tmpBills;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfBills)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfBills);
                }
                _tmpBills = billConverter.deserialize(_tmp_4);
                // The arguments follow the table's column order, with uuid first and bills last.
                _item = new Subscription(_tmpUuid, _tmpPrice, _tmpCurrency, _tmpIcon, _tmpTitle, _tmpDescription, _tmpCategory, _tmpColor, _tmpFirstBill, _tmpNextBill, _tmpBillingCycle, _tmpReminderEnabled, _tmpReminderType, _tmpBills);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void add(Subscription subscription) {
        database.assertNotMainThread();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // Runs the single insert in its own transaction, so a constraint failure throws out of
            // add and leaves nothing written.
            insertAdapter.insert(subscription);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public void update(Subscription subscription) {
        database.assertNotMainThread();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // handle runs the UPDATE once for this object; a uuid with no stored row changes
            // nothing and returns normally.
            updateAdapter.handle(subscription);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public void delete(Subscription subscription) {
        database.assertNotMainThread();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // handle runs the DELETE, keyed by this object's uuid alone.
            deleteAdapter.handle(subscription);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotMainThread();
        // The shared statement is acquired before the transaction opens, and it must be handed
        // back on both the failure path and the success path.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // Removes every row in the table.
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } catch (Throwable e) {
            _db.endTransaction();
            deleteAllStatement.release(_stmt);
            throw e;
        }
        // Reached only on success; ending a transaction that was marked successful commits the
        // delete.
        _db.endTransaction();
        // Hands the shared statement back so the next clear() can reuse it
        deleteAllStatement.release(_stmt);
    }

    @Override
    public void replaceAll(List<Subscription> list) {
        database.assertNotMainThread();
        RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // Inserts each element through the same INSERT OR ABORT statement that add uses.
            // Nothing is deleted first, and one conflicting element throws and rolls back every
            // insert from this call.
            insertAdapter.insert(list);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public boolean exists(String uuid) {
        // EXISTS yields a single row holding 1 or 0, and the inner search stops at the first
        // matching row.
        final String _sql = "SELECT EXISTS(SELECT * FROM subscription WHERE uuid = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, uuid);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final boolean _result;
            // 0 maps to false and 1 to true; the else branch is only a fallback for when no row
            // comes back.
            if (cursor.moveToFirst()) {
                final int _tmp;
                _tmp = cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public Subscription get(String uuid) {
        // SELECT * returns columns in table order, so each one is found by name below.
        final String _sql = "SELECT * FROM subscription WHERE uuid=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The uuid fills the lone placeholder at index 1.
        _statement.bindString(_argIndex, uuid);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
            final int _cursorIndexOfFirstBill = CursorUtil.getColumnIndex(cursor, "first_bill");
            final int _cursorIndexOfNextBill = CursorUtil.getColumnIndex(cursor, "next_bill");
            final int _cursorIndexOfBillingCycle = CursorUtil.getColumnIndex(cursor, "billing_cycle");
            final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndex(cursor, "reminder_enabled");
            final int _cursorIndexOfReminderType = CursorUtil.getColumnIndex(cursor, "reminder_type");
            final int _cursorIndexOfBills = CursorUtil.getColumnIndex(cursor, "bills");
            final Subscription _result;
            // Only the first matching row is turned into a Subscription.
            if (cursor.moveToFirst()) {
                final String _tmpUuid;
                if (cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                }
                final double _tmpPrice;
                _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpCurrency;
                if (cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
                }
                final String _tmpIcon;
                if (cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final Category _tmpCategory;
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfCategory);
                _tmpCategory = parseCategory(_tmp);
                final int _tmpColor;
                _tmpColor = cursor.getInt(_cursorIndexOfColor);
                final long _tmpFirstBill;
                _tmpFirstBill = cursor.getLong(_cursorIndexOfFirstBill);
                final long _tmpNextBill;
                _tmpNextBill = cursor.getLong(_cursorIndexOfNextBill);
                final BillingCycle _tmpBillingCycle;
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfBillingCycle);
                _tmpBillingCycle = parseBillingCycle(_tmp_1);
                final boolean _tmpReminderEnabled;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfReminderEnabled);
                _tmpReminderEnabled = _tmp_2 != 0;
                final Reminder _tmpReminderType;
                final String _tmp_3;
                _tmp_3 = cursor.getString(_cursorIndexOfReminderType);
                _tmpReminderType = parseReminder(_tmp_3);
                final List<Bill> _tmpBills;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfBills)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = cursor.getString(_cursorIndexOfBills);
                }
                _tmpBills = billConverter.deserialize(_tmp_4);
                _result = new Subscription(_tmpUuid, _tmpPrice, _tmpCurrency, _tmpIcon, _tmpTitle, _tmpDescription, _tmpCategory, _tmpColor, _tmpFirstBill, _tmpNextBill, _tmpBillingCycle, _tmpReminderEnabled, _tmpReminderType, _tmpBills);
            } else {
                // When no stored row has that uuid, the method returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes a Category as its constant name, which is the exact text parseCategory accepts. A
     * null value gives null, which the insert and update adapters bind as SQL NULL.
     */
    public static String categoryToString(SubscriptionDaoImpl dao, Category _value) {
        // A null dao throws NullPointerException before the value is examined.
        Objects.requireNonNull(dao);
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case NEWS:
                    return "NEWS";
                case TAXES:
                    return "TAXES";
                case TRANSPORTATION:
                    return "TRANSPORTATION";
                case STREAMING:
                    return "STREAMING";
                case MUSIC:
                    return "MUSIC";
                case INTERNET:
                    return "INTERNET";
                case FINANCE:
                    return "FINANCE";
                case GAMING:
                    return "GAMING";
                case EDUCATION:
                    return "EDUCATION";
                case DONATIONS:
                    return "DONATIONS";
                case CLOUD_STORAGE:
                    return "CLOUD_STORAGE";
                case BUSINESS:
                    return "BUSINESS";
                case BOOKS:
                    return "BOOKS";
                case OTHER:
                    return "OTHER";
                // A Category constant with no case here throws, so a new constant needs matching
                // cases in both this switch and parseCategory before it can be saved or read back.
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Uses the same scheme for BillingCycle: WEEKLY is stored as "WEEKLY", null stays null, and a
     * constant with no case throws IllegalArgumentException.
     */
    public static String billingCycleToString(SubscriptionDaoImpl dao, BillingCycle _value) {
        Objects.requireNonNull(dao);
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case WEEKLY:
                    return "WEEKLY";
                case QUARTERLY:
                    return "QUARTERLY";
                case MONTHLY:
                    return "MONTHLY";
                case YEARLY:
                    return "YEARLY";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Uses the same scheme for Reminder: each of the seven listed constants maps to its own name;
     * for example, TWO_WEEKS is stored as "TWO_WEEKS".
     */
    public static String reminderToString(SubscriptionDaoImpl dao, Reminder _value) {
        Objects.requireNonNull(dao);
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case ONE_DAY:
                    return "ONE_DAY";
                case TWO_DAYS:
                    return "TWO_DAYS";
                case TWO_WEEKS:
                    return "TWO_WEEKS";
                case ONE_MONTH:
                    return "ONE_MONTH";
                case ONE_WEEK:
                    return "ONE_WEEK";
                case THREE_DAYS:
                    return "THREE_DAYS";
                case NEVER:
                    return "NEVER";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Reverses categoryToString. Matching is exact and case-sensitive, so "news" throws
     * IllegalArgumentException while "NEWS" gives Category.NEWS.
     */
    public final Category parseCategory(String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "NEWS":
                    return Category.NEWS;
                case "TAXES":
                    return Category.TAXES;
                case "TRANSPORTATION":
                    return Category.TRANSPORTATION;
                case "STREAMING":
                    return Category.STREAMING;
                case "MUSIC":
                    return Category.MUSIC;
                case "INTERNET":
                    return Category.INTERNET;
                case "FINANCE":
                    return Category.FINANCE;
                case "GAMING":
                    return Category.GAMING;
                case "EDUCATION":
                    return Category.EDUCATION;
                case "DONATIONS":
                    return Category.DONATIONS;
                case "CLOUD_STORAGE":
                    return Category.CLOUD_STORAGE;
                case "BUSINESS":
                    return Category.BUSINESS;
                case "BOOKS":
                    return Category.BOOKS;
                case "OTHER":
                    return Category.OTHER;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Reverses reminderToString; the order of the cases does not matter, because a string switch
     * matches by equality.
     */
    public final Reminder parseReminder(String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "TWO_WEEKS":
                    return Reminder.TWO_WEEKS;
                case "NEVER":
                    return Reminder.NEVER;
                case "ONE_MONTH":
                    return Reminder.ONE_MONTH;
                case "ONE_WEEK":
                    return Reminder.ONE_WEEK;
                case "THREE_DAYS":
                    return Reminder.THREE_DAYS;
                case "ONE_DAY":
                    return Reminder.ONE_DAY;
                case "TWO_DAYS":
                    return Reminder.TWO_DAYS;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Reverses billingCycleToString: null stays null, and text it does not list, such as "DAILY",
     * throws IllegalArgumentException.
     */
    public final BillingCycle parseBillingCycle(String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "WEEKLY":
                    return BillingCycle.WEEKLY;
                case "QUARTERLY":
                    return BillingCycle.QUARTERLY;
                case "MONTHLY":
                    return BillingCycle.MONTHLY;
                case "YEARLY":
                    return BillingCycle.YEARLY;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
