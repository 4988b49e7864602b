/*
 * Turns a list of tickets into a print job with one page per ticket. onLayout inflates a view for
 * each ticket and fills it from the pin fields. Each view gets an image file named after the pin's
 * MD5OP value, or the fallback logo, plus a Code 128 barcode of the serial. It is then measured
 * and laid out 384 px wide. onWrite draws those prepared views onto PDF pages, so it relies on the
 * print framework calling onLayout before onWrite.
 */
package be.mibetra.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.mibetra.app.R;
import be.mibetra.app.db.TicketData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lays out each TicketData as a ticket view and writes one PDF page per ticket.
 */
public class CaddyPrintDocAdapter extends PrintDocumentAdapter {
    private final Context context;
    private final List<TicketData> tickets;

    /**
     * Filled by onLayout and read by onWrite; this list is the only state the two callbacks share.
     */
    private List<View> prdViews;
    /**
     * Exact measure width for every ticket view, and the base for the barcode width.
     */
    private static final int PRINTABLE_WIDTH_PX = 384;
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    /**
     * When true, each ticket shows its duplicate marker view; the two-argument constructor leaves
     * it off.
     */
    private boolean isDuplicata = false;
    public CaddyPrintDocAdapter(Context ctx, List<TicketData> tickets) {
        // Keeping the application context means the adapter holds no reference to the activity
        // that started the print job.
        this.context = ctx.getApplicationContext();
        // A null list becomes empty, which gives no views and an unknown page count.
        this.tickets = tickets != null ? tickets : Collections.emptyList();
        this.prdViews = new ArrayList<>();
        isDuplicata = false;
}
    public CaddyPrintDocAdapter(Context ctx, List<TicketData> tickets, boolean duplicata) {
        this.context = ctx.getApplicationContext();
        this.tickets = tickets != null ? tickets : Collections.emptyList();
        this.prdViews = new ArrayList<>();
        isDuplicata = duplicata;
    }
    // ------------------------------------------------
    // 1) onLayout: define page count and document info
    // ------------------------------------------------
    @SuppressLint("MissingInflatedId")
    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each layout pass starts from an empty list, so a second onLayout call adds no duplicate
        // page.
        prdViews.clear();
        for (int i = 0; i < tickets.size(); i++) {
            // The view is inflated with no parent; it is measured and laid out by hand below
            // instead of being attached anywhere.
            View lv = inflater.inflate(R.layout.ticket_layout, null, false);
            TicketData row = tickets.get(i);
            //-logo's local imagez
            ImageView imgOpImg = lv.findViewById(R.id.imgProd);
            // Images are looked up in the app-private imgOpDir as <MD5OP>.png; decodeFile returns
            // null for a missing or unreadable file, and that null selects the logo.
            File imgOpDir = this.context.getDir("imgOpDir", Context.MODE_PRIVATE);
            File imgOpPath = new File(imgOpDir, String.format("%s.png", row.pin.getMD5OP()));
            Bitmap myOpImg = BitmapFactory.decodeFile(imgOpPath.getAbsolutePath());
            if (myOpImg != null) {
                imgOpImg.setImageBitmap(myOpImg);
            } else {
                imgOpImg.setImageBitmap(row.logo);//-no image found, default one used
            }
            //-data
            TextView tvShopRef = lv.findViewById(R.id.tvShopRef);
            TextView tvPurchaseDate = lv.findViewById(R.id.tvPurchaseDate);
            TextView tvShopName = lv.findViewById(R.id.tvShopName);
            TextView tvProductTitle = lv.findViewById(R.id.tvProductTitle);
            TextView tvPin = lv.findViewById(R.id.tvPin);
            TextView tvExpireDate = lv.findViewById(R.id.tvExpireDate);
            TextView tvDescription = lv.findViewById(R.id.tvDescription);
            TextView tvSerial = lv.findViewById(R.id.tvSerial);
            ImageView imgBarcode = lv.findViewById(R.id.imgBarcode);


            TextView tvDuplicata = lv.findViewById(R.id.tvDuplicata);

            // A null field prints as empty text; the expiry and serial lines get their label only
            // when a value is present.
            tvShopRef.setText(row.pin.getP02() != null ? row.pin.getP02() : "");
            tvShopName.setText(row.pin.getP03() != null ? row.pin.getP03() : "");
            tvPurchaseDate.setText(row.pin.getP07() != null ? row.pin.getP07() : "");
            tvProductTitle.setText(row.pin.getP05() != null ? row.pin.getP05() : "");
            tvPin.setText(row.pin.getP09() != null ? row.pin.getP09() : "");
            tvExpireDate.setText(row.pin.getP08() != null ? "Expiry Date: " + row.pin.getP08() : "");
            tvDescription.setText(row.pin.getP11() != null ? row.pin.getP11() : "");
            tvSerial.setText(row.pin.getP10() != null ? "S/N: " + row.pin.getP10() : "");
            tvDuplicata.setVisibility(isDuplicata ? View.VISIBLE : View.GONE);
            // A barcode is drawn only for a non-blank serial, and the trimmed value is what gets
            // encoded.
            if (row.pin.getP10() != null && !row.pin.getP10().trim().isEmpty()) {
                try {
// Choose a width that fits your header. You can bind to actual pixels if you prefer.
                    int targetWidthPx = Math.min(PRINTABLE_WIDTH_PX - 24, 360); // keep some padding
                    int targetHeightPx = 96; // adjust height of barcodeImage in XML accordingly
                    Bitmap barcodeBmp = createCode128(row.pin.getP10().trim(), targetWidthPx, targetHeightPx);
                    imgBarcode.setImageBitmap(barcodeBmp);
                } catch (Exception e) {
// If encoding fails, hide the barcode and fallback to text S/N
                    imgBarcode.setVisibility(View.GONE);
                }
            } else {
                imgBarcode.setVisibility(View.GONE);
            }

            // Measure at exact printer width; height flexible
            int widthSpec = View.MeasureSpec.makeMeasureSpec(PRINTABLE_WIDTH_PX, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            lv.measure(widthSpec, heightSpec);
            // Layout gives the view and its children their positions; without it, draw in onWrite
            // would render nothing useful.
            lv.layout(0, 0, lv.getMeasuredWidth(), lv.getMeasuredHeight());
            prdViews.add(lv);
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("tickets_58mm.pdf")
        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
        .setPageCount(tickets.size()>0 ? tickets.size() : PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
        .build();
        // Passing true marks the layout as changed, so the framework asks for a fresh write.
        callback.onLayoutFinished(info, true);
}
    // ------------------------------------------------
    // 2) onWrite: render each page as PDF
    // ------------------------------------------------
    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        PdfDocument pdfDoc = new PdfDocument();
        try {
            // Cancellation is checked only once, before any page is drawn.
            if (cancellationSignal.isCanceled()) {
                pdfDoc.close();
                callback.onWriteCancelled();
                return;
            }
            for (int i = 0; i < prdViews.size(); i++) {
                // The page size equals the view's measured size, read as PDF points, so a 384 px
                // wide view gives a 384-point-wide page; page numbers start at 1.
                PdfDocument.PageInfo pi = new PdfDocument.PageInfo.Builder(prdViews.get(i).getMeasuredWidth(), prdViews.get(i).getMeasuredHeight(), i + 1).create();
                PdfDocument.Page page = pdfDoc.startPage(pi);
                Canvas canvas = page.getCanvas();
                prdViews.get(i).draw(canvas);
                pdfDoc.finishPage(page);
        }
        // Every prepared page is written whatever ranges were requested, and ALL_PAGES is reported
        // to match.
        pdfDoc.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            pdfDoc.close();
    }}
    // -- Scale a bitmap down to the given width, keeping its aspect ratio --
    private Bitmap scaleToWidth(Bitmap src, int targetWidthPx) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        if (w <= targetWidthPx) {
            return src;
        }
        float scale = (float) targetWidthPx / w;
        int targetHeightPx = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(src, targetWidthPx, targetHeightPx, true);
}
    /**
     * Errors from ZXing, such as characters Code 128 cannot encode, propagate to onLayout, which
     * then hides the barcode.
     */
    private Bitmap createCode128(String content, int targetWidthPx, int targetHeightPx) throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 2); // allow smaller quiet zone
        BitMatrix matrix = writer.encode(content, BarcodeFormat.CODE_128, targetWidthPx, targetHeightPx, hints);
        // The bitmap takes the matrix's own size rather than the requested one, since the writer
        // may return a wider matrix when the content needs more modules.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Pixels are set one at a time, so a 360x96 barcode takes 34,560 setPixel calls per
        // ticket.
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        return bmp;
}}
