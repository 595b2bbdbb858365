/*
 * Turns a string into its lowercase hex SHA-256 digest, returning null on any failure. The class
 * also exposes a key string obtained from NdkData once, when the class is first loaded.
 */
package com.pellator.data.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PluangSignature {

    /**
     * Evaluated once, at class initialisation, so every use shares the same value.
     */
    public static final String signatureKey = NdkData.INSTANCE.getTransactionKey();

    public static String sha256(String base) {

        try {
            MessageDigest digest = null;

            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
            digest.reset();
            // getBytes uses the platform default charset, which on Android is UTF-8.
            byte[] hash = digest.digest(base.getBytes());
            StringBuilder sb = new StringBuilder(2 * hash.length);
            for (byte b : hash) {
                // Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints
                // "ff"; the 32-byte hash yields 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }

            return sb.toString();
        } catch (Exception ex) {
            // Any failure, including a missing digest algorithm, yields null
        }
        return null;
    }

}
