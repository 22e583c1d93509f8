// Stand-in for the B4A runtime: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List {
	private java.util.List<Object> items;

	/** Creates the list anew, empty. */
	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public java.util.List<Object> getObject() {
		return items;
	}

	public void AddAll(List other) {
		items.addAll(other.items);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int getSize() {
		return items.size();
	}

	public void RemoveAt(int index) {
		items.remove(index);
	}

	public void InsertAt(int index, Object item) {
		items.add(index, item);
	}

	/** Sorts numbers by value (strings that hold numbers too) and other items as text. */
	public void Sort(boolean ascending) {
		Comparator<Object> order = (a, b) -> {
			try {
				return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
			} catch (NumberFormatException e) {
				return a.toString().compareTo(b.toString());
			}
		};
		Collections.sort(items, ascending ? order : order.reversed());
	}
}
