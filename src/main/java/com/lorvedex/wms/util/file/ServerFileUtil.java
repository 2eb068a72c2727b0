/*
 * Resolves paths under the web application's real root and deletes or stores files there. delFile
 * refuses any name whose canonical path escapes the root, and saveFile writes an upload into the
 * uploadfile folder under a generated name.
 */
package com.lorvedex.wms.util.file;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.commons.CommonsMultipartFile;

public class ServerFileUtil {
	
	public static String getServerPath(HttpServletRequest request){
		// Maps the context root to a file path with platform separators and a trailing separator,
		// so file names can be appended directly.
		return request.getSession().getServletContext().getRealPath("/").replace("/", File.separator) + File.separator;
	}
	
	public static boolean delFile(HttpServletRequest request,String fileName){
		// A null or empty name counts as already deleted.
		if(fileName==null || "".equals(fileName)) return true;
		String path = getServerPath(request);
		try {
			if (!isInside(new File(path), new File(path + fileName))) {
				return false;
			}
		} catch (IOException e) {
			// Failing to resolve canonical paths is treated as a refusal.
			return false;
		}
		return FileUtil.deleteFile(path + fileName);
	}
	
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}
	
	public static String saveFile(HttpServletRequest request,CommonsMultipartFile file){
		String path = getServerPath(request);
		String fileName = file.getOriginalFilename();
		// Only the Excel extensions are kept; a file with any other name is stored without one.
		String fileExt = FileUtil.getFileExtName(fileName);
		fileExt = "xls".equals(fileExt) || "xlsx".equals(fileExt) ? "." + fileExt : "";
		String fName = FileUtil.getTempFileName(fileExt);
		String fileDir = "uploadfile";
		try{
			fName = FileUtil.saveFile(path+fileDir, fName, file.getBytes());
		} 
		catch(Exception e){
			return null;
		}
		// Returns a path relative to the root with forward slashes, such as uploadfile/<name>, or
		// null when saving failed.
		fName = (fileDir + File.separator).replace("\\", "/") +fName;
		return fName;
	}
}
