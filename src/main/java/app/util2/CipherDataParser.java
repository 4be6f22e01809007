/*
 * Decrypts a server response into an object of the requested class. A shared secret is derived by
 * ECDH from the client key pair and the server's Base64 public key, and the Base64 payload is
 * AES-decrypted with that secret and the cached uid bytes. The resulting JSON is parsed with Gson.
 */
package app.util2;

import app.config.LoginCache;
import com.evriro.juzhenmeiti.network.bean.BaseCipherData;
import com.evriro.juzhenmeiti.network.bean.PersonalData;
import com.google.gson.Gson;
import crypto.AesUtil;
import crypto.Base64Encoder;
import crypto.EcdhUtil;

import java.security.KeyPair;

public class CipherDataParser {

    public static <T> T decryptAndParse(BaseCipherData result, KeyPair clientKeyPair,Class<T> clazz) {
        String uid = (String) LoginCache.get("uid", "");
        byte[] serverPublicKey = Base64Encoder.decode(result.getKey());
        byte[] info = Base64Encoder.decode(result.getInfo());
        try {
            byte[] secret = EcdhUtil.computeSharedSecret(EcdhUtil.getPrivateKey(clientKeyPair), EcdhUtil.decodePublicKey(serverPublicKey));
            String json = new String(AesUtil.decrypt(info, secret, uid.getBytes()));
            // Only personal data has its decrypted JSON kept in LoginCache.
            if (clazz == PersonalData.class) {
                LoginCache.put("personal_cache",json);
            }
            return new Gson().fromJson(json,clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
