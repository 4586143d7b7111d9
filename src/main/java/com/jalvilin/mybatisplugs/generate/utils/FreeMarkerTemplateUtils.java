/*
 * Shares one FreeMarker Configuration, set up once in the static block before any getTemplate call
 * can run, and returns named templates from it.
 */
package com.jalvilin.mybatisplugs.generate.utils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;

/**
 * 从 classpath 的 templates/ 目录加载 FreeMarker 模板
 */
public class FreeMarkerTemplateUtils {

    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_31);

    static {
        CONFIGURATION.setClassForTemplateLoading(FreeMarkerTemplateUtils.class, "/templates");
        CONFIGURATION.setDefaultEncoding("UTF-8");
        // RETHROW_HANDLER makes template errors throw during processing instead of being written
        // into the output.
        CONFIGURATION.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    }

    public static Template getTemplate(String templateName) throws IOException {
        return CONFIGURATION.getTemplate(templateName);
    }
}
