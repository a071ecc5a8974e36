/*
 * Collects a person's real name, ID number and up to three ID-card photos, and submits them for
 * real-name verification. init picks edit mode when the passed BaseInfo has shiming 2, and in that
 * mode loads the existing record into request and the views. Tapping a photo slot records the slot
 * in imgType and opens the image options dialog. The picture that comes back in onActivityResult
 * is rotated, written to one cache file and uploaded, and the returned path fills that slot.
 * Confirm checks both text fields, then sends either an edit of the loaded record or a new
 * request, and handle or fail shows the outcome.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.RealNameEvent;
import net.galvotro.i365.bean.request.RealNameRequest;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;
import net.galvotro.i365.widget.ImgOptionsDialog;

public class RealNameActivity extends BaseActivity implements HandleData<Object>{
    @BindView(R.id.real_name)
    TextInputEditText realName;
    @BindView(R.id.id_code)
    TextInputEditText idCode;
    @BindView(R.id.id_card_front)
    ImageView idCardFront;
    @BindView(R.id.id_card_reverse)
    ImageView idCardReverse;
    @BindView(R.id.id_card_with_person)
    ImageView idCardWithPerson;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    /**
     * Server paths of the uploaded front, reverse and with-person photos, filled by the upload
     * callback; null until that slot has been uploaded.
     */
    String idFrontImg;
    String idReverseImg;
    String idWithPersonImg;
    ImgOptionsDialog dialog;
    /**
     * Slot of the current pick: 0 front, 1 reverse, 2 with-person. It is set before the dialog
     * opens and read again when the upload returns.
     */
    int imgType;
    /**
     * One cache file reused for every upload, so each picture overwrites the previous one.
     */
    File tempFile;
    /**
     * Holds the last decoded picture so the upload callback can show it as the preview.
     */
    Bitmap tempBitmap;
    boolean isEdit;
    /**
     * In edit mode this is the record loaded from the server; for a new submission it is built on
     * confirm and wrapped by getRequest.
     */
    RealNameRequest request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected String getTitleName() {
        return "实名认证";
    }

    @Override
    protected void init() {
        BaseInfo baseInfo = getIntent().getParcelableExtra("obj");
        // With no extra, or with shiming not 2, isEdit stays false and the screen works as a new
        // submission.
        if (baseInfo != null) isEdit = baseInfo.getShiming() == 2;
        if (baseInfo != null && isEdit) {
            // A failed load is ignored, so request stays null and a later confirm in edit mode
            // goes to fail().
            handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_REALNAME_INFO), "User-realNameShow"), new HandleData<RealNameRequest>() {
                @Override
                public void fail() { }

                @Override
                public void handle(RealNameRequest obj) {
                    request = obj;
                    request.displayBean(getSelf(), 0, realName, idCode, idCardFront, idCardReverse, idCardWithPerson);
                }
            });
        }
        dialog = new ImgOptionsDialog(getSelf());
        tempFile = new File(getCacheDir(), "i365_temp.jpg");
        idCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Pressing Done on the ID field with text in it runs the same path as the confirm
                // button. Returning true consumes the action; for empty text, false leaves the
                // keyboard's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(textView.getText())) {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public BaseRequest getRequest() {
        // Used only for new submissions, after confirm has built request from the entered values.
        return new BaseRequest(request, "User-realName");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 8: gallery permission, 5: camera permission
        if (requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            dialog.show();
        // Once camera permission is granted, capture starts at once under PHOTO_REQUSET_CODE, so
        // its result arrives in the capture branch below.
        if (requestCode == CAMERA_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture skips decoding and upload entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // gallery pick
                case IMG_REQUSET_CODE:
                    try {
                        // Decodes the full-size image from the returned content URI. If opening
                        // fails, the error is logged and tempBitmap is left unchanged.
                        tempBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                // camera capture
                case PHOTO_REQUSET_CODE:
                    // Without EXTRA_OUTPUT, the camera intent returns only a small thumbnail
                    // bitmap in the "data" extra.
                    tempBitmap = data.getParcelableExtra("data");
                    break;
            }
            // No picture decoded (no image, or a first pick not opened): nothing to upload.
            if (tempBitmap == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // try-with-resources closes the file before the upload reads it.
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                //将bitmap进行旋转90度
                Matrix m = new Matrix();
                // Rotating by 90 degrees swaps the dimensions, so a 640x480 picture becomes
                // 480x640. The rotated bitmap is both the one saved and the one previewed.
                m.postRotate(90);
                tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                        tempBitmap.getHeight(), m, false);
                // JPEG at quality 50 keeps the uploaded file small.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // An upload failure is ignored, so the slot keeps its previous path and preview.
            uploadFile(tempFile, "userAuthentication", new HandleData<FilePath>() {
                @Override
                public void fail() {
                }

                @Override
                public void handle(FilePath obj) {
                    // The slot is chosen by imgType as it stands when the upload returns. The
                    // preview shows the rotated bitmap. In edit mode the path also goes straight
                    // into the loaded request. For new submissions the paths are combined only at
                    // confirm.
                    switch (imgType) {
                        case 0:
                            idFrontImg = obj.getSavePath();
                            idCardFront.setImageBitmap(tempBitmap);
                            if (isEdit && request != null) request.setImg1(idFrontImg);
                            break;
                        case 1:
                            idReverseImg = obj.getSavePath();
                            idCardReverse.setImageBitmap(tempBitmap);
                            if (isEdit && request != null) request.setImg2(idReverseImg);
                            break;
                        case 2:
                            idWithPersonImg = obj.getSavePath();
                            idCardWithPerson.setImageBitmap(tempBitmap);
                            if (isEdit && request != null) request.setImg3(idWithPersonImg);
                            break;
                    }
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handle(Object obj) {
        // After success, the dialog's confirm posts RealNameEvent before finishing, so listeners
        // hear of the submission as this screen closes.
        DoneDialog doneDialog = new DoneDialog(getSelf(), "提交成功") {
            @Override
            protected void confirm() {
                dismiss();
                RealNameActivity.this.postEvent(new RealNameEvent());
                RealNameActivity.this.finish();
            }
        };
        doneDialog.show();
    }

    @Override
    public void fail() {
        // Confirm only dismisses, leaving the entered data in place for another try; cancel closes
        // the screen.
        FailDialog failDialog = new FailDialog(getSelf(), "提交") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                RealNameActivity.this.finish();
            }
        };
        failDialog.show();
    }

    @OnClick({R.id.id_card_front, R.id.id_card_reverse, R.id.id_card_with_person, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_front:
                imgType = 0;
                dialog.show();
                break;
            case R.id.id_card_reverse:
                imgType = 1;
                dialog.show();
                break;
            case R.id.id_card_with_person:
                imgType = 2;
                dialog.show();
                break;
            case R.id.bt_confirm:
                String name = realName.getText().toString();
                String code = idCode.getText().toString();
                // Because of &&, the ID code is checked only when the name passes, and submission
                // goes ahead only when neither is empty.
                if (!isEmpty(name, "真实姓名") && !isEmpty(code, "身份证号码")) {
                    if (isEdit) {
                        // Without the loaded record (its load failed or has not come) there is
                        // nothing to edit.
                        if (request == null) {
                            fail();
                            return;
                        }
                        request.setName(name);
                        request.setCardid(code);
                        // The edit sends the loaded record with the new name and code, plus any
                        // photo paths the upload callback has already set on it; photos are not
                        // required here.
                        handleNoTip(new BaseRequest(request, "User-realNameEdit"), this);
                        return;
                    }
                    // A new submission needs the front and reverse photos; the with-person photo
                    // may still be null and is passed as it is.
                    if (idFrontImg == null || idReverseImg == null) {
                        Toast.makeText(this, "您还未完成身份证照片的上传", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    request = new RealNameRequest(name, code, idFrontImg, idReverseImg, idWithPersonImg);
                    handleNoTip(getRequest(), this);
                }
                break;
        }
    }
}
