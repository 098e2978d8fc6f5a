package io.session;

import z5.m_2;

import j6.c_2;

import b7.a_2;

/**
 * Factory interface for creating new {@link a_2}s.
 */
public interface StreamFactory<T extends m_2> {

    /**
     * The type parameter T is not used by this method.
     */
    a_2 open(
            SessionInputBuffer inbuffer, c_2 charDecoder);

}
