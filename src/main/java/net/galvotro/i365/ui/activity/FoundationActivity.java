/*
 * Fund-exchange screen that shows activity_foundation under a fixed title; getRequest returns null
 * and init sets up nothing.
 */
package net.galvotro.i365.ui.activity;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

public class FoundationActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_foundation;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "基金兑换区";
    }

    @Override
    protected void init() {


    }
}
