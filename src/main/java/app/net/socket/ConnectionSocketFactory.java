/*
 * Declares a two-step socket contract: createSocket supplies a socket for a request context, and
 * connectSocket connects a socket to a remote address with a timeout and a local address.
 */
package app.net.socket;

import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;

public interface ConnectionSocketFactory {
   Socket createSocket(HttpContext context) throws IOException;

   Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context) throws IOException;
}
