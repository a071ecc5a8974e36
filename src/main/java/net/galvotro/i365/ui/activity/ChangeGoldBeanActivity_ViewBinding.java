/*
 * Binds ChangeGoldBeanActivity's rule button, bean and amount texts, amount and password inputs,
 * and confirm button from the source layout. The rule, confirm and find-password views get
 * debounced listeners that pass the clicked view to onViewClicked(View), which switches on its id.
 * Those three views are also held in the view fields so unbind can detach them. unbind nulls the
 * activity's fields, removes the listeners and clears target, and throws if called twice.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ChangeGoldBeanActivity_ViewBinding<T extends ChangeGoldBeanActivity> implements Unbinder {
  protected T target;

  private View view2131690109;

  private View view2131689648;

  private View view2131689647;

  @UiThread
  public ChangeGoldBeanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goldBeanIndex = Utils.findRequiredViewAsType(source, R.id.gold_bean_index, "field 'goldBeanIndex'", TextView.class);
    target.changeAmount = Utils.findRequiredViewAsType(source, R.id.change_amount, "field 'changeAmount'", TextInputEditText.class);
    target.changeCost = Utils.findRequiredViewAsType(source, R.id.change_cost, "field 'changeCost'", TextView.class);
    target.changeIndex = Utils.findRequiredViewAsType(source, R.id.change_index, "field 'changeIndex'", TextView.class);
    // btConfirm is also stored on the activity, because the keyboard Done action calls
    // onViewClicked with it directly instead of through a real click.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", TextInputEditText.class);
    // The find-password link has no field on the activity, so this view field is its only
    // reference and lets unbind still reach it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.goldBeanIndex = null;
    target.changeAmount = null;
    target.changeCost = null;
    target.changeIndex = null;
    target.btConfirm = null;
    target.payPwd = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689647.setOnClickListener(null);
    view2131689647 = null;

    this.target = null;
  }
}
