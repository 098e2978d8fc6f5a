/*
 * Empty marker type, parameterized by an HttpMessage subtype; declares no methods.
 */
package io.session;

import org.apache.http.HttpMessage;

public interface ResponseMarker<T extends HttpMessage> {
}
