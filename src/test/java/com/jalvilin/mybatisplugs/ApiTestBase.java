package com.jalvilin.mybatisplugs;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.service.SysUserService;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The whole service on a random port against MariaDB, with an in-memory MongoDB for the file store;
 * one context shared by every test class.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestBase {

    @Autowired
    protected TestRestTemplate rest;

    @LocalServerPort
    protected int port;

    @Autowired
    protected SysUserService sysUserService;

    private static final String MONGO_URI = new MongoServer(new MemoryBackend()).bindAndGetConnectionString();

    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        registry.add("spring.data.mongodb.uri", () -> MONGO_URI + "/mybatis_plugs");
    }

    /** A token as the sign-in service issues it (see stubs/IssueToken.java). */
    protected static String token(long userId, String username, long companyId) {
        return Jwts.builder()
                .claim("userId", String.valueOf(userId))
                .claim("username", username)
                .claim("companyId", companyId)
                .signWith(SignatureAlgorithm.HS256, "YOUR_JWT_SECRET".getBytes(StandardCharsets.UTF_8))
                .compact();
    }

    /** Calls the service with the token (none when null) and a JSON body (none when null); returns the raw body. */
    protected String call(HttpMethod method, String url, String token, Object body) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("authorization", token);
        }
        if (body != null) {
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        String json = body == null ? null : body instanceof String ? (String) body : JSONObject.toJSONString(body);
        return rest.exchange(url, method, new HttpEntity<>(json, headers), String.class).getBody();
    }

    /** The same call, read as the service's ResultReturn JSON. */
    protected JSONObject result(HttpMethod method, String url, String token, Object body) {
        return JSONObject.parseObject(call(method, url, token, body));
    }

    /** Inserts a user through insertUser with the password "pw-" + name and returns its id. */
    protected Long newUser(String name, long companyId) {
        SysUserVO vo = new SysUserVO();
        vo.setUsername(name);
        vo.setPassword("pw-" + name);
        vo.setCompanyId(companyId);
        return Long.valueOf((String) sysUserService.insertUser(vo).getData());
    }
}
