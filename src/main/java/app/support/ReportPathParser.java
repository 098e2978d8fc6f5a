/*
 * Maps a SupportSQLiteDatabase to its file path through apply. The constructor discards its
 * argument, so the shared primary and secondary instances behave the same. Input that is not a
 * SupportSQLiteDatabase fails the cast with ClassCastException.
 */
package app.support;

import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;

public final class ReportPathParser implements Function<Object, Object> {
    public static final ReportPathParser primary = new ReportPathParser(0);
    public static final ReportPathParser secondary = new ReportPathParser(1);

    // The argument only tells the shared instances apart.
    public ReportPathParser(int kind) {}

    @Override // androidx.arch.core.util.Function
    public Object apply(Object object) {
        return ((SupportSQLiteDatabase) object).getPath();
    }
}
