// Stand-in for the B4A runtime: drawing on a view.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Draws on a bitmap of the view's size (the size its layout gives it, when not laid out yet)
	 * that becomes the view's background; the view shows the drawing once invalidated.
	 */
	public void Initialize(View view) {
		int width = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams().width;
		int height = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams().height;
		Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	/** Draws the whole bitmap, or its part src when not null, stretched over dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, null);
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, paint);
	}

	/** Draws text of the given size (in sp) with its baseline at y, aligned on x. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color,
			Paint.Align align) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(typeface);
		paint.setTextAlign(align);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				ba.context.getResources().getDisplayMetrics()));
		canvas.drawText(text, x, y, paint);
	}

	public static class RectWrapper {
		private Rect rect;

		public void Initialize(int left, int top, int right, int bottom) {
			rect = new Rect(left, top, right, bottom);
		}

		public Rect getObject() {
			return rect;
		}

		public void setTop(int top) {
			rect.top = top;
		}
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		/** Loads a picture of the assets or of a folder. */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName)) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			if (bitmap == null)
				throw new IOException("Not a picture: " + fileName);
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
