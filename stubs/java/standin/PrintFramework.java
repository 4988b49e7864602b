package standin;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for Android's print framework and its printer (a device): PrintManager.print keeps the
 * document adapter that the app hands over, for the caller to drive as a print service would.
 * Registered as a Robolectric shadow in robolectric.properties.
 */
@Implements(PrintManager.class)
public class PrintFramework {
    public static final List<PrintDocumentAdapter> jobs = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        // Unlike Android, no print dialog opens and nothing drives the adapter; it is only kept,
        // and null comes back instead of a PrintJob.
        jobs.add(documentAdapter);
        return null;
    }

    /** Lays the document out and writes it to out as the print service does; returns its page count. */
    public static int print(PrintDocumentAdapter adapter, File out) throws IOException {
        PrintAttributes roll = new PrintAttributes.Builder()
                .setMediaSize(new PrintAttributes.MediaSize("roll58", "58 mm roll", 2283, 11000))
                .setResolution(new PrintAttributes.Resolution("r", "203 dpi", 203, 203))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        adapter.onStart();
        adapter.onLayout(null, roll, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                info[0] = i;
            }
        }, new Bundle());
        boolean[] written = new boolean[1];
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    written[0] = true;
                }
            });
        }
        adapter.onFinish();
        String pdf = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        if (info[0] == null || !written[0] || !pdf.startsWith("%PDF")) {
            throw new IOException("the document was not printed");
        }
        // The pages written, which the layout's page count must match.
        int pages = pdf.split("/Type /Page /", -1).length - 1;
        if (pages != info[0].getPageCount()) throw new IOException("layout and document differ");
        return pages;
    }
}
