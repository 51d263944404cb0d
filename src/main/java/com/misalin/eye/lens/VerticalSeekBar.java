package com.misalin.eye.lens;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/*
* Class Name: VerticalSeekBar
* extends: SeekBar
* Description: a seek bar standing upright, its maximum at the top;
* a touch or a drag along it sets the progress
*
*/
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The specs are swapped so the horizontal bar measures its length against the height, and the
	 * measured sizes are swapped back.
	 */
	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass gets width and height swapped, so it lays its track along the height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		//the horizontal bar turned a quarter to the left
		canvas.rotate(-90);
		// After the rotation, x = 0 falls at the bottom and x = height at the top, so the maximum
		// is drawn at the top.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			// The top is max and the bottom 0. With max 100, a touch at a quarter of the height
			// gives 100 - 25 = 75.
			setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
			//moves the thumb to the new progress
			onSizeChanged(getWidth(), getHeight(), 0, 0);
		}
		return true;
	}
}
