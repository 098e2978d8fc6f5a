package io.session;

import org.apache.http.io.HttpTransportMetrics;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

/**
 * Write side; lines are written from CharArrayBuffer buffers, text from Strings.
 */
public interface SessionOutputBuffer {

    HttpTransportMetrics getMetrics();

    void writeLine(CharArrayBuffer charbuffer) throws IOException;

    void writeText(String s) throws IOException;

    void flush() throws IOException;

    void write(int b) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

}
