/*
 * Holds the facts of one failed fetch; only the HTTP code can change after construction, so a
 * parser can build the object before the code is known.
 */
package com.hihonor.hm.remoteconfigcore.net;

/** Why a fetch failed: the HTTP code, the service's status code and message, or the exception. */
public class FailureInfo {
    /**
     * Not final, so setHttpCode can fill it in after FailureInfoAdapter leaves it at 0.
     */
    private int httpCode;
    private final int statusCode;
    private final String statusMessage;
    private final Exception exception;

    public FailureInfo(int httpCode, int statusCode, String statusMessage, Exception exception) {
        this.httpCode = httpCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.exception = exception;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Exception getException() {
        return exception;
    }
}
