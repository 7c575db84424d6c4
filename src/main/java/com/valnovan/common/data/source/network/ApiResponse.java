/*
 * Wraps the outcome of one Retrofit call as a status code plus either a body or an error. The
 * throwable constructor covers failures with no response, recorded as code 500 with the exception
 * message. The response constructor keeps the body on success. On failure it reads the error body
 * once and tries to convert it to ErrorResult with the Retrofit instance's converters. It then
 * takes the message from that result, otherwise from the raw text, otherwise from the HTTP status
 * message.
 */
package com.valnovan.common.data.source.network;

import android.support.annotation.Nullable;

import com.valnovan.common.vo.ErrorResult;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Common class used by API responses. The error body, when the server sends one, is parsed into
 * errorCode.
 */
public class ApiResponse<T> {
    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;
    @Nullable
    public final ErrorResult errorCode;

    public ApiResponse(Throwable error) {
        // A failure without a response is recorded as 500, so isSuccessful returns false.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        errorCode = null;
    }

    public ApiResponse(Response<T> response, Retrofit retrofit) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
            errorCode = null;
        } else {
            body = null;
            ErrorResult result = null;
            String raw = null;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // A response body can only be read once, so its text is kept in raw and a new
                    // ResponseBody is built from it for the converter.
                    raw = errorBody.string();
                    if (retrofit != null && !raw.isEmpty()) {
                        Converter<ResponseBody, ErrorResult> converter =
                                retrofit.responseBodyConverter(ErrorResult.class, new Annotation[0]);
                        result = converter.convert(ResponseBody.create(errorBody.contentType(), raw));
                    }
                } catch (IOException | RuntimeException ignored) {
                }
            }
            errorCode = result;
            if (result != null && result.getMessage() != null) {
                errorMessage = result.getMessage();
            } else if (raw != null && !raw.isEmpty()) {
                errorMessage = raw;
            } else {
                errorMessage = response.message();
            }
        }
    }

    public boolean isSuccessful() {
        // Only 2xx codes count as success, so 204 is successful and 304 is not.
        return code >= 200 && code < 300;
    }
}
