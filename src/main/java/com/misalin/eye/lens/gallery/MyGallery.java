/*
 * Lists the files in the folder where the main screen saves its pictures and shows each one,
 * decoded from its path, in a grid.
 */
package com.misalin.eye.lens.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.misalin.eye.lens.FaceDetectActivity;
import com.misalin.eye.lens.R;

import java.io.File;

/*
* Class Name: MyGallery
* Description: shows in a grid the pictures saved from the main screen
*
*/
public class MyGallery extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_gallery);

		//the folder that FaceDetectActivity.saveImage writes into
		String location = FaceDetectActivity.isSdPresent() ? FaceDetectActivity.extStorageDirectory : getFilesDir().toString();
		File[] files = new File(location + FaceDetectActivity.newFolder).listFiles();

		GridView gridView = (GridView) findViewById(R.id.gridView);
		// Resource id 0 is never inflated, because getView below builds its own views.
		gridView.setAdapter(new ArrayAdapter<File>(this, 0, files == null ? new File[0] : files) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the ImageView the grid hands back for recycling and creates one only when
				// none is given.
				ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				image.setAdjustViewBounds(true);
				image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return image;
			}
		});
	}
}
