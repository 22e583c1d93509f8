// Stand-in for the B4A runtime: modal dialogs, which return only once the user has answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

	/** Closes the open dialogs (all of them, or only the newest); each answers CANCEL. */
	public static void dismiss(boolean all) {
		isDismissing = true;
		for (int i = open.size() - 1; i >= 0; i--) {
			open.get(i).dismiss();
			if (!all)
				break;
		}
	}

	/**
	 * Shows the builder's dialog with the buttons whose text is not empty and handles the main
	 * looper's messages until it closes. Returns the DialogInterface.BUTTON_* value of the button
	 * pressed: POSITIVE (-1), NEGATIVE (-2) or NEUTRAL (-3, the cancel button, also the answer
	 * when the dialog is closed without a button).
	 */
	public static int show(AlertDialog.Builder builder, String positive, String cancel, String negative,
			Bitmap icon) {
		int[] answer = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(builder.getContext().getResources(), icon));
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> open.remove(d));
		open.add(dialog);
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				if (queue.isIdle())
					SystemClock.sleep(10);
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
				recycle.invoke(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return answer[0];
	}
}
