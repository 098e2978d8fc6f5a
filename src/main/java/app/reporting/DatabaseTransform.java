package app.reporting;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;

public final class DatabaseTransform implements SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser {

	/**
	 * Both instances behave identically, so either can be used in either role.
	 */
	public static final DatabaseTransform DEFAULT_INSTANCE = new DatabaseTransform(0);
	public static final DatabaseTransform ALTERNATE_INSTANCE = new DatabaseTransform(1);

	// The argument is not used.
	public DatabaseTransform(int kind) {}

	@Override
	public Object apply(Object object) {
		// The input must be a SQLiteDatabase, or the cast throws ClassCastException.
		return SQLiteEventStore.k0((SQLiteDatabase)object);
	}

	@Override
	public Object parse(JsonReader reader) throws IOException {
		return CrashlyticsReportJsonTransform.b(reader);
	}
}
