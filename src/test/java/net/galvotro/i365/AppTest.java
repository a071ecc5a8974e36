package net.galvotro.i365;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.galvotro.i365.http.RetrofitClient;
import net.galvotro.i365.server.Server;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the tests that drive the app as a user does. It runs the stand-in backend (stubs/server)
 * in this JVM on the port of R.string.server_url, puts its state back to the seed before each test,
 * launches the app from the manifest's launcher activity and follows the screens the app starts.
 * The waits idle the paused main looper, moving its clock on, until a condition holds (10 s at most).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * System properties are shared by the whole JVM, so a server started by another Robolectric
     * sandbox is found here even though its classes differ.
     */
    private static final String RUNNING = "i365.server";
    private static AutoCloseable stopper;
    protected static Server server;

    /** The screen showing: the last activity the app started. */
    protected Activity activity;
    /** Every intent the app started, in order. */
    protected final List<Intent> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A server of another Robolectric sandbox (another class loader) may hold the port.
        Object running = System.getProperties().get(RUNNING);
        // The same stopper means this sandbox's server is running and is reused; a different one
        // is closed to free the port before starting here.
        if (running == null || running != stopper) {
            if (running != null) {
                ((AutoCloseable) running).close();
            }
            server = Server.start(Uri.parse(app().getString(R.string.server_url)).getPort());
            stopper = server::stop;
            System.getProperties().put(RUNNING, stopper);
        }
        // Every test starts from the seed state.
        server.reset();
    }

    /**
     * Waits until the app has no call to the server in flight; after each test too, so that no
     * reply lands in the next.
     */
    @After
    public void finishCalls() throws Exception {
        // The client is a private singleton; if it was never created there are no calls to wait
        // for.
        Field instance = RetrofitClient.class.getDeclaredField("retrofitClient");
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        instance.setAccessible(true);
        retrofit.setAccessible(true);
        if (instance.get(null) != null) {
            okhttp3.Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(instance.get(null))).callFactory()).dispatcher();
            waitFor("the app's calls", () -> calls.runningCallsCount() == 0);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as its icon does, the user granting the permissions it asks for. */
    protected Activity launch() throws Exception {
        String[] asked = app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        // All requested permissions are granted up front, so no permission prompt stops the
        // launch.
        shadowOf(app()).grantPermissions(asked);
        follow(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return activity;
    }

    /** A returning user, past the guide, logged in as the seed user with this phone: launches to MainActivity. */
    protected Activity launchAs(String phone) throws Exception {
        SPUtil.setData(app(), "guide", "ok");
        SPUtil.setData(app(), "token", server.state.login(server.state.user(phone)));
        launch();
        return waitFor(MainActivity.class);
    }

    /** Launches as {@link #launchAs} and opens the "me" tab, once it shows the user's phone; returns the main screen. */
    protected Activity openMe(String phone) throws Exception {
        Activity main = launchAs(phone);
        click("我的");
        waitFor("the me tab", () -> text(R.id.user_name).equals(phone));
        return main;
    }

    private void follow(Intent intent) throws Exception {
        started.add(intent);
        // Intents with no component are recorded but open no screen. Screens already built stay
        // alive, and only activity moves on.
        if (intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
        }
    }

    /** Runs what is due on the main looper after moving its clock on, and opens started screens. */
    protected void idle(long millis) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Each started screen is built in order, so a screen that starts another at setup is
        // followed too.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            follow(next);
        }
    }

    protected void idle() throws Exception {
        idle(0);
    }

    /** Idles until the condition holds; fails after 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) throws Exception {
        // The limit is wall-clock time, and each round also moves the looper's clock 100 ms on.
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(10)) {
            idle(100);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; showing " + activity);
            }
        }
    }

    /** Waits until the screen showing is of that class. */
    protected <T extends Activity> T waitFor(Class<T> screen) throws Exception {
        // Matches subclasses of the class too.
        waitFor(screen.getSimpleName(), () -> screen.isInstance(activity));
        return screen.cast(activity);
    }

    protected <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        assertTrue("no view " + id + " on " + activity, view != null);
        return view;
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** Picks the option showing this text in the options dialog. */
    protected void pick(String text) throws Exception {
        waitFor("the option " + text, () -> dialog() != null && find(dialog().getWindow().getDecorView(), text) != null);
        View row = find(dialog().getWindow().getDecorView(), text);
        // Climbs from the text to its row, so the item click carries the row's position in the
        // list.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    protected void click(View view) throws Exception {
        assertTrue("not enabled: " + view, view.isEnabled());
        // performClick returns false when the view has no click listener, so a dead label fails
        // here.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    protected void click(int id) throws Exception {
        click(view(id));
    }

    /** Clicks the visible text view that shows exactly this text, as a user taps a label. */
    protected void click(String text) throws Exception {
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" on " + activity, view != null);
        click(view);
    }

    protected static TextView find(View root, String text) {
        // Invisible and gone views are skipped along with their subtrees. The first match
        // depth-first is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        TextView found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    protected void type(int id, String text) throws Exception {
        // setText fires the field's text watchers, and the idle runs what they posted.
        this.<EditText>view(id).setText(text);
        idle();
    }

    /** Hands the last started activity's result back, as the system does. */
    protected void result(Intent data) throws Exception {
        // Always RESULT_OK, to the intent started last.
        shadowOf(activity).receiveResult(started.get(started.size() - 1), Activity.RESULT_OK, data);
        idle();
    }

    /** Picks the camera in ImgOptionsDialog; the camera, without EXTRA_OUTPUT, returns a thumbnail. */
    protected void takePhoto() throws Exception {
        click(dialog().findViewById(R.id.bt_camera));
        result(new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
    }

    /** The dialog showing, or null. */
    protected static Dialog dialog() {
        // Only the latest dialog is seen; an earlier one still showing under it counts as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible text views under a view, a line each. */
    protected static String texts(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // An empty text view still adds an empty line.
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts of the screen showing. */
    protected String screenTexts() {
        return texts(activity.getWindow().getDecorView());
    }
}
