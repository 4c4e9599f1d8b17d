package com.evnorex.personal.desktop;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Builds a form request body with string and file parts and streams it over an HTTP connection.
 */
public final class MultipartUploader {

    HttpURLConnection connection;

    StringBuilder body = new StringBuilder(1024 * 10);

    Map formFields;

    ArrayList<UploadPoint> uploadPoints;

    long totalFileBytes;

    private static long bytesSent;

    final int limit;

    private ProgressTracker progressListener;

    private final NumberFormat numberFormat;

    private static Random random = new Random();

    String boundary;

    static final Logger log = LoggerFactory.getLogger(MultipartUploader.class);

    public MultipartUploader(URLConnection connection) throws IOException {

        formFields = new HashMap();

        boundary = new StringBuilder(XorStringDecoder.decode(""))
                .append(randomToken()).append(randomToken()).append(randomToken()).toString();

        uploadPoints = new ArrayList();

        totalFileBytes = 0;

        limit = 0;

        this.connection = (HttpURLConnection) connection;

        connection.setDoOutput(true);
        connection.setRequestProperty(XorStringDecoder.decode(""),
                new StringBuilder(XorStringDecoder.decode("")).append(boundary).toString());

        numberFormat = NumberFormat.getInstance();
        numberFormat.setParseIntegerOnly(false);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
    }

    public MultipartUploader(URL url) throws IOException {
        this(url.openConnection());
    }

    public MultipartUploader(String url) throws IOException {
        this(new URL(url));
    }

    protected static String randomToken() {
        return Long.toString(random.nextLong(), 36);
    }

    public void setProgressListener(ProgressTracker tracker) {
        progressListener = tracker;
    }

    protected void appendChar(char ch) throws IOException {
        body.append(ch);
    }

    protected void appendSeparator() throws IOException {
        body.append(XorStringDecoder.decode(""));
    }

    private void writeBoundaryStart() throws IOException {
        append3(XorStringDecoder.decode(""));
        append3(boundary);
    }

    protected void append3(String v) throws IOException {
        body.append(v);
    }

    protected void appendAndEnd(String v) throws IOException {
        append3(v);
        appendSeparator();
    }

    private void writeFieldHeader(String name) throws IOException {
        appendSeparator();

        append3(XorStringDecoder.decode(""));
        append3(name);
        appendChar('\"');
    }

    private void addFilePart(String name, File file) throws IOException {
        writeBoundaryStart();

        writeFieldHeader(name);

        append3(XorStringDecoder.decode(""));
        append3(file.getPath());
        appendChar('\"');

        appendSeparator();

        append3(XorStringDecoder.decode(""));

        String contentType = HttpURLConnection.guessContentTypeFromName(file.getPath());
        if (contentType == null) {
            contentType = XorStringDecoder.decode("");
        }
        appendAndEnd(contentType);

        appendSeparator();

        // the file content is streamed in at this body offset when sending
        addUploadPoint(body.length(), file);

        appendSeparator();
    }

    public void addStringPart(String name, String value) throws IOException {
        writeBoundaryStart();

        writeFieldHeader(name);

        appendSeparator();
        appendSeparator();

        appendAndEnd(value);
    }

    private void addUploadPoint(int writePoint, File file) {
        uploadPoints.add(new UploadPoint(writePoint, file));
        totalFileBytes += file.length();
    }

    public void addField(String name, Object value) throws IOException {
        if (value instanceof File) {
            addFilePart(name, (File) value);

        } else {
            addStringPart(name, value.toString());
        }
    }

    public void addFieldMap(Map fields) throws IOException {
        if (fields == null) {
            return;
        }

        for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();

            addField(entry.getKey().toString(), entry.getValue());
        }
    }

    public void addAllFields(Map map) throws IOException {
        if (map == null) {
            return;
        }

        formFields.putAll(map);
    }

    public void putField(String name, String value) throws IOException {
        formFields.put(name, value);
    }

    public void addParamArray(Object[] params) throws IOException {
        if (params == null) {
            return;
        }

        for (int i = 0; i < params.length - 1; i += 2) {
            String name = params[i].toString();

            Object value = params[i + 1];

            addField(name, value);
        }
    }

    public void addStringPairs(String[] params) throws IOException {
        if (params == null) {
            return;
        }

        for (int i = 0; i < params.length - 1; i += 2) {
            String name = params[i];

            String value = params[i + 1];

            putField(name, value);
        }
    }

    private void writeRequestProperties() {
        StringBuilder nv = new StringBuilder();

        for (Iterator it = formFields.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();

            nv.append(entry.getKey().toString() + XorStringDecoder.decode("") + entry.getValue());

            if (it.hasNext()) {
                nv.append(XorStringDecoder.decode(""));
            }
        }

        if (nv.length() > 0) {
            connection.setRequestProperty(XorStringDecoder.decode(""), nv.toString());
        }
    }

    public InputStream send() throws IOException {
        return sendMultipart(0);
    }

    public InputStream sendMultipart(long maxDataToSend) throws IOException {
        writeBoundaryStart();
        appendAndEnd(XorStringDecoder.decode(""));

        connection.setChunkedStreamingMode(0);

        OutputStream out = connection.getOutputStream();

        int bodyPosition = 0;

        int streamPosition = 0;

        for (Iterator it = uploadPoints.iterator(); it.hasNext();) {
            UploadPoint uploadPoint = (UploadPoint) it.next();

            int copySize = uploadPoint.bufferOffset - bodyPosition;

            String bodySub = body.substring(bodyPosition, uploadPoint.bufferOffset);

            try {
                out.write(bodySub.getBytes());
                bodyPosition += copySize;
                out.flush();

                log.debug(XorStringDecoder.decode(""));

                log.debug(bodySub);

                bytesSent = 0;
                copyStream(new FileInputStream(uploadPoint.file), out, uploadPoint.file.length(), maxDataToSend);

                streamPosition += bytesSent;
                if (maxDataToSend > 0) {
                    maxDataToSend -= uploadPoint.file.length();
                }

                log.debug(XorStringDecoder.decode(""));

            } catch (Exception ex) {
                String template = LocaleStrings.getInstance().getText(XorStringDecoder.decode(""));

                double bytesSentDouble = (streamPosition + bytesSent);

                double totalFileBytesDouble = totalFileBytes;

                double divisor = (1024.0 * 1024.0);

                bytesSentDouble /= divisor;

                totalFileBytesDouble /= divisor;

                template = template.replaceAll(XorStringDecoder.decode(""), numberFormat.format(bytesSentDouble));

                template = template.replaceAll(XorStringDecoder.decode(""), numberFormat.format(totalFileBytesDouble));

                Launcher.showDefaultMessage(template);

                return null;
            }
        }

        String bodySub = body.substring(bodyPosition, body.length());

        out.write(bodySub.getBytes());
        out.flush();

        log.debug(XorStringDecoder.decode(""));

        log.debug(bodySub);

        out.close();

        return connection.getInputStream();
    }

    /**
     * Copies the stream to the output. While maxDataToSend is positive, that many leading bytes are skipped.
     */
    private void copyStream(InputStream stream, OutputStream out, long fileSize, long maxDataToSend) throws Exception {
        byte[] buf = new byte[50000];

        int len;

        int copySize;

        long accumulator = 0;

        if (progressListener != null) {
            progressListener.setMax((int) (fileSize / 1024));
        }

        synchronized (stream) {
            while ((len = stream.read(buf, 0, buf.length)) >= 0) {
                copySize = 0;

                if (maxDataToSend > 0) {
                    maxDataToSend -= len;
                    if (maxDataToSend >= 0) {
                        accumulator += len;
                        if (progressListener != null) {
                            progressListener.setProgress((int) (accumulator / 1024));
                            bytesSent += len;
                        }
                        continue;
                    } else {
                        copySize = len + (int) maxDataToSend;
                    }
                }

                out.write(buf, copySize, len - copySize);

                bytesSent += len;
                maxDataToSend = 0;
                accumulator += len;
                out.flush();
                if (progressListener != null) {
                    progressListener.setProgress((int) (accumulator / 1024));
                }
            }
        }

        out.flush();
        stream.close();
    }

    final class UploadPoint {
        int bufferOffset;

        File file;

        UploadPoint(int bufferOffset, File file) {
            this.bufferOffset = bufferOffset;
            this.file = file;
        }
    }

    public static InputStream postArrayTo(URL url, Object[] nvPairs) throws IOException {
        return new MultipartUploader(url).postArray(nvPairs);
    }

    public InputStream postArray(Object[] nvPairs) throws IOException {
        addParamArray(nvPairs);

        return send();
    }

    public static InputStream postMapTo(URL url, Map fields) throws IOException {
        return new MultipartUploader(url).postMap(fields);
    }

    public InputStream postMap(Map fields) throws IOException {
        addFieldMap(fields);

        return send();
    }

    public static InputStream postTwoMapsTo(URL url, Map headers, Map fields) throws IOException {
        return new MultipartUploader(url).postFieldsAndParams(headers, fields);
    }

    public InputStream postFieldsAndParams(Map headers, Map fields) throws IOException {
        addAllFields(headers);

        addFieldMap(fields);

        return send();
    }

    public static InputStream postOneFieldTo(URL url, String name, Object value) throws IOException {
        return new MultipartUploader(url).postOneField(name, value);
    }

    public InputStream postOneField(String name, Object value) throws IOException {
        addField(name, value);

        return send();
    }

    public static InputStream postStringsTo(URL url, String[] strings, Object[] contents) throws IOException {
        return new MultipartUploader(url).postStrings(strings, contents);
    }

    public InputStream postStrings(String[] strings, Object[] contents) throws IOException {
        addStringPairs(strings);

        addParamArray(contents);

        return send();
    }

    public static InputStream postTwoFieldsTo(URL url, String name1, Object val1, String name2, Object val2)
            throws IOException {
        return new MultipartUploader(url).postTwoFields(name1, val1, name2, val2);
    }

    public InputStream postTwoFields(String name1, Object val1, String name2, Object val2) throws IOException {
        addField(name1, val1);

        return postOneField(name2, val2);
    }

    public static InputStream postThreeFieldsTo(URL url, String name1, Object val1, String name2, Object val2,
            String name3, Object val3) throws IOException {
        return new MultipartUploader(url).postThreeFields(name1, val1, name2, val2, name3, val3);
    }

    public InputStream postThreeFields(String name1, Object val1, String name2, Object val2, String name3, Object val3)
            throws IOException {
        addField(name1, val1);

        return postTwoFields(name2, val2, name3, val3);
    }

    public static InputStream postFourFieldsTo(URL url, String name1, Object val1, String name2, Object val2,
            String name3, Object val3, String name4, Object val4) throws IOException {
        return new MultipartUploader(url).postFourFields(name1, val1, name2, val2, name3, val3, name4, val4);
    }

    public InputStream postFourFields(String name1, Object val1, String name2, Object val2, String name3, Object val3,
            String name4, Object val4) throws IOException {
        addField(name1, val1);

        return postThreeFields(name2, val2, name3, val3, name4, val4);
    }

}
