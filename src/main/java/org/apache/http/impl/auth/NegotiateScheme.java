/*
 * An HTTP authentication scheme named Negotiate, built on GGSSchemeBase. generateToken asks the
 * base class for a GSS token for a fixed mechanism OID, which differs from the one KerberosScheme
 * uses. The scheme reports itself as connection based and has no realm. authenticate defers to the
 * base class, and both constructor flags pass through unchanged.
 */
package org.apache.http.impl.auth;

import org.apache.http.auth.Credentials;

import org.apache.http.protocol.HttpContext;

import org.apache.http.auth.AuthenticationException;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

public class NegotiateScheme extends GGSSchemeBase {
   public NegotiateScheme(boolean stripPort, boolean useCanonicalHostname) {
      super(stripPort, useCanonicalHostname);
   }

   @Override
   public String getSchemeName() {
      return "Negotiate";
   }

   @Override
   public byte[] generateToken(byte[] input, String authServer, Credentials credentials) throws GSSException {
      // The Oid is parsed from text on each call; its constructor can throw GSSException, which is
      // one reason the method declares it.
      return this.generateGSSToken(input, new Oid("1.3.6.1.5.5.2"), authServer, credentials);
   }

   @Override
   public boolean isConnectionBased() {
      // True ties the authentication state to one connection, so HttpClient must carry the whole
      // exchange on that same connection.
      return true;
   }

   @Override
   public Header authenticate(Credentials credentials, HttpRequest request, HttpContext context) throws AuthenticationException {
      return super.authenticate(credentials, request, context);
   }

   @Override
   public String getRealm() {
      // No realm is reported; callers that read it always get null.
      return null;
   }

   @Override
   public String getParameter(String name) {
      // This scheme takes no parameters.
      return null;
   }
}
