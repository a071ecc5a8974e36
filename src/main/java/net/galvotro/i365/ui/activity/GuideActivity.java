/*
 * Runs a three-page onboarding pager with one dot per page, and the enter button takes the user to
 * MainActivity. The page-change listener moves the selected dot, using currentPosition as the
 * previous index, and shows the enter button only on the last page. On that last page the touch
 * listener tracks a drag in preX and treats a long enough leftward drag as tapping enter. onClick
 * records the guide flag through SPUtil before starting MainActivity.
 */
package net.galvotro.i365.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.util.SPUtil;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.bt_enter)
    TextView btEnter;
    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<ImageView> imgs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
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
        // The dot size is read from the circle_size dimension in pixels, and all three dots share
        // one params object; the 10-pixel margins are raw pixels, not dp.
        int size = (int) getResources().getDimension(R.dimen.circle_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(10, 0, 10, 10);
        // Three dots match the three images, so getChildAt(position) in onPageSelected always
        // finds a dot for positions 0 to 2.
        for (int i = 0; i < 3; i++) {
            View view = new View(this);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.guide_indicator_selector);
            indicator.addView(view);
        }
        // The first dot is selected by hand because currentPosition starts at 0 and nothing else
        // marks page 0 when the pager opens.
        indicator.getChildAt(0).setSelected(true);
        imgs.add(new ImageView(this));
        imgs.add(new ImageView(this));
        imgs.add(new ImageView(this));
        imgs.get(0).setBackgroundResource(R.mipmap.guide1);
        imgs.get(1).setBackgroundResource(R.mipmap.guide2);
        imgs.get(2).setBackgroundResource(R.mipmap.guide3);
        // The pager pages are the three ImageViews, and the adapter gets no titles.
        vp.setAdapter(new ListViewsAdapter<>(null, imgs));
        vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drag tracking only happens on the last page, index 2, where swiping further left
                // has no page to go to.
                if (vp.getCurrentItem() == 2) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            preX = event.getX();
                            break;
                        // Worked case: ACTION_DOWN at x=800 and a move to x=640 gives 800-640=160,
                        // which is more than 150, so enter fires; after preX is reset to 0, the
                        // difference is negative and cannot fire again.
                        case MotionEvent.ACTION_MOVE:
                            // ACTION_MOVE fires repeatedly; clearing preX, as ACTION_UP does,
                            // lets one drag call onClick only once.
                            if (preX - event.getX() > 150) {
                                preX = 0;
                                onClick(btEnter);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            preX = 0;
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles its
                // normal swiping.
                return false;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old dot must be cleared before currentPosition is overwritten, or two dots
                // would stay selected.
                indicator.getChildAt(currentPosition).setSelected(false);
                indicator.getChildAt(position).setSelected(true);
                currentPosition = position;
                if (position == 2) {
                    btEnter.setVisibility(View.VISIBLE);
                } else {
                    btEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds the x of the last ACTION_DOWN on the last page, and 0 when no drag is being tracked.
     */
    private float preX;
    /**
     * Index of the dot that is currently selected; it is read and then updated in onPageSelected.
     */
    private int currentPosition;

    @OnClick(R.id.bt_enter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_enter:
                // Stores "ok" under "guide" in preferences before MainActivity starts.
                SPUtil.setData(this, "guide", "ok");
                startActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Each page is the matching view in imgs, and instantiateItem returns that same view as the
     * key, so the identity check in isViewFromObject matches it.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imgs.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imgs.get(position));
        }
    }
}
