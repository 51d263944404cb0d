/*
 * Drives the app end to end under Robolectric with native graphics. Before each test, the launcher
 * Seekbar activity is built, the intent it starts must name FaceDetectActivity, and that activity
 * is then built from the intent. Tests click, touch or item-click its views and check the shown
 * bitmaps, layout margins, toasts, dialogs and started intents. Results from outside activities
 * such as the camera, gallery and crop app are fed back with receiveResult. The main looper is
 * idled after clicks so posted work has run before the checks.
 */
package com.misalin.eye.lens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misalin.eye.lens.constant.Constant;
import com.misalin.eye.lens.gallery.MyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/*
* Class Name: EyeLensTest
* Description: what the app does, each through the activities as
* Robolectric starts them from the launcher
*
*/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyeLensTest {
	/**
	 * The launcher is kept so the last test can read its own views.
	 */
	private Seekbar launcher;
	private FaceDetectActivity activity;

	@Before
	public void launch() {
		// setup runs the launcher through create, start and resume, and it must have started the
		// main screen by then.
		launcher = Robolectric.buildActivity(Seekbar.class).setup().get();
		Intent main = shadowOf(launcher).getNextStartedActivity();
		assertEquals(FaceDetectActivity.class.getName(), main.getComponent().getClassName());
		// The main screen is built from the launcher's own intent, so it receives whatever that
		// intent carries.
		activity = Robolectric.buildActivity(FaceDetectActivity.class, main).setup().get();
		idle();
	}

	private static void idle() {
		// Runs the tasks posted to the main looper, so layout and posted UI work are done before a
		// check reads a view.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private static Bitmap bitmapOf(int id, Activity activity) {
		// A null result needs the view to still hold a BitmapDrawable with no bitmap; a view with
		// no drawable at all would throw here instead.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private static void touch(View view, int action, float x, float y) {
		// The coordinates are local to the view, and down time and event time are both 0;
		// dispatching goes through any OnTouchListener before onTouchEvent.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void pickFirstLens() {
		HorizontalListView strip = view(R.id.horizontalEyeListView);
		// Calls the item click directly with id 0, bypassing the strip's gesture handling; child 0
		// exists only once the strip has been laid out.
		strip.performItemClick(strip.getChildAt(0), 0, 0);
	}

	private void installCropApp() throws Exception {
		// Registers an activity that answers the CROP action for image data, so the app finds a
		// crop app; without it, the gallery test expects a toast.
		ComponentName crop = new ComponentName("com.example.crop", "com.example.crop.Crop");
		IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
		filter.addDataType("image/*");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(crop);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(crop, filter);
	}

	/*
	 * Class Name: MediaProvider
	 * Description: the system's media store, as far as the camera intent needs it:
	 * Android hands it the file of EXTRA_OUTPUT to scan, and it hands back its uri
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	private IntentForResult nextForResult() {
		// Takes the latest intent started for a result, or null if none is left.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void startShowsFaceAndLensStrip() {
		Bitmap human = BitmapFactory.decodeResource(activity.getResources(), R.drawable.human);
		assertTrue(human.sameAs(bitmapOf(R.id.canvasImage, activity)));
		HorizontalListView strip = view(R.id.horizontalEyeListView);
		assertEquals(26, strip.getAdapter().getCount());
		// 26 children shows that onLayout adds a view for every adapter item, not only the ones on
		// screen.
		assertEquals(26, strip.getChildCount());
	}

	@Test
	public void tapOnLensAfterScrollPutsItOnBothEyes() {
		HorizontalListView strip = view(R.id.horizontalEyeListView);
		touch(strip, MotionEvent.ACTION_DOWN, 300, 30);
		// The detector reports distanceX = 300 - 0 = 300, so the scroll becomes 300, capped at the
		// items' width minus the strip's width.
		touch(strip, MotionEvent.ACTION_MOVE, 0, 30);
		touch(strip, MotionEvent.ACTION_UP, 0, 30);
		// 300 px scrolled: a tap at 10 px falls on the sixth lens (60 px each)
		touch(strip, MotionEvent.ACTION_DOWN, 10, 30);
		// The tap maps to 10 + 300 = 310, which lies in [300, 360) and picks index 5.
		touch(strip, MotionEvent.ACTION_UP, 10, 30);

		Bitmap lens = BitmapFactory.decodeResource(activity.getResources(), R.drawable.lens06);
		assertTrue(lens.sameAs(bitmapOf(R.id.LeftEye, activity)));
		assertTrue(lens.sameAs(bitmapOf(R.id.rightEye, activity)));
	}

	@Test
	public void seekBarResizesChosenLens() {
		VerticalSeekBar seekbar = view(R.id.seekbar);
		touch(seekbar, MotionEvent.ACTION_DOWN, 5, seekbar.getHeight() / 2);
		// Touching the bar before any lens is chosen only shows this toast.
		assertEquals("Select lens first", ShadowToast.getTextOfLatestToast());

		pickFirstLens();
		// The progress is max - (int)(max * y / height); at a quarter of the height with a maximum
		// of 100, that is 100 - 25 = 75.
		touch(seekbar, MotionEvent.ACTION_DOWN, 5, seekbar.getHeight() / 4);
		touch(seekbar, MotionEvent.ACTION_UP, 5, seekbar.getHeight() / 4);
		assertEquals(75, seekbar.getProgress());
		// The width is read on the left eye and the height on the right, and both must follow the
		// new size.
		assertEquals(87, bitmapOf(R.id.LeftEye, activity).getWidth());
		assertEquals(87, bitmapOf(R.id.rightEye, activity).getHeight());
	}

	@Test
	public void dragMovesOnlyTheTouchedEye() {
		View left = view(R.id.LeftEye), right = view(R.id.rightEye);
		int leftMargin = ((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin;
		int rightMargin = ((RelativeLayout.LayoutParams) right.getLayoutParams()).leftMargin;
		int top = ((RelativeLayout.LayoutParams) left.getLayoutParams()).topMargin;
		touch(left, MotionEvent.ACTION_DOWN, 10, 10);
		// No offset is applied here, so raw coordinates equal the local ones and the drag adds 30
		// to the left margin and 20 to the top margin.
		touch(left, MotionEvent.ACTION_MOVE, 40, 30);
		touch(left, MotionEvent.ACTION_UP, 40, 30);

		assertEquals(leftMargin + 30, ((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin);
		assertEquals(top + 20, ((RelativeLayout.LayoutParams) left.getLayoutParams()).topMargin);
		// The right eye's margin must stay the same, because only the touched view's layout params
		// change.
		assertEquals(rightMargin, ((RelativeLayout.LayoutParams) right.getLayoutParams()).leftMargin);
	}

	@Test
	public void cameraPhotoIsCroppedAndShown() throws Exception {
		// The media provider and the crop app must both be in place before the camera button is
		// pressed.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		installCropApp();
		pickFirstLens();
		click(R.id.cameraBtn);
		IntentForResult camera = nextForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertNotNull(photo);

		// The camera result carries no data intent, so the crop request must reuse the
		// EXTRA_OUTPUT uri the app chose.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = nextForResult();
		assertEquals("com.example.crop.Crop", crop.intent.getComponent().getClassName());
		assertEquals(photo, crop.intent.getData());

		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// A 300 by 300 crop is shown at screen width in both directions, and both lenses are
		// cleared.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(screenWidth, bitmapOf(R.id.canvasImage, activity).getWidth());
		assertEquals(screenWidth, bitmapOf(R.id.canvasImage, activity).getHeight());
		assertNull(bitmapOf(R.id.LeftEye, activity));
		assertNull(bitmapOf(R.id.rightEye, activity));
	}

	@Test
	public void galleryPhotoGoesToCropAndItsErrorsAreToasted() throws Exception {
		Uri picked = Uri.parse("content://media/external/images/media/7");
		click(R.id.galleryBtn);
		IntentForResult gallery = nextForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// With no activity resolving the crop action, the picked image stops at this toast.
		assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());

		installCropApp();
		click(R.id.galleryBtn);
		shadowOf(activity).receiveResult(nextForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = nextForResult();
		assertEquals(picked, crop.intent.getData());
		// The crop result has extras but no "data" bitmap, which gives the second toast.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
		assertEquals("no image selected", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesJpegIntoEyeLensFolder() {
		click(R.id.saveBtn);
		assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
		// The folder is read under getFilesDir, so isSdPresent must be false under Robolectric,
		// the same fallback MyGallery uses.
		File[] saved = new File(activity.getFilesDir(), "EyeLens").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".JPEG"));
		assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
	}

	private GridView myWork() {
		// The My Work click must start the gallery, which is then built from that intent and laid
		// out.
		click(R.id.myWorkImage);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		MyGallery gallery = Robolectric.buildActivity(MyGallery.class, intent).setup().get();
		idle();
		return gallery.findViewById(R.id.gridView);
	}

	@Test
	public void myWorkShowsSavedPictures() throws Exception {
		// Before any save the folder is missing, so the grid gets the empty array.
		assertEquals(0, myWork().getCount());

		click(R.id.saveBtn);
		// pictures are named by the second they are saved in
		Thread.sleep(1100);
		click(R.id.saveBtn);
		// Two saves a second apart must give two files, and both end up laid out in the grid.
		assertEquals(2, myWork().getChildCount());
	}

	@Test
	public void menuButtonSlidesMenuInAndOut() {
		click(R.id.imgMenuButton);
		// Each click on the menu button switches the menu between VISIBLE and GONE.
		assertEquals(View.VISIBLE, view(R.id.menueview).getVisibility());
		click(R.id.imgMenuButton);
		assertEquals(View.GONE, view(R.id.menueview).getVisibility());
	}

	@Test
	public void resetAsksThenClearsOnlyOnYes() {
		pickFirstLens();
		click(R.id.layoutClearApp);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You sure to reset ?", shadowOf(dialog).getMessage());
		// The negative button must keep the chosen lens.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNotNull(bitmapOf(R.id.LeftEye, activity));

		click(R.id.layoutClearApp);
		// Only the positive button clears both eyes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(bitmapOf(R.id.LeftEye, activity));
		assertNull(bitmapOf(R.id.rightEye, activity));
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		click(R.id.layoutMoreApps);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Publisher", store.getDataString());
	}

	@Test
	public void rateUsClosesMenuAndOpensStore() {
		click(R.id.imgMenuButton);
		click(R.id.layoutRateUs);
		// Rate Us hides the open menu before starting its two store intents.
		assertEquals(View.GONE, view(R.id.menueview).getVisibility());
		// the latest started intent comes first
		assertEquals("market://details?id=com.misalin.eye.lens", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("market://search?q=ExampleMaker", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareClosesMenuAndSharesAppLink() {
		click(R.id.imgMenuButton);
		click(R.id.layoutShare);
		assertEquals(View.GONE, view(R.id.menueview).getVisibility());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing must start exactly one activity, a chooser that wraps the SEND intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(Constant.AppUrl));
	}

	@Test
	public void seekbarScreenResizesItsPictureByRange() {
		// The launcher's label starts at 0 out of 100.
		assertEquals("0/100", ((TextView) launcher.findViewById(R.id.tv)).getText().toString());
		VerticalSeekBar seekbar = launcher.findViewById(R.id.seekbar);
		seekbar.setProgress(26);
		// These two points pin the picture width at progress 26 and 51; the last call must simply
		// not throw.
		assertEquals(120, bitmapOf(R.id.image, launcher).getWidth());
		seekbar.setProgress(51);
		assertEquals(180, bitmapOf(R.id.image, launcher).getWidth());
		launcher.onStartTrackingTouch(seekbar);
	}
}
