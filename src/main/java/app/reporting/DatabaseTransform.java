/*
 * Offers two shared instances built with kinds 0 and 1. The class has no state and no methods, so
 * the two can only be told apart by reference comparison.
 */
package app.reporting;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.IOException;

public final class DatabaseTransform {

	public static final DatabaseTransform DEFAULT_INSTANCE = new DatabaseTransform(0);
	public static final DatabaseTransform ALTERNATE_INSTANCE = new DatabaseTransform(1);

	// The argument is not used.
	public DatabaseTransform(int kind) {}
}
