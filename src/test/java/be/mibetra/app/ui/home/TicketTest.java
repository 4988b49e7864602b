/*
 * Prints two PINs through CaddyPrintDocAdapter, with the PrintFramework shadow driving layout and
 * write, then inspects the view the adapter built for each page. Native graphics mode lets the
 * bitmaps be created, compressed to PNG and measured.
 */
package be.mibetra.app.ui.home;

import static be.mibetra.app.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import be.mibetra.app.R;
import be.mibetra.app.db.TicketData;
import be.mibetra.app.http.ItemPin;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import standin.PrintFramework;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketTest {
    /**
     * Reads the adapter's private prdViews by reflection, so renaming that field breaks these
     * tests.
     */
    @SuppressWarnings("unchecked")
    public static List<View> pages(CaddyPrintDocAdapter adapter) throws Exception {
        Field f = CaddyPrintDocAdapter.class.getDeclaredField("prdViews");
        f.setAccessible(true);
        return (List<View>) f.get(adapter);
    }

    @Test
    public void onePagePerPinWithItsTextsBarcodeAndOperatorImage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Bitmap logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap opImage = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // OP1.png in imgOpDir is the operator image for the first PIN (MD5OP OP1); no file is
        // written for OP2.
        try (FileOutputStream out = new FileOutputStream(new File(ctx.getDir("imgOpDir", Context.MODE_PRIVATE), "OP1.png"))) {
            opImage.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gson gson = new Gson();
        // Gson's fromJson parses leniently, so unquoted names and single quotes are accepted.
        ItemPin withImage = gson.fromJson("{MD5ID:'A10',MD5OP:'OP1',P02:'C1001',P03:'Corner Shop',P05:'Alpha 10',"
                + "P07:'12/12/2026 10:00',P08:'12/12/2027',P09:'12345678901234',P10:'9876543210',P11:'Alpha prepaid card'}", ItemPin.class);
        ItemPin noSerial = gson.fromJson("{MD5ID:'B15',MD5OP:'OP2',P03:'Corner Shop',P05:'Beta 15',P09:'555'}", ItemPin.class);
        CaddyPrintDocAdapter adapter = new CaddyPrintDocAdapter(ctx, List.of(new TicketData(logo, withImage), new TicketData(logo, noSerial)));

        // Two PINs give two pages, counted in the written PDF and matched against the layout's
        // page count.
        assertEquals(2, PrintFramework.print(adapter, new File(ctx.getCacheDir(), "tickets.pdf")));
        // The print dialog lays the document out again when the printer or paper changes.
        assertEquals(2, PrintFramework.print(adapter, new File(ctx.getCacheDir(), "tickets.pdf")));
        List<View> pages = pages(adapter);
        // Still 2 after the second layout, so the adapter rebuilds prdViews instead of appending
        // to it.
        assertEquals(2, pages.size());
        View first = pages.get(0);
        assertEquals("C1001", text(first, R.id.tvShopRef));
        assertEquals("Corner Shop", text(first, R.id.tvShopName));
        assertEquals("Alpha 10", text(first, R.id.tvProductTitle));
        assertEquals("12345678901234", text(first, R.id.tvPin));
        assertEquals("S/N: 9876543210", text(first, R.id.tvSerial));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgBarcode).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) first.findViewById(R.id.imgBarcode)).getDrawable()).getBitmap());
        // A width of 30 is the operator image, not the 10-pixel logo.
        assertEquals(30, ((BitmapDrawable) ((ImageView) first.findViewById(R.id.imgProd)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, first.findViewById(R.id.tvDuplicata).getVisibility());

        View second = pages.get(1);
        // Without P02 the shop reference is empty, and this PIN's barcode view is gone.
        assertEquals("", text(second, R.id.tvShopRef));
        assertEquals("Corner Shop", text(second, R.id.tvShopName));
        assertEquals(View.GONE, second.findViewById(R.id.imgBarcode).getVisibility());
        // A width of 10 matches the logo; no OP2.png was written.
        assertEquals(10, ((BitmapDrawable) ((ImageView) second.findViewById(R.id.imgProd)).getDrawable()).getBitmap().getWidth());
    }
}
