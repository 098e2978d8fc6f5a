package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

/**
 * Each interface method casts target to the type its own constructor stores: apply needs the
 * String (kind 1) and logEvent needs the proxy (kind 2). Calling the other one throws
 * ClassCastException.
 */
public final class EventLoggerAdapter implements m.a_2, SQLiteEventStore.Function, AnalyticsEventLogger {
    public final int kind;
    public final Object target;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public Object apply(Object object) {
        return SQLiteEventStore.x((String) this.target, (SQLiteDatabase) object);
    }

    public EventLoggerAdapter(String str) {
        this.kind = 1;
        this.target = str;
    }

    public EventLoggerAdapter(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.kind = 2;
        this.target = analyticsDeferredProxy;
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }
}
