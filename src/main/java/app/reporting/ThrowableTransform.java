package app.reporting;

import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;

public final class ThrowableTransform implements SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser {

	/**
	 * Both instances behave identically, so either can be used in either role.
	 */
	public static final ThrowableTransform DEFAULT_INSTANCE = new ThrowableTransform(0);
	public static final ThrowableTransform ALTERNATE_INSTANCE = new ThrowableTransform(1);

	// The argument is not used.
	public ThrowableTransform(int kind) {}

	@Override
	public Object apply(Object object) {
		// The input must be a Throwable, or the cast throws ClassCastException.
		return SQLiteEventStore.p((Throwable)object);
	}

	@Override
	public Object parse(JsonReader reader) throws IOException {
		return CrashlyticsReportJsonTransform.f(reader);
	}
}
