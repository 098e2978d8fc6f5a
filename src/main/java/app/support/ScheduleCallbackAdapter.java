package app.support;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * apply runs first as SQL with second as its bind arguments (kind 0). The only constructor stores
 * an event store and a context (kind 1), which apply rejects.
 */
public final class ScheduleCallbackAdapter implements Function<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // androidx.arch.core.util.Function
    public Object apply(Object object) {
        // Instances built with the store constructor have kind 1 and take the default branch.
        switch (this.kind) {
            case 0:
                String sql = (String) this.first;
                Object[] bindArgs = (Object[]) this.second;
                ((SupportSQLiteDatabase) object).execSQL(sql, bindArgs);
                return null;
            default:
                // The event store's own callback for kind 1 is private to the library.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }

    public ScheduleCallbackAdapter(SQLiteEventStore eventStore, TransportContext transportContext) {
        this.kind = 1;
        this.first = eventStore;
        this.second = transportContext;
    }
}
