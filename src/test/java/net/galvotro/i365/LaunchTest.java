/*
 * Launches the app from its splash with server system info that each test sets beforehand, and
 * checks how the splash reacts. A kill switch keeps the app on the splash behind a dialog showing
 * the server's disable text, and a higher server version code brings up an update prompt; both
 * tests wait five seconds to show the splash does not move on by itself.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.galvotro.i365.ui.activity.StartActivity;

import org.junit.Test;

/** The splash reads the server's system info: its kill switch and its update prompt. */
public class LaunchTest extends AppTest {

    @Test
    public void disabledAppShowsTheTipAndStays() throws Exception {
        // An androidStatus of 0 is what turns the app off.
        server.state.sys().addProperty("androidStatus", 0);
        launch();
        waitFor("the disable tip", () -> dialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView())
                .contains(server.state.sys().get("disableContent").getAsString()));
        idle(5000);
        assertTrue(activity instanceof StartActivity);
        assertFalse(activity.isFinishing());
        // Only the launch itself has been started; nothing was opened past the splash.
        assertEquals(1, started.size());
    }

    @Test
    public void higherVersionPromptsTheUpdate() throws Exception {
        // One above the build's own version code.
        server.state.sys().addProperty("versionCode", BuildConfig.VERSION_CODE + 1);
        launch();
        waitFor("the update prompt", () -> dialog() != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("有新版本您需要更新吗？"));
        idle(5000);
        assertTrue(activity instanceof StartActivity);
    }
}
