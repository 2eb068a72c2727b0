/*
 * Drives the database backup endpoints over HTTP. A backup writes an SQL dump and records it in
 * t_dbbackup, the page search filters those records, and a restore replays a dump over the current
 * table. backup() links the first two steps: it posts doBackup, then finds the dump file through
 * the record the search returns for that operator. Each test that makes a dump deletes it in a
 * finally block.
 */
package com.lorvedex.wms.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lorvedex.wms.WmsTestBase;

public class DatabaseControllerTest extends WmsTestBase {

	/**
	 * Passes name/value pairs to the page search and returns the parsed page, which carries
	 * "total" and "rows".
	 */
	private JsonNode search(String... params) throws Exception {
		return post("/database/searchBackupPage", params);
	}

	/** The dump that a backup by the operator wrote, as listed by the search. */
	private File backup(String operator) throws Exception {
		assertTrue(post("/database/doBackup", "operator", operator).asBoolean());
		// The search filters only by operator, so this takes row 0 to be this backup's record;
		// that holds only while no other record matches the operator text.
		JsonNode row = search("operator", operator).get("rows").get(0);
		// The stored name must be "wmsdb_", then fourteen digits, then ".sql".
		assertTrue(row.get("targetName").asText().matches("wmsdb_\\d{14}\\.sql"));
		// The file is built from the recorded directory and name, so the test reads exactly what
		// the record points at.
		return new File(row.get("backupPath").asText(), row.get("targetName").asText());
	}

	@Test
	public void backupWritesDumpUnderWebRootAndRecordsIt() throws Exception {
		File dump = backup("i10-backup");
		try {
			// The dump is expected in src/main/webapp/backup, resolved against the working
			// directory.
			assertEquals(new File("src/main/webapp/backup").getAbsoluteFile(), dump.getParentFile());
			String sql = new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8);
			// The dump must hold both the definition of the record table itself and quoted row
			// data.
			assertTrue(sql.contains("CREATE TABLE `t_dbbackup`"));
			assertTrue(sql.contains("'admin'"));
		} finally {
			dump.delete();
		}
	}

	@Test
	public void searchFiltersByOperatorNameAndTime() throws Exception {
		// The operator contains a single quote, which checks that a filter value with a quote is
		// still matched as text.
		assertTrue(post("/database/addRecord", "backupPath", "/b", "targetName", "i10-a.sql", "operator", "i10-o'f",
				"backupTime", "2001-02-03 10:00:00", "IP", "1.2.3.4").asBoolean());
		assertTrue(post("/database/addRecord", "backupPath", "/b", "targetName", "i10-b.sql", "operator", "i10-o'f",
				"backupTime", "2001-02-05 10:00:00").asBoolean());
		// Partial values "o'f" and "i10-" still find both records, so operator and target name are
		// matched as substrings.
		JsonNode page = search("operator", "o'f", "targetName", "i10-");
		assertEquals(2, page.get("total").asInt());
		assertEquals("i10-a.sql", page.get("rows").get(0).get("targetName").asText());
		// The IP posted as "IP" comes back in the JSON field "ip".
		assertEquals("1.2.3.4", page.get("rows").get(0).get("ip").asText());
		// The range from the 4th to the 6th covers only the record timed on the 5th.
		page = search("operator", "i10-o'f", "startBackupTime", "2001-02-04", "endBackupTime", "2001-02-06");
		assertEquals(1, page.get("total").asInt());
		assertEquals("i10-b.sql", page.get("rows").get(0).get("targetName").asText());
		// The end bound is one second before record a's 10:00:00, so nothing matches; the end is
		// compared with the full time, not just the date.
		assertEquals(0, search("targetName", "i10-a", "endBackupTime", "2001-02-03 09:59:59").get("total").asInt());
	}

	@Test
	public void restoreBringsBackRowsAsBackedUp() throws Exception {
		// This record exists before the dump, so the dump captures it with IP "before".
		post("/database/addRecord", "targetName", "i10-kept.sql", "operator", "i10-restore", "IP", "before");
		File dump = backup("i10-restore-dump");
		try {
			// Changed after the dump, straight through JDBC, so that the restore has to put the
			// old value back.
			jdbc.update("update t_dbbackup set IP = 'after' where targetName = 'i10-kept.sql'");
			post("/database/addRecord", "targetName", "i10-later.sql", "operator", "i10-restore");
			assertTrue(post("/database/doRestore", "dbName", dump.getName(), "filePath", dump.getParent()).asBoolean());
			JsonNode rows = search("operator", "i10-restore").get("rows");
			// One row with the old IP means the restore put the table back as dumped: the later
			// record is gone and the edit is undone.
			assertEquals(1, rows.size());
			assertEquals("before", rows.get(0).get("ip").asText());
		} finally {
			dump.delete();
		}
		// Once the dump file is deleted, restoring the same name reports false instead of
		// succeeding.
		assertFalse(post("/database/doRestore", "dbName", dump.getName(), "filePath", dump.getParent()).asBoolean());
	}
}
