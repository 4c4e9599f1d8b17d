package com.evnorex.common.index.search;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.personal.export.ModelFacade;

/**
 * Instant search: the index is built as InstantSearchController.startSearch builds it and
 * searched as WorkspaceSession.searchIndex searches it.
 */
public class IndexBuilderTest {

	private static List<String> names(IndexManager brain, String query, int limit) {
		List<String> names = new ArrayList<String>();
		for (IndexEntry entry : IndexBuilder.search(brain, query, limit)) {
			names.add(entry.text);
		}
		return names;
	}

	@Test
	public void aThoughtIsFoundByTheStartOfAnyWordOfItsNameOnceIndexed() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:instantsearch");
		try {
			connection.createStatement().execute(TextFormat.createTablesSql());
			IndexManager brain = new IndexManager(new File(System.getProperty("java.io.tmpdir"), "search-test"),
					"test", "b1", 1, 1, false, null, connection, new StatementCache(connection), null);
			ModelFacade facade = new ModelFacade(brain);
			facade.createId("Alpha Centauri", false);
			facade.createId("Centaur", false);
			facade.createId("to_do", false);
			facade.createId("today", false);
			assertEquals("nothing is found before the index is built", "[]", names(brain, "cent", 250).toString());

			final List<String> told = new ArrayList<String>();
			new IndexBuilder(brain, new IndexBuilder.InstantSearchTableBuilderCallback() {
				public void onRebuildState(boolean fixing) {
					told.add("done " + fixing);
				}

				public void onProgress(int current, int total) {
					told.add(current + "/" + total);
				}
			}).rebuild(true, true);
			assertEquals("[1/4, 2/4, 3/4, 4/4, done true]", told.toString());

			assertEquals("[Alpha Centauri, Centaur]", names(brain, "CENT", 250).toString());
			assertEquals("[Alpha Centauri]", names(brain, " alpha  cen ", 250).toString());
			assertEquals("in the query's order: the controller joins both orders", "[]", names(brain, "cen alpha", 250).toString());
			assertEquals("[]", names(brain, "entaur", 250).toString());
			assertEquals("each word starts a word of the name", "[]", names(brain, "to day", 250).toString());
			assertEquals("[Alpha Centauri]", names(brain, "cent", 1).toString());
			assertEquals("the user's text is no pattern", "[to_do]", names(brain, "to_", 250).toString());
		} finally {
			connection.close();
		}
	}
}
