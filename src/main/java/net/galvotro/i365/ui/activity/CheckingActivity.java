/*
 * Shows a fixed layout under a fixed screen title, with an empty init and no request, since
 * getRequest returns null.
 */
package net.galvotro.i365.ui.activity;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

public class CheckingActivity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checking;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "二维码审核";
    }
}
