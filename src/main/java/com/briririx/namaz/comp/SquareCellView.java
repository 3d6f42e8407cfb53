package com.briririx.namaz.comp;

import android.content.Context;
import android.util.AttributeSet;

import com.p_v.flexiblecalendar.view.BaseCellView;

/**
 * Calendar cell that is as high as it is wide.
 */
public class SquareCellView extends BaseCellView {

    public SquareCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
