// Stand-in for the B4A runtime: files in the app's assets and folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	/** Names the app's assets, which are read through the AssetManager. */
	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getAbsolutePath();
	}

	/**
	 * Unlike B4A, whose File.Exists also finds assets, this stub looks only on disk, even for
	 * getDirAssets().
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/** Reads the file's lines, as strings. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				list.getObject().add(line);
		}
		return list;
	}

	/** Writes each item on a line of its own. */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		try (PrintWriter writer = new PrintWriter(new java.io.File(dir, fileName), "UTF-8")) {
			for (Object item : list.getObject())
				writer.print(item + "\n");
		}
	}
}
