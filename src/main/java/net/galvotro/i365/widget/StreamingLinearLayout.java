/*
 * A wrapping row layout. onMeasure measures each child, then runs flow without placing anything to
 * learn the total height. onLayout runs the same flow with placing on. Both use the same inner
 * width, so line breaks match between the passes. Children must carry LinearLayout.LayoutParams,
 * because flow casts to them to read the margins.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out in a row and wraps to a new line when the next one does not fit.
 */
public class StreamingLinearLayout extends LinearLayout {

    public StreamingLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children are measured against the full spec before any wrapping, so their widths do
            // not depend on their line.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, flow(width - getPaddingLeft() - getPaddingRight(), false)
                + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the children line by line, placing them when place is set; returns the height used.
     */
    private int flow(int width, boolean place) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The x > 0 test keeps a child wider than the line from leaving an empty line before
            // it. With width 100 and children 40, 40 and 40 wide, the third starts at x 80,
            // exceeds 100 and moves to a new line at y 0 + lineHeight.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // This is the height of all closed lines plus the last one. With no children it is 0,
        // leaving only the padding.
        return y + lineHeight;
    }
}
