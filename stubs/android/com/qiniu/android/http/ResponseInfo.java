// Stands in for the Qiniu upload SDK (com.qiniu.android.http.ResponseInfo): the outcome of one
// upload, the HTTP status and the error the upload server (here the backend stand-in) gave.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** Status code of a request that got no HTTP answer. */
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
