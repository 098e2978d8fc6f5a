/*
 * Adds createLayeredSocket, which takes an existing socket with a target name and port and returns
 * a socket.
 */
package app.net.socket;

import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.Socket;

public interface LayeredSocketFactory extends ConnectionSocketFactory {
   Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException;
}
