/*
 * Drives the second step of a business certification form: the user picks a partner type, a region
 * and an industry from option dialogs, uploads document photos, fills text fields and submits.
 * init builds the dialogs; the industry and region dialogs appear only once their lists arrive
 * from server requests. The chosen partner type (3, 4 or 5) decides which form parts are visible
 * and which fields and images the submit check demands. Each picked or captured image is written
 * to a cache file and uploaded, and the returned path is stored in the slot named by imgType. On
 * submit a BusinessCertificationRequest is built and sent, and this activity's handle or fail
 * shows the result.
 */
package net.galvotro.i365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.request.BusinessCertificationRequest;
import net.galvotro.i365.bean.request.CateRequest;
import net.galvotro.i365.bean.request.UserType;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.bean.response.Region;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;
import net.galvotro.i365.widget.ImgOptionsDialog;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

public class BusinessCertification2Activity extends BaseActivity implements ViewPager.OnPageChangeListener, HandleData<Object> {
    @BindView(R.id.user_type)
    TextInputEditText userType;
    @BindView(R.id.shop_account)
    TextInputEditText shopAccount;
    @BindView(R.id.shop_name)
    TextInputEditText shopName;

    @BindView(R.id.certification_desc)
    TextInputEditText certificationDesc;
    @BindView(R.id.user_name)
    TextInputEditText userName;
    @BindView(R.id.shop_region)
    TextInputEditText shopRegion;
    /**
     * Assigned only on submit, after validation passes; getRequest wraps it, so it is null before
     * the first submit.
     */
    BusinessCertificationRequest request;

    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
    @BindView(R.id.industry_type)
    TextInputEditText industryType;
    @BindView(R.id.business_item)
    LinearLayout businessItem;
    @BindView(R.id.license_item)
    LinearLayout licenseItem;
    @BindView(R.id.com_part)
    LinearLayout comPart;
    @BindView(R.id.id_card_part)
    LinearLayout idCardPart;
    @BindView(R.id.certification_part)
    FrameLayout certificationPart;
    @BindView(R.id.license_img)
    RoundedImageView licenseImg;
    @BindView(R.id.com_img)
    RoundedImageView comImg;
    @BindView(R.id.id_card_with_person)
    RoundedImageView idCardWithPerson;
    @BindView(R.id.certificate_img)
    RoundedImageView certificateImg;
    @BindView(R.id.plus_part)
    LinearLayout plusPart;


    File tempFile;
    /**
     * The industry and region dialogs stay null until their lists load (and remain null if loading
     * fails), which is why the click handler checks for null before showing them.
     */
    OptionsDialog userTypeDialog, regionDialog, industryTypeDialog;
    ImgOptionsDialog imgOptionsDialog;
    Bitmap tempBitmap;

    /**
     * Server paths of uploaded images, set in the upload callback; null means not uploaded yet,
     * which the submit check treats as missing.
     */
    String idCardImgStr;
    String certificateImgStr;
    String comImgStr;
    String licenseImgStr;

    /**
     * Requests the industry category list and, once it arrives, builds a one-page dialog whose
     * list closes the dialog on confirm; a failed request leaves industryTypeDialog null, so
     * clicking the industry field then does nothing.
     */
    private void initIndustryTypeDialog() {
        //行业类型Dialog
        this.handleNoTip(new BaseRequest((new CateRequest(0)), TypeFactory.getType(TYPE_CATE), "Industry-pagelist"), new HandleData<List<Cate>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<Cate> data) {
                //行业类型选择器
                industryTypelistViews = new ArrayList<>();
                industryTypelistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(data, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        industryTypeDialog.dismiss();
                    }
                }));
                industryTypeDialog = new OptionsDialog(getSelf()
                        , new ListViewsAdapter<>(new String[]{"请选择行业类型"}, industryTypelistViews), null);
                industryTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // If the dialog closes with nothing chosen, getObj() is the first option,
                        // which OptionListView selects when it gets its adapter; an empty list
                        // has none, and the field is left as it was.
                        Cate cate = (Cate) industryTypelistViews.get(0).getObj();
                        if (cate == null) return;
                        cate.displayBean(getSelf(), 0, industryType);

                    }
                });
            }
        });

    }

    /**
     * Builds a three-page region picker (province, city, district); only the province list is
     * loaded here, and pages 1 and 2 get their lists in onPageSelected from the choice on the page
     * before; each confirm moves to the next page and the last one closes the dialog.
     */
    private void initRegionDialog() {
        // Created before the request, so the list exists even if loading fails; submit later reads
        // index 2 of it.
        regionlistViews = new ArrayList<>();
        this.handleNoTip(new BaseRequest(new Region(0), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<Region> data) {
                //地区选择器
                regionlistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(data, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.selectPage(1);
                    }
                }));
                // The city page starts with the province data until onPageSelected replaces it
                // when page 1 is shown.
                regionlistViews.add(new OptionListView(getSelf(), new OptionListAdapter(data, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.selectPage(2);
                    }
                }));
                // The district page starts with no adapter and is filled only after page 2 is
                // selected.
                regionlistViews.add(new OptionListView(getSelf(), null, new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.dismiss();
                    }
                }));
                // The activity is passed in as the page-change listener, which is how
                // onPageSelected loads each next level.
                regionDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"省份", "城市", "区县"}, regionlistViews), BusinessCertification2Activity.this);
                regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // If any level has no selection the dialog closes without touching
                        // shopRegion; otherwise the three names are joined, e.g. names A, B and C
                        // give "A、B、C".
                        List<Region> regions = new ArrayList<>();
                        for (OptionListView view : regionlistViews) {
                            Region region = (Region) view.getObj();
                            if (region == null) {
                                return;
                            } else {
                                regions.add(region);
                            }
                        }
                        shopRegion.setText(regions.get(0).getAreaName() + "、" + regions.get(1).getAreaName() + "、" + regions.get(2).getAreaName());
                    }
                });
            }
        });
    }

    List<OptionListView> regionlistViews, userTypeListViews, industryTypelistViews;


    /**
     * The partner type list is fixed: the loop adds types 4 and 5, then 3 is appended, so options
     * appear in the order 4, 5, 3.
     */
    private void initUserTypeDialog() {
        //用户身份选择器
        userTypeListViews = new ArrayList<>();
        List<UserType> userTypes = new ArrayList<>();
        for (int i = 4; i < 6; i++) {
            userTypes.add(new UserType(i));
        }
        userTypes.add(new UserType(3));
        userTypeListViews.add(new OptionListView(getSelf(), new OptionListAdapter(userTypes, getSelf()), new OptionListView.ConfirmListener() {
            @Override
            public void confirm() {
                userTypeDialog.dismiss();
            }
        }));
        userTypeDialog = new OptionsDialog(getSelf()
                , new ListViewsAdapter<>(new String[]{"请选择合伙人类型"}, userTypeListViews), null);
        // Every dismiss, not only a confirm, applies the current selection: the field text,
        // userTypeInt and the visible form parts all follow it.
        userTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserType userType = (UserType) userTypeListViews.get(0).getObj();
                userType.displayBean(getSelf(), 1, BusinessCertification2Activity.this.userType);
                userTypeInt = userType.getType();
                initDisplay();
            }
        });
    }

    /**
     * userTypeInt is 0 until a type is chosen, and 0 matches no case in initDisplay or the submit
     * switch; imgType records the image slot last clicked and is read when an upload finishes.
     */
    int userTypeInt, imgType;

    /**
     * For 3 it shows the ID-card and certification parts; for 4 and 5 it shows the business and
     * licence items and the plus part, with comPart visible only for 5 (for 4 INVISIBLE keeps its
     * space). Any other value changes nothing.
     */
    private void initDisplay() {

        switch (userTypeInt) {
            case 3:
//                机构
                businessItem.setVisibility(View.GONE);
                licenseItem.setVisibility(View.GONE);
                comPart.setVisibility(View.GONE);
                idCardPart.setVisibility(View.VISIBLE);
                certificationPart.setVisibility(View.VISIBLE);
                plusPart.setVisibility(View.GONE);
                break;
            case 4:
//                个体
                businessItem.setVisibility(View.VISIBLE);
                licenseItem.setVisibility(View.VISIBLE);
                comPart.setVisibility(View.INVISIBLE);
                idCardPart.setVisibility(View.GONE);
                certificationPart.setVisibility(View.GONE);
                plusPart.setVisibility(View.VISIBLE);
                break;
            case 5:
//                公司
                businessItem.setVisibility(View.VISIBLE);
                licenseItem.setVisibility(View.VISIBLE);
                comPart.setVisibility(View.VISIBLE);
                idCardPart.setVisibility(View.GONE);
                certificationPart.setVisibility(View.GONE);
                plusPart.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Submission failure: confirm only closes the dialog so the user can retry, while cancel also
     * finishes the activity.
     */
    @Override
    public void fail() {
        new FailDialog(getSelf(), "提交") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                finish();
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_certification2;
    }

    /**
     * Wraps the request field, which is null until a submit has passed validation.
     */
    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "Shop-editShop");
    }


    @Override
    protected String getTitleName() {
        return "商企认证";
    }

    /**
     * Submission success: confirming posts a BaseInfoEvent and opens MainActivity.
     */
    @Override
    public void handle(Object data) {
        new DoneDialog(getSelf(), "提交成功") {
            @Override
            protected void confirm() {
                dismiss();
                postEvent(new BaseInfoEvent());
                startActivity(MainActivity.class);
            }
        }.show();
    }

    @Override
    protected void init() {
        initUserTypeDialog();
        initRegionDialog();
        initIndustryTypeDialog();
        imgOptionsDialog = new ImgOptionsDialog(getSelf());
        // The file name is fixed, so each new pick or photo overwrites the previous temp image. It
        // holds identity and licence images, so it stays in the app's own cache.
        tempFile = new File(getCacheDir(), "i365_temp.jpg");
    }

    /**
     * Handles a gallery pick or camera shot: it decodes the bitmap, writes it to tempFile as JPEG,
     * rotates the in-memory bitmap for display, uploads tempFile, and on success stores the
     * returned path and shows the bitmap in the slot chosen by imgType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results skip all of this and go straight to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image picked from the gallery
                case IMG_REQUSET_CODE:
                    try {
                        tempBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                // photo taken with the camera
                case PHOTO_REQUSET_CODE:
                    // The camera is started without EXTRA_OUTPUT: its picture comes back as the "data" thumbnail.
                    tempBitmap = data.getParcelableExtra("data");
                    break;
            }
            // No picture decoded (no image, or a first pick not opened): nothing to upload.
            if (tempBitmap == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            try {
                // Quality 100 is the highest JPEG setting; the file written here is what gets
                // uploaded, while the bitmap is only shown.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(tempFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

//                    转正确角度
            Matrix matrix = new Matrix();
            // A 90 degree turn swaps width and height, e.g. a 120 x 160 bitmap becomes 160 x 120.
            matrix.postRotate(90);
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0,
                    tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, false);

            // If the upload fails, the slot's path is left as it was, so a slot never filled still
            // counts as missing at submit.
            uploadFile(tempFile,"shopAuthentication", new HandleData<FilePath>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(FilePath data) {
                    // imgType is read when the response arrives, not when the upload started, so
                    // it names the slot last clicked: 0 licence, 1 comImg, 2 ID card with person,
                    // 3 certificate.
                    switch (imgType) {
                        case 0:
                            licenseImgStr = data.getSavePath();
                            licenseImg.setImageBitmap(tempBitmap);
                            break;
                        case 1:
                            comImgStr = data.getSavePath();
                            comImg.setImageBitmap(tempBitmap);
                            break;
                        case 2:
                            idCardImgStr = data.getSavePath();
                            idCardWithPerson.setImageBitmap(tempBitmap);
                            break;
                        case 3:
                            certificateImgStr = data.getSavePath();
                            certificateImg.setImageBitmap(tempBitmap);
                            break;
                    }
                }
            });
        }
        // Reached for every result, including after an upload has started, because the upload
        // callback runs later.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Once the requested permission is granted, opens the image options dialog or starts the
     * camera; a denial does nothing here beyond the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 8: permission for picking images, 5: camera permission
        if (requestCode == WRITE_REQUSET_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imgOptionsDialog.show();
        }
        if (requestCode == CAMERA_REQUSET_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The captured photo returns to onActivityResult under PHOTO_REQUSET_CODE.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * For page 1 or 2 it requests the region list for the choice on the page before and swaps it
     * into the current page; page 0 keeps the province list, e.g. choosing a province and moving
     * to page 1 loads the list into regionlistViews index 1.
     */
    @Override
    public void onPageSelected(final int position) {
        if (position > 0) {
            this.handleNoTip(new BaseRequest(regionlistViews.get(position - 1).getObj(), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
                @Override
                public void fail() {
                }

                @Override
                public void handle(List<Region> data) {
                    regionlistViews.get(position).setOptionAdapter(new OptionListAdapter<>(data, getSelf()));
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A single handler for all clickable views: pickers open their dialogs, image slots set
     * imgType and then open the image options dialog, and the confirm button validates the form
     * and submits it.
     */
    @OnClick({R.id.user_type, R.id.industry_type, R.id.com_img, R.id.shop_region, R.id.license_img, R.id.id_card_with_person, R.id.certificate_img, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_type:
                if (userTypeDialog != null) {
                    userTypeDialog.show();
                }
                break;
            case R.id.bt_confirm:
                // Stays null for type 4; holds the comImg path for 5 and the ID-card photo path
                // for 3.
                String idCard = null;
                String userTypeStr = userType.getText().toString();
                String shopAccountStr = shopAccount.getText().toString();
                String shopNameStr = shopName.getText().toString();
                String certificationDescStr = certificationDesc.getText().toString();
                String userNameStr = userName.getText().toString();
                String regionStr = shopRegion.getText().toString();
                String userPhoneStr = userPhone.getText().toString();
                String industryTypeStr = industryType.getText().toString();
                // The three picker fields are checked first, in order, and && stops at the first
                // empty one.
                if (
                        !isEmpty(userTypeStr, "合伙人类型")
                                && !isEmpty(regionStr, "省市区")
                                && !isEmpty(industryTypeStr, "行业类型")) {
                    // Each type returns early at its first missing item: type 5 needs comImg, then
                    // the licence, then registration number and name; type 4 needs the same
                    // without comImg; type 3 needs the ID-card photo and the certification
                    // description.
                    switch (userTypeInt) {
                        case 4:
                            if (licenseImgStr == null) {
                                Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (
                                    isEmpty(shopAccountStr, "工商注册号")
                                            || isEmpty(shopNameStr, "商企名称")
                                    ) {
                                return;
                            }
                            break;

                        case 5:
                            if (comImgStr == null) {
                                Toast.makeText(this, "请上传法人身份证", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            idCard = comImgStr;
                            if (licenseImgStr == null) {
                                Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (
                                    isEmpty(shopAccountStr, "工商注册号")
                                            || isEmpty(shopNameStr, "商企名称")
                                    ) {
                                return;
                            }
                            break;
                        case 3:
                            if (idCardImgStr == null) {
                                Toast.makeText(this, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            idCard = idCardImgStr;
                            if (isEmpty(certificationDescStr, "认证说明")) {
                                return;
                            }
                            break;
                    }
                    // The contact name and phone are checked last, for every type.
                    if (
                            !isEmpty(userNameStr, "联系人姓名")
                                    && !isEmpty(userPhoneStr, "联系人电话")
                            ) {
                        // The category and region objects are read back from the picker lists,
                        // with the region taken from the third, district page.
                        request = new BusinessCertificationRequest((Cate) industryTypelistViews.get(0).getObj(), idCard, userTypeInt, certificationDescStr, shopAccountStr, shopNameStr, licenseImgStr, (Region) regionlistViews.get(2).getObj(), userNameStr, userPhoneStr, certificateImgStr);
                        // The response comes back to this activity's handle or fail.
                        this.handleNoTip(getRequest(), BusinessCertification2Activity.this);
                    }
                }
                break;
            case R.id.industry_type:
                if (industryTypeDialog != null) {
                    industryTypeDialog.show();
                }
                break;
            case R.id.shop_region:
                if (regionDialog != null) {
                    regionDialog.show();
                }
                break;
            case R.id.license_img:
                // imgType must be set before the dialog opens, because onActivityResult reads it
                // later to choose the slot.
                imgType = 0;
                imgOptionsDialog.show();
                break;
            case R.id.com_img:
                imgType = 1;
                imgOptionsDialog.show();
                break;
            case R.id.id_card_with_person:
                imgType = 2;
                imgOptionsDialog.show();
                break;
            case R.id.certificate_img:
                imgType = 3;
                imgOptionsDialog.show();
                break;
        }
    }
}
