/*
 * Sends a message to the Logger library at debug level.
 */
package com.syvitor.smartclass.helper;

import com.orhanobut.logger.Logger;

public class LoggerHelper {

    public static void logMessage(String message) {
        Logger.d(message);
    }
}
