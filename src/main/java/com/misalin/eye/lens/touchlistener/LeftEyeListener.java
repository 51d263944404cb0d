package com.misalin.eye.lens.touchlistener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/*
* Class Name: LeftEyeListener
* implements: OnTouchListener
* Description: moves the touched view inside its RelativeLayout with the
* finger, by the finger's travel since the touch went down
*
*/
public class LeftEyeListener implements View.OnTouchListener {
	//where the finger went down, and the view's margins then
	private float downX, downY;
	private int startLeft, startTop;

	/**
	 * The same listener may serve several views; it holds only the state of the current drag.
	 */
	public LeftEyeListener(Activity activity) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The touched view must sit in a RelativeLayout, or this cast throws.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			startLeft = params.leftMargin;
			startTop = params.topMargin;
			break;

		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates are used because view-relative ones would shift as the view
			// moves under the finger. A down at (10,10) and a move to (40,30) add 30 and 20 to the
			// margins.
			params.leftMargin = startLeft + (int) (event.getRawX() - downX);
			params.topMargin = startTop + (int) (event.getRawY() - downY);
			view.setLayoutParams(params);
			break;
		}
		// Returns true so that the MOVE events of the gesture reach this listener.
		return true;
	}
}
