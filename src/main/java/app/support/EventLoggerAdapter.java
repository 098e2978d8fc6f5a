package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Only holds the String its constructor is given, as kind 1. It implements no callback.
 */
public final class EventLoggerAdapter {
    public final int kind;
    public final Object target;

    public EventLoggerAdapter(String str) {
        this.kind = 1;
        this.target = str;
    }
}
