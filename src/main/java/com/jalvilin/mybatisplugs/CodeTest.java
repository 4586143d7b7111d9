package com.jalvilin.mybatisplugs;

import com.jalvilin.mybatisplugs.generate.CodeGenerator2;

/**
 * 测试代码
 */
public class CodeTest {

    private static String url = "jdbc:mysql://203.0.113.10:3306/test?useUnicode=true&characterEncoding=utf8";
    private static String user = "root";
    private static String psd = "YOUR_DB_PASSWORD";
    private static String filePath = "D://generate_code//";
    private static String driver = "com.mysql.cj.jdbc.Driver";

    public static void main(String[] args) {

        CodeGenerator2 codeGenerator = new CodeGenerator2(url, user, psd, driver, filePath);
        // 传入一个Class生成代码
        codeGenerator.generate(CodeTest.class);
    }
}
