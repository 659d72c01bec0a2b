// Stands in for the fastui list library (not served by any registry; a small replacement): the
// callback of one page request.
package com.fastui.data.request;

import com.ralmebex.http.ApiResponse;

import java.util.List;

public interface RequestCallback<T> {

    void onResponse(ApiResponse<List<T>> response);

    void onCacheResponse(ApiResponse<List<T>> response);

    void onError(Throwable throwable);

    void onComplete();
}
