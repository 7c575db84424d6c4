/*
 * One-shot result wrapper: the success flag can be read any number of times, but the content is
 * handed out once.
 */
package com.valnovan.common.mvvm;

public class Event {
    private final boolean success;
    private final String content;

    private boolean handled = false;
    public Event(boolean success, String content) {
        this.success = success;
        this.content = content;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * The first call returns the content, even when it is null, and marks it handled; every later
     * call returns null.
     */
    public String getContentIfNotHandled() {
        if (handled) {
            return null;
        }

        handled = true;
        return content;
    }
}
