package com.zalrivo.aframework.app;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler: logs the crash with the coprocessor's report text, then lets the
 * coprocessor close the app. Install it with
 * {@code Thread.setDefaultUncaughtExceptionHandler(new CrashProcessHandler(coprocessor))}.
 */
public class CrashProcessHandler implements Thread.UncaughtExceptionHandler {

    public interface ICoprocessor {
        String beforeProccess();

        void afterProcess();
    }

    private final ICoprocessor coprocessor;

    public CrashProcessHandler(ICoprocessor coprocessor) {
        this.coprocessor = coprocessor;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        Log.e("CrashProcessHandler", coprocessor.beforeProccess() + "Thread:" + thread.getName() + "\r\n" + trace);
        coprocessor.afterProcess();
    }
}
