/*
 * Same paging scheme as the list version, but a fetch is triggered when touch movement brings a
 * scrolling container to its bottom. The first display call takes the page index, attaches the
 * adapter to the list view and a touch listener to the container; later calls only append records
 * and reopen loading. Once an empty or null page sets isAll, no further fetches happen.
 */
package net.galvotro.i365.bean.imp;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.behavior.DisplayScroll;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.widget.RecordScrollView;

public class MultipleDisplayScrollImp<T> implements DisplayScroll {

    private BaseMultipleAdapter adapter;
    private View.OnTouchListener listener;

    private PageIndex index;
    private boolean isLoading;
    private boolean isAll;

    public MultipleDisplayScrollImp(BaseMultipleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void display(final BaseActivity context, final GetRequest getRequest, final View listView, final ViewGroup scrollView, List datas) {
        if (index == null) {
            index = (PageIndex) getRequest.getRequest().getObj();
        }
        if (datas != null && datas.size() > 0) {
            adapter.addReords(datas);
        } else {
            isAll = true;
        }
        // Reset per delivered page; a failed load resets it too and steps the index back.
        isLoading = false;
        if (listener == null) {
            listener = new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // Height of the container's first child, the full content; the
                            // container needs at least one child or this throws.
                            int totalHeight = scrollView.getChildAt(0).getMeasuredHeight();
                            if (!isLoading && !isAll) {
                                // scrolled to the bottom: request the next page
                                if (v.getScrollY() + v.getHeight() == totalHeight) {
                                    isLoading = true;
                                    index.add();
                                    // Index advanced before sending; fail reverts it and reopens
                                    // loading, so the next move at the bottom retries that page.
                                    context.handleNoTip(getRequest.getRequest().setObj(index), new HandleData<List>() {

                                        @Override
                                        public void handle(List t) {
                                            display(context, getRequest, listView, scrollView, t);
                                        }

                                        @Override
                                        public void fail() {
                                            isLoading = false;
                                            index.back();
                                        }

                                    });
                                }
                            }
                            break;

                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the container still scrolls
                    // normally.
                    return false;
                }
            };
            scrollView.setOnTouchListener(listener);
            // Only ListView and RecordScrollView get the adapter; the touch listener is set on the
            // container either way.
            if (listView instanceof ListView) {
                ((ListView) listView).setAdapter(adapter);
            } else if (listView instanceof RecordScrollView) {
                ((RecordScrollView) listView).setAdapter(adapter);
            }
        }
    }

}
