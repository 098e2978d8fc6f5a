/*
 * Offers two shared instances whose only content is the public kind, 0 for FIRST_INSTANCE and 1
 * for SECOND_INSTANCE.
 */
package app.reporting;

import android.database.Cursor;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ReportTransform {

	/**
	 * Neither instance has any behaviour; they differ only in kind.
	 */
	public static final ReportTransform FIRST_INSTANCE = new ReportTransform(0);
	public static final ReportTransform SECOND_INSTANCE = new ReportTransform(1);

	/**
	 * Readers can branch on this to tell the two instances apart.
	 */
	public final int kind;

	public ReportTransform(int kind) {
		this.kind = kind;
	}
}
