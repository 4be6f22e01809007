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

    /**
     * Derives an ECDH shared secret from the client key pair and the server's public key. It then
     * AES-decrypts the payload, using the uid bytes as the extra AES input, and parses the JSON.
     */
    public static <T> T decryptAndParse(BaseCipherData result, KeyPair client_key,Class<T> sClass) {
        String uid = (String) LoginCache.get("uid", "");
        byte[] public_key = Base64Encoder.decode(result.getKey());
        byte[] info = Base64Encoder.decode(result.getInfo());
        try {
            byte[] secret = EcdhUtil.computeSharedSecret(EcdhUtil.getPrivateKey(client_key), EcdhUtil.decodePublicKey(public_key));
            // The uid must match the one used by the server, or decryption fails.
            String s = new String(AesUtil.decrypt(info, secret, uid.getBytes()));
            if (sClass == PersonalData.class) {
                // The decrypted personal-data JSON is cached as plain text before parsing.
                LoginCache.put("personal_cache",s);
            }
            return new Gson().fromJson(s,sClass);
        } catch (Exception e) {
            return null;
        }
    }
}
