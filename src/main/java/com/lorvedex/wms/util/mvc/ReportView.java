package com.lorvedex.wms.util.mvc;

import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.springframework.web.servlet.view.AbstractView;

/**
 * The view "reportView" (ReportController): loads the compiled report that the model's url names
 * from the web root, fills it with the other model entries as parameters and a connection of the
 * data source, and writes it in the model's format (pdf).
 */
public class ReportView extends AbstractView {

	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Works on a copy, so removing url and format leaves the model intact. Every other entry
		// becomes a report parameter.
		Map<String, Object> params = new HashMap<String, Object>(model);
		String url = (String) params.remove("url");
		String format = (String) params.remove("format");
		// Only pdf is rendered. A missing format is refused too.
		if (!"pdf".equals(format)) {
			throw new IllegalArgumentException("Unsupported report format: " + format);
		}
		JasperReport report;
		// The stream is closed as soon as the report is loaded.
		try (InputStream in = getServletContext().getResourceAsStream(url)) {
			report = (JasperReport) JRLoader.loadObject(in);
		}
		JasperPrint print;
		// The connection is held only while filling and is closed before the export.
		try (Connection connection = dataSource.getConnection()) {
			print = JasperFillManager.fillReport(report, params, connection);
		}
		// Exported to memory first, so the content length is known before any byte is written.
		byte[] pdf = JasperExportManager.exportReportToPdf(print);
		response.setContentType("application/pdf");
		response.setContentLength(pdf.length);
		response.getOutputStream().write(pdf);
	}
}
