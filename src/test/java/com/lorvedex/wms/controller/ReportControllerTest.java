package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.lorvedex.wms.WmsTestBase;

public class ReportControllerTest extends WmsTestBase {

	private MockHttpServletResponse preview(String... params) throws Exception {
		return mvc.perform(request(MockMvcRequestBuilders.get("/report/preview"), params)).andReturn().getResponse();
	}

	@Test
	public void previewAnswersStockReportAsPdfFilteredByParameter() throws Exception {
		jdbc.update("insert into t_goods (goodsCode, goodsName, specs, gcId, supplierId, price, status) values ('I10G1', 'i10 bolt', 's', 0, 0, 2.5, 1)");
		jdbc.update("insert into t_stock (goodsId, quantity) select goodsId, 4 from t_goods where goodsCode = 'I10G1'");
		MockHttpServletResponse pdf = preview("report", "stockreport", "goodsName", "i10 bolt");
		assertEquals("application/pdf", pdf.getContentType());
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
