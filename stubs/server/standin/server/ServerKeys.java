/*
 * Part of the backend stand-in (see BackendServer): the keys the server holds. It makes an RSA key pair
 * (the app encrypts the PIN with the public key, the server decrypts it with the private key) and the
 * app's AES secret in two halves; the public key and the halves are handed to the app as settings.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ServerKeys {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public final SecureRandom random = new SecureRandom();
    public final KeyPair rsa;
    /** The app's AES secret (32 characters): the app joins it from the two halves it is given. */
    public final String appSecret = randomText(32);

    ServerKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            rsa = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void publish() {
        Base64.Encoder base64 = Base64.getEncoder();
        System.setProperty("keys.encryptionPublicKey", base64.encodeToString(rsa.getPublic().getEncoded()));
        byte[] secret = appSecret.getBytes(StandardCharsets.UTF_8);
        System.setProperty("keys.randomAliasValueOne", base64.encodeToString(java.util.Arrays.copyOfRange(secret, 0, 16)));
        System.setProperty("keys.randomAliasValueTwo", base64.encodeToString(java.util.Arrays.copyOfRange(secret, 16, 32)));
    }

    public String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return text.toString();
    }

    /** AES-GCM under the given key, laid out as the app reads it: base64 of IV (16 bytes), ciphertext, tag. */
    public String encryptAes(String key, String plaintext) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what the app sealed as encryptAes lays it out (base64 of IV, ciphertext, tag) under the given key. */
    public String decryptAes(String key, String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.ApiError(400, "400", "The data could not be decrypted");
        }
    }

    /** Decrypts what the app encrypted with the public key (RSA OAEP SHA-256, base64). */
    public String decryptRsa(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.ApiError(400, "400", "PIN could not be decrypted");
        }
    }
}
