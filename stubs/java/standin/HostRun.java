package standin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.HomeActivity;
import be.mibetra.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * STAND-IN for starting the app on a device: starts the vendor stand-in, then the launcher under
 * Robolectric, goes on to the home screen and prints what it shows. Run it with the README's run
 * command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
    @Test
    public void run() throws Exception {
        AppHost.prepare();
        System.out.println("vendor stand-in: " + AppHost.server.url());
        HomeActivity home = AppHost.launch();
        View root = home.getWindow().getDecorView();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("MAIN_TAG").getChildFragmentManager().findFragmentByTag("f0");
        AppHost.waitFor(() -> page != null && page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.sGridOp)).getAdapter() != null);
        RecyclerView grid = page.getView().findViewById(R.id.sGridOp);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        StringBuilder top = new StringBuilder();
        for (int id : new int[]{R.id.lyTopInit, R.id.lyTopOff, R.id.lyTopOn, R.id.lyInfos}) {
            collect(root.findViewById(id), top);
        }
        collect(root.findViewById(R.id.tvCaddy), top);
        System.out.println("top bar: " + top + (root.findViewById(R.id.iconFP).getVisibility() == View.VISIBLE ? " [flash print]" : ""));
        System.out.println("page title: " + ((TextView) root.findViewById(R.id.btnBack)).getText());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("operator: " + ((TextView) grid.getChildAt(i).findViewById(R.id.op_title)).getText());
        }
    }

    /** The texts of the shown views under v. */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
