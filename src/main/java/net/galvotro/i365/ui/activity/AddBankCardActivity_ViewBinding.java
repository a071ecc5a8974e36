/*
 * Connects AddBankCardActivity to its layout. For each required view, the constructor stores it in
 * the activity's field. For the code button, bank name, bank detail, bank region, confirm button
 * and card type, it also installs a listener that passes the clicked view to onViewClicked(View).
 * Those views are kept here so unbind can detach their listeners. unbind then nulls the activity's
 * fields and the target, and a second call throws. A required view missing from the layout makes
 * the constructor throw, naming the field.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * In order, these six fields hold the clicked views of the code button, bank name, bank detail,
   * bank region, confirm button and card type. Each is held from the constructor until unbind
   * removes its listener.
   */
  private View view2131689661;
  private View view2131689705;
  private View view2131689707;
  private View view2131689708;
  private View view2131689648;
  private View view2131689703;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", TextInputEditText.class);
    // The view is found once as a plain View for the listener, then cast to the field's type, so a
    // wrong widget type throws with the field named.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    view2131689661 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's single handler can tell the six views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    // The bank name field takes clicks as well as text, so it is stored both as a field and among
    // the listener views.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bankName' and method 'onViewClicked'");
    target.bankName = Utils.castView(view, R.id.bank_name, "field 'bankName'", TextInputEditText.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are only looked up and cast, and nothing here keeps them for
    // unbind.
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bank_detail, "field 'bankDetail' and method 'onViewClicked'");
    target.bankDetail = Utils.castView(view, R.id.bank_detail, "field 'bankDetail'", TextInputEditText.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bank_region, "field 'bankRegion' and method 'onViewClicked'");
    target.bankRegion = Utils.castView(view, R.id.bank_region, "field 'bankRegion'", TextInputEditText.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card type field is bound last, and it is the only clickable view whose listener field is
    // the last one declared.
    view = Utils.findRequiredView(source, R.id.card_type, "field 'cardType' and method 'onViewClicked'");
    target.cardType = Utils.castView(view, R.id.card_type, "field 'cardType'", TextInputEditText.class);
    view2131689703 = view;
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

    // Nulling the fields stops the activity from holding its views after unbind.
    target.userPhone = null;
    target.smsCode = null;
    target.btCode = null;
    target.realName = null;
    target.bankName = null;
    target.bankNumber = null;
    target.bankDetail = null;
    target.bankBranch = null;
    target.bankRegion = null;
    target.idCard = null;
    target.btConfirm = null;
    target.cardType = null;

    // Each anonymous listener captures the target, so removing it drops the view's reference to
    // the activity.
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;

    // A null target marks the binding as cleared, and the check at the top of unbind relies on it.
    this.target = null;
  }
}
