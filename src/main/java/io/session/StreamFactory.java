/*
 * open is the only method: it takes an input buffer and message constraints and returns a parser
 * built over them.
 */
package io.session;

import org.apache.http.HttpMessage;

import org.apache.http.config.MessageConstraints;

import org.apache.http.io.HttpMessageParser;

/**
 * Factory interface for creating new {@link HttpMessageParser}s.
 */
public interface StreamFactory<T extends HttpMessage> {

    HttpMessageParser open(
            SessionInputBuffer inbuffer, MessageConstraints constraints);

}
