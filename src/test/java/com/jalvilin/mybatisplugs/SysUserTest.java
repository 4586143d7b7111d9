/*
 * Tests head photos in the GridFS file store and user paging through the autowired services.
 * Photos are uploaded for users made with the base class's newUser, then read back through the
 * MongoDbService preview and download calls into mock responses. Users are grouped under fresh
 * company ids so counts do not pick up rows from other tests.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.MongoDbService;
import com.github.pagehelper.Page;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bson.types.ObjectId;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Users' head photos in the GridFS file store, and the user pages.
 */
class SysUserTest extends ApiTestBase {

    @Autowired
    private MongoDbService mongoDbService;

    /**
     * Sends the file to a fresh mock response so its body, content type, headers and status can be
     * checked.
     */
    private MockHttpServletResponse preview(String fileId) {
        MockHttpServletResponse response = new MockHttpServletResponse();
        mongoDbService.preview(fileId, new MockHttpServletRequest(), response);
        return response;
    }

    private MockHttpServletResponse download(String fileId) {
        MockHttpServletResponse response = new MockHttpServletResponse();
        mongoDbService.downloadFile(fileId, new MockHttpServletRequest(), response);
        return response;
    }

    @Test
    void eachUserGetsBackOwnHeadPhoto() throws Exception {
        long companyId = IdWorker.getId();
        Long first = newUser("p" + IdWorker.getId(), companyId);
        Long second = newUser("q" + IdWorker.getId(), companyId);
        // Two users get different bytes and file types, so a mix-up between their photos would
        // show in the content and type checks.
        sysUserService.uploadHeadPhoto("" + first, new MockMultipartFile("file", "first.png", "image/png", new byte[] {1, 2, 3}));
        sysUserService.uploadHeadPhoto("" + second, new MockMultipartFile("file", "second.jpg", "image/jpeg", new byte[] {4, 5}));

        // previewHeadPhoto returns the user's stored file id, and a different id for each user.
        String firstPhoto = sysUserService.previewHeadPhoto(first);
        String secondPhoto = sysUserService.previewHeadPhoto(second);
        assertNotEquals(firstPhoto, secondPhoto);
        MockHttpServletResponse shown = preview(secondPhoto);
        assertArrayEquals(new byte[] {4, 5}, shown.getContentAsByteArray());
        assertEquals("image/jpeg", shown.getContentType());
        // Preview serves the file inline with its uploaded type, while download below sends it as
        // an attachment named after the original file.
        assertTrue(shown.getHeader("Content-Disposition").startsWith("inline"));
        MockHttpServletResponse saved = download(firstPhoto);
        assertArrayEquals(new byte[] {1, 2, 3}, saved.getContentAsByteArray());
        assertTrue(saved.getHeader("Content-Disposition").matches("attachment; filename.*first\\.png.*"));

        // A user with no photo gets null, and an id that matches no stored file answers 404.
        assertNull(sysUserService.previewHeadPhoto(newUser("r" + IdWorker.getId(), companyId)));
        assertEquals(404, preview(new ObjectId().toHexString()).getStatus());
    }

    @Test
    void savesAFileFromItsPath(@TempDir Path dir) throws Exception {
        // The text is not ASCII, so a match after download shows the content came back as UTF-8.
        Path file = Files.writeString(dir.resolve("notes.txt"), "盘点 3 箱");

        // saveFile reads the file from its path, stores it and returns an id that download
        // accepts.
        MockHttpServletResponse saved = download(mongoDbService.saveFile(file.toString()));

        assertEquals("盘点 3 箱", saved.getContentAsString(StandardCharsets.UTF_8));
        assertTrue(saved.getHeader("Content-Disposition").contains("notes.txt"));
    }

    @Test
    void pagesCountACompanysUsers() {
        long companyId = IdWorker.getId();
        newUser("s" + IdWorker.getId(), companyId);
        newUser("t" + IdWorker.getId(), companyId);
        // This third user is in another company and must not be counted.
        newUser("u" + IdWorker.getId(), IdWorker.getId());
        SysUserVO byCompany = new SysUserVO();
        byCompany.setCompanyId(companyId);
        SysUserVO byGroup = new SysUserVO();
        byGroup.setGroupId(companyId);

        // pageVO filters by companyId and pageGroupVO by groupId, given the same value here. With
        // one row per page, page 2 of two users gives total 2, pages 2 and one row.
        for (Pages<SysUserVO> page : new Pages[] {sysUserService.pageVO(new Page<>(2, 1), byCompany),
                sysUserService.pageGroupVO(new Page<>(2, 1), byGroup)}) {
            assertEquals(2, page.getTotal());
            assertEquals(2, page.getPages());
            assertEquals(1, page.getRows().size());
            assertEquals(companyId, page.getRows().get(0).getCompanyId());
        }
    }
}
