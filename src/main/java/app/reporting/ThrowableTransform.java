/*
 * Provides two shared, stateless instances created with kinds 0 and 1. No methods are declared, so
 * their only difference is identity.
 */
package app.reporting;

import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.IOException;

public final class ThrowableTransform {

	public static final ThrowableTransform DEFAULT_INSTANCE = new ThrowableTransform(0);
	public static final ThrowableTransform ALTERNATE_INSTANCE = new ThrowableTransform(1);

	// The argument is not used.
	public ThrowableTransform(int kind) {}
}
