package app.reporting;

import android.database.Cursor;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

public final class ReportTransform implements SQLiteEventStore.Function, Transformer {

	/**
	 * Use FIRST_INSTANCE as a store function and SECOND_INSTANCE as a transformer. Swapping them
	 * fails the cast.
	 */
	public static final ReportTransform FIRST_INSTANCE = new ReportTransform(0);
	public static final ReportTransform SECOND_INSTANCE = new ReportTransform(1);

	public final int kind;

	public ReportTransform(int kind) {
		this.kind = kind;
	}

	// Kind 0 reads a cursor, any other kind transforms a report.
	@Override
	public final Object apply(Object input) {
		// Any input of the wrong type for the kind throws ClassCastException.
		switch(kind) {
			case 0: return SQLiteEventStore.f((Cursor)input);
			default: return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)input);
		}
	}
}
