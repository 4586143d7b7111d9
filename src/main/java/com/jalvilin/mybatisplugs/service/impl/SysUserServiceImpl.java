/*
 * Manages user accounts through paged view queries, account creation, head photos and sign-in. A
 * new account gets a random per-user salt and a SHA-256 password hash. Head photos go to the file
 * service, and only its returned value is stored on the user. Sign-in recomputes hash(salt,
 * password) from the stored salt, so insertUser, appLogin and hash must agree on how the salt is
 * combined. The token's claims are the ones JwtUtil.account reads back with the same shared
 * secret.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.mapper.SysUserMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.MongoDbService;
import com.jalvilin.mybatisplugs.service.SysUserService;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;
import com.github.pagehelper.Page;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 */
@Service
public class SysUserServiceImpl extends BaseServiceImpl<SysUserMapper, SysUser> implements SysUserService {

    /**
     * One generator is shared by all inserts, and SecureRandom supplies the unpredictable salt
     * bytes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Autowired
    private MongoDbService mongoDbService;

    @Override
    public Pages<SysUserVO> pageVO(Page<SysUserVO> page, SysUserVO sysUserVO) {
        return pageOf(page, () -> baseMapper.selectVOList(sysUserVO));
    }

    /**
     * 机构即 groupId, selectVOList 按它过滤
     */
    @Override
    public Pages<SysUserVO> pageGroupVO(Page<SysUserVO> page, SysUserVO sysUserVO) {
        return pageVO(page, sysUserVO);
    }

    @Override
    public ResultReturn insertUser(SysUserVO sysUserVO) {
        SysUser user = new SysUser();
        // Copies every matching property, the plain password included. That password is
        // overwritten with its hash a few steps later.
        BeanUtils.copyProperties(sysUserVO, user);
        // 16 random bytes become a 32-character hex salt. The salt is stored on the user and
        // prefixed to the password before hashing.
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        user.setSalt(HexFormat.of().formatHex(salt));
        user.setPassword(hash(user.getSalt(), sysUserVO.getPassword()));
        user.setCtime(new Date());
        // The id is read back from the entity after the insert and returned as a string. Callers
        // such as the test helper parse it as a Long.
        insert(user);
        return ResultReturn.success(String.valueOf(user.getId()));
    }

    @Override
    public void uploadHeadPhoto(String userId, MultipartFile file) {
        SysUser user = new SysUser();
        // A non-numeric userId throws NumberFormatException before anything is stored.
        user.setId(Long.valueOf(userId));
        user.setHeadPhoto(mongoDbService.saveFile(file));
        // Only id and the value returned by saveFile are set on this entity.
        updateById(user);
    }

    @Override
    public String previewHeadPhoto(Long userId) {
        SysUser user = getById(userId);
        // Returns null for an unknown user, otherwise whatever saveFile returned when the photo
        // was uploaded.
        return user == null ? null : user.getHeadPhoto();
    }

    /**
     * 密码正确时返回 JwtUtil 可校验的令牌
     */
    @Override
    public ResultReturn appLogin(String username, String password) {
        List<SysUser> users = list(new Wrapper<>(new SysUser()).eq("username", username));
        // Only the first user with this name is checked. An unknown name and a wrong password give
        // the same message.
        if (users.isEmpty() || !hash(users.get(0).getSalt(), password).equals(users.get(0).getPassword())) {
            return ResultReturn.fail("用户名或密码错误");
        }
        SysUser user = users.get(0);
        // userId is written as a string and companyId as it is. JwtUtil.account parses userId from
        // text, reads companyId as a number, and checks the signature with the same
        // JwtUtil.SECRET.
        String token = Jwts.builder()
                .claim("userId", String.valueOf(user.getId()))
                .claim("username", user.getUsername())
                .claim("companyId", user.getCompanyId())
                .signWith(SignatureAlgorithm.HS256, JwtUtil.SECRET.getBytes(StandardCharsets.UTF_8))
                .compact();
        return ResultReturn.success(token);
    }

    /**
     * 加盐密码: SHA-256(salt + password) 的十六进制
     */
    private static String hash(String salt, String password) {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is turned into an
            // unchecked one. Example: salt "ab" and password "pw" hash the UTF-8 bytes of "abpw"
            // to 64 hex characters.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
