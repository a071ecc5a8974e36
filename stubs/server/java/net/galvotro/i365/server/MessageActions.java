package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The user's messages by kind, which the server writes with {@link State#message} when an
 * action changes the user's balances; platform messages (uid 0) go to every user. Also the
 * bulletins (an article's content) that the index and share screens show.
 */
final class MessageActions {
    private static final String[] KINDS = {"xf", "yd", "jd", "xjzh", null, "pt"};

    public static void register(Map<String, Action> actions) {
        actions.put("messages-getms", MessageActions::recent);
        actions.put("messages-pageList", MessageActions::list);
        actions.put("messages-bulletin", MessageActions::bulletin);
    }

    /** MsgRecent{xf, yd, jd, xjzh, pt}: the latest message of each kind. */
    static Object recent(Call call) {
        JsonObject user = call.needUser(), out = new JsonObject();
        for (int type = 1; type <= KINDS.length; type++) {
            List<JsonObject> msgs = messages(call.state, user, type);
            if (KINDS[type - 1] != null && !msgs.isEmpty()) {
                out.add(KINDS[type - 1], msgs.get(0));
            }
        }
        return out;
    }

    /** MsgPageIndex{type, page}: the user's messages of that kind, newest first. */
    static Object list(Call call) {
        return call.page(messages(call.state, call.needUser(), (int) call.num("type")));
    }

    /** Article{id}: the article with its content. */
    static Object bulletin(Call call) {
        JsonObject article = call.state.find("articles", "id", (int) call.num("id"));
        if (article == null) {
            throw Reply.fail(0, "文章不存在");
        }
        return article;
    }

    private static List<JsonObject> messages(State state, JsonObject user, int type) {
        int uid = user.get("uid").getAsInt();
        return IndexActions.newest(state.rows("messages").filter(m -> m.get("type").getAsInt() == type
                && (m.get("uid").getAsInt() == uid || m.get("uid").getAsInt() == 0)), "addtime");
    }
}
