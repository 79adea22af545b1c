/*
 * Sizes a LinearLayout to the aspect ratio of the drawable in its first styled attribute: one side
 * comes from the measure spec and the other is scaled to match.
 */
package com.welbelix.hongbao;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AspectKeptContainer extends LinearLayout {

    private final int mWidth;
    private final int mHeight;
    private final int mDebugResId;

    private ViewGroup.LayoutParams mLayoutParams = null;

    public AspectKeptContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AspectKeptContainer);
        Drawable logo = arr.getDrawable(0);
        mDebugResId = arr.getResourceId(0, -1);
        // The drawable's intrinsic width and height must be positive, because onMeasure divides by
        // them.
        mWidth = logo.getIntrinsicWidth();
        mHeight = logo.getIntrinsicHeight();
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLayoutParams == null) {
            mLayoutParams = this.getLayoutParams();
        }
        int w;
        int h;
        // width is taken from the spec, height follows the drawable's aspect ratio
        if (mLayoutParams.width == LayoutParams.MATCH_PARENT || mLayoutParams.width == 0
                || mLayoutParams.width == LayoutParams.WRAP_CONTENT && mLayoutParams.height == LayoutParams.WRAP_CONTENT) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math truncates: a 200x100 drawable with a 721-pixel spec gives h = 721 * 100
            // / 200 = 360.
            h = w * mHeight / mWidth;
            
        } else if (mLayoutParams.width == LayoutParams.WRAP_CONTENT
        		&&(mLayoutParams.height == LayoutParams.MATCH_PARENT
        		|| mLayoutParams.height == 0)) {
            h = MeasureSpec.getSize(heightMeasureSpec);
            w = h * mWidth / mHeight;
        }
        else{
            // Every other pair, such as a fixed pixel width, is rejected, and the message gives
            // the drawable's resource id in hex.
            throw new UnsupportedOperationException("res="+Integer.toHexString(mDebugResId)
                    +" width="+mLayoutParams.width+" height="+mLayoutParams.height);
        }
        // Both sides are passed as EXACTLY, so the children are laid out in the computed box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

}
