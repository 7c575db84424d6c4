package com.valnovan.common.util;

import com.b.a.v;

import java.io.IOException;
import java.util.Date;

public class UnixDateTypeAdapter extends v {
    @Override
    public void a(com.b.a.d.c_2 out, Object value) throws IOException {
        // value must be a Date or null, or the cast throws.
        writeDate(out, (Date) value);
    }

    public void writeDate(com.b.a.d.c_2 out, Date value) throws IOException {
        if (value == null) {
            out.f();
        } else {
            // Whole seconds only; milliseconds are truncated. For example, 1500 ms is written as 1
            // and read back as 1000 ms.
            out.a(value.getTime() / 1000L);
        }
    }

    @Override
    public Object b(com.b.a.d.a_2 in) throws IOException {
        return readDate(in);
    }

    public Date readDate(com.b.a.d.a_2 in) throws IOException {
        if (in != null) {
            // stored as seconds, as written by writeDate
            long timestamp = in.l() * 1000L;
            return new Date(timestamp);
        }
        return null;
    }
}
