/*
 * Like the list contract, but also receives a scrolling container whose movement can drive loading
 * of further pages into the list view.
 */
package net.galvotro.i365.bean.behavior;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.config.Config;

public interface DisplayScroll<T extends BaseAdapterBean> extends Config {

    void display(BaseActivity context, GetRequest getRequest, View listView, ViewGroup scrollView, List<T> datas);

}
