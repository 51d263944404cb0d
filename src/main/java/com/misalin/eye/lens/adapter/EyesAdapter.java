package com.misalin.eye.lens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/*
* Class Name: EyesAdapter
* extends: ArrayAdapter<Integer[]>
* Description: adapter of the lens strip; each row of items holds the lens
* drawable first, and it is shown in the image view of the layout resource
*
*/
public class EyesAdapter extends ArrayAdapter<Integer[]> {
	//layout of one lens in the strip
	private int resource;

	public EyesAdapter(Context context, int resource, Integer[][] items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of the layout resource must be an ImageView. A recycled view is reused as it
		// is.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = (ImageView) LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		// Each row must have a non-null first entry, the lens drawable id.
		image.setImageResource(getItem(position)[0]);
		return image;
	}
}
