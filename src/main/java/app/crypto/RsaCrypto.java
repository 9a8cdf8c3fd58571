package app.crypto;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * RSA key pairs as Base64 text. sealFile encrypts a file for the public key's owner: a fresh AES
 * key, wrapped with RSA, heads the file, and the content follows encrypted with it.
 */
public class RsaCrypto {
    private static final String PUBLIC_KEY = "public";
    private static final String PRIVATE_KEY = "private";

    public static Map<String, Object> generateKeyMap() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Map<String, Object> map = new HashMap<>();
        map.put(PUBLIC_KEY, pair.getPublic());
        map.put(PRIVATE_KEY, pair.getPrivate());
        return map;
    }

    public static String getPublicKeyString(Map<String, Object> map) {
        return Base64.getEncoder().encodeToString(((Key) map.get(PUBLIC_KEY)).getEncoded());
    }

    public static String getPrivateKeyString(Map<String, Object> map) {
        return Base64.getEncoder().encodeToString(((Key) map.get(PRIVATE_KEY)).getEncoded());
    }

    public static void sealFile(String source, String target, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        SecretKey fileKey = KeyGenerator.getInstance("AES").generateKey();
        Cipher wrap = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        wrap.init(Cipher.ENCRYPT_MODE, key);
        Cipher content = Cipher.getInstance("AES/ECB/PKCS5Padding");
        content.init(Cipher.ENCRYPT_MODE, fileKey);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            out.write(wrap.doFinal(fileKey.getEncoded()));
            try (OutputStream sealed = new CipherOutputStream(out, content)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    sealed.write(buffer, 0, n);
                }
            }
        }
    }
}
