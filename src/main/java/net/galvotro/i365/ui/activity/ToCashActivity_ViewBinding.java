/*
 * ButterKnife binding for ToCashActivity. The constructor looks up each required view in the
 * source view and assigns the annotated fields. It also routes clicks on the four clickable views
 * to onViewClicked through debouncing listeners. unbind clears the fields and listeners and may be
 * called only once.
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

public class ToCashActivity_ViewBinding<T extends ToCashActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in fields so that unbind can detach their listeners later.
   */
  private View btRightView;

  private View btConfirmView;

  private View findPayPwdView;

  private View btChooseCardView;

  @UiThread
  public ToCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView then checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    btRightView = view;
    // A debouncing listener drops a click that comes in rapid repeat after another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only; they get no click handling.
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
    // find_pay_pwd and bt_choose_card have no field. Only their listener is bound, and their
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.find_pay_pwd, "method 'onViewClicked'");
    findPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_choose_card, "method 'onViewClicked'");
    btChooseCardView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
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

    // Removing the listeners stops the views from keeping a reference to the activity once it is
    // unbound.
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
