// Stand-in for the B4A runtime: modal dialogs that ask for a text or a number.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private String input = "";

	/** Asks for a text; returns the DialogResponse of the button pressed. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setSingleLine();
		field.setText(input);
		int answer = Msgbox.show(new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
				.setView(field), positive, cancel, negative, icon);
		input = field.getText().toString();
		return answer;
	}

	public String getInput() {
		return input;
	}

	/** Asks for a number of at most the given digits and decimals. */
	public static class NumberDialog {
		private int digits = 1, decimals;
		private double number;
		private boolean showSign;

		public void setDigits(int digits) {
			this.digits = digits;
		}

		public void setDecimal(int decimals) {
			this.decimals = decimals;
		}

		public void setNumber(double number) {
			this.number = number;
		}

		public void setShowSign(boolean showSign) {
			this.showSign = showSign;
		}

		/** Returns the DialogResponse of the button pressed; the number is kept unless it is. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			EditText field = new EditText(ba.context);
			field.setInputType(InputType.TYPE_CLASS_NUMBER | (decimals > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
					| (showSign ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
			int signAndPoint = (decimals > 0 ? decimals + 1 : 0) + (showSign ? 1 : 0);
			field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(digits + signAndPoint) });
			field.setText(BA.NumberToString(number));
			int answer = Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setView(field), positive,
					cancel, negative, icon);
			String text = field.getText().toString().trim();
			if (answer == android.content.DialogInterface.BUTTON_POSITIVE)
				number = text.isEmpty() || text.equals("-") ? 0 : Double.parseDouble(text);
			return answer;
		}

		public int getNumber() {
			return (int) number;
		}
	}
}
