/*
 * Connects the income-to-cash screen's views and click handlers to an IncomeToCashActivity and
 * later undoes that link. The constructor looks up each view in the given source by id, casts it
 * and stores it in the activity's fields. It also wires four click targets to the activity's
 * handlers. unbind must be called once, after the constructor: it nulls the activity's fields,
 * removes every listener it set, and then drops its own reference to the activity.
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

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class IncomeToCashActivity_ViewBinding<T extends IncomeToCashActivity> implements Unbinder {
  protected T target;

  /**
   * The four views that received listeners are kept here, apart from the activity's fields, so
   * unbind can detach their listeners; find_pay_pwd and bt_choose_card have no field on the
   * activity at all.
   */
  private View btRightView;

  private View btConfirmView;

  private View findPayPwdView;

  private View btChooseCardView;

  @UiThread
  public IncomeToCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed id
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    btRightView = view;
    // DebouncingOnClickListener drops extra taps until its posted re-enable runs, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashIndex = Utils.findRequiredViewAsType(source, R.id.cash_index, "field 'cashIndex'", TextView.class);
    target.changeAmount = Utils.findRequiredViewAsType(source, R.id.change_amount, "field 'changeAmount'", TextInputEditText.class);
    target.changeCost = Utils.findRequiredViewAsType(source, R.id.change_cost, "field 'changeCost'", TextView.class);
    target.indexCost = Utils.findRequiredViewAsType(source, R.id.index_cost, "field 'indexCost'", TextView.class);
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", TextInputEditText.class);
    target.bankCardImg = Utils.findRequiredViewAsType(source, R.id.bank_card_img, "field 'bankCardImg'", CircleImageView.class);
    target.bankCardInfo = Utils.findRequiredViewAsType(source, R.id.bank_card_info, "field 'bankCardInfo'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a listener and no activity field, which is why the message names only
    // the method.
    view = Utils.findRequiredView(source, R.id.find_pay_pwd, "method 'onViewClicked'");
    findPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on the card chooser runs both handlers in order: onViewClicked with the view first,
    // then onChooseCardClicked with no argument.
    view = Utils.findRequiredView(source, R.id.bt_choose_card, "method 'onViewClicked' and method 'onChooseCardClicked'");
    btChooseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onChooseCardClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.cashIndex = null;
    target.changeAmount = null;
    target.changeCost = null;
    target.indexCost = null;
    target.payPwd = null;
    target.bankCardImg = null;
    target.bankCardInfo = null;
    target.mark = null;
    target.btConfirm = null;

    // Listeners are cleared before the view references are dropped, because otherwise the
    // anonymous listeners would still hold the activity through their captured target.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    findPayPwdView.setOnClickListener(null);
    findPayPwdView = null;
    btChooseCardView.setOnClickListener(null);
    btChooseCardView = null;

    this.target = null;
  }
}
