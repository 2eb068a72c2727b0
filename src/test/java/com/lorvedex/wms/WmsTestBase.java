/*
 * Gives each controller test a JdbcTemplate, a MockMvc built over the full web context, and a
 * fresh session logged in as admin. Helpers post parameters, upload a generated .xls as a
 * hand-built multipart body, and download an exported .xls back into rows of strings, all inside
 * that session. Replies are read as Jackson trees, so tests check fields such as success, msg and
 * data. insert writes fixture rows straight through JDBC and returns their generated keys.
 */
package com.lorvedex.wms;

import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Runs the program's own Spring configuration against the database of db.properties, loading the
 * schema and seed once, and logs in as admin.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:spring-mvc.xml") })
public abstract class WmsTestBase {

	// Static and shared by every subclass, so the schema and seed scripts run once per class
	// loader, not before each test; later tests see the rows that earlier ones left behind.
	private static boolean loaded;

	@Autowired
	private WebApplicationContext context;

	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate jdbc;

	protected MockMvc mvc;

	protected MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		// The scripts run against the injected data source before mvc exists, so the first request
		// already finds the seeded admin user.
		if (!loaded) {
			new ResourceDatabasePopulator(new ClassPathResource("schema.sql"), new ClassPathResource("data.sql"))
					.execute(dataSource);
			loaded = true;
		}
		jdbc = new JdbcTemplate(dataSource);
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		// Must come after mvc is built, because login performs its request through mvc; every test
		// thus starts with a new session.
		session = login("admin", "admin");
	}

	/** Inserts a row with jdbc and answers its generated key. */
	protected int insert(String sql, Object... args) {
		// RETURN_GENERATED_KEYS together with the KeyHolder lets the auto-increment id of the new
		// row be read back after the update.
		KeyHolder key = new GeneratedKeyHolder();
		jdbc.update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				// JDBC parameters are 1-based, hence i + 1: args[0] binds to the first ?.
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, key);
		// getKey expects exactly one generated key; the Number it returns is narrowed to int.
		return key.getKey().intValue();
	}

	protected MockHttpSession login(String userName, String password) throws Exception {
		// The session is tied to the application's servlet context; the /login request stores its
		// login state in it, and later requests reuse it through request.
		MockHttpSession login = new MockHttpSession(context.getServletContext());
		mvc.perform(MockMvcRequestBuilders.post("/login").session(login).param("userName", userName).param("password", password));
		return login;
	}

	/** Posts the parameters (name, value, name, value...) in the admin's session. */
	protected JsonNode post(String url, String... params) throws Exception {
		return json(request(MockMvcRequestBuilders.post(url), params));
	}

	// Params are read in pairs, so an odd count makes params[i + 1] throw
	// ArrayIndexOutOfBoundsException; for example ("ids", "7") adds ids=7.
	protected MockHttpServletRequestBuilder request(MockHttpServletRequestBuilder builder, String... params) {
		builder.session(session);
		for (int i = 0; i < params.length; i += 2) {
			builder.param(params[i], params[i + 1]);
		}
		return builder;
	}

	/**
	 * Uploads an .xls made of the rows (the first is the header row; a null value leaves its cell
	 * out) as the multipart field "file", as a browser sends it, so that CommonsMultipartResolver
	 * parses it.
	 */
	protected JsonNode upload(String url, String[]... rows) throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		// Sheet row i is rows[i], so the header lands in row 0 and the data starts at row 1.
		for (int i = 0; i < rows.length; i++) {
			HSSFRow row = sheet.createRow(i);
			for (int j = 0; j < rows[i].length; j++) {
				// A null leaves the cell uncreated, unlike an empty string, which still creates a
				// cell holding "".
				if (rows[i][j] != null) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
			}
		}
		return upload(url, "upload.xls", workbook);
	}

	/** Uploads the workbook as the multipart field "file", under the file name given. */
	protected JsonNode upload(String url, String fileName, HSSFWorkbook workbook) throws Exception {
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		workbook.write(xls);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The multipart body is written by hand: boundary line, part headers naming field "file"
		// and the file name, a blank line, then the raw .xls bytes.
		body.write(("--wmsboundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
				+ "Content-Type: application/vnd.ms-excel\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(xls.toByteArray());
		// The closing boundary ends with "--", which marks the end of the multipart body.
		body.write("\r\n--wmsboundary--\r\n".getBytes(StandardCharsets.UTF_8));
		// The boundary named in the content type must match the one written into the body, or the
		// parser finds no parts.
		return json(request(MockMvcRequestBuilders.post(url)).contentType("multipart/form-data; boundary=wmsboundary")
				.content(body.toByteArray()));
	}

	/** The rows of the .xls that a GET of the url answers, as strings. */
	protected List<List<String>> download(String url, String... params) throws Exception {
		// Read as raw bytes, since the body is a binary .xls and not text.
		byte[] xls = mvc.perform(request(MockMvcRequestBuilders.get(url), params)).andReturn().getResponse()
				.getContentAsByteArray();
		List<List<String>> rows = new ArrayList<List<String>>();
		// Only the first sheet is read; POI's row and cell iterators skip rows and cells never
		// created, so a gap adds no empty string.
		for (Row row : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
			List<String> cells = new ArrayList<String>();
			for (Cell cell : row) {
				// DataFormatter gives the text the cell displays, so a numeric 3 in General format
				// comes back as "3", not "3.0".
				cells.add(new DataFormatter().formatCellValue(cell));
			}
			rows.add(cells);
		}
		return rows;
	}

	protected JsonNode json(MockHttpServletRequestBuilder builder) throws Exception {
		// Decoded as UTF-8 explicitly so the Chinese messages in replies compare equal to the
		// expected strings.
		String body = mvc.perform(builder).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body is parsed as the literal null, giving a NullNode instead of a parse error.
		return new ObjectMapper().readTree(body.isEmpty() ? "null" : body);
	}
}
