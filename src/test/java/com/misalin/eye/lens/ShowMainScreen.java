package com.misalin.eye.lens;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/*
* Class Name: ShowMainScreen
* Description: starts the app as its host would: builds the launcher Seekbar,
* follows the intent it starts to FaceDetectActivity and writes what the
* main screen shows to target/screen.png (not part of the normal test run)
*
*/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen {

	@Test
	public void start() throws Exception {
		Seekbar launcher = Robolectric.buildActivity(Seekbar.class).setup().get();
		FaceDetectActivity main = Robolectric.buildActivity(FaceDetectActivity.class,
				shadowOf(launcher).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// The view must be laid out, because createBitmap throws on a zero width or height.
		View screen = main.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must exist, or the stream cannot be opened. The path is relative to
		// the working directory.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
