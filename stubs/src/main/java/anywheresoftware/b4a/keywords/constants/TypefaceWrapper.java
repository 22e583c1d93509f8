// Stand-in for the B4A runtime: typefaces.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	/**
	 * B4A's Typeface also offers bold, serif and monospace faces; only DEFAULT exists here.
	 */
	public static final Typeface DEFAULT = Typeface.DEFAULT;
}
