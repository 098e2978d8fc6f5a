package app.support;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

/**
 * Each method casts first and second to the pair its matching constructor stores. kind 1 holds a
 * store and context, and kind 2 holds a task source and report.
 */
public final class ScheduleCallbackAdapter implements m.a_2, SQLiteEventStore.Function, TransportScheduleCallback {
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
                ((b1.b_2) object).Q(str, objArr);
                return null;
            default:
                return SQLiteEventStore.K((SQLiteEventStore) this.first, (TransportContext) this.second, (SQLiteDatabase) object);
        }
    }

    public ScheduleCallbackAdapter(SQLiteEventStore sQLiteEventStore, TransportContext transportContext) {
        this.kind = 1;
        this.first = sQLiteEventStore;
        this.second = transportContext;
    }

    public ScheduleCallbackAdapter(TaskCompletionSource taskCompletionSource, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId) {
        this.kind = 2;
        this.first = taskCompletionSource;
        this.second = crashlyticsReportWithSessionId;
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exc) {
        // Only valid for kind 2 instances. exc is handed over unchanged, including when it is
        // null.
        DataTransportCrashlyticsReportSender.b((TaskCompletionSource) this.first, (CrashlyticsReportWithSessionId) this.second, exc);
    }
}
