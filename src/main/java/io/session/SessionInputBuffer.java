package io.session;

import b7.m_2;

import h7.b_2;

import java.io.IOException;

/**
 * Read side; metrics use the same b7.m_2 type as SessionOutputBuffer.
 */
public interface SessionInputBuffer {

    m_2 getMetrics();

    int readLine(b_2 charbuffer) throws IOException;

    int readByte() throws IOException;

    @Deprecated
    boolean isDataAvailable(int timeout) throws IOException;

    int readBuffer(byte[] b, int off, int len) throws IOException;

}
