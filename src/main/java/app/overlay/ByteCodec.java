package app.overlay;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text for the game.
 */
public class ByteCodec {
    private static final ByteCodec instance = new ByteCodec();

    public static ByteCodec getInstance() {
        return instance;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
