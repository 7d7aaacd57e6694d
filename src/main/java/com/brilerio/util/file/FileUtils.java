package com.brilerio.util.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.brilerio.util.cache.ApplicationCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Files of the old version on the card: the JSON/XML cache under BRILERIO/.file and the images
 * under BRILERIO/img, each named by the MD5 of its address.
 */
public class FileUtils {

	/** Root of the card, ending with "/". */
	public static String GetSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static String ReadStringFromFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			return null;
		}
		return sb.toString();
	}

	/** Writes data as dir/name under the card root; returns the file, or null on failure. */
	public static File writeToSDFromInput(String dir, String name, byte[] data) {
		File folder = new File(GetSDCardPath() + dir);
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	/** Deletes the files of a folder and of its sub-folders; the folders stay. */
	public static void deleteAllFiles(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteAllFiles(f.getAbsolutePath());
			} else {
				f.delete();
			}
		}
	}

	/** Deletes a file, or a folder with all it holds. */
	public static void deleteFolder(String path) {
		if (path == null) {
			return;
		}
		File file = new File(path.replace("file://", ""));
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					deleteFolder(f.getAbsolutePath());
				}
			}
		}
		file.delete();
	}

	/** Decoding options that shrink a large image (size in bytes) to keep memory low. */
	public static BitmapFactory.Options getOptions(long size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		int sample = 1;
		while (size / (sample * sample) > 512 * 1024) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return options;
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	/** The image kept under this MD5 name: from memory, else from the card. */
	public static Bitmap loadCacheBitMap(String md5) {
		if (md5 == null) {
			return null;
		}
		Bitmap bitmap = ApplicationCache.getinstance().getImageCache(md5);
		if (bitmap == null) {
			bitmap = loadSDCardBitMap(md5, false);
		}
		return bitmap;
	}

	public static Bitmap loadSDCardBitMap(String name, boolean isMax) {
		String filePath = GetSDCardPath() + "BRILERIO/img/" + name;
		if (!isFileExist(filePath)) {
			return null;
		}
		Bitmap bitmap;
		try {
			bitmap = isMax ? BitmapFactory.decodeFile(filePath, getOptions(new File(filePath).length()))
					: BitmapFactory.decodeFile(filePath);
		} catch (OutOfMemoryError e) {
			return null;
		}
		if (bitmap != null) {
			ApplicationCache.getinstance().setImageCache(name, bitmap);
		}
		return bitmap;
	}
}
