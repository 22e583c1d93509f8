// Stand-in for the B4A runtime: scale and fade animations.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	public static final int REPEAT_RESTART = Animation.RESTART;
	public static final int REPEAT_REVERSE = Animation.REVERSE;
	private Animation animation;

	/** Scales the view it runs on about its centre. */
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY,
			View view) {
		// Both initializers ignore eventName, so AnimationEnd, which B4A's Animation raises, never
		// comes here.
		animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
	}

	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		animation = new AlphaAnimation(from, to);
	}

	public void setDuration(long duration) {
		animation.setDuration(duration);
	}

	public void setRepeatCount(int count) {
		animation.setRepeatCount(count);
	}

	public void setRepeatMode(int mode) {
		animation.setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(animation);
	}

	public void Stop(View view) {
		view.clearAnimation();
	}
}
