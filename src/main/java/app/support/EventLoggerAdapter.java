package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Each interface method casts target to the type its own constructor stores: apply needs the
 * String (kind 1) and logEvent needs the proxy (kind 2). Calling the other one throws
 * ClassCastException.
 */
public final class EventLoggerAdapter {
    public final int kind;
    public final Object target;

    public EventLoggerAdapter(String str) {
        this.kind = 1;
        this.target = str;
    }
}
