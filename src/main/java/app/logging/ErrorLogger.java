package app.logging;

import com.google.android.gms.measurement.internal.zzfu;

public final class ErrorLogger {

    /**
     * Passes msg to zza on whatever zzk() returns from measurement.zzau().
     */
    public static void log(zzfu measurement, String msg) {
        measurement.zzau()
                .zzk()
                .zza(msg);
    }

}
