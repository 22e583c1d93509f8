// Stand-in for the B4A runtime: the wrapper of a view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	/** Wraps a view of a layout; a click on it raises eventName_click. */
	void initialize(BA ba, T view, String eventName) {
		this.view = view;
		if (eventName.length() > 0)
			view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void Invalidate() {
		view.invalidate();
	}
}
