package app.support;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;

public final class ReportPathParser implements m.a_2, CrashlyticsReportJsonTransform.ObjectParser {
    /**
     * Neither instance holds state, so callers can share either one.
     */
    public static final ReportPathParser primary = new ReportPathParser(0);
    public static final ReportPathParser secondary = new ReportPathParser(1);

    // The argument only tells the shared instances apart.
    public ReportPathParser(int i) {}

    @Override // m.a_2
    public Object apply(Object object) {
        return ((b1.b_2) object).getPath();
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.ObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        // The reader is advanced by the delegated call, and any IOException propagates unchanged.
        return CrashlyticsReportJsonTransform.a(jsonReader);
    }
}
