package com.misalin.eye.lens.constant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.misalin.eye.lens.FaceDetectActivity;
import com.misalin.eye.lens.ScalingUtilities;

/*
* Class Name: Constant
* Description: the app's store link and the scaling of a lens to a given size
*
*/
public class Constant {
	//store page of the app, shared with the Share menu
	public static final String AppUrl = "https://play.google.com/store/apps/details?id=com.misalin.eye.lens";

	/*
	 * Method Name: createScaledBitmap
	 * parameter: Bitmap unscaledBitmap, ScalingLogic scalingLogic, int dstWidth, int dstHeight
	 * Return Type: Bitmap
	 * Description: scales the bitmap like FaceDetectActivity.createScaledBitmap,
	 * but to the size given
	 */
	public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, ScalingUtilities.ScalingLogic scalingLogic, int dstWidth, int dstHeight) {
		// The rects come from the scaling logic, so the result takes the size of dstRect, which
		// need not be dstWidth x dstHeight.
		Rect srcRect = FaceDetectActivity.calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Rect dstRect = FaceDetectActivity.calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		// Filtering smooths the scaled pixels. unscaledBitmap is left untouched and stays the
		// caller's.
		new Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}
}
