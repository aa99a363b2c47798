// Stand-in for the outside logging library com.lib.logger, which no registry serves:
// it writes each message to android.util.Log at verbose level.
package com.lib.logger;

import android.util.Log;

public class Logger {

    public static void v(String tag, String message, boolean flag) {
        Log.v(tag, message);
    }
}
