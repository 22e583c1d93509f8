// Stand-in for the B4A runtime: colour values.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	/**
	 * B4A's Colors has many more named colours and ARGB; this stub has only these.
	 */
	public static final int Black = Color.BLACK;
	public static final int White = Color.WHITE;

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
