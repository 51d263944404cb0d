/*
 * Lets the user bring in a face photo from the camera or gallery, pass it through a system crop
 * activity, fit it to the screen and lay one chosen lens bitmap over two eye views, then save the
 * composed layout as a JPEG. The flow of a photo runs from startCamera or startGalleryActivity,
 * which set the shared static imageUri, to onActivityResult, then to performCrop, then back to
 * onActivityResult with PIC_CROP, where createScaledBitmap fits the result into canvasImage.
 * Scaling reads the static mWidth and mHeight, so initDisplay must run in onCreate before any crop
 * result arrives. The lens list fills leftBitmap, which the seek bar later rescales for both eyes.
 */
package com.misalin.eye.lens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.misalin.eye.lens.adapter.EyesAdapter;
import com.misalin.eye.lens.constant.Constant;
import com.misalin.eye.lens.gallery.MyGallery;
import com.misalin.eye.lens.touchlistener.LeftEyeListener;
import com.misalin.eye.lens.touchlistener.LipsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Main screen: takes or picks a face photo, places lens images over the eyes,
 * resizes them with the seek bar and saves the result.
 */
public class FaceDetectActivity extends Activity implements  View.OnClickListener,SeekBar.OnSeekBarChangeListener  {

    private HorizontalListView horizontalEyeListView,horizontalHairListView,horizontalLipsListView;
	private RelativeLayout frameLayout;
	private RelativeLayout menuView,horizontalListLayout,imgShare,imgRate,layoutLastRead,
		layoutRateUs,layoutShare,layoutClearApp,imgMore,layoutsettings,layoutMoreApps;

	private ImageView imgMenuButton,moreAppImageView,rateUsImage,shareImageView,canvasImage;
	private ImageView cameraBtn,galleryBtn,LipsBtn,SaveBtn,LeftEye,rightEye,clearImage,lipsImage,
		sep1,myWorkImage,imageView2,imageView3,imageView4,imageView5;
	private VerticalSeekBar seekbar;

	/**
	 * Request codes for startActivityForResult; CAMERA_CAPTURE, PIC_CROP and LIBRARY_PIC_REQUEST
	 * must stay distinct because onActivityResult tells the three results apart only by these
	 * values.
	 */
	final int PIC_CROP = 2;
	/**
	 * Static, so the open or closed state of the side menu is shared by every instance of the
	 * activity in the process and survives recreation.
	 */
	private static boolean menuShown = false;
	private EyesAdapter eyesAdapter;
	private Bitmap cameraBitmap = null;
	public static final int MEDIA_TYPE_IMAGE = 1;
	static final int CAMERA_CAPTURE = 1;
	static final int LIBRARY_PIC_REQUEST = 3;
	private boolean FlagAnim = false;
	private boolean adsShow = false;

	/**
	 * Static, because it is set before the camera, gallery or crop activity starts and read again
	 * when its result comes back.
	 */
	static private Uri imageUri;
	/**
	 * Screen size in pixels, filled by initDisplay and read by the static scaling helpers as the
	 * target box.
	 */
	private static int mHeight;
	private static int mWidth;


	/**
	 * Folder name appended to either external storage or the app files directory when saving.
	 */
	static public String newFolder = "/EyeLens";
	static public String extStorageDirectory = Environment.getExternalStorageDirectory().toString();





	/**
	 * Row i backs list item i, so the adapter's order and this order must match. Only column 0,
	 * the drawable id, is read in this activity, so rows without a second value still work.
	 */
	private Integer[][] eyesArray = {
			{R.drawable.leins_01, 1},
			{R.drawable.leins_02, 2},
			{R.drawable.leins_03, 1}, 
			{R.drawable.lens04, 2},
			{R.drawable.lens05, 1},
			{R.drawable.lens06, 2},
			{R.drawable.lens07, 1}, 
			{R.drawable.lens08, 2},
			{R.drawable.lens09, 1},
			{R.drawable.lens10, 2}, 
			{R.drawable.lens11, 1},
			{R.drawable.lens12, 2},
			{R.drawable.lens13, 1}, 
			{R.drawable.lens14, 2},
			{R.drawable.lens15, 1},
			{R.drawable.lens16, 1},
			{R.drawable.lens17, 1},
			{R.drawable.lens18, 1}, 
			{R.drawable.lens19, 1},
			{R.drawable.lens20, 1}, 
			{R.drawable.lens21},
			{R.drawable.lens22},
			{R.drawable.lens23},  
			{R.drawable.lens24},
			{R.drawable.lens25},
			{R.drawable.lens26}
	};



	private Boolean lipsSelect=false;
	/**
	 * leftBitmap is the full-size lens last chosen; the seek bar always rescales from it, so
	 * repeated moves never rescale an already shrunk copy.
	 */
	private Bitmap leftBitmap,rightBitmap;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_face_detection);

		// Must come before any scaling, since createScaledBitmap reads mWidth and mHeight that
		// only this call sets.
		initDisplay();


		imageView4=(ImageView) findViewById(R.id.imageView4);
		imageView5=(ImageView) findViewById(R.id.imageView5);
		imageView2=(ImageView) findViewById(R.id.imageView2);
		sep1=(ImageView) findViewById(R.id.sep1);
		canvasImage=(ImageView) findViewById(R.id.canvasImage);
		imageView3=(ImageView) findViewById(R.id.imageView3);
		layoutLastRead=(RelativeLayout) findViewById(R.id.layoutLastRead);
		layoutRateUs=(RelativeLayout) findViewById(R.id.layoutRateUs);
		layoutShare=(RelativeLayout) findViewById(R.id.layoutShare);
		lipsImage=(ImageView) findViewById(R.id.lipsImage);
		LeftEye=(ImageView) findViewById(R.id.LeftEye);
		rightEye=(ImageView) findViewById(R.id.rightEye);
		myWorkImage=(ImageView) findViewById(R.id.myWorkImage);
		imgRate=(RelativeLayout) findViewById(R.id.layoutRateUs);
		layoutMoreApps=(RelativeLayout) findViewById(R.id.layoutMoreApps);
		layoutClearApp=(RelativeLayout) findViewById(R.id.layoutClearApp);
		cameraBtn=(ImageView) findViewById(R.id.cameraBtn);
		galleryBtn=(ImageView) findViewById(R.id.galleryBtn);
		SaveBtn=(ImageView) findViewById(R.id.saveBtn);
		imgMenuButton =(ImageView) findViewById(R.id.imgMenuButton);
		horizontalListLayout=(RelativeLayout) findViewById(R.id.horizontalListLayout);
		frameLayout=(RelativeLayout) findViewById(R.id.frameLayout);
		horizontalHairListView = (HorizontalListView) findViewById(R.id.horizontalHairListView);
		horizontalLipsListView = (HorizontalListView) findViewById(R.id.horizontalLipsListView);
		horizontalEyeListView = (HorizontalListView) findViewById(R.id.horizontalEyeListView);
		menuView=(RelativeLayout) findViewById(R.id.menueview);
		seekbar = (VerticalSeekBar) findViewById(R.id.seekbar);

		layoutClearApp.setOnClickListener(this);

		// Create an instance of EyesAdapter with the eyes array as parameter
		eyesAdapter = new EyesAdapter(FaceDetectActivity.this, R.layout.mustache_adapter, eyesArray);


		// setting horizontalListView Adapter with eyesAdapter
		horizontalEyeListView.setAdapter(eyesAdapter);



		myWorkImage.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView4.setOnClickListener(this);
		sep1.setOnClickListener(this);
		imageView5.setOnClickListener(this);
		cameraBtn.setOnClickListener(this);
		galleryBtn.setOnClickListener(this);

		SaveBtn.setOnClickListener(this);
		imageView3.setOnClickListener(this);
		layoutRateUs.setOnClickListener(this);
		layoutLastRead.setOnClickListener(this);
		layoutShare.setOnClickListener(this);
		layoutMoreApps.setOnClickListener(this);
		// Placeholder face shown until the user supplies a photo.
		cameraBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.human);
		canvasImage.setImageBitmap(cameraBitmap);

		LeftEyeListener listener = new LeftEyeListener(this);
		
		

		LeftEye.setOnTouchListener(listener);

		// Each eye view gets its own listener instance of the same class.
		LeftEyeListener rightlistener = new LeftEyeListener(
				this);
		rightEye.setOnTouchListener(rightlistener);


		LipsListener lipslistener = new LipsListener(
				this);
		lipsImage.setOnTouchListener(lipslistener);


		imgMenuButton.setOnClickListener(this);
		horizontalEyeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// position indexes eyesArray directly. Both eye views share this one bitmap, and
				// it becomes the source for later seek bar resizing.
				leftBitmap = BitmapFactory.decodeResource(getResources(), eyesArray[position][0]);
				LeftEye.setImageBitmap(leftBitmap);
				rightEye.setImageBitmap(leftBitmap);
				
				
			}
		});

		seekbar.setOnSeekBarChangeListener(this);		
	}

	private void initDisplay() {
		DisplayMetrics metrics = new DisplayMetrics();

		// window height and width
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// initializing height
		mHeight = metrics.heightPixels;

		// initializing width
		mWidth = metrics.widthPixels;

		// Logged under a fixed tag with width and height in pixels.
		Log.v("LOG_TAG", "Wdith is " + mWidth + "Height is " + mHeight);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (menuShown) {

			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.right_animation_out);
			// The view is hidden first and the slide-out animation then plays on it.
			menuView.setVisibility(View.GONE);

			menuView.startAnimation(animation);
			menuShown = false;
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) 
		{
		case R.id.cameraBtn:
			startCamera();
			break;

		case R.id.galleryBtn:
			startGalleryActivity();
			break;

		case R.id.imgMenuButton:
			if (!menuShown) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_in);
				menuView.setVisibility(View.VISIBLE);

				menuView.startAnimation(animation);
				// Raises the menu above the face canvas and eye views that share its parent.
				menuView.bringToFront();
				menuShown = true;
			} else {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);

				menuView.startAnimation(animation);
				menuShown = false;
			}
			break;
			
		// Shows a confirmation dialog; the answer arrives later in the button listeners, and
		// return leaves onClick at once.
		case R.id.layoutClearApp:
			  //code for Clear button
			
			
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Set Dialog Title
		builder.setTitle("Remove Option!");

		// Set Dialog Message
		builder.setMessage("Are You sure to reset ?")

		// Positive button
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int id) {
		    	
		    	
		    	// Only the eye views are cleared; leftBitmap is kept, so moving the seek bar shows
		    	// the lens again.
		    	LeftEye.setImageBitmap(null);
				rightEye.setImageBitmap(null);
		       
		        dialog.cancel();
		    }
		})

		// Negative Button
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int id) {
		        dialog.cancel();
		    }
		});

		// Create the dialog box
		Dialog dialog = builder.create();
		// Show the Dialog box
		dialog.show();
		return;

		case R.id.layoutMoreApps:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Publisher")));
			break;	

		// Closes the menu if open, then launches two store views in a row; the second one opens
		// above the first.
		case R.id.layoutRateUs:
			if(menuShown)
			{

				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				menuShown = false;
			}

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=ExampleMaker")));
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.misalin.eye.lens")));
			break;	

		case R.id.layoutShare:
			if(menuShown)
			{

				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				menuShown = false;
			}
			btnShareOnClick();
			break;	


		case R.id.myWorkImage:
			startActivity(new Intent(FaceDetectActivity.this,MyGallery.class));
			break;


		// An IOException from saveImage, such as one from closing the stream, is only printed
		// here; the user gets no message for it.
		case R.id.saveBtn:
			
			try {
				saveImage();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			break;


		}
	}

	

	private void btnShareOnClick() {
		String url = Constant.AppUrl;
		SpannableStringBuilder s = new SpannableStringBuilder();
		s.append("Eye Lens App Available here..Play Link");

		// The span covers exactly the appended link text, from its first character to the end of
		// the builder.
		int startindex = s.length();
		s.append(url);

		int endindex = s.length();

		s.setSpan(new URLSpan(url), startindex, endindex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, s);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Eye Lens");
		// ACTION_SEND with text/plain passes the spanned text as EXTRA_TEXT, and the chooser lets
		// the user pick the target app.
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	/*
	 * Method Name: startGalleryActivity
	 * Parameter: 
	 * Return Type: private void
	 * Description: code for open gallery if select Existing image
	 */
	private void startGalleryActivity() {
		//get intent to open device gallery to pick the image
		Intent libraryIntent = new Intent(Intent.ACTION_PICK);
		libraryIntent.setType("image/*");
		// The chosen image's Uri comes back in onActivityResult under LIBRARY_PIC_REQUEST.
		startActivityForResult(libraryIntent, LIBRARY_PIC_REQUEST);
	}// end of function startGalleryActivity()



	/*
	 * Method Name: startCamera
	 * Parameter: 
	 * Return Type: private void
	 * Description: opens the device camera to take a new image
	 */
	private void startCamera() {
		//get intent to open device camera to take the new image
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// start the image capture Intent
		imageUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// Asks the camera to write its picture to the file behind imageUri, which onActivityResult
		// later hands to the crop step.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(cameraIntent, CAMERA_CAPTURE);

	}// end of function startCamera()

	/* 
	 * Method Name: getOutputMediaFileUri
	 * Parameter: int type
	 * Return Type: Uri
	 * Description: return image's file path as Uri
	 */
	public Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));

	}// end of function getOutputMediaFileUri()

	/*
	 * Method Name: getOutputMediaFile
	 * Parameter: int type
	 * Return Type: File
	 * Description: Create a File for saving an image
	 */
	private File getOutputMediaFile(int type) {
		// Uses external storage when it is mounted, otherwise the app's private files directory.
		String mediaStorageDir = "";
		// Create a storage directory for this image
		if (isSdPresent()) {
			mediaStorageDir = Environment.getExternalStorageDirectory().toString();
		} else {
			mediaStorageDir = getFilesDir().toString();

		}

		Calendar c = Calendar.getInstance();

		// Names the file by time down to the second, so two calls within the same second yield the
		// same path.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMMddHmmss");

		String formattedDate = df.format(c.getTime());

		File mediaFile = new File(mediaStorageDir + "/" + formattedDate + ".9.JPEG");
		return mediaFile;
	}

	public static boolean isSdPresent() {

		// Counts only the mounted state as present; read-only or removed storage returns false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}

		return false;
	}



	
	 /** Method Name: onActivityResult
	  * Parameter: int requestCode, int resultCode, Intent data
	  * Return Type: void
	  * Description: perform Action after user clicked on picked image
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  Log.i("MakeMachine", "resultCode: " + resultCode);

	  // Cancelled or failed results fall through and leave the current picture as it is.
	  if (resultCode == RESULT_OK) {
	    if (requestCode == CAMERA_CAPTURE) {
	     try {
	      // If the camera returns a Uri it replaces the one set in startCamera; otherwise the file
	      // passed as EXTRA_OUTPUT is cropped.
	      if (data != null) {
	       //knowing Image Uri with image's data
	       imageUri = data.getData();
	      }
	      //calling function performCrop() to perform crop operation on image 
	      performCrop();
	     } catch (Exception e) {
	      e.printStackTrace();
	     }
	     
	    } else if (requestCode == PIC_CROP) {
	    	
	     // The crop request set return-data to true, so the cropped image comes back as the data
	     // extra instead of a file.
	     Bitmap thePic = data.getExtras().getParcelable("data");
	     //getting image's path as Bitmap and setting to image view
	     
	     LeftEye.setImageBitmap(null);
	     // A new face clears any lenses placed over the old one.
	     rightEye.setImageBitmap(null);
	     
	     if(thePic!=null)
	     {
	      // FIT keeps the crop's aspect ratio within the screen box; for a 300x300 crop on a
	      // 720x1280 screen the result is 720x720.
	      cameraBitmap = createScaledBitmap(thePic, ScalingUtilities.ScalingLogic.FIT);
	      canvasImage.setBackgroundDrawable(null);
	      canvasImage.setImageBitmap(cameraBitmap);
	      
	     }
	     else
	     {
	    	 Toast.makeText(getApplicationContext(), "no image selected", Toast.LENGTH_LONG).show();
	     }
	     
	    } else if (requestCode == LIBRARY_PIC_REQUEST) {
	     // get Image uri from library as data 
	     imageUri = data.getData();
	     //calling function performCrop() to perform crop operation on image
	     performCrop();
	    }
	  }

	 }
	
	 /*
	  * Method Name: saveImage
	  * Parameter: 
	  * Return Type: public void
	  * Description: saves the edited frame as a JPEG in the EyeLens folder
	  */
	 public void saveImage() throws IOException {
	 

	 	// Picks external storage plus newFolder when mounted, otherwise the files directory plus
	 	// newFolder, creating the folder if needed.
	 	String _location;
	 	/*
	 	 * check whether SDcard in device or not
	 	 */
	 	if (isSdPresent()) {
	 		//if sdcard present then create folder into it
	 		File folder = new File(extStorageDirectory + newFolder);
	 		if (!folder.exists()) { folder.mkdirs(); }
	 		
	 		_location = extStorageDirectory + newFolder;
	 	} else {
	 		//if sdcard not present then create folder into file directory of application
	 		try {
	 			File myNewFolder = new File(getFilesDir() + newFolder);
	 			// mkdir creates only the last level, which is enough because getFilesDir already
	 			// exists.
	 			if (!myNewFolder.exists()) { myNewFolder.mkdir(); }
	 		} catch (Exception e) {
	 			Toast.makeText(FaceDetectActivity.this, "Desire folder in sd card not found", Toast.LENGTH_LONG).show();
	 			e.printStackTrace();
	 		}

	 		_location = getFilesDir() + newFolder;
	 	}

	 	Calendar c = Calendar.getInstance();

	 	SimpleDateFormat df = new SimpleDateFormat("yyyyMMMddHmmss");

	 	String formattedDate = df.format(c.getTime());
	 	//creating name of file to be sve in memory
	 	File fileName = new File(_location+"/"+formattedDate+".9.JPEG");
	 	//saving file as image
	 	FileOutputStream out;
	 	try {

	 		out = new FileOutputStream(fileName);
	 		// Captures what the layout currently draws, which is the face with the eye and lips
	 		// views placed over it.
	 		frameLayout.setDrawingCacheEnabled(true);
	 		Bitmap bitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
	 		frameLayout.setDrawingCacheEnabled(false);

	 		// JPEG at quality 100, written straight to the new timestamped file.
	 		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

	 		out.close();
	 		Toast.makeText(FaceDetectActivity.this, "Successfully saved", Toast.LENGTH_LONG).show();


	 	} catch (FileNotFoundException e) {
	 		// Only a file that cannot be opened ends here; other IO errors propagate to the
	 		// caller.
	 		Toast.makeText(FaceDetectActivity.this, "Error", Toast.LENGTH_LONG).show();
	 	} 
	 }





		/**
		 * Draws the part of the source chosen by calculateSrcRect into a new ARGB_8888 bitmap
		 * sized by calculateDstRect, with bitmap filtering to smooth the resize.
		 */
		public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, ScalingUtilities.ScalingLogic scalingLogic) {
			Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), mWidth, mHeight, scalingLogic);
			Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), mWidth, mHeight, scalingLogic);
			Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(scaledBitmap);
			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, paint);

			return scaledBitmap;
		}

		/**
		 * CROP takes the centred part of the source that has the screen's aspect ratio; any other
		 * logic uses the whole source. For a 400x300 source and a 720x1280 screen, srcAspect 1.333
		 * is above dstAspect 0.5625, so the width becomes (int)(300*0.5625)=168, left
		 * (400-168)/2=116, giving Rect(116,0,284,300).
		 */
		public static Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingUtilities.ScalingLogic scalingLogic) {
			Rect srcRect = new Rect();
			if(scalingLogic == ScalingUtilities.ScalingLogic.CROP) {
				final float srcAspect = (float)srcWidth / (float)srcHeight;
				final float dstAspect = (float)dstWidth / (float)dstHeight;


				if (srcAspect > dstAspect) {
					final int srcRectWidth = (int)(srcHeight * dstAspect);
					final int srcRectLeft = (srcWidth - srcRectWidth) / 2;
					srcRect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);                  
				} else {
					final int srcRectHeight = (int)(srcWidth / dstAspect);
					final int srcRectTop = (srcHeight - srcRectHeight) / 2;
					srcRect = new Rect(0, srcRectTop, srcWidth, srcRectTop + srcRectHeight);
				}
			} else {
				srcRect = new Rect(0, 0, srcWidth, srcHeight);
			}
			return srcRect;
		}

		/**
		 * FIT shrinks the target box to the source's aspect ratio, matching whichever side limits
		 * first; other logic fills the whole box. A 300x600 source (aspect 0.5) on 720x1280
		 * (0.5625) takes the else branch: width (int)(1280*0.5)=640, height 1280.
		 */
		public static Rect calculateDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingUtilities.ScalingLogic scalingLogic) {
			Rect dstRect = new Rect();
			if(scalingLogic == ScalingUtilities.ScalingLogic.FIT) {
				final float srcAspect = (float)srcWidth / (float)srcHeight;
				final float dstAspect = (float)dstWidth / (float)dstHeight;

				if (srcAspect > dstAspect) {
					dstRect = new Rect(0, 0, dstWidth, (int)(dstWidth / srcAspect));
				} else {
					dstRect = new Rect(0, 0, (int)(dstHeight * srcAspect), dstHeight);  
				}
			} else {
				dstRect = new Rect(0, 0, dstWidth, dstHeight);
			}
			return dstRect;
		}

		/*
		 * Method Name: performCrop
		 * Parameter: 
		 * Return Type: private void
		 * Description: Code for crop the image
		 */
		private void performCrop()
		{
			// call the standard crop action intent (the user device may not
			// support it)
			Intent cropIntent = new Intent("com.android.camera.action.CROP");

			// indicate image type
			cropIntent.setType("image/*");

			// find the apps that can handle the crop action
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent, 0);
			// Zero matching activities means no crop app is installed; the user is told and the
			// picture is left unchanged.
			int size = list.size();

			if (size == 0) {

				Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();

			} else {

				// indicate image type and Uri, then set crop properties
				cropIntent.setDataAndType(imageUri, "image/*");
				// Requests a 300x300 output returned inline as the data extra, which the PIC_CROP
				// branch of onActivityResult reads.
				cropIntent.putExtra("crop", "true");
				cropIntent.putExtra("outputX", 300);
				cropIntent.putExtra("outputY", 300);
				cropIntent.putExtra("scale", true);
				cropIntent.putExtra("aspectX", 0);
				cropIntent.putExtra("aspectY", 0);
				// retrieve data in return
				cropIntent.putExtra("return-data", true);


				if (size >= 1) {

					// use the first crop app found
					Intent i = new Intent(cropIntent);
					// Targets the first matching activity explicitly, so no chooser is shown.
					ResolveInfo res = list.get(0);
					i.setComponent(new ComponentName(
							res.activityInfo.packageName,
							res.activityInfo.name));
					startActivityForResult(i, PIC_CROP);
				}
			}
		}



		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}

		@Override
		public void onResume() {
			super.onResume();

		}

		@Override
		public void onPause() {
			super.onPause();

		}


		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			// progress 0 shows the lens at its original size; any other value asks for a square of
			// progress plus 12 pixels per side, so 40 gives 52x52. Both eyes always receive the
			// same bitmap.
			Bitmap resizedbitmap;
			if(leftBitmap!=null)
			{
				resizedbitmap= leftBitmap;

			 if(progress > 0 ){

					resizedbitmap = Constant.createScaledBitmap(leftBitmap, ScalingUtilities.ScalingLogic.FIT, progress + 12, progress + 12);
				}

				LeftEye.setImageBitmap(resizedbitmap);
				rightEye.setImageBitmap(resizedbitmap);
			}
			else
			{
				// Without a chosen lens there is nothing to resize, so each progress change while
				// none is chosen shows this toast.
				Toast.makeText(FaceDetectActivity.this, "Select lens first", Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Nothing happens when a drag starts or ends; all resizing is done in onProgressChanged.
		 */
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}






	}
