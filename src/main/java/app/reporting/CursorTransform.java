/*
 * Exposes two shared instances built with kinds 0 and 1. The class declares no fields or methods,
 * so the two differ only by identity.
 */
package app.reporting;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.IOException;

public final class CursorTransform {

	public static final CursorTransform DEFAULT_INSTANCE = new CursorTransform(0);
	public static final CursorTransform ALTERNATE_INSTANCE = new CursorTransform(1);

	// The argument is not used.
	public CursorTransform(int kind) {}
}
