/*
 * Forces a square by handing the width's measure spec to the parent's height too; an exact width
 * of 300 px therefore measures 300 px tall.
 */
package com.zenvalor.line.dots.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout kept square: its height is measured as its width.
 */
public final class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
