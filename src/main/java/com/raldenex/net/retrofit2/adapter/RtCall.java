package com.raldenex.net.retrofit2.adapter;

import retrofit2.Call;

/**
 * A Retrofit call whose callbacks run on the Android main thread.
 */
public interface RtCall<T> extends Call<T> {
}
