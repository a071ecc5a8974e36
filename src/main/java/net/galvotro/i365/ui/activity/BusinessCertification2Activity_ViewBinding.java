/*
 * Wires the business certification screen's views to a BusinessCertification2Activity. The
 * constructor looks up each required view under source and stores it in the activity's fields. It
 * gives the clickable views debounced listeners that all forward to the activity's
 * onViewClicked(View), and keeps those views in its own view fields so unbind can later detach
 * them. unbind nulls the activity's fields, removes the listeners and clears target. A second call
 * throws because target is already null.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import net.galvotro.i365.R;

public class BusinessCertification2Activity_ViewBinding<T extends BusinessCertification2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null target as its already-cleared
   * marker.
   */
  protected T target;

  /**
   * Each view field here holds one view that was given a click listener, kept only so unbind can
   * remove that listener; views bound without a listener are not kept.
   */
  private View view2131689671;

  private View view2131689675;

  private View view2131689683;

  private View view2131689685;

  private View view2131689687;

  private View view2131689689;

  private View view2131689674;

  private View view2131689648;

  /**
   * Must run on the main thread, with source holding every id below. A missing id or a view of the
   * wrong type makes the Utils lookup throw, so the layout and the activity's fields must agree.
   */
  @UiThread
  public BusinessCertification2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split here, unlike the plain lookups, because the same view is
    // needed both as the typed field and as the raw View the listener is attached to. The quoted
    // text only names the binding in the error message.
    view = Utils.findRequiredView(source, R.id.user_type, "field 'userType' and method 'onViewClicked'");
    target.userType = Utils.castView(view, R.id.user_type, "field 'userType'", TextInputEditText.class);
    view2131689671 = view;
    // The listener hands over the clicked view, so the activity's single onViewClicked can switch
    // on its id to tell the eight clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which looks up and casts in one
    // call, and no reference to them is kept here.
    target.shopAccount = Utils.findRequiredViewAsType(source, R.id.shop_account, "field 'shopAccount'", TextInputEditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextInputEditText.class);
    target.businessItem = Utils.findRequiredViewAsType(source, R.id.business_item, "field 'businessItem'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextInputEditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.shop_region, "field 'shopRegion' and method 'onViewClicked'");
    target.shopRegion = Utils.castView(view, R.id.shop_region, "field 'shopRegion'", TextInputEditText.class);
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certificationDesc = Utils.findRequiredViewAsType(source, R.id.certification_desc, "field 'certificationDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.license_img, "field 'licenseImg' and method 'onViewClicked'");
    target.licenseImg = Utils.castView(view, R.id.license_img, "field 'licenseImg'", RoundedImageView.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.licenseItem = Utils.findRequiredViewAsType(source, R.id.license_item, "field 'licenseItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.com_img, "field 'comImg' and method 'onViewClicked'");
    target.comImg = Utils.castView(view, R.id.com_img, "field 'comImg'", RoundedImageView.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_img, "field 'certificateImg' and method 'onViewClicked'");
    target.certificateImg = Utils.castView(view, R.id.certificate_img, "field 'certificateImg'", RoundedImageView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comPart = Utils.findRequiredViewAsType(source, R.id.com_part, "field 'comPart'", LinearLayout.class);
    target.plusPart = Utils.findRequiredViewAsType(source, R.id.plus_part, "field 'plusPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_with_person, "field 'idCardWithPerson' and method 'onViewClicked'");
    target.idCardWithPerson = Utils.castView(view, R.id.id_card_with_person, "field 'idCardWithPerson'", RoundedImageView.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardPart = Utils.findRequiredViewAsType(source, R.id.id_card_part, "field 'idCardPart'", LinearLayout.class);
    target.certificationPart = Utils.findRequiredViewAsType(source, R.id.certification_part, "field 'certificationPart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.industry_type, "field 'industryType' and method 'onViewClicked'");
    target.industryType = Utils.castView(view, R.id.industry_type, "field 'industryType'", TextInputEditText.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound for its click only: the activity gets no field for it, so this
    // view field is its only reference.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131689648 = view;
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
    // Guards against a second unbind, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, any activity code that still reads these fields sees null.
    target.userType = null;
    target.shopAccount = null;
    target.shopName = null;
    target.businessItem = null;
    target.userName = null;
    target.userPhone = null;
    target.shopRegion = null;
    target.certificationDesc = null;
    target.licenseImg = null;
    target.licenseItem = null;
    target.comImg = null;
    target.certificateImg = null;
    target.comPart = null;
    target.plusPart = null;
    target.idCardWithPerson = null;
    target.idCardPart = null;
    target.certificationPart = null;
    target.industryType = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise a
    // view outliving the binding could still call onViewClicked on the activity.
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    // Comes last, so the guard above only trips after a full pass over the fields and listeners.
    this.target = null;
  }
}
