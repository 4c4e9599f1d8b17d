package com.evnorex.personal.sync;

import static org.junit.Assert.*;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import com.evnorex.common.format.IndexManager;
import com.evnorex.common.format.StatementCache;
import com.evnorex.common.format.TextFormat;
import com.evnorex.id.Value;
import com.evnorex.personal.export.ModelFacade;

public class CompositeTaskTest {

	@Test
	public void probe() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:composite");
		try {
			connection.createStatement().execute(TextFormat.createTablesSql());
			File folder = new File(System.getProperty("java.io.tmpdir"), "composite-test");
			IndexManager brain = new IndexManager(folder, "test", "b1", 1, 1, false, null, connection,
					new StatementCache(connection), null);
			ModelFacade facade = new ModelFacade(brain);
			Value a = facade.createId("Alpha", false);
			Value b = facade.createId("Beta", false);
			System.out.println("LINK " + facade.linkWithType(a, b, (byte) 1));
			System.out.println("ITEMS " + facade.listItems(a, false) + " / " + facade.listItems(b, true) + " children " + facade.hasChildren(a));
			TaskQueue queue = TaskQueue.createDefault();
			try {
				System.out.println("OFFER " + queue.offer(new CompositeTask(b, Integer.valueOf(0), brain)));
			} catch (Throwable t) { t.printStackTrace(System.out); }
			System.out.println("AFTER " + facade.findByTitle("Beta") + " children " + facade.hasChildren(a));
			System.out.println("UNDO " + queue.undo());
			System.out.println("AFTERUNDO " + facade.findByTitle("Beta") + " children " + facade.hasChildren(a));
		} finally {
			connection.close();
		}
	}
}
