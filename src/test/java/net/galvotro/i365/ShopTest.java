package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.ui.activity.CateActivity;
import net.galvotro.i365.ui.activity.MapActivity;
import net.galvotro.i365.ui.activity.ShopDetailActivity;
import net.galvotro.i365.ui.activity.ShopListActivity;
import net.galvotro.i365.ui.activity.ShopSearchActivity;
import net.galvotro.i365.ui.fragment.ShopCommentFragment;
import net.galvotro.i365.ui.fragment.ShopSaleFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The shop search, the categories and their shop lists, a shop's page and the map route
 * to it, on a phone's screen (the shop page's tabs get the height left under its header).
 */
@Config(qualifiers = "w360dp-h640dp")
public class ShopTest extends AppTest {

    @Before
    public void forgetDistrict() {
        // The district is set through a static call, so one test's choice would otherwise carry
        // into the next.
        LocationOb.setDistrict(null);
    }

    /** A keyword finds the district's shops, nearest first, and a row opens its shop; no keyword, no search. */
    @Test
    public void searchFindsTheDistrictsShops() throws Exception {
        launchAs("13800000001");
        click(R.id.bt_search);
        waitFor(ShopSearchActivity.class);
        EditText keyword = view(R.id.et_search);
        ListView found = view(R.id.shop_list);
        // An empty keyword. After half a second the list must still have no adapter, so no search
        // went out.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(500);
        idle();
        assertEquals(null, found.getAdapter());

        type(R.id.et_search, "海岸城");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match in the district shows the not-found view, not an empty list.
        waitFor("none found in 福田区", () -> view(R.id.unfind).getVisibility() == View.VISIBLE);

        type(R.id.et_search, "美");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Visibility and row count are both waited on, because the list fills only when the answer
        // arrives.
        waitFor("the found", () -> found.getVisibility() == View.VISIBLE && found.getChildCount() == 2);
        assertEquals(View.GONE, view(R.id.unfind).getVisibility());
        assertTrue(texts(found.getChildAt(0)).startsWith("美丽人生美容院"));
        assertTrue(texts(found.getChildAt(1)).startsWith("车之家汽车美容"));
        // The second row is opened, so the test shows that a row opens its own shop and not the
        // first one.
        click(found.getChildAt(1));
        waitFor(ShopDetailActivity.class);
        waitFor("its page", () -> screenTexts().contains("车之家汽车美容，欢迎光临。"));
    }

    /** The categories by initial, started as its callers start it; a category's shops in the three orders. */
    @Test
    public void categoriesAndTheirShopsInThreeOrders() throws Exception {
        ((BaseActivity) launchAs("13800000001")).startActivity(CateActivity.class);
        // The categories are opened with BaseActivity.startActivity(Class), not an intent built
        // here.
        waitFor(CateActivity.class);
        ListView cates = view(R.id.cate_list);
        // The count is of initial rows, not categories. Row 1, "J", holds two.
        waitFor("the categories", () -> cates.getAdapter() != null && cates.getAdapter().getCount() == 7);
        assertEquals("G\n购物\n", texts(cates.getChildAt(0)));
        assertEquals("J\n酒店\n教育培训\n", texts(cates.getChildAt(1)));
        click("美食");
        waitFor(ShopListActivity.class);
        assertEquals("美食", this.<TextView>view(R.id.tv_title).getText().toString());
        ListView shops = view(R.id.shop_list);
        // Distance order is the default. The first row shows its distance, 541m.
        waitFor("by distance", () -> names(shops).equals("潮汕砂锅粥 老街牛肉火锅 港式甜品屋 川味小馆 椰林茶餐厅"));
        assertTrue(texts(shops.getChildAt(0)).contains("541m"));
        click(R.id.hot_filter);
        // Each filter reloads the list. Waiting on the names, not a count, catches the old order
        // still showing.
        waitFor("by sales", () -> names(shops).equals("潮汕砂锅粥 老街牛肉火锅 椰林茶餐厅 川味小馆 港式甜品屋"));
        click(R.id.rate_filter);
        waitFor("by comments", () -> names(shops).equals("港式甜品屋 潮汕砂锅粥 老街牛肉火锅 椰林茶餐厅 川味小馆"));
        // Only the chosen filter stays selected.
        assertTrue(view(R.id.rate_filter).isSelected() && !view(R.id.distance_filter).isSelected());
    }

    /** No categories on the server, an empty list. */
    @Test
    public void noCategoriesShowAnEmptyList() throws Exception {
        // An empty industries table must still give the list an adapter, with 0 rows.
        server.state.db.add("industries", new JsonArray());
        ((BaseActivity) launchAs("13800000001")).startActivity(CateActivity.class);
        waitFor(CateActivity.class);
        ListView cates = view(R.id.cate_list);
        waitFor("the list", () -> cates.getAdapter() != null);
        assertEquals(0, cates.getAdapter().getCount());
    }

    /**
     * A shop's page with its goods, its comments newest first and its info; the dial
     * button; the map button opens the map, which draws the route between the shop and the user.
     */
    @Test
    public void shopPageAndTheRouteToIt() throws Exception {
        // The third home row is the shop the page checks below expect.
        click(homeShops().getChildAt(2));
        waitFor(ShopDetailActivity.class);
        waitFor("the page", () -> screenTexts().contains("老街牛肉火锅，欢迎光临。") && screenTexts().contains("评价（2）"));
        assertTrue(screenTexts().contains("老街牛肉火锅 招牌2\n自营 | 份\n￥136.0 \t参考价"));
        this.<ViewPager>view(R.id.shop_pager).setCurrentItem(1);
        // (?s) lets .* cross line breaks, and the order of the two texts in the pattern asserts
        // newest first.
        waitFor("the comments, newest first", () -> screenTexts().matches("(?s).*环境不错，下次再来.*味道很好，服务周到.*"));
        this.<ViewPager>view(R.id.shop_pager).setCurrentItem(2);
        waitFor("the info", () -> this.<TextView>view(R.id.shop_phone).getText().toString().equals("0755-26660001"));
        assertEquals("深圳市福田区第 11 号", this.<TextView>view(R.id.shop_address).getText().toString());
        click(R.id.bt_dial);
        // The dial button starts a tel: intent with the shop's number.
        assertEquals("tel:0755-26660001", started.get(started.size() - 1).getDataString());
        click(R.id.bt_map);
        Intent geo = started.get(started.size() - 1);
        // The map button sends a geo: URI, latitude first. The app's own MapActivity is what
        // resolves it.
        assertEquals("geo:22.542745,114.03894", geo.getDataString());
        assertEquals(MapActivity.class.getName(), app().getPackageManager().resolveActivity(geo, 0).activityInfo.name);

        // Robolectric does not start the resolved activity, so the map is built from the same
        // intent.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, geo).setup().get();
        activity = map;
        click(R.id.walk);
        waitFor("the route", () -> overlays(map) != null && overlays(map).size() == 8);
        assertTrue(view(R.id.walk).isSelected() && !view(R.id.drive).isSelected());
    }

    /**
     * The goods and comments end their paging, also on an empty page, and can still be
     * pulled; a pull shows the first page once.
     */
    @Test
    public void shopPagesEndTheirPagingAndRefresh() throws Exception {
        click(homeShops().getChildAt(2));
        waitFor(ShopDetailActivity.class);
        ShopSaleFragment goods = page(ShopSaleFragment.class);
        ShopCommentFragment comments = page(ShopCommentFragment.class);
        this.<ViewPager>view(R.id.shop_pager).setCurrentItem(1);
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        // Later, 2 comments plus 11 copies make 13, and the count of 14 includes the load-more
        // footer.
        waitFor("two goods, two comments, paging ended", () -> count(goods) == 2 && scrolledToEnd(list) == 2);
        // The half second lets posted work run first: ending the paging must not disable the pull.
        idle(500);
        assertTrue(goods.getView().findViewById(R.id.refresh).isEnabled());
        assertTrue(comments.getView().findViewById(R.id.refresh).isEnabled());

        // After the pull the renamed good shows, with still 2 goods. So the first page replaces
        // the list; it is not appended.
        server.state.find("goods", "shop_uid", 2).addProperty("goodsname", "新品");
        goods.onRefresh();
        waitFor("the new page", () -> texts(goods.getView()).contains("新品"));
        assertEquals(2, count(goods));

        JsonArray rows = server.state.table("comments");
        for (int i = 0; i < 11; i++) {
            rows.add(rows.get(0).deepCopy());
        }
        comments.onRefresh();
        waitFor("the end of 13 comments", () -> scrolledToEnd(list) == 14 && list.findViewById(R.id.load_more_end) != null
                && list.findViewById(R.id.load_more_end).getVisibility() == View.VISIBLE);
    }

    /** Scrolls a page's list to its last row, as a user does; the rows it then holds, with the footer. */
    private static int scrolledToEnd(RecyclerView list) {
        // Reaching the last row is what asks for the next page. The count is read at once, so
        // waitFor calls this again until pages arrive.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return list.getAdapter().getItemCount();
    }

    /** The map button waits for the shop's place; a route asked before the first fix is drawn when it comes. */
    @Test
    public void mapWaitsForItsPlaces() throws Exception {
        RecyclerView home = homeShops();
        // With the shops table emptied after the home list has loaded, the page has no place and
        // the map button starts nothing.
        server.state.db.add("shops", new JsonArray());
        click(home.getChildAt(2));
        waitFor(ShopDetailActivity.class);
        this.<ViewPager>view(R.id.shop_pager).setCurrentItem(2);
        idle();
        int opened = started.size();
        click(R.id.bt_map);
        assertEquals(opened, started.size());

        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:22.542745,114.03894"))).create();
        activity = map.get();
        click(R.id.walk);  // before the first fix, which the created map has only asked for
        // Starting the map lets the first fix arrive. The walk route asked for earlier must then
        // be drawn.
        map.start().resume().visible();
        waitFor("the route", () -> overlays(map.get()) != null && overlays(map.get()).size() == 8);
    }

    /** Launches as the seed user; the home tab's shops once their first page shows. */
    private RecyclerView homeShops() throws Exception {
        launchAs("13800000001");
        RecyclerView home = view(R.id.shop_list);
        // Ten rows are the home tab's first page.
        waitFor("the shops", () -> home.getAdapter().getItemCount() == 10);
        return home;
    }

    /** The shop page's fragment of that class. */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        // Fails with the missing page's name instead of a null pointer later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows a page's list holds. */
    private static int count(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // This reads the adapter's data, so the footer is not counted, unlike scrolledToEnd.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The shop names in list order, joined by single spaces. It is empty while the list has no
     * adapter.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.append(i > 0 ? " " : "").append(((Shop) list.getAdapter().getItem(i)).shop_name);
        }
        return names.toString();
    }

    /** The lines MapActivity has drawn: the stand-in map keeps none of its own. */
    private static List<?> overlays(MapActivity map) {
        try {
            // Read by reflection from the private field overlayList. If that field is renamed,
            // this throws an AssertionError.
            Field overlays = MapActivity.class.getDeclaredField("overlayList");
            overlays.setAccessible(true);
            return (List<?>) overlays.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
