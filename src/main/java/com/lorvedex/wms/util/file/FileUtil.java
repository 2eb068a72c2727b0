package com.lorvedex.wms.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

/**
 * File helpers for uploads and exports.
 */
public class FileUtil {

	public static String getTempFileName(String fileExt) {
		// 32 hex characters of a random UUID, then the extension. The extension must carry its own
		// dot, e.g. ".xls".
		return UUID.randomUUID().toString().replace("-", "") + fileExt;
	}

	/**
	 * Writes the data to dir/fileName, creating dir if needed, and returns the file name.
	 */
	public static String saveFile(String dir, String fileName, byte[] data) throws IOException {
		File folder = new File(dir);
		// The result is ignored. An existing dir is fine, and a failure shows up as the write's
		// IOException.
		folder.mkdirs();
		Files.write(new File(folder, fileName).toPath(), data);
		return fileName;
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		// False for a missing path or a directory.
		return file.isFile() && file.delete();
	}

	/**
	 * The extension without the dot, or "" when the name has none.
	 */
	public static String getFileExtName(String fileName) {
		int dot = fileName.lastIndexOf('.');
		// Lowercased: "a.XLS" gives "xls", and "a." gives "".
		return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
	}
}
