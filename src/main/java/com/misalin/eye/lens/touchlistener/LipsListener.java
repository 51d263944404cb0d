package com.misalin.eye.lens.touchlistener;

import android.app.Activity;

/*
* Class Name: LipsListener
* extends: LeftEyeListener
* Description: moves the lips with the finger, as the eyes are moved
*
*/
public class LipsListener extends LeftEyeListener {

	/**
	 * This adds nothing to LeftEyeListener; the lips drag by the same margin rule.
	 */
	public LipsListener(Activity activity) {
		super(activity);
	}
}
