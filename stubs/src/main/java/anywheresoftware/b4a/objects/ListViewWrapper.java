// Stand-in for the B4A runtime: a list of single lines of text.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private final SingleLineLayout singleLine = new SingleLineLayout();

	@Override
	void initialize(BA ba, ListView view, String eventName) {
		// eventName is ignored, so unlike B4A's ListView, no ItemClick event is raised.
		setObject(view);
		singleLine.Label = new TextView(view.getContext());
		adapter = new ArrayAdapter<String>(view.getContext(), 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView line = convertView != null ? (TextView) convertView : new TextView(getContext());
				line.setText(getItem(position));
				line.setTextSize(TypedValue.COMPLEX_UNIT_PX, singleLine.Label.getTextSize());
				line.setTextColor(singleLine.Label.getTextColors());
				line.setGravity(Gravity.CENTER_VERTICAL);
				line.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
				return line;
			}
		};
		view.setAdapter(adapter);
	}

	public void AddSingleLine(String text) {
		adapter.add(text);
	}

	public void Clear() {
		adapter.clear();
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	/** How each line looks: its height in pixels and the label whose text size it takes. */
	public static class SingleLineLayout {
		public TextView Label;
		private int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}
}
