// Stand-in for the ad service: a blank view where the banner would be. It asks no server.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		setObject(new View(ba.context));
	}

	/**
	 * Unlike B4A's AdView, this never raises ReceiveAd or FailedToReceiveAd.
	 */
	public void LoadAd() {
	}
}
