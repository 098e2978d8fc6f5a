/*
 * Pairs a timestamp with a TransportContext in two immutable public fields set once by the
 * constructor. The context is stored with type Object, so readers must cast it back.
 */
package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TransportContinuation {

	/**
	 * Holds the TransportContext the constructor is given.
	 */
	public final Object context;
	/**
	 * Kept exactly as given. No unit or range is checked.
	 */
	public final long timestamp;

	public TransportContinuation(long timestamp, TransportContext context) {
		this.timestamp = timestamp;
		this.context = context;
	}
}
