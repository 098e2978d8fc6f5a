/*
 * Read contract for a session buffer: whole lines into a CharArrayBuffer, single bytes, or a byte
 * range into an array, with transport metrics exposed.
 */
package io.session;

import org.apache.http.io.HttpTransportMetrics;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

/**
 * Read side; metrics use the same HttpTransportMetrics type as SessionOutputBuffer.
 */
public interface SessionInputBuffer {

    HttpTransportMetrics getMetrics();

    int readLine(CharArrayBuffer charbuffer) throws IOException;

    int readByte() throws IOException;

    @Deprecated
    boolean isDataAvailable(int timeout) throws IOException;

    int readBuffer(byte[] b, int off, int len) throws IOException;

}
