// Stand-in for the B4A runtime: the keywords that the apps call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.util.Random;

/**
 * Static keywords over Android: Msgbox and Msgbox2 block in Msgbox.show until the dialog is
 * answered, Rnd draws from min up to but not including max, DipToCurrent rounds dip times the
 * BALayout scale, and the int overload of ArrayToList boxes each element as an Integer.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Colors Colors = new Colors();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final DialogResponse DialogResponse = new DialogResponse();
	private static final Random random = new Random();

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Returns DialogResponse.POSITIVE, NEGATIVE or CANCEL. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		return Msgbox.show(builder, positive, cancel, negative, icon);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A random whole number from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.Initialize();
		java.util.Collections.addAll(list.getObject(), items);
		return list;
	}

	public static List ArrayToList(int[] items) {
		List list = new List();
		list.Initialize();
		for (int item : items)
			list.getObject().add(item);
		return list;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper bitmap = new BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BALayout.getDeviceScale());
	}

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.getSender();
	}
}
