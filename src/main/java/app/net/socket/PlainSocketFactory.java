/*
 * Makes plain java.net.Socket connections: createSocket returns a new unconnected socket, and
 * connectSocket binds it to a local address if one is given, connects it within the timeout, and
 * closes it if connecting fails. The class keeps no state, so the one INSTANCE can be shared.
 */
package app.net.socket;

import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;

public class PlainSocketFactory implements ConnectionSocketFactory {
   public static final PlainSocketFactory INSTANCE = new PlainSocketFactory();

   @Override
   public Socket createSocket(HttpContext context) {
      return new Socket();
   }

   @Override
   public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context) throws IOException {
      // A null socket is replaced by a new one, so callers may skip createSocket.
      Socket sock = socket != null ? socket : new Socket();
      if (localAddress != null) {
         sock.bind(localAddress);
      }

      try {
         // Per java.net.Socket, a timeout of zero waits without limit, and a negative one throws
         // IllegalArgumentException.
         sock.connect(remoteAddress, connectTimeout);
      } catch (IOException e) {
         // Closing releases the bound or half-open socket before the connect error reaches the
         // caller.
         try {
            sock.close();
         } catch (IOException ignored) {
            // the connect failure is rethrown below
         }

         throw e;
      }

      return sock;
   }
}
