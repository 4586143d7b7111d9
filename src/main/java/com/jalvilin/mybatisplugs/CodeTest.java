/*
 * Runs the code generator once. The database URL, user, password, JDBC driver and output directory
 * come from JVM system properties, and CodeTest.class is passed to generate.
 */
package com.jalvilin.mybatisplugs;

import com.jalvilin.mybatisplugs.generate.CodeGenerator;

/**
 * 测试代码
 */
public class CodeTest {

    /**
     * Each setting is read once, when the class loads, and falls back to its built-in default if
     * no -D property of that name is given.
     */
    private static String url = System.getProperty("url", "jdbc:mysql://203.0.113.10:3306/test?useUnicode=true&characterEncoding=utf8");
    private static String user = System.getProperty("user", "root");
    private static String psd = System.getProperty("psd", "YOUR_DB_PASSWORD");
    private static String filePath = System.getProperty("filePath", "D://generate_code//");
    private static String driver = System.getProperty("driver", "com.mysql.cj.jdbc.Driver");

    public static void main(String[] args) {

        CodeGenerator codeGenerator = new CodeGenerator(url, user, psd, driver, filePath);
        // 传入一个Class生成代码
        codeGenerator.generate(CodeTest.class);
    }
}
