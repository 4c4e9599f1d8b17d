package com.evnorex.personal.desktop;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.crypto.ProgressTracker;
import com.sun.net.httpserver.HttpServer;

public class MultipartUploaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The sync upload counts the file bytes it sent (the failure message's "MB sent"), not its buffer size. */
    @Test
    public void uploadCountsTheFileBytesSent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> exchange.close());
        server.start();
        try {
            File file = tmp.newFile("sync.zip");
            Files.write(file.toPath(), "0123456789".getBytes("UTF-8"));
            MultipartUploader multipart = new MultipartUploader("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            multipart.setProgressListener(new ProgressTracker(null));
            multipart.addField("file", file);
            try {
                multipart.sendMultipart(0);
            } catch (IOException answer) {
                // the server refuses the request: its header name is hidden
            }

            Field sent = MultipartUploader.class.getDeclaredField("bytesSent");
            sent.setAccessible(true);
            assertEquals(10L, sent.getLong(null));
        } finally {
            server.stop(0);
        }
    }
}
