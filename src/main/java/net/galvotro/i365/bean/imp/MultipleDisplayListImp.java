/*
 * Appends pages of records to a multi-type adapter and loads the next page when the list is
 * scrolled to its end. The first display call takes the page index from the request, then attaches
 * the adapter and one scroll listener; later calls, including those from that listener's success
 * callback, only append data and reopen loading. isLoading keeps one fetch in flight, and isAll
 * stops fetching for good once an empty or null page arrives.
 */
package net.galvotro.i365.bean.imp;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.behavior.DisplayList;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.widget.RecordView;

public class MultipleDisplayListImp<T> implements DisplayList {

    private BaseMultipleAdapter adapter;
    private AbsListView.OnScrollListener listener;

    /**
     * Advanced in place before each fetch, so its position persists across pages.
     */
    private PageIndex index;
    private boolean isLoading;
    /**
     * Never reset once set, so after one empty page this instance makes no further requests.
     */
    private boolean isAll;

    public MultipleDisplayListImp(BaseMultipleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void display(final BaseActivity context, final GetRequest getRequest, final View listView, List datas) {
        // The request's object must be a PageIndex or the cast throws; later calls keep this same
        // index.
        if (index == null) {
            index = (PageIndex) getRequest.getRequest().getObj();
        }
        // A null or empty page appends nothing and marks the list complete, even when the very
        // first delivery is empty.
        if (datas != null && datas.size() > 0) {
            adapter.addReords(datas);
        } else {
            isAll = true;
        }
        // Cleared after every delivered page so the next scroll can fetch again; a failed load
        // clears it too and steps the index back.
        isLoading = false;
        // Built once, so the adapter and listener are attached on the first call and never
        // replaced.
        if (listener == null) {
            listener = new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    if (!isLoading && !isAll) {
                        // last item visible: request the next page
                        if (firstVisibleItem != 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                            isLoading = true;
                            // Advanced before sending so the request asks for the next page; fail
                            // steps it back, and the next scroll to the end retries that page.
                            index.add();
                            context.handleNoTip(getRequest.getRequest().setObj(index), new HandleData<List>() {

                                @Override
                                public void handle(List t) {
                                    // Re-enters display, which appends the page and clears
                                    // isLoading without re-attaching anything.
                                    display(context, getRequest, listView, t);
                                }

                                @Override
                                public void fail() {
                                    isLoading = false;
                                    index.back();
                                }

                            });
                        }
                    }
                }
            };
            // Only ListView and RecordView are wired; any other view gets neither the adapter nor
            // the listener.
            if (listView instanceof ListView) {
                ((ListView) listView).setAdapter(adapter);
                ((ListView) listView).setOnScrollListener(listener);
            } else if (listView instanceof RecordView) {
                ((RecordView) listView).setAdapter(adapter);
                ((RecordView) listView).setOnScrollListener(listener);
            }
        }
    }

}
