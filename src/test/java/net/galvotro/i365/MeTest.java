package net.galvotro.i365;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

/** Base of the tests of the jobs reached from the "me" tab. */
public abstract class MeTest extends AppTest {

    /** MainActivity, once {@link #openMe} has launched it. */
    Activity main;

    /** In the dialog showing, clicks the view with this id. */
    static void inDialog(int id) throws Exception {
        // performClick returns false when no click listener ran, so a view that ignores the click
        // fails here. A missing view or dialog throws instead.
        assertTrue(dialog().findViewById(id).performClick());
    }

}
