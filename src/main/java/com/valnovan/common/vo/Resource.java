/*
 * Wraps a value with a load status, an optional message and an optional ErrorResult, with final
 * fields. Instances are built through the error, loading and success factories. Only error fills
 * message and error; loading and success leave both null.
 */
package com.valnovan.common.vo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    @Nullable
    public final ErrorResult error;

    public Resource(@NonNull Status status,
                    @Nullable T data,
                    @Nullable String message,
                    @Nullable ErrorResult error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    /**
     * The message comes first here, while the constructor takes data first.
     */
    public static <T> Resource<T> error(String message, @Nullable T data, ErrorResult error) {
        return new Resource<>(Status.ERROR, data, message, error);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses getClass, an instance of a subclass never equals a plain
        // Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        // The error field is not compared, so two ERROR results that differ only in error are
        // equal.
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Uses the same fields as equals, so equal objects hash alike. For example, status hash h
        // with null message and null data gives 31 × 31 × h = 961h.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
