/*
 * Holds a shop's detail data and fills different parts of the detail screen from it. The caller's
 * type value picks which group of views gets filled. The getters give the description, map
 * coordinates, image list and shop uid for use outside the views.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class ShopDetail extends BaseAdapterBean implements DisplayBean {

  private int count;
  private String shop_logo;
  private String shop_name;
  private String description;
  private int shop_uid;
  private String address;
  private String shop_tell;
  private double lng;
  private double lat;
  private List<String> shop_img;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    // Each type expects its own view array: 0 is phone, address and description; 1 is the review
    // count label; 2 is logo and name; 3 is the description alone. Any other type changes nothing.
    if (type == 0) {
      setText((TextView) views[0], shop_tell);
      setText((TextView) views[1], address);
      setText((TextView) views[2], description);
    } else if (type == 1) {
      // For example, a count of 12 shows as 评价（12）.
      setText((TextView) views[0], "评价（" + count + "）");
    } else if (type == 2) {
      loadImg((ImageView) views[0], shop_logo, activity);
      setText((TextView) views[1], shop_name);
    } else if (type == 3) {
      setText((TextView) views[0], description);
    }
  }

  public String getDescription() {
    return description;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public List<String> getShop_img() {
    return shop_img;
  }

  public int getShop_uid() {
    return shop_uid;
  }
}
