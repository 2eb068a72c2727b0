/*
 * Checks the report preview endpoint. A stock report filtered by goods name comes back as PDF
 * bytes that hold the matching goods and quantity. Without a logged-in session, the request is
 * redirected to the login page. Stock rows come from the supplier, goods, location, area and stock
 * helpers this class inherits.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class ReportControllerTest extends StockRows {

	private MockHttpServletResponse preview(String... params) throws Exception {
		// Sends a GET rather than the shared POST helper. It answers the raw response, so the
		// content type, bytes and redirect can all be checked.
		return mvc.perform(request(MockMvcRequestBuilders.get("/report/preview"), params)).andReturn().getResponse();
	}

	@Test
	public void previewAnswersStockReportAsPdfFilteredByParameter() throws Exception {
		int supplierId = supplier(unique("S"));
		stock(supplierId, goods("I10G1", supplierId), location(area()), 4);
		MockHttpServletResponse pdf = preview("report", "stockreport", "goodsName", "name I10G1");
		assertEquals("application/pdf", pdf.getContentType());
		// ISO-8859-1 maps each byte to exactly one char, so the PDF's binary bytes survive intact
		// for the text searches.
		String text = new String(pdf.getContentAsByteArray(), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF"));
		assertTrue(text.contains("I10G1") && text.contains("10.00"));
		assertTrue(text.contains("/BaseFont/STSong-Light")); // the report's CJK font, so Chinese text prints
		text = new String(preview("report", "stockreport", "goodsName", "no such goods").getContentAsByteArray(),
				StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF"));
		assertFalse(text.contains("I10G1"));
	}

	@Test
	public void previewWithoutSessionRedirectsToLogin() throws Exception {
		session = new MockHttpSession();
		assertEquals("../login.html", preview("report", "stockreport").getRedirectedUrl());
	}
}
