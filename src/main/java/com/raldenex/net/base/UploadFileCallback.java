package com.raldenex.net.base;

/**
 * Callback for file uploads; declared with T = XResponse<UploadFileBean>, so onSuccess gets the
 * whole envelope.
 */
public abstract class UploadFileCallback<T> extends XCallback<T> {
}
