/*
 * Supplies two shared Deferred.DeferredHandler instances for the Firebase deferred-dependency API.
 * Whichever one is registered is called back with a Provider once the dependency becomes
 * available.
 */
package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DatabaseDeferredHandler implements Deferred.DeferredHandler {

	/**
	 * Both instances behave identically: handle does nothing.
	 */
	public static final DatabaseDeferredHandler DEFAULT_INSTANCE = new DatabaseDeferredHandler(0);
	public static final DatabaseDeferredHandler ALTERNATE_INSTANCE = new DatabaseDeferredHandler(1);

	// The argument is not used.
	public DatabaseDeferredHandler(int kind) {}

	/**
	 * The provider is dropped without calling get, so registering either instance never resolves
	 * or keeps the deferred value.
	 */
	@Override
	public void handle(Provider provider) {
	}
}
