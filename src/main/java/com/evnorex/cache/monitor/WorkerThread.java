package com.evnorex.cache.monitor;

import java.util.Hashtable;

import org.apache.log4j.vb;

final public class WorkerThread extends Thread {

  ConnectionPool pool = null;
  Hashtable results = null;
  String taskId = null;

  private static org.apache.log4j.t logger = org.apache.log4j.t.F(WorkerThread.class);

  /**
   * Gets the results attribute of the WorkerThread object.
   */
  public Hashtable getResults() {
    return results;
  }

  /**
   * Creates a worker for the given pool, result table and task.
   */
  public WorkerThread(ConnectionPool pool, Hashtable results, String taskId) {
    this.pool = pool;
    this.results = results;
    this.taskId = taskId;
  }

  public static void main(String[] args) {
    Hashtable data = new Hashtable();

    vb.m();

    try {
      ConnectionPool pool = new ConnectionPool();

      WorkerThread reader = new WorkerThread(pool, data, unnamed.XorStringDecoder.decode(""));

      reader.start();

      for (int i = 0; i < 20; i++) {
        Thread.sleep(1000);

        logger.E(
            unnamed.XorStringDecoder.decode("") + data.size());

        logger.E(
            unnamed.XorStringDecoder.decode("") + reader.getResults().size());
      }
    }
    catch (Exception e) {
      logger.m(
          e.getMessage());
      e.printStackTrace();
    }
  }

  @Override
  public void run() {
    try {
      ForeignKeyCatalog reader = new ForeignKeyCatalog();

      reader.setSource(pool);

      reader.loadInto(taskId, results);

      logger.E(unnamed.XorStringDecoder.decode(""));

    }
    catch (Exception e) {
      logger.m(
          e.getMessage());
      logger.m(
          unnamed.XorStringDecoder.decode(""));
      logger.m(
          unnamed.XorStringDecoder.decode(""));
    }
  }
}
