/*
 * Butter Knife binding for PayActivity: the constructor finds each annotated view in the source
 * view by id, casts it into the activity's field, and attaches debounced click listeners that
 * forward to onViewClicked for the five clickable ids. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; kept until unbind and cleared there so a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131689648;

  private View view2131689852;

  private View view2131689855;

  private View view2131689858;

  private View view2131689647;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class; the quoted text names the field in that error.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.isUse = Utils.findRequiredViewAsType(source, R.id.is_use, "field 'isUse'", SwitchCompat.class);
    target.cashIndex = Utils.findRequiredViewAsType(source, R.id.cash_index, "field 'cashIndex'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.needMoney = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'needMoney'", TextView.class);
    // Views that are both a field and a click target are looked up once and cast into the field,
    // and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131689648 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // then forwards the clicked view to onViewClicked, where its id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", TextInputEditText.class);
    target.allinpayCheck = Utils.findRequiredViewAsType(source, R.id.allinpay_check, "field 'allinpayCheck'", ImageView.class);
    target.aliCheck = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'aliCheck'", ImageView.class);
    target.weChatCheck = Utils.findRequiredViewAsType(source, R.id.wecaht_check, "field 'weChatCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay' and method 'onViewClicked'");
    target.wechatPay = Utils.castView(view, R.id.wechat_pay, "field 'wechatPay'", RelativeLayout.class);
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.alipay, "field 'aliPay'", RelativeLayout.class);
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tonglian, "field 'tonglianPay' and method 'onViewClicked'");
    target.tonglianPay = Utils.castView(view, R.id.bt_tonglian, "field 'tonglianPay'", RelativeLayout.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // find_pay_pwd has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.find_pay_pwd, "method 'onViewClicked'");
    view2131689647 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoney = null;
    target.isUse = null;
    target.cashIndex = null;
    target.cost = null;
    target.needMoney = null;
    target.btConfirm = null;
    target.payPwd = null;
    target.allinpayCheck = null;
    target.aliCheck = null;
    target.weChatCheck = null;
    target.wechatPay = null;
    target.aliPay = null;
    target.tonglianPay = null;

    // Removing the listeners drops the anonymous classes that hold target, so the view tree no
    // longer references the activity through them.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689647.setOnClickListener(null);
    view2131689647 = null;

    this.target = null;
  }
}
