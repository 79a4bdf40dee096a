package com.velrilio.sdk;

/**
 * Stand-in for the mediation SDK's shared error constants.
 */
public class WindMillError {
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600100, "adapter load error");
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600101, "adapter play error");
    public static final WindMillError ERROR_AD_PLAY = new WindMillError(600102, "ad play error");
    public static final WindMillError ERROR_AD_LOAD_FAIL = new WindMillError(600103, "no ad");

    private final int errorCode;
    private String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
