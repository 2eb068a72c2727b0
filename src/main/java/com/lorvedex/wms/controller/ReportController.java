/*
 * Serves report previews. For a logged-in session it copies each request parameter into the model
 * and turns the "report" parameter into a .jasper path under /WEB-INF/jasper. It then renders
 * "reportView" with format "pdf", or returns null when no valid report was named. Requests without
 * a session user are redirected to the login page.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.pojo.LoginUser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 报表预览
 */
@Controller("ReportController")
@RequestMapping("/report")
public class ReportController {

	@RequestMapping("/preview")
	public String preview(HttpServletRequest request, HttpServletResponse response, Model model) throws IOException {
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute("loginUser");
		if (loginUser != null && !"".equals(loginUser)) {
			
			boolean hasReportFile = false;
			Map<String, String[]> paramMap = request.getParameterMap();
			String value = "";
			for (Map.Entry<String, String[]> entry : paramMap.entrySet()) {
				// Only the first value of each parameter is read.
				value = entry.getValue()[0];
				// The raw value is taken as ISO-8859-1 bytes, read back as UTF-8, and then
				// URL-decoded as UTF-8.
				value = URLDecoder.decode(new String(value.getBytes("iso-8859-1"), "utf-8"), "UTF-8");
				if ("report".equals(entry.getKey())) {
					// The report name reaches the model only if its resolved path stays inside the
					// report folder.
					if (isInReportFolder(value)) {
						hasReportFile = true;
						model.addAttribute("url", "/WEB-INF/jasper/" + value + ".jasper");
					}
				} else {
					model.addAttribute(entry.getKey(), value);
				}
			}
			model.addAttribute("format", "pdf");
			// Returns null without a view when no valid report name was found, even though the
			// other attributes were already added.
			if(!hasReportFile) return null;
			return "reportView";
		} else {
			response.sendRedirect("../login.html");
			return null;
		}
	}

	/**
	 * normalize() folds ".." segments before the prefix test. Example: "sales/daily" becomes
	 * /WEB-INF/jasper/sales/daily.jasper and is accepted, while "../x" becomes /WEB-INF/x.jasper
	 * and is rejected. A name that is not a valid path is also rejected.
	 */
	private static boolean isInReportFolder(String name) {
		try {
			Path base = Paths.get("/WEB-INF/jasper").normalize();
			Path target = base.resolve(name + ".jasper").normalize();
			return target.startsWith(base) && !target.equals(base);
		} catch (InvalidPathException e) {
			return false;
		}
	}
}
