/*
 * Shows a bottom sheet with tabs over a ViewPager whose pages come from a ListViewsAdapter. show
 * slides the sheet in after the window appears. dismiss first plays an exit animation and closes
 * the window only when that animation ends; the confirm button goes through the same animated
 * dismiss. An optional page-change listener lets the caller follow the current page, and
 * selectPage switches pages from code.
 */
package net.galvotro.i365.widget;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseActivity;

public class OptionsDialog extends Dialog {

    @BindView(R.id.pagers)
    ViewPager optionsPager;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.option_tab)
    TabLayout optionTab;

    public OptionsDialog(BaseActivity activity, ListViewsAdapter adapter, ViewPager.OnPageChangeListener listener) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_options);

        ButterKnife.bind(this);

        optionsPager.setAdapter(adapter);
        // Runs after the pager has its adapter, because the tab layout builds its tabs from the
        // pager's adapter.
        optionTab.setupWithViewPager(optionsPager);

        if (listener != null) {
            optionsPager.addOnPageChangeListener(listener);
        }

    }

    public void selectPage(int index) {
        // The true flag scrolls smoothly to the page instead of jumping.
        optionsPager.setCurrentItem(index, true);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit_animation);
        // Holds the sheet at the animation's final frame, so it does not snap back into view
        // between the end of the animation and the window closing.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Qualified with OptionsDialog.super to reach Dialog.dismiss. A plain dismiss()
                // would call this override again and restart the animation in an endless loop.
                OptionsDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomSheet.startAnimation(animation);
    }

    @Override
    public void show() {
        // The window must be showing before the sheet inside it can animate.
        super.show();
        bottomSheet.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter_animation));
    }

    @OnClick(R.id.bt_confirm)
    public void onClick() {
        dismiss();
    }
}
