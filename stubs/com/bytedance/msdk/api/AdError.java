/*
 * Stand-in for the ad mediation SDK (ad service, no network): a failed load's code and message.
 */
package com.bytedance.msdk.api;

public class AdError {
    /** The stand-in's only failure: the slot asks for no image size. */
    public static final int ERROR_CODE_AD_SIZE = 40001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
