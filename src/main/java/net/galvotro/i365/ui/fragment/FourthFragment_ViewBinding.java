/*
 * Connects FourthFragment to its inflated layout. The constructor looks up each view the fragment
 * needs by id, assigns the 23 view fields on the target, and attaches a debouncing click listener
 * to 18 views. Each listener forwards the tapped view to onViewClicked, where the id decides the
 * action. Every clickable view is also kept in a private field here, so that unbind can detach its
 * listener. unbind first clears the target's fields, then clears the listeners and these fields,
 * and finally drops the target. It can run once per instance.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class FourthFragment_ViewBinding<T extends FourthFragment> implements Unbinder {
  /**
   * Null after unbind. The null check in unbind relies on this to reject a second call.
   */
  protected T target;

  /**
   * The next 18 fields each hold one clickable view for as long as the binding lives. Their names
   * are used as they stand and are touched only here and in unbind.
   */
  private View view2131689928;

  private View view2131689964;

  private View view2131689965;

  private View view2131689966;

  private View view2131689967;

  private View view2131689960;

  private View view2131689980;

  private View view2131690107;

  private View view2131689929;

  private View view2131689739;

  private View view2131689811;

  private View view2131690108;

  private View view2131689983;

  private View view2131689976;

  private View view2131689978;

  private View view2131689981;

  private View view2131689982;

  private View view2131689984;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. Each findRequiredView
   * throws if its id is missing from source, and the quoted description names the field or method
   * in the error. So the layout must contain all 31 ids looked up below.
   */
  @UiThread
  public FourthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up and checks it against TextView in one call. A wrong view type in the
    // layout fails here, not later in displayBean.
    target.goldHammer = Utils.findRequiredViewAsType(source, R.id.gold_hammer, "field 'goldHammer'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast to the field's type,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", CircleImageView.class);
    view2131689928 = view;
    // ButterKnife's debouncing listener ignores clicks on any such listener until the main thread
    // has handled the current one, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed, because onViewClicked chooses the action by switching on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Steps for the four index views repeat the same find, cast, keep and listen pattern as
    // user_img.
    view = Utils.findRequiredView(source, R.id.first_index, "field 'firstIndex' and method 'onViewClicked'");
    target.firstIndex = Utils.castView(view, R.id.first_index, "field 'firstIndex'", TextView.class);
    view2131689964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_index, "field 'secondIndex' and method 'onViewClicked'");
    target.secondIndex = Utils.castView(view, R.id.second_index, "field 'secondIndex'", TextView.class);
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_index, "field 'thirdIndex' and method 'onViewClicked'");
    target.thirdIndex = Utils.castView(view, R.id.third_index, "field 'thirdIndex'", TextView.class);
    view2131689966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_index, "field 'fourthIndex' and method 'onViewClicked'");
    target.fourthIndex = Utils.castView(view, R.id.fourth_index, "field 'fourthIndex'", TextView.class);
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ticketValue = Utils.findRequiredViewAsType(source, R.id.ticket_value, "field 'ticketValue'", TextView.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.shop_status, "field 'shopStatus'", TextView.class);
    target.comStatus = Utils.findRequiredViewAsType(source, R.id.com_status, "field 'comStatus'", TextView.class);
    // These fields are declared as plain View, so no cast step is needed.
    target.btShop = Utils.findRequiredView(source, R.id.bt_shop, "field 'btShop'");
    target.btCom = Utils.findRequiredView(source, R.id.bt_com, "field 'btCom'");
    target.shopPart = Utils.findRequiredView(source, R.id.shop_part, "field 'shopPart'");
    // btShare is a plain View, so the found view is assigned directly without castView.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = view;
    view2131689960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share-award view is clickable, while sharePart, bound next, is a container without a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_share_award, "field 'btShareAward' and method 'onViewClicked'");
    target.btShareAward = view;
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sharePart = Utils.findRequiredView(source, R.id.share_part, "field 'sharePart'");
    // bt_qrcode shares its case in onViewClicked with bt_share.
    view = Utils.findRequiredView(source, R.id.bt_qrcode, "field 'btQRcode' and method 'onViewClicked'");
    target.btQRcode = view;
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is bt_upgrade, but the field it fills is btGrade.
    view = Utils.findRequiredView(source, R.id.bt_upgrade, "field 'btGrade' and method 'onViewClicked'");
    target.btGrade = view;
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The merchant-code views are bound for display only and have no listener, matching their
    // absence from the @OnClick list.
    target.btMerchantCode = Utils.findRequiredView(source, R.id.bt_merchant_code, "field 'btMerchantCode'");
    target.merchantCodeTitle = Utils.findRequiredViewAsType(source, R.id.merchant_code_title, "field 'merchantCodeTitle'", TextView.class);
    target.merchantPart = Utils.findRequiredView(source, R.id.merchant_part, "field 'merchantPart'");
    // The FrameLayout type is checked by castView, because the fragment declares mHonor with that
    // type.
    view = Utils.findRequiredView(source, R.id.honor, "field 'mHonor' and method 'onViewClicked'");
    target.mHonor = Utils.castView(view, R.id.honor, "field 'mHonor'", FrameLayout.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight ids from here on get a listener but no field on the target, since the fragment
    // never reads these views.
    view = Utils.findRequiredView(source, R.id.bt_platform_index, "method 'onViewClicked'");
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_message, "method 'onViewClicked'");
    view2131690108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order rows and the rows after it follow the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onViewClicked'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goldbeanticket, "method 'onViewClicked'");
    view2131689976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_egg_award, "method 'onViewClicked'");
    view2131689978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_guarantee_index, "method 'onViewClicked'");
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_credit_index, "method 'onViewClicked'");
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_setting is the last listener. Its case in onViewClicked opens a screen only after
    // baseInfo has loaded.
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
    view2131689984 = view;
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
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are cleared first, so the fragment keeps no views after unbinding.
    target.goldHammer = null;
    target.userImg = null;
    target.firstIndex = null;
    target.secondIndex = null;
    target.thirdIndex = null;
    target.fourthIndex = null;
    target.userType = null;
    target.userName = null;
    target.ticketValue = null;
    target.shopStatus = null;
    target.comStatus = null;
    target.btShop = null;
    target.btCom = null;
    target.shopPart = null;
    target.btShare = null;
    target.btShareAward = null;
    target.sharePart = null;
    target.btQRcode = null;
    target.btGrade = null;
    target.btMerchantCode = null;
    target.merchantCodeTitle = null;
    target.merchantPart = null;
    target.mHonor = null;

    // Each stored view loses its listener before its field is cleared, so the views no longer hold
    // listeners that reach the fragment. Every one of the 18 fields is non-null here because the
    // constructor set them all.
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689964.setOnClickListener(null);
    view2131689964 = null;
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689966.setOnClickListener(null);
    view2131689966 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
    view2131689960.setOnClickListener(null);
    view2131689960 = null;
    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131690107.setOnClickListener(null);
    view2131690107 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
    view2131690108.setOnClickListener(null);
    view2131690108 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;

    // Marks this binding as used up for the null check at the top.
    this.target = null;
  }
}
