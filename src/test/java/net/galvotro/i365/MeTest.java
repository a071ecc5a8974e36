package net.galvotro.i365;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

/** Base of the tests of the jobs reached from the "me" tab. */
public abstract class MeTest extends AppTest {

    /** MainActivity, once {@link #me} has launched it. */
    Activity main;

    /** Launches logged in as the seed user with this phone and opens the "me" tab, loaded. */
    void me(String phone) throws Exception {
        main = launchAs(phone);
        click("我的");
        waitFor("the me tab", () -> screenTexts().contains(phone));
    }

    /** In the dialog showing, clicks the view with this id. */
    static void inDialog(int id) throws Exception {
        assertTrue(dialog().findViewById(id).performClick());
    }

}
