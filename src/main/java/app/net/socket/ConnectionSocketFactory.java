package app.net.socket;

import protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import http.HttpHost;

/**
 * A socket is made by createSocket first, then connected by connectSocket.
 */
public interface ConnectionSocketFactory {
   Socket createSocket(HttpContext context) throws IOException;

   Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context) throws IOException;
}
