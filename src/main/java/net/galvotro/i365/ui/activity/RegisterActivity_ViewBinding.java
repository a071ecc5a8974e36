/*
 * Connects RegisterActivity's annotated fields and its onViewClicked handler to the views under a
 * layout root. The constructor looks up each view by id and stores it in the target's field. For
 * the eight clickable views it also installs a listener that forwards to onViewClicked and keeps a
 * reference to the view. unbind reverses all of this and drops the target, and a second call
 * throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The only link back to the activity. T lets it be a RegisterActivity subclass, and unbind sets
   * it to null.
   */
  protected T target;

  /**
   * Each of these eight fields holds one view that was given a click listener, kept so unbind can
   * remove it.
   */
  private View view2131689670;

  private View view2131689661;

  private View view2131689883;

  private View view2131689760;

  private View view2131689761;

  private View view2131689886;

  private View view2131689956;

  private View view2131689888;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type, so dropping one of these ids from the layout breaks binding.
    target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.recommend_phone, "field 'recommendPhone'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextInputEditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", TextInputEditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", TextInputEditText.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
    view2131689670 = view;
    // The debouncing listener helps keep a fast double tap, for example on Next or Get code, from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pho, "field 'pho_number' and method 'onViewClicked'");
    target.pho_number = Utils.castView(view, R.id.select_pho, "field 'pho_number'", TextView.class);
    view2131689883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'weChatRegister' and method 'onViewClicked'");
    target.weChatRegister = Utils.castView(view, R.id.wechat_login, "field 'weChatRegister'", ImageView.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqRegister' and method 'onViewClicked'");
    target.qqRegister = Utils.castView(view, R.id.qq_login, "field 'qqRegister'", ImageView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCodeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_scan, "field 'bt_scan' and method 'onViewClicked'");
    target.bt_scan = Utils.castView(view, R.id.bt_scan, "field 'bt_scan'", ImageView.class);
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_refresh and bt_protocol have no field in the activity, so only their listeners are set,
    // and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_protocol, "method 'onViewClicked'");
    view2131689888 = view;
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
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendPhone = null;
    target.userPhone = null;
    target.userId = null;
    target.etImgCode = null;
    target.imgCode = null;
    target.smsCode = null;
    target.box = null;
    target.btNext = null;
    target.btCode = null;
    target.pho_number = null;
    target.weChatRegister = null;
    target.qqRegister = null;
    target.imageCodeLayout = null;
    target.bt_scan = null;

    // Removing the listeners stops these views from holding the anonymous classes that refer to
    // the activity.
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689883.setOnClickListener(null);
    view2131689883 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;
    view2131689888.setOnClickListener(null);
    view2131689888 = null;

    // Cleared last, so any later unbind call hits the check at its start.
    this.target = null;
  }
}
