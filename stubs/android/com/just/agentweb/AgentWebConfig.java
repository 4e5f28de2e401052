// Stand-in for the AgentWeb library (not served here): clearDiskCache deletes the WebView cache
// folders under the app's cache directory.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return;
        }
        for (String name : new String[] {"WebView", "org.chromium.android_webview", "webviewCache"}) {
            delete(new File(cacheDir, name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
