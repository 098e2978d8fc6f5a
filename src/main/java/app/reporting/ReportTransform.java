package app.reporting;

import android.database.Cursor;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ReportTransform {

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
}
