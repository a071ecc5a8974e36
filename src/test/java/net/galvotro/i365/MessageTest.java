/*
 * Opens the member's message screen from the "me" tab and checks the latest message of each kind,
 * then opens two kinds' lists. Each step waits for the server's data before it asserts.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.galvotro.i365.ui.activity.MsgListActivity;
import net.galvotro.i365.ui.activity.MyMsgActivity;

import org.junit.Test;

/** The user's latest message of each kind, and a kind's list. */
public class MessageTest extends MeTest {

    @Test
    public void messagesByKind() throws Exception {
        openMe("13800000001");
        click(R.id.bt_message);
        MyMsgActivity msgs = waitFor(MyMsgActivity.class);
        waitFor("the latest messages", () -> screenTexts().contains("银豆指数到账"));
        assertEquals("消费成功", texts(view(R.id.consume_msg)).trim());
        assertEquals("平台升级公告", texts(view(R.id.platform_msg)).trim());
        // The cash kind has no latest message for this user, so after trimming its slot must be
        // empty.
        assertEquals("", texts(view(R.id.cash_msg)).trim());

        click(R.id.bt_silverbean_msg);
        waitFor(MsgListActivity.class);
        waitFor("the silver bean messages", () -> screenTexts().contains("您获得银豆指数68.00"));
        assertTrue(screenTexts().contains("银豆指数消息"));
        assertFalse(screenTexts().contains("消费成功"));

        // The list screen is now current, so the saved message screen is made current again for
        // the next click to reach its platform button.
        activity = msgs;
        click(R.id.bt_platform_msg);
        waitFor(MsgListActivity.class);
        waitFor("the platform messages", () -> screenTexts().contains("届时暂停服务两小时"));
    }
}
