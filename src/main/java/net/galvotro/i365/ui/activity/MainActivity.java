/*
 * Hosts the app's four tabbed fragment pages and a location feed for them. initPages builds one
 * fragment per tab child, stores it as that tab's view tag and adds it hidden. Tab clicks then go
 * through selectPage, which hides the previous fragment and shows the tapped one; the fourth tab
 * first requires a login token. Location starts once permission is present, and each fix is passed
 * on the UI thread into a shared LocationOb, which notifies fragments that implement
 * LocationObserver. EventBus events can hide or show the tab bar, switch tabs and rebroadcast
 * location, and a second back press within 1.5 s posts an ExitEvent.
 */
package net.galvotro.i365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.zxing.client.android.CaptureActivity;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.LocationObserver;
import net.galvotro.i365.bean.event.ExitEvent;
import net.galvotro.i365.bean.event.LocationUpdateEvent;
import net.galvotro.i365.bean.event.TabSelectEvent;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.ui.fragment.FirstFragment;
import net.galvotro.i365.ui.fragment.FourthFragment;
import net.galvotro.i365.ui.fragment.ThirdFragment;
import net.galvotro.i365.ui.fragment.YouPinFragment;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs)
    LinearLayout tabs;
    /**
     * The tab view whose fragment is shown; null until the first selectPage, so the first call has
     * nothing to hide.
     */
    private View currentTab;
    /**
     * Set by the first back press and cleared 1500 ms later; while it is true, a back press exits.
     */
    private boolean isExit;
    /**
     * Observable that holds the latest fix and fans it out to the fragments registered in
     * initPages.
     */
    LocationOb locationOb;

    private void initListeners() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local so each anonymous listener captures the index of its own
            // tab.
            final int finalI = i;

            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    switch (finalI) {
                        // Index 3 is the fourth page; without a token the user is sent to
                        // LoginActivity and the current page stays shown.
                        case 3:
                            if (getToken() == null) {
                                startActivity(LoginActivity.class);
                            } else {
                                selectPage(v);
                            }
                            break;
                        default:
                            selectPage(v);
                    }
                }
            });
        }
        //默认选择第一个页面
        tabs.post(new Runnable() {
            @Override
            public void run() {
                selectPage(tabs.getChildAt(0));
            }
        });

    }

    private void initLocation() {
        // Creates the client without starting it; onResume calls start and onStop calls stop, and
        // both skip while it is still null.
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new MyLocationListenner());

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);            // 打开gps
        option.setCoorType("bd09ll");       // 设置坐标类型
        // Requests a fix every 100000 ms, that is every 100 seconds, with address details so
        // values such as the city are filled in.
        option.setScanSpan(100000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);

    }

    private void initPages() {
        locationOb = new LocationOb();
        // The loop indexes this array by tab position, so the tab bar must have at most four
        // children; child 0 gets FirstFragment and child 3 gets FourthFragment.
        Class[] fragmentClasses = new Class[]{FirstFragment.class, YouPinFragment.class, ThirdFragment.class, FourthFragment.class};

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Fragment fragment = null;
            try {
                // Fragments are built by reflection through their no-argument constructors; a
                // failure is printed and that tab gets no fragment tag.
                fragment = (Fragment) fragmentClasses[i].newInstance();
                if (fragment instanceof LocationObserver) {
                    locationOb.addObserver((LocationObserver) fragment);
                }

                // The tag links tab view to fragment; selectPage reads it back to hide and show
                // pages.
                tabs.getChildAt(i).setTag(fragment);
                // Every page is added hidden in one transaction, so switching tabs only toggles
                // visibility and each fragment keeps its state.
                transaction.add(R.id.content, fragment).hide(fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        transaction.commitAllowingStateLoss();
    }

    private void selectPage(View v) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentTab != null) {
            currentTab.setSelected(false);
            // Hide and show share one transaction, so the switch is applied in a single commit.
            transaction.hide((Fragment) currentTab.getTag());
        }
        v.setSelected(true);
        transaction.show((Fragment) v.getTag()).commitAllowingStateLoss();
        currentTab = v;
    }

    private void updateLocation() {
        // Asks only for fine location, and only when neither fine nor coarse is granted; the
        // answer arrives in onRequestPermissionsResult, which then calls initLocation.
        if (ActivityCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.requestPermisson(getSelf(), LOCATION_REQUSET_CODE, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            initLocation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Subscribe
    public void receiveDismissOrShowTab(String tag) {
        if ("dismiss".equals(tag)) {
            tabs.setVisibility(View.GONE);
        } else if ("show".equals(tag)) {
            tabs.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void receiveTabSelect(TabSelectEvent event) {
        // Goes through performClick so the same rules apply as for a tap, including the login
        // check on index 3.
        tabs.getChildAt(event.getIndex()).performClick();
    }

    @Subscribe
    public void receiveUpdateEvent(LocationUpdateEvent event) {
        // Sets LocationOb's first flag, then notifies every registered observer without waiting
        // for a new fix.
        locationOb.setFirst(true);
        locationOb.notifyObservers();
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void init() {
        // Pages must exist before the listeners, because the posted first selection reads the tag
        // that initPages sets.
        initPages();
        initListeners();
        updateLocation();
    }

    public void jump2Scan() {
        // Opens the zxing scanner; the scanned text comes back in onActivityResult under
        // SCAN_REQUSET_CODE.
        startActivityForResult(new Intent(getSelf(), CaptureActivity.class), SCAN_REQUSET_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_REQUSET_CODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            LogUtils.e(result);
            // A result made only of digits is just logged; any other text is handed to
            // RegisterActivity in the same Intent, so the "result" extra goes with it.
            if (!TextUtils.isDigitsOnly(result)) {
                data.setClass(getSelf(), RegisterActivity.class);
                startActivity(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (isExit) {
            postEvent(new ExitEvent());
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            isExit = true;
            // The Handler is created on the main thread, so the reset runs there after 1500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 1500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked; the location request in updateLocation asks for a
        // single permission.
        if (requestCode == LOCATION_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
        if (requestCode == CAMERA_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            jump2Scan();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLocClient != null) {
            mLocClient.start();
        }
        if (ActivityCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationOb.setBdLocation(mLocClient.getLastKnownLocation());
        }
    }

    @Override
    protected void onStop() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onStop();
    }

    /**
     * Logs each non-null fix and hands it to LocationOb through runOnUiThread; null fixes are
     * dropped.
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            } else {
                LogUtils.e(location.getCity() + location.getLongitude() + location.getLatitude());
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    locationOb.setBdLocation(location);
                }
            });
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

}
