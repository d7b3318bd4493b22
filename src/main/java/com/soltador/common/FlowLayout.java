package com.soltador.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children left to right and wraps to a new row when the next child would pass the right
 * edge.
 */
public class FlowLayout extends ViewGroup{

	private int rowHeight;

	public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public FlowLayout(Context context) {
		super(context);
	}

	@Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // LayoutParams(1, 1) sets the spacing values used by both passes.
        return new LayoutParams(1, 1);
    }

    // Children inflated from XML, or added with plain layout params, get the default spacing.
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

	/**
	 * A child's spacing to its right and below, in pixels.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public final int horizontalSpacing;
		public final int verticalSpacing;

		public LayoutParams(int horizontalSpacing, int verticalSpacing) {
			super(0, 0);
			this.horizontalSpacing = horizontalSpacing;
			this.verticalSpacing = verticalSpacing;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		final int width=r-l-getPaddingRight();
		int xpos = getPaddingLeft();
		int ypos = getPaddingTop();

		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			// GONE children take no room and add no spacing.
			if (child.getVisibility() != GONE) {
				final int childw = child.getMeasuredWidth();
				final int childh = child.getMeasuredHeight();
				LayoutParams flowLayoutParams = (LayoutParams) child.getLayoutParams();
				// A wrapped row advances by rowHeight, the tallest child plus spacing found in
				// onMeasure, so every row has the same height.
				if (xpos + childw > width) {
                    xpos = getPaddingLeft();
                    ypos += rowHeight;
                }
				child.layout(xpos, ypos, xpos + childw, ypos + childh);
				xpos += childw+flowLayoutParams.horizontalSpacing;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width must be bounded, because an UNSPECIFIED size of 0 would make every child wrap.
		assert (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED);

        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int count = getChildCount();
        int lineHeight = 0;
        int rows = 1;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int childHeightMeasureSpec;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } else {
            // With an EXACTLY or UNSPECIFIED height, children may be as tall as they like; the
            // layout clips them or grows to fit.
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        try {
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
            	LayoutParams flowLayoutParams = (LayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                int childw = child.getMeasuredWidth();
                // lineHeight is never reset per row, so it ends as the tallest child in the whole
                // layout, the height onLayout gives every row. Example: heights 20 and 40 with
                // spacing 5 give 45.
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + flowLayoutParams.verticalSpacing);
                if (xpos + childw > getPaddingLeft() + width) {
                    xpos = getPaddingLeft();
                    rows++;
                }
                xpos += childw + flowLayoutParams.horizontalSpacing;
            }
        }
        } catch (Exception e) {
        	Log.i("Error", "FlowLayout measure failed", e);
        }
        this.rowHeight = lineHeight;
        ypos += (rows - 1) * lineHeight;

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Total height is the top of the last row plus one row height and the bottom padding.
            height = ypos + lineHeight + getPaddingBottom();

        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(ypos + lineHeight + getPaddingBottom(), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // Both passes wrap a child that would pass the right padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);	        
	}
}
