package com.misalin.eye.lens;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/*
* Class Name: HorizontalListView
* extends: AdapterView<ListAdapter>
* Description: this class lays the items of its adapter side by side,
* scrolls them sideways with the finger and hands a tap on an item
* to its OnItemClickListener
*
*/
public class HorizontalListView extends AdapterView<ListAdapter> {
	//adapter that gives the item views
	private ListAdapter mAdapter;
	//width of all the items side by side
	private int mItemsWidth;

	/**
	 * Every touch goes through this detector, and what it returns is what onTouchEvent returns.
	 */
	private final GestureDetector mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

		// This must return true. Otherwise the detector reports the down as unhandled,
		// onTouchEvent returns false, and no MOVE or UP follows, so there is no scroll and no tap.
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Keeps the scroll within 0..mItemsWidth - getWidth(); for example 26 items of 60 px
			// in a 480 px view allow 0..1080. When the items are narrower than the view the bound
			// is negative, and max keeps it at 0.
			int x = Math.min(getScrollX() + (int) distanceX, mItemsWidth - getWidth());
			scrollTo(Math.max(0, x), 0);
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Children are laid out at their unscrolled positions, so the tap is moved into
			// content coordinates. Index i is also the adapter position, because onLayout adds
			// every item in order.
			int x = (int) e.getX() + getScrollX();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (x >= child.getLeft() && x < child.getRight()) {
					performItemClick(child, i, mAdapter.getItemId(i));
				}
			}
			return true;
		}
	});

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/*
	 * Method Name: onLayout
	 * Description: lays out every item of the adapter, one beside the other
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		removeAllViewsInLayout();
		mItemsWidth = 0;
		for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			addViewInLayout(child, -1, child.getLayoutParams(), true);
			// With an unspecified width each item takes its own width, and its height is forced to
			// the view's.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
			child.layout(mItemsWidth, 0, mItemsWidth + child.getMeasuredWidth(), bottom - top);
			mItemsWidth += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
