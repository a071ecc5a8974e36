package net.galvotro.i365;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.galvotro.i365.ui.activity.GuideActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README, run by tools/start.sh against the server it started): launches the app from
 * the launcher, lets the main looper run until the first screens have loaded (through the guide on
 * a first run, until the home tab shows its shops), prints the activity showing and writes its
 * screenshot to target/screenshots/StartApp.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    /** Not a @Before here: tools/start.sh has started the server. */
    @Override
    public void startServer() {
    }

    @Test
    public void start() throws Exception {
        launch();
        // Where the splash goes depends on whether the app has run before.
        waitFor("the splash to move on", () -> !(activity instanceof StartActivity));
        if (activity instanceof GuideActivity) {
            System.out.println("StartApp: first run, the guide shows; entering");
            // The enter button is on the third guide page, index 2.
            this.<ViewPager>view(R.id.vp).setCurrentItem(2);
            idle();
            click(R.id.bt_enter);
            waitFor(MainActivity.class);
        }
        waitFor("the home tab's shops and notices", () -> texts(view(R.id.shop_list)).contains("￥")
                && this.<ViewGroup>view(R.id.announcement).getChildCount() > 0);
        // Logos load after the rows, so the shot waits for the first row's image.
        waitFor("the shop logos",
                () -> ((ImageView) view(R.id.shop_list).findViewById(R.id.shop_img)).getDrawable() != null);
        // A second more lets posted drawing work finish before the capture.
        idle(1000);
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes this draw real pixels, so the bitmap matches the decor view's
        // size on a 360x640dp xhdpi screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir property overrides the folder.
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "StartApp.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: showing " + activity.getClass().getSimpleName() + ", screenshot " + png);
    }
}
