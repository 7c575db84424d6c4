/*
 * Each renderer reads the whole document when it is constructed and keeps its page count and the
 * size of the first matching MediaBox. Every page it opens is a real Page object whose shadow
 * returns that size, so the page count and page size match the file. Rendering and closing do
 * nothing.
 */
package com.valnovan.customer.ui.order.detail;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the platform's PDF renderer, whose native library the test host lacks: it reads
 * the page count and the first page's size from the document and renders nothing.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private int pageCount;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Reads the descriptor into memory until read returns -1 or 0.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        // ISO-8859-1 maps each byte to one char, so binary streams in the file cannot break the
        // decoding and the patterns see the raw bytes.
        String pdf = out.toString(StandardCharsets.ISO_8859_1.name());
        // Without DOTALL, .*? does not cross a line break, so /Count must follow /Type /Pages on
        // the same line; the first such match is used.
        Matcher count = Pattern.compile("/Type /Pages .*?/Count (\\d+)").matcher(pdf);
        // Only boxes starting at 0 0 with integer width and height match, and the first one gives
        // the size of every page.
        Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(pdf);
        // A file lacking the header, a page count or a box is rejected as unreadable; a one-byte
        // file fails at the header check.
        if (!pdf.startsWith("%PDF") || !count.find() || !box.find()) throw new IOException("not a PDF");
        pageCount = Integer.parseInt(count.group(1));
        width = Integer.parseInt(box.group(1));
        height = Integer.parseInt(box.group(2));
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calls the Page constructor reflectively; ShadowPage's empty constructor replaces the
        // real one, so no native page is opened.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        ShadowPage shadow = org.robolectric.shadow.api.Shadow.extract(page);
        // The index and the renderer's size are copied onto the page's shadow, and the getters
        // below return them.
        shadow.index = index;
        shadow.width = width;
        shadow.height = height;
        return page;
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        int index;
        int width;
        int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        /**
         * Leaves the bitmap unchanged.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect rect, Matrix matrix, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
