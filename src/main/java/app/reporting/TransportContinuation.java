package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class TransportContinuation implements SQLiteEventStore.Function, Continuation {

	/**
	 * Holds a TransportContext or a ConfigFetchHandler, depending on which constructor built the
	 * instance.
	 */
	public final Object context;
	public final long timestamp;

	public TransportContinuation(long timestamp, TransportContext context) {
		this.timestamp = timestamp;
		this.context = context;
	}

	public TransportContinuation(ConfigFetchHandler context, long timestamp) {
		this.context = context;
		this.timestamp = timestamp;
	}

	/**
	 * Valid only for instances built with a TransportContext. Otherwise the cast throws.
	 */
	@Override
	public Object apply(Object input) {
		return SQLiteEventStore.G(timestamp, (TransportContext)context, (SQLiteDatabase)input);
	}

	/**
	 * Valid only for instances built with a ConfigFetchHandler. Otherwise the cast throws.
	 */
	@Override
	public Object then(Task task) {
		return ConfigFetchHandler.b((ConfigFetchHandler)context, timestamp, task);
	}
}
