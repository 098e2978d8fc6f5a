package app.support;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Each method casts first and second to the pair its matching constructor stores. kind 1 holds a
 * store and context, and kind 2 holds a task source and report.
 */
public final class ScheduleCallbackAdapter implements Function<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public Object apply(Object object) {
        // Instances built with the store constructor have kind 1 and take the default branch.
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Object[] objArr = (Object[]) this.second;
                ((SupportSQLiteDatabase) object).execSQL(str, objArr);
                return null;
            default:
                // The event store's own callback for kind 1 is private to the library.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    public ScheduleCallbackAdapter(SQLiteEventStore sQLiteEventStore, TransportContext transportContext) {
        this.kind = 1;
        this.first = sQLiteEventStore;
        this.second = transportContext;
    }
}
