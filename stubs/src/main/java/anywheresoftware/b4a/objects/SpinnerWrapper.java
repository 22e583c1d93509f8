// Stand-in for the B4A runtime: a drop-down list of choices.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;

	/** Picking another item raises eventName_itemclick(position, value). */
	@Override
	void initialize(BA ba, Spinner view, String eventName) {
		setObject(view);
		adapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		view.setAdapter(adapter);
		view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			private int shown; // the first item shows until the user picks another

			@Override
			public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
				if (position == shown)
					return;
				shown = position;
				ba.raiseEvent(view, eventName + "_itemclick", position, adapter.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
	}
}
