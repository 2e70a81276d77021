// Stand-in for com.google.firebase:firebase-auth (not served here): a sign-in or token failure with its
// error code ("ERROR_" + the sign-in server's error, or ERROR_NETWORK_REQUEST_FAILED).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
