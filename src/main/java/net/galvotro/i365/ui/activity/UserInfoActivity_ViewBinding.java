/*
 * Connects a user-info screen's layout to its UserInfoActivity target. The constructor looks up
 * each required view by id and stores it in the target's fields. It also sends clicks on the
 * upgrade button and the image button to the target's onViewClicked. unbind undoes all of this
 * once, clearing the target's fields and both click listeners, and throws if called a second time.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can detach their listeners; bt_img has no field on the
   * target, so btImgView is its sole reference.
   */
  private View btUpgradeView;

  private View btImgView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.recommend_phone, "field 'recommendPhone'", TextView.class);
    // bt_upgrade is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and then reused for the listener.
    View view = Utils.findRequiredView(source, R.id.bt_upgrade, "field 'btUpgrade' and method 'onViewClicked'");
    target.btUpgrade = Utils.castView(view, R.id.bt_upgrade, "field 'btUpgrade'", TextView.class);
    btUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_real_name is stored as a plain View and gets no click listener here.
    target.btRealName = Utils.findRequiredView(source, R.id.bt_real_name, "field 'btRealName'");
    view = Utils.findRequiredView(source, R.id.bt_img, "method 'onViewClicked'");
    btImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImg = null;
    target.userName = null;
    target.userPhone = null;
    target.userType = null;
    target.recommendPhone = null;
    target.btUpgrade = null;
    target.btRealName = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // released target.
    btUpgradeView.setOnClickListener(null);
    btUpgradeView = null;
    btImgView.setOnClickListener(null);
    btImgView = null;

    this.target = null;
  }
}
