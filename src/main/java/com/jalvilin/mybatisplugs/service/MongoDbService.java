package com.jalvilin.mybatisplugs.service;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * File storage service. The saveFile overloads take a path, a File or an upload; downloadFile and
 * preview find a file by its ID and write it to the response.
 */
public interface MongoDbService {

    /**
     * 文件存储
     * @param path 文件存储的路径
     * @return
     */
    String saveFile(String path);

    /**
     * 文件存储
     * @param file 要存储的文件
     * @return
     */
    String saveFile(File file);

    /**
     * 文件存储
     * @param multipartFile 要存储的文件
     * @return
     */
    String saveFile(MultipartFile multipartFile);

    /**
     * 根据文件 ID 下载文件
     * @param fileId 文件 ID
     * @param request
     * @param response
     */
    void downloadFile(String fileId, HttpServletRequest request, HttpServletResponse response);

    /**
     * 根据文件 ID 预览文件
     * @param fileId 文件 ID
     * @param request
     * @param response
     */
    void preview(String fileId, HttpServletRequest request, HttpServletResponse response);
}
