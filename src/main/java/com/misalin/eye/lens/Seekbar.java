package com.misalin.eye.lens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/*
* Class Name: Seekbar 
* implements: OnSeekBarChangeListener
* Description: this Class provide Method to perform task on the image 
* with the value get from seek bar 
*
*/
public class Seekbar extends Activity implements SeekBar.OnSeekBarChangeListener {
	//declared as a varible type of seekbar in VerticalSeekBar Class
	private VerticalSeekBar seekbar;
	//Declared as a Textview 
	private TextView tv;
	//Declared as a imageview 
	ImageView LipsBtn,image;
	Bitmap bm;


	/*
	 * Method Name:onCreate
	 * parameter: Bundle savedInstanceState
	 * Return Type:void
	 * Description: This Method is callBack Method when the Activity is created
	 * 
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.seekbar);

		tv = (TextView) findViewById(R.id.tv);

		seekbar = (VerticalSeekBar) findViewById(R.id.seekbar);

		image = (ImageView) findViewById(R.id.image);

		bm = BitmapFactory.decodeResource(getResources(), R.drawable.human);

		// The text is set before setMax(100), so it shows the layout's initial maximum.
		tv.setText(String.valueOf(seekbar.getProgress()) + "/" + String.valueOf(seekbar.getMax()));
		seekbar.setMax(100);
		seekbar.setOnSeekBarChangeListener(this);

		// FaceDetectActivity is started from onCreate, so it opens on top of this screen at once.
		startActivity(new Intent(Seekbar.this,FaceDetectActivity.class));
	}
	/*
	 * Method Name: onProgressChanged 
	 * parameter: SeekBar seekBar,int progress,boolean fromUser
	 * Return Type:void
	 * Description: this is a callback method for the seek bar when its value
	 * changes
	 * 
	 *
	 */

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Progress 0 gives 10 by 10. The bands 1–25, 26–50, 51–75 and 76–100 give 70, 120, 180 and
		// 220. Each size is made from bm, not from the previous result.
		Bitmap resizedbitmap= Bitmap.createScaledBitmap(bm, 10, 10, true);

		if(progress > 0 && progress <= 25){
			resizedbitmap = Bitmap.createScaledBitmap(bm, 70, 70, true);
		}

		if(progress > 25 && progress <= 50){
			resizedbitmap = Bitmap.createScaledBitmap(bm, 120, 120, true);
		}

		if(progress > 50 && progress <= 75){
			resizedbitmap = Bitmap.createScaledBitmap(bm, 180, 180, true);
		}

		if(progress > 75 && progress <= 100){
			resizedbitmap = Bitmap.createScaledBitmap(bm, 220, 220, true);
		}

		image.setImageBitmap(resizedbitmap);

	}

	/*
	 * Method Name: onStartTrackingTouch
	 * parameter: SeekBar seekBar
	 * Return Type:void
	 * Description: this is a callback method for the seek bar when the user
	 * starts touching it
	 */

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		// LipsBtn is not assigned in this class, so the null check guards this call.
		if (LipsBtn != null)
			LipsBtn.setOnClickListener(null);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
