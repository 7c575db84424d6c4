/*
 * Gson adapter that writes dates as whole Unix seconds and reads them back into Date, passing JSON
 * null through as null.
 */
package com.valnovan.common.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class UnixDateTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    public void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Integer division drops milliseconds, so 1500 ms is written as 1 and reads back as
            // 1000 ms.
            out.value(value.getTime() / 1000L);
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readDate(in);
    }

    public Date readDate(JsonReader in) throws IOException {
        // A null reader also yields null rather than throwing.
        if (in != null) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // stored as seconds, as written by writeDate
            long timestamp = in.nextLong() * 1000L;
            return new Date(timestamp);
        }
        return null;
    }
}
