package io.session;

import b7.m_2;

import h7.b_2;

import java.io.IOException;

/**
 * Write side; lines are written from b_2 buffers, text from Strings.
 */
public interface SessionOutputBuffer {

    m_2 getMetrics();

    void writeLine(b_2 charbuffer) throws IOException;

    void writeText(String s) throws IOException;

    void flush() throws IOException;

    void write(int b) throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

}
