/*
 * Builds a scratch MySQL database holding only a t_record table and runs CodeGenerator on it into
 * a temporary directory. It then checks the entity, mapper interface, service, service
 * implementation, controller and mapper XML the generator writes. Finally it compiles the
 * generated Java files against the test class path. Connection settings come from environment
 * variables first, then system properties, then built-in defaults.
 */
package com.jalvilin.mybatisplugs;

import com.jalvilin.mybatisplugs.generate.CodeGenerator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 代码生成: 从 t_record 表生成六个文件, Java 文件能在项目上编译
 */
class CodeGeneratorTest {

    /**
     * An environment variable wins over a system property of the same name. defaultValue applies
     * only when both are missing.
     */
    private static String setting(String env, String defaultValue) {
        String value = System.getenv(env);
        return value != null ? value : System.getProperty(env, defaultValue);
    }

    @Test
    void generatesFilesThatCompile(@TempDir Path dir) throws Exception {
        String url = setting("SPRING_DATASOURCE_URL", "jdbc:mysql://127.0.0.1:3306/mybatis_plugs?useUnicode=true&characterEncoding=utf8&useSSL=false&allowPublicKeyRetrieval=true&nullCatalogMeansCurrent=true");
        String user = setting("SPRING_DATASOURCE_USERNAME", "plugs");
        String password = setting("SPRING_DATASOURCE_PASSWORD", "plugs");
        // 生成器按表名读所有库的元数据, 所以用一个只有 t_record 的库
        String db = url.replaceAll("^.*/([^/?]+).*$", "$1") + "_codegen";
        // The database name is the last path segment before the query string plus _codegen, and
        // genUrl swaps it into the path. For a path ending in /shop?useSSL=false this gives
        // shop_codegen and /shop_codegen?useSSL=false, with the query kept through the $1 group.
        String genUrl = url.replaceFirst("/[^/?]+(\\?|$)", "/" + db + "$1");
        try (Connection conn = DriverManager.getConnection(url, user, password); Statement st = conn.createStatement()) {
            // The table is dropped and recreated on every run, so its columns always match what
            // the assertions below expect.
            st.execute("CREATE DATABASE IF NOT EXISTS " + db);
            st.execute("DROP TABLE IF EXISTS " + db + ".t_record");
            st.execute("CREATE TABLE " + db + ".t_record (id BIGINT PRIMARY KEY, record_no VARCHAR(32) COMMENT '单号',"
                    + " amount DECIMAL(12,2), quantity INT, ctime DATETIME, flag TINYINT, memo TEXT)");
        }

        // The output directory is passed as a string ending in the path separator. CodeTest's
        // package becomes the base package of the generated code, as the package checks below
        // show.
        new CodeGenerator(genUrl, user, password, "com.mysql.cj.jdbc.Driver", dir + File.separator).generate(CodeTest.class);

        String pkg = CodeTest.class.getPackage().getName();
        String entity = Files.readString(dir.resolve("TRecord.java"));
        assertTrue(entity.startsWith("package " + pkg + ".entity;"), entity);
        assertTrue(entity.contains("@Data\npublic class TRecord {"), entity);
        assertTrue(entity.contains("@PrimaryKey\n    @JsonSerialize(using = ToStringSerializer.class)\n    private Long id;"), entity);
        // Each column maps to one wrapper type: VARCHAR and TEXT to String, DECIMAL to BigDecimal,
        // INT and TINYINT to Integer, and DATETIME to Date.
        for (String field : new String[]{"String recordNo;", "BigDecimal amount;", "Integer quantity;", "Date ctime;", "Integer flag;", "String memo;"}) {
            assertTrue(entity.contains("    private " + field), field);
        }
        // Splitting on "private " yields one more piece than there are fields. A result of 7 means
        // exactly the seven columns became fields, no more.
        assertEquals(7, entity.split("private ").length - 1, entity);
        assertTrue(Files.readString(dir.resolve("TRecordMapper.java"))
                .contains("package " + pkg + ".mapper;"));
        assertTrue(Files.readString(dir.resolve("TRecordMapper.java"))
                .contains("public interface TRecordMapper extends BaseMapper<TRecord>"));
        assertTrue(Files.readString(dir.resolve("TRecordService.java"))
                .contains("public interface TRecordService extends IBaseService<TRecord>"));
        assertTrue(Files.readString(dir.resolve("TRecordServiceImpl.java"))
                .contains("public class TRecordServiceImpl extends BaseServiceImpl<TRecordMapper, TRecord> implements TRecordService"));
        assertTrue(Files.readString(dir.resolve("TRecordController.java"))
                .contains("@RequestMapping(\"v1/t_record\")\npublic class TRecordController extends BaseController"));
        String xml = Files.readString(dir.resolve("TRecordMapper.xml"));
        assertTrue(xml.contains("<mapper namespace=\"" + pkg + ".mapper.TRecordMapper\">"), xml);
        assertTrue(xml.contains("<result column=\"record_no\" property=\"recordNo\"/>"), xml);

        // The generated files reference the project's base classes, so they are compiled with the
        // running test's class path into a separate classes directory.
        List<String> args = new ArrayList<>(List.of("-cp", System.getProperty("java.class.path"),
                "-d", Files.createDirectory(dir.resolve("classes")).toString()));
        try (var files = Files.list(dir)) {
            files.filter(p -> p.toString().endsWith(".java")).forEach(p -> args.add(p.toString()));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Null streams send compiler output to the standard streams. run returns 0 only when every
        // file compiled.
        assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
    }
}
