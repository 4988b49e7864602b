package be.mibetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.AppHost.waitFor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import be.mibetra.app.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    @Before
    public void start() throws Exception {
        AppHost.prepare();
        home = AppHost.launch();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts of the grid's items, laid out the way the screen would. */
    static List<String> items(RecyclerView grid, int titleId) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(text(grid.getChildAt(i), titleId));
        }
        return out;
    }

    RecyclerView grid(String fragmentTag, int gridId) {
        Fragment main = home.getSupportFragmentManager().findFragmentByTag("MAIN_TAG");
        Fragment f = fragmentTag.startsWith("f")
                ? main.getChildFragmentManager().findFragmentByTag(fragmentTag)
                : home.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        waitFor(() -> f != null && f.getView() != null
                && ((RecyclerView) f.getView().findViewById(gridId)).getAdapter() != null);
        return f.getView().findViewById(gridId);
    }

    RecyclerView pageGrid(int page) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MAIN_TAG").getChildFragmentManager()
                .findFragmentByTag("f" + page) != null);
        return grid("f" + page, R.id.sGridOp);
    }

    RecyclerView openOperator(int page, String operator) {
        RecyclerView ops = pageGrid(page);
        ops.getChildAt(items(ops, R.id.op_title).indexOf(operator)).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("PRD_TAG") != null);
        return grid("PRD_TAG", R.id.sGridPrd);
    }

    void flashPrintOff() {
        AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(home).prmDao().updateFlashPrint(false));
        waitFor(() -> shown(home.getWindow().getDecorView(), R.id.tvCaddy));
    }

    @Test
    public void startShowsInitBarAndFlashPrintOnAFreshInstall() {
        View root = home.getWindow().getDecorView();
        assertTrue(shown(root, R.id.lyTopInit));
        assertFalse(shown(root, R.id.lyTopOn));
        assertFalse(shown(root, R.id.lyTopOff));
        assertTrue(shown(root, R.id.iconFP));
        assertFalse(shown(root, R.id.tvCaddy));
        assertEquals(home.getString(R.string.app_name), text(root, R.id.btnHomeInit));
    }

    @Test
    public void browseTopSellersThenACategoryThenAnOperator() {
        View root = home.getWindow().getDecorView();
        assertEquals(List.of("Alpha Mobile", "Gamma Play"), items(pageGrid(0), R.id.op_title));
        waitFor(() -> text(root, R.id.btnBack).equals(home.getString(R.string.title_topsels)));

        ((ViewPager2) root.findViewById(R.id.vPager)).setCurrentItem(1, false);
        assertEquals(List.of("Alpha Mobile", "Beta Tel"), items(pageGrid(1), R.id.op_title));
        waitFor(() -> text(root, R.id.btnBack).equals("Mobile"));

        RecyclerView products = openOperator(1, "Beta Tel");
        assertEquals(List.of("Beta 15"), items(products, R.id.prd_subtitle));
    }

    /** The colour in the middle of a bitmap, 0 for none. */
    static int middle(Bitmap b) {
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour of the server's image at that path, e.g. "imgop/OP1". */
    static int serverColour(String path) {
        return middle(BitmapFactory.decodeStream(HomeActivityTest.class.getResourceAsStream("/" + path + ".png")));
    }

    /** Whether the app's image folder holds the server's image of that id, whole. */
    boolean written(String dir, String path, String id) {
        File file = new File(home.getDir(dir, 0), id + ".png");
        return middle(BitmapFactory.decodeFile(file.getPath())) == serverColour(path + "/" + id);
    }

    /** Whether the item's image view shows the server's image at that path, not the placeholder. */
    static boolean shows(View item, int imageId, String path) {
        Drawable d = ((ImageView) item.findViewById(imageId)).getDrawable();
        return d instanceof BitmapDrawable && middle(((BitmapDrawable) d).getBitmap()) == serverColour(path);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesAreDownloadedOnceThenShownOnTheNextVisit() {
        waitFor(() -> written("imgOpDir", "imgop", "OP1") && written("imgOpDir", "imgop", "OP3"));
        openOperator(0, "Alpha Mobile");
        waitFor(() -> written("imgPrdDir", "imgprd", "A10") && written("imgPrdDir", "imgprd", "A20"));

        home = AppHost.launch();
        RecyclerView ops = pageGrid(0);
        assertEquals(List.of("Alpha Mobile", "Gamma Play"), items(ops, R.id.op_title));
        waitFor(() -> shows(ops.getChildAt(0), R.id.op_image, "imgop/OP1")
                && shows(ops.getChildAt(1), R.id.op_image, "imgop/OP3"));
        RecyclerView products = openOperator(0, "Alpha Mobile");
        assertEquals(List.of("Alpha 10", "Alpha 20"), items(products, R.id.prd_subtitle));
        waitFor(() -> shows(products.getChildAt(0), R.id.prd_image, "imgprd/A10")
                && shows(products.getChildAt(1), R.id.prd_image, "imgprd/A20"));
    }

    @Test
    public void caddyCountersFollowTapsAndOpenTheCaddy() {
        View root = home.getWindow().getDecorView();
        flashPrintOff();
        RecyclerView products = openOperator(0, "Alpha Mobile");
        List<String> titles = items(products, R.id.prd_subtitle);
        assertEquals(List.of("Alpha 10", "Alpha 20"), titles);
        products.getChildAt(0).performClick();
        waitFor(() -> text(root, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 1, 1)));
        products = grid("PRD_TAG", R.id.sGridPrd);
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).performClick();
        waitFor(() -> text(root, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 1, 2)));
        products = grid("PRD_TAG", R.id.sGridPrd);
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).findViewById(R.id.btnCountMinus).performClick();
        waitFor(() -> text(root, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 1, 1)));
        products = grid("PRD_TAG", R.id.sGridPrd);
        items(products, R.id.prd_subtitle);
        products.getChildAt(1).performClick();
        waitFor(() -> text(root, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 2, 2)));

        root.findViewById(R.id.tvCaddy).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CDY_TAG") != null);
        assertEquals(titles, items(grid("CDY_TAG", R.id.sGridPrd), R.id.prd_subtitle));
        assertEquals(home.getString(R.string.title_caddy), text(root, R.id.btnBack));
    }

    @Test
    public void screensComeBackWhenTheActivityIsRecreated() {
        ((ViewPager2) home.findViewById(R.id.vPager)).setCurrentItem(1, false);
        pageGrid(1);
        home = AppHost.home.recreate().get();
        assertEquals(List.of("Alpha Mobile", "Beta Tel"), items(pageGrid(1), R.id.op_title));

        openOperator(1, "Beta Tel");
        home = AppHost.home.recreate().get();
        assertEquals(List.of("Beta 15"), items(grid("PRD_TAG", R.id.sGridPrd), R.id.prd_subtitle));

        AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(home).prmDao().updatePIsCon(1, "-"));
        waitFor(() -> shown(home.getWindow().getDecorView(), R.id.lyTopOn));
        home.findViewById(R.id.navigation_history).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HST_TAG") != null);
        home = AppHost.home.recreate().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HST_TAG").getView() != null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HST_TAG").getView().findViewById(R.id.btnSearch).isEnabled());
    }

    @Test
    public void bottomBarOpensLoginAndHistoryAndBackReturnsHome() {
        View root = home.getWindow().getDecorView();
        root.findViewById(R.id.navigation_dashboard).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("LGN_TAG") != null);
        assertEquals(home.getString(R.string.title_login), text(root, R.id.btnBack));

        root.findViewById(R.id.navigation_history).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HST_TAG") != null);
        View history = home.getSupportFragmentManager().findFragmentByTag("HST_TAG").getView();
        assertFalse(history.findViewById(R.id.btnSearch).isEnabled());
        assertEquals(home.getString(R.string.hist_usr_not_connected), text(history, R.id.tvError));

        home.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MAIN_TAG") != null
                && home.getSupportFragmentManager().findFragmentByTag("HST_TAG") == null);
    }
}
