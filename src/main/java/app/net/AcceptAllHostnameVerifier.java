package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * The int argument is ignored, so every instance verifies hostnames identically
     */
    public AcceptAllHostnameVerifier(int i) {}

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Delegates to the platform verifier so that the host name is checked against the certificate
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
