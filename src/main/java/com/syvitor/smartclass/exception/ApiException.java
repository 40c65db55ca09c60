/*
 * Checked exception for API errors, so callers must catch or declare it; getMessage returns msg.
 */
package com.syvitor.smartclass.exception;

public class ApiException extends Exception {
    public ApiException(String msg, int code) {
        super(msg);
    }
}
