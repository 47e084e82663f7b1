package rx.internal.util;

/**
 * Test host only: RxJava's own version loads android.os.Build through the system class loader, whose
 * un-instrumented copy fails under Robolectric; the tests run on a JVM, so RxJava is told it is not Android.
 */
public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    private PlatformDependent() {
    }

    public static boolean isAndroid() {
        return false;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION_IS_NOT_ANDROID;
    }

    static ClassLoader getSystemClassLoader() {
        return ClassLoader.getSystemClassLoader();
    }
}
