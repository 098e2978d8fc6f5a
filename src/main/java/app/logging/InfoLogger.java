package app.logging;

import com.google.android.gms.measurement.internal.zzfu;

public final class InfoLogger {

    /**
     * Passes msg to zza on whatever zzb() returns from measurement.zzau().
     */
    public static void log(zzfu measurement, String msg) {
        measurement.zzau()
                .zzb()
                .zza(msg);
    }

}
