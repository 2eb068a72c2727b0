/*
 * Streams a POI workbook into the HTTP response as an .xls attachment under the given file name.
 */
package com.lorvedex.wms.util.file;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Sends a workbook to the browser as an .xls download.
 */
public class ExportFileUtil {

	public static void writeToClient(HttpServletResponse response, HSSFWorkbook wb, String fileName) {
		try {
			response.setContentType("application/vnd.ms-excel");
			// The name is URL-encoded as UTF-8 and each + is turned into %20, so "a b.xls" goes
			// out as a%20b.xls rather than a+b.xls.
			response.setHeader("Content-Disposition",
					"attachment;filename=" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
			OutputStream out = response.getOutputStream();
			wb.write(out);
			out.flush();
		} catch (IOException e) {
			// Rethrown unchecked so callers need no throws clause; the response may already hold
			// part of the file by then.
			throw new IllegalStateException(e);
		}
	}
}
