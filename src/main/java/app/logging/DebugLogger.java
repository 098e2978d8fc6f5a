package app.logging;

import com.google.android.gms.measurement.internal.zzfu;

public final class DebugLogger {

    /**
     * Passes msg to zza on whatever zze() returns from measurement.zzau().
     */
    public static void log(zzfu measurement, String msg) {
        measurement.zzau()
                .zze()
                .zza(msg);
    }

}
