package com.by.xiaowu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays the xiaowu animation frame by frame and opens AppsActivity when tapped.
 */
public class MyFloatView extends ImageView implements View.OnClickListener {
	public MyFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyFloatView(Context context) {
		super(context);
		init();
	}

	private int curnumber = 0;
	private int number;
	private AnimationDrawable animationDrawable;
	private Handler handler;
	private boolean hasWindow = true;

	private void init() {
		handler = new Handler();
		this.setOnClickListener(this);
		// The posted run happens after init returns, so animationDrawable and number are set by
		// then.
		handler.post(update);
		this.setImageResource(R.drawable.xiaowu);
		// The xiaowu drawable must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		animationDrawable = (AnimationDrawable) this.getDrawable();
		number = animationDrawable.getNumberOfFrames();
	}

	// Steps through the animation frames by hand while the view has a window
	private Runnable update = new Runnable() {
		public void run() {
			Log.i("ada",curnumber+" f");
			Drawable drawable = animationDrawable.getFrame(curnumber);
			MyFloatView.this.setImageDrawable(drawable);
			curnumber++;
			// Wraps around, so with n frames the index runs 0..n-1 and then back to 0.
			if (curnumber >= number)
				curnumber = 0;
			// While hidden the loop stops rescheduling, and onWindowVisibilityChanged restarts it.
			if (hasWindow)
				handler.postDelayed(this, 130);
		}
	};

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		if (visibility == VISIBLE) {
			hasWindow = true;
			// Restarts the frame loop, first dropping a run still queued from init or from before
			// the window was hidden, so that only one loop runs.
			handler.removeCallbacks(update);
			handler.post(update);
		} else
			hasWindow = false;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), AppsActivity.class);
		getContext().startActivity(intent);
	}
}
