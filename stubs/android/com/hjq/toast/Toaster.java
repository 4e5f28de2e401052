// Stand-in for the Toaster library (com.hjq.toast, not served here): shows a short
// android.widget.Toast from any thread (posted to the main looper when called off it).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void showShort(CharSequence text) {
        final Application app = application;
        if (app == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
