/*
 * Shows a rating bar whose value comes from the "obj0" string extra; the screen sends no request.
 */
package net.galvotro.i365.ui.activity;

import android.widget.RatingBar;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

/**
 * The supervisor's promotion page for the star grade passed as "obj0".
 */
public class SupervisorPromotionActivity extends BaseActivity {
    @BindView(R.id.stars)
    RatingBar stars;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervisor_promotion;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "督导晋升";
    }

    @Override
    protected void init() {
        // For example, "3.5" sets a rating of 3.5. A value that is not a number throws
        // NumberFormatException, and a missing extra gives null and a NullPointerException.
        stars.setRating(Float.parseFloat(getIntent().getStringExtra("obj0")));
    }
}
