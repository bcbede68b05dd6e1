/*
 * Gson fills both fields by key; they have getters but no setters.
 */
package com.renbezo.base;

/**
 * Reply of the member API with no payload: "ok" tells whether the call succeeded and "info"
 * carries the server's message. Gson fills both from the JSON keys of the same name.
 */
public class JsonBase {
    /** "true" (or true) when the server accepted the call. */
    private boolean ok;
    /** Message for the user, shown as a toast by most callers. */
    private String info;

    /**
     * A reply without "ok" leaves this false, so it reads as a failure.
     */
    public boolean isOk() {
        return ok;
    }

    public String getInfo() {
        return info;
    }
}
