package app.injection;

/**
 * Build constants of the app, as the Android build would generate them: a release build of
 * version 1.0.1 (21), the version the About screen shows.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 21;
}
