package app.reporting;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;

public final class CursorTransform implements SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser {

	/**
	 * Both instances behave identically, so either can be used in either role.
	 */
	public static final CursorTransform DEFAULT_INSTANCE = new CursorTransform(0);
	public static final CursorTransform ALTERNATE_INSTANCE = new CursorTransform(1);

	// The argument is not used.
	public CursorTransform(int kind) {}

	@Override
	public Object apply(Object object) {
		// The input must be a Cursor, or the cast throws ClassCastException.
		return SQLiteEventStore.d0((Cursor)object);
	}

	@Override
	public Object parse(JsonReader reader) throws IOException {
		return CrashlyticsReportJsonTransform.f(reader);
	}
}
