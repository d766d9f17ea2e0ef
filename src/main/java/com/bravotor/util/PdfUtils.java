package com.bravotor.util;

import android.graphics.pdf.PdfDocument;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PdfUtils {

    public static int getA4Width() {
        return 595;
    }

    public static int getA4Height() {
        return 1000;
    }

    /**
     * Creates one page per view. Each page uses the given width and the view's own measured
     * height. Returns whether the file was written.
     */
    public static boolean createPdf(String path, int width, int height, List<View> views) {
        // A null or empty list writes no file.
        if (views == null || views.size() == 0) {
            return false;
        }

        PdfDocument pdfDocument = new PdfDocument();
        for (View view : views) {
            // The page width is exact, so text wraps there; the height is left free for the view's
            // full natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
            PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(width, view.getMeasuredHeight(), 1).create());
            view.draw(page.getCanvas());
            pdfDocument.finishPage(page);
        }
        // An existing file at this path is overwritten.
        File file = new File(path);
        FileOutputStream outputStream = null;
        boolean written = false;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            pdfDocument.writeTo(outputStream);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Closed only after writing, because the pages must still be open for writeTo.
        pdfDocument.close();
        return written;
    }
}
