// Stands in for the Qiniu upload SDK (com.qiniu.android.storage.UploadOptions): the optional
// per-upload settings; the app passes none.
package com.qiniu.android.storage;

public final class UploadOptions {
}
