/*
 * Stores and serves files in MongoDB GridFS through GridFsTemplate. The three saveFile overloads
 * open an input stream and hand it to store, which returns the new file's ObjectId as hex text;
 * downloadFile and preview both go to write, differing only in attachment or inline disposition.
 * Checked IOExceptions are rethrown as UncheckedIOException.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.service.MongoDbService;
import com.mongodb.client.gridfs.model.GridFSFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.bson.types.ObjectId;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.gridfs.GridFsResource;
import org.springframework.data.mongodb.gridfs.GridFsTemplate;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件存储 (MongoDB GridFS) 服务实现类
 */
@Service
public class MongoDbServiceImpl implements MongoDbService {

    @Autowired
    private GridFsTemplate gridFsTemplate;

    @Override
    public String saveFile(String path) {
        // A missing or unreadable path surfaces as UncheckedIOException from the File overload.
        return saveFile(new File(path));
    }

    @Override
    public String saveFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // probeContentType may return null when it cannot tell the type, and store then falls
            // back to application/octet-stream.
            return store(in, file.getName(), Files.probeContentType(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String saveFile(MultipartFile multipartFile) {
        try (InputStream in = multipartFile.getInputStream()) {
            // getContentType may be null as well; try-with-resources closes the upload stream
            // after store returns.
            return store(in, multipartFile.getOriginalFilename(), multipartFile.getContentType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 存入 GridFS, 返回文件 ID; 类型未知时按二进制流
     */
    private String store(InputStream in, String filename, String contentType) {
        String type = contentType == null ? MediaType.APPLICATION_OCTET_STREAM_VALUE : contentType;
        // The result is the 24-character hex form of the ObjectId that write later parses back.
        return gridFsTemplate.store(in, filename, type).toHexString();
    }

    @Override
    public void downloadFile(String fileId, HttpServletRequest request, HttpServletResponse response) {
        write(fileId, response, ContentDisposition.attachment());
    }

    @Override
    public void preview(String fileId, HttpServletRequest request, HttpServletResponse response) {
        write(fileId, response, ContentDisposition.inline());
    }

    /**
     * 按 ID 把文件写入响应, 带文件名和类型; 没有该文件时 404
     */
    private void write(String fileId, HttpServletResponse response, ContentDisposition.Builder disposition) {
        try {
            // A fileId that is not a valid ObjectId hex string makes the ObjectId constructor
            // throw IllegalArgumentException, which is not caught here.
            GridFSFile file = gridFsTemplate.findOne(Query.query(Criteria.where("_id").is(new ObjectId(fileId))));
            if (file == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            GridFsResource resource = gridFsTemplate.getResource(file);
            // Headers are set before any body bytes are copied, because once the response is
            // committed they can no longer change.
            response.setContentType(resource.getContentType());
            // Passing UTF-8 lets Spring encode non-ASCII file names in the header.
            response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
                    disposition.filename(file.getFilename(), StandardCharsets.UTF_8).build().toString());
            try (InputStream in = resource.getInputStream()) {
                // Only the GridFS stream is closed here; the response output stream is left to the
                // servlet container.
                StreamUtils.copy(in, response.getOutputStream());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
