/*
 * File helpers that work on plain paths: they create folders and files, delete folders
 * recursively, and write and read UTF-8 text. Most failures end in a false or null result or a
 * printed trace rather than a thrown exception.
 */
package com.daldemex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Folders and text files of the store (caches and downloads under AppPath).
 */
public class FileUtils {

	public static boolean createDir(String dir) {
		File file = new File(dir);
		// True when the folder already exists or was just created.
		return file.exists() || file.mkdirs();
	}

	public static boolean createFile(String path) {
		File file = new File(path);
		try {
			if (file.getParentFile() != null) {
				// The mkdirs result is not checked; if the parent could not be made, createNewFile
				// throws, and that gives false.
				file.getParentFile().mkdirs();
			}
			return file.exists() || file.createNewFile();
		} catch (Exception e) {
			return false;
		}
	}

	/** Deletes a folder with all it holds. */
	public static void delDir(String dir) {
		File file = new File(dir);
		// listFiles is null for a plain file or a missing path, so those go straight to deleting
		// the path itself. Folders are emptied depth first because delete removes only empty
		// folders.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					delDir(f.getAbsolutePath());
				} else {
					f.delete();
				}
			}
		}
		file.delete();
	}

	public static boolean delFile(String path) {
		return path != null && new File(path).delete();
	}

	public static void writerFile(String dir, String name, String content, boolean append) {
		createDir(dir);
		// Writes to dir/name after making dir; append false replaces the file.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name), append)) {
			out.write(content.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String readFileByLines(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined with no separator, so a line "a" followed by a line "b" reads
				// back as "ab".
				sb.append(line);
			}
		} catch (Exception e) {
			// Null for a missing or unreadable file.
			return null;
		}
		return sb.toString();
	}
}
