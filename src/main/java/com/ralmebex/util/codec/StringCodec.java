package com.ralmebex.util.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text for sending: standard Base64, without line breaks, of its UTF-8 bytes.
 */
public class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
