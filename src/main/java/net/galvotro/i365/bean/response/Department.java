/*
 * Holds a department entry and draws its grade as icons in a star container. Grades 1 to 5 give
 * that many star images, grades above 5 give a single global icon, and zero or negative grades
 * leave the container empty.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.autolayout.AutoLinearLayout;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Department extends BaseAdapterBean implements DisplayBean {

    public String phone;
    public int id;
    public String completed;
    public int grade;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        AutoLinearLayout ll_star = (AutoLinearLayout) view[0];
        // Clearing first matters because the container may already hold icons from an earlier
        // bind, and every branch below only adds views.
        ll_star.removeAllViews();
        if (grade > 0 && grade <= 5) {
            for (int i = 0; i < grade; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setImageResource(R.mipmap.icon_stars);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each star gets a 10-pixel left margin, so a grade of 3 yields three spaced icons
                // in a row.
                layoutParams.setMargins(10, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                // The layout was cleared above, so a reused row shows only this grade's icons.
                ll_star.addView(imageView);
            }
        } else if (grade > 5) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.mipmap.icon_global);
            ll_star.addView(imageView);
        }
    }
}
