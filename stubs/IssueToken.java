/*
 * Stand-in for the sign-in service, which is not part of this program.
 * It prints an HS256 JWT for a user id, user name and company id, signed with the secret the
 * service checks tokens with ("YOUR_JWT_SECRET"). JDK only:
 *
 *     java stubs/IssueToken.java 1 admin 1
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IssueToken {

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java stubs/IssueToken.java USER_ID USERNAME COMPANY_ID");
            System.exit(2);
        }
        String secret = System.getProperty("secret", "YOUR_JWT_SECRET");
        long companyId = Long.parseLong(args[2]);
        String header = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
        String payload = "{\"userId\":\"" + Long.parseLong(args[0]) + "\",\"username\":\"" + escape(args[1])
                + "\",\"companyId\":" + companyId + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        System.out.println(unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8))));
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
