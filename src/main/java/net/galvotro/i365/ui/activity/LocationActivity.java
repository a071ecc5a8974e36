/*
 * Lets the user choose a province, then a city, then a district, on three swipeable list pages.
 * When the user confirms a page, the pager moves to the next page. Selecting a page requests the
 * region list for the option picked on the previous page. Confirming the last page stores its area
 * name as the district, posts a LocationUpdateEvent and closes the screen. Tapping the
 * current-location text instead clears the district and closes the screen.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.LocationUpdateEvent;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.response.Region;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.OptionListView;

public class LocationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  @BindView(R.id.current_location)
  TextView currentLocation;
  @BindView(R.id.location_tab)
  TabLayout locationTab;
  @BindView(R.id.location_pagers)
  ViewPager locationPagers;

  List<OptionListView> regionlistViews;

  @Override
  public int getLayoutId() {
    return R.layout.activity_location;
  }

  @Override
  public BaseRequest getRequest() {
    return null;
  }

  @Override
  protected String getTitleName() {
    return "选择目的地";
  }

  @Override
  protected void init() {
    // A null location or an empty district both fall back to the fixed default district name shown
    // in the label.
    String district = null;
    if (LocationOb.getBdLocation() != null) {
      district = LocationOb.getBdLocation().getDistrict();
    }
    currentLocation.setText(TextUtils.isEmpty(district) ? "福田区" : district);
    regionlistViews = new ArrayList<>();
    for (int i = 0; i < 3; i++
        ) {
      // The loop variable is copied to a final local so the anonymous listener can capture it.
      // Confirming page 0 moves to page 1.
      final int finalI = i;
      // the last page confirms the choice, earlier pages advance to the next one
      regionlistViews.add(new OptionListView(getSelf(), null, i == 2 ? new OptionListView.ConfirmListener() {
        @Override
        public void confirm() {
          // The cast assumes the third page's selected object is a Region.
          LocationOb.setDistrict(((Region) regionlistViews.get(2).getObj()).getAreaName());
          postEvent(new LocationUpdateEvent());
          finish();
        }
      } : new OptionListView.ConfirmListener() {
        @Override
        public void confirm() {
          locationPagers.setCurrentItem(finalI + 1, true);
        }
      }));
    }
    locationPagers.setAdapter(new ListViewsAdapter<OptionListView>(new String[]{"省份", "城市", "区县"}, regionlistViews));
    locationTab.setupWithViewPager(locationPagers);
    locationPagers.addOnPageChangeListener(this);
    // Only page 0 is loaded here, starting from Region(0). Later pages load lazily through
    // onPageSelected.
    requestData(0, new Region(0));
  }

  private void requestData(final int index, Object obj) {
    // The result always replaces the adapter of the list at index. If the request fails, nothing
    // happens and that list keeps its previous contents.
    handleNoTip(new BaseRequest(obj, TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
      @Override
      public void handle(List<Region> data) {
        regionlistViews.get(index).setOptionAdapter(new OptionListAdapter<Region>(data, getSelf()));
      }

      @Override
      public void fail() {

      }
    });
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Page 0 is skipped because init already loaded it. Returning to a page requests its list
    // again, using whatever the previous page currently has selected.
    if (position > 0) {
      requestData(position, regionlistViews.get(position - 1).getObj());
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @OnClick(R.id.current_location)
  public void onViewClicked() {
    // A null district is posted the same way as a chosen one, so listeners of LocationUpdateEvent
    // must handle a cleared district.
    LocationOb.setDistrict(null);
    postEvent(new LocationUpdateEvent());
    finish();
  }
}
