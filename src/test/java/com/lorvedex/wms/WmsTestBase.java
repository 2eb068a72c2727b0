package com.lorvedex.wms;

import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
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
		if (!loaded) {
			new ResourceDatabasePopulator(new ClassPathResource("schema.sql"), new ClassPathResource("data.sql"))
					.execute(dataSource);
			loaded = true;
		}
		jdbc = new JdbcTemplate(dataSource);
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		session = login("admin", "admin");
	}

	protected MockHttpSession login(String userName, String password) throws Exception {
		MockHttpSession login = new MockHttpSession();
		mvc.perform(MockMvcRequestBuilders.post("/login").session(login).param("userName", userName).param("password", password));
		return login;
	}

	/** Posts the parameters (name, value, name, value...) in the admin's session. */
	protected JsonNode post(String url, String... params) throws Exception {
		return json(request(MockMvcRequestBuilders.post(url), params));
	}

	protected MockHttpServletRequestBuilder request(MockHttpServletRequestBuilder builder, String... params) {
		builder.session(session);
		for (int i = 0; i < params.length; i += 2) {
			builder.param(params[i], params[i + 1]);
		}
		return builder;
	}

	protected JsonNode json(MockHttpServletRequestBuilder builder) throws Exception {
		String body = mvc.perform(builder).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
		return new ObjectMapper().readTree(body.isEmpty() ? "null" : body);
	}
}
