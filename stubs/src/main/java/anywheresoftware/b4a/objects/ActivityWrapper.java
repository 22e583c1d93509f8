// Stand-in for the B4A runtime: the activity, and the loading of its layout files.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.layout);
	}

	/**
	 * Loads the assets' file name.bal: one view a line, in the columns
	 * type|name|parent|event|left|top|width|height|visible|text|look, where a panel comes before
	 * the views in it, the parent is empty for the activity, positions and sizes are in dip, and
	 * look is an ImageView's picture or a #RRGGBB background. Each view is set into the
	 * activity's field _name.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void LoadLayout(String name, BA ba) throws Exception {
		// The layout files that B4A's designer writes are binary; this stub reads text lines
		// instead.
		Context context = ba.context;
		HashMap<String, BALayout> panels = new HashMap<String, BALayout>();
		for (Object line : File.ReadList(File.getDirAssets(), name + ".bal").getObject()) {
			if (line.toString().startsWith("#") || line.toString().trim().isEmpty())
				continue;
			String[] c = line.toString().split("\\|", -1);
			View view;
			switch (c[0]) {
			case "Panel":
				view = new BALayout(context);
				panels.put(c[1], (BALayout) view);
				break;
			case "Button":
				view = new Button(context);
				break;
			case "Label":
				view = new TextView(context);
				((TextView) view).setGravity(Gravity.CENTER);
				break;
			case "ImageView":
				view = new ImageView(context);
				break;
			case "ListView":
				view = new ListView(context);
				break;
			case "Spinner":
				view = new Spinner(context);
				break;
			default:
				throw new IllegalArgumentException("Unknown view type in " + name + ".bal: " + c[0]);
			}
			if (view instanceof TextView)
				((TextView) view).setText(c[9]);
			if (view instanceof ImageView && !c[10].isEmpty())
				((ImageView) view).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), c[10]).getObject());
			else if (!c[10].isEmpty())
				view.setBackgroundColor(Color.parseColor(c[10]));
			view.setVisibility(Boolean.parseBoolean(c[8]) ? View.VISIBLE : View.GONE);
			BALayout parent = c[2].isEmpty() ? ba.layout : panels.get(c[2]);
			parent.addView(view, new BALayout.LayoutParams(dip(c[4]), dip(c[5]), dip(c[6]), dip(c[7])));
			Field field = ba.activity.getClass().getField("_" + c[1]);
			ViewWrapper wrapper = (ViewWrapper) field.get(ba.activity);
			if (wrapper == null) {
				wrapper = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
				field.set(ba.activity, wrapper);
			}
			wrapper.initialize(ba, view, c[3]);
		}
	}

	private static int dip(String value) {
		return Common.DipToCurrent(Integer.parseInt(value.trim()));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
