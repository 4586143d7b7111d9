/*
 * Checks HS256-signed tokens against a shared key and turns their claims into an Account. These
 * are the same claims appLogin writes: userId as a string, username, and companyId as a number.
 * parseJwt rejects a bad token by throwing, and account turns every such failure into null, so
 * callers need only a null check.
 */
package com.jalvilin.mybatisplugs.toolkit;

import com.jalvilin.mybatisplugs.base.Account;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.nio.charset.StandardCharsets;

/**
 * JWT 校验 (HS256). 令牌由外部登录服务签发
 */
public class JwtUtil {

    /**
     * The key bytes are this string in UTF-8. appLogin signs with it too, so changing it
     * invalidates every token already issued.
     */
    public static final String SECRET = "YOUR_JWT_SECRET";

    public static Claims parseJwt(String jwt, String secret) {
        return Jwts.parser()
                .setSigningKey(secret.getBytes(StandardCharsets.UTF_8))
                .parseClaimsJws(jwt)
                .getBody();
    }

    /**
     * 令牌校验通过时返回账号, 否则返回 null
     */
    public static Account account(String jwt) {
        try {
            Claims claims = parseJwt(jwt, SECRET);
            Account account = new Account();
            // userId goes through toString and parseLong, so it works whether the claim is a
            // string, as appLogin writes it, or a number. companyId must be a number, or the cast
            // throws and the result is null.
            account.setId(Long.parseLong(claims.get("userId").toString()));
            account.setUsername((String) claims.get("username"));
            account.setCompanyId(((Number) claims.get("companyId")).longValue());
            return account;
        } catch (Exception e) {
            return null;
        }
    }
}
