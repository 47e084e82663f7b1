package com.fenvatia.cyzxsj.app;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception (time, device, stack) to the crash file, which the welcome
 * screen uploads and then deletes, and hands the exception on to the handler installed before.
 */
public class AppCrashManager implements Thread.UncaughtExceptionHandler {
    private static final AppCrashManager INSTANCE = new AppCrashManager();

    private File crashFile;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static AppCrashManager getInstance() {
        return INSTANCE;
    }

    /** Makes this the default handler (once); the crash file lies in the context's files dir. */
    public void install(Context context) {
        crashFile = new File(context.getFilesDir(), "crash.log");
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** The crash file if a crash has been written to it, else null. */
    public File getCrashFile() {
        return crashFile != null && crashFile.exists() ? crashFile : null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try (PrintWriter out = new PrintWriter(new FileWriter(crashFile, true))) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            out.println(Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + "), thread " + thread.getName());
            throwable.printStackTrace(out);
            out.println();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
