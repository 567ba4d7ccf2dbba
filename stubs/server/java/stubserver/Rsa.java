// Replacement backend (stubs/server): the private half of the project's RSA key pair; the app encrypts
// passwords with the public half (the literal passed to SecurityUtil.encrypt).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

class Rsa {
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAK5PCW9DA73haWHbRy2bSHcYuoN6VlgNObUUzAueo5Hq9AStdfeTE0apDykiGbV4FAOXfgSggwgze2Gg7uzukjtlrqq3gOj62QFetSRraG9stw2kDbKbNd2PoTr/ccQ4q2RnsT3B0ta4rEGH9qpo/P5knhT/KebUIM8XFFZfD5XnAgMBAAECgYAYl3H/TncSrOCPO755ArVgiA6YSgQwe/0uPPbklMcC6SDwIADKoudPSr6m0PbLkVtRfmf7AyI5X/oCNhA/QRFEMF6MNML5PPyo8PgPh1DZh00qh2JwANThla2pBK/NuvhqWOUmKFoj86BY21Mn6pqIKahYJQtBa76BkjBpT2k9AQJBANigJyFRg/qgukrqGsbbskj8U8+9RefvqZ/ZTML0Ung0AEOAMIuZldcqwNoI8q0QqzO5XglVlCmsv5Wut54sNCcCQQDN/dSCU/9jZloU0UgDOyXLcSMG9K9IGToDLujMxnkKOOQwKqeATrsLlTPwNmQfwJzVu0yoGVzwHhTpuXjhtehBAkEAwHhDbCoWHnfyLZ+lHOyUkp6HBPvBgdsCFkGnH0yffaeOWGssNszGQn/9C3yJydUWmAVqFNcRppmTO7YZ9RKHXwJAPLgTig8kerJS30wJRBqNO3iv8H7zo/b7qLCNIr9mMmMusBwCn8mVTQa/9pCx1sI5+K5rHCnNwWG8nGB1h2LNgQJBAKWAFeGiC0eq7b2CqFqPO2b/RTEyAWoL7oF+mjtQk5CRF3LIamBk9RbCI6odZhlUAz6ECCTZSG6mEyZJc62bMBM=";

    static String decrypt(String base64) throws ApiError {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw ApiError.bad("密码无法解密");
        }
    }
}
