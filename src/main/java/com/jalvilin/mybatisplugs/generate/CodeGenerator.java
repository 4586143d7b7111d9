/*
 * Reads table and column metadata over JDBC for the tables matching tableName and renders
 * FreeMarker templates into files under diskPath. generate() opens a connection and lists the
 * matching tables. getTableList then opens another connection per table to read its columns,
 * turning each SQL type name into a Java type name through changeDbType. The resulting TableInfo
 * list drives generateJavaFile, which writes an entity, service, service implementation,
 * controller and mapper XML file per table. generateMapperFile writes one mapper interface from
 * the class-level fields alone. Any failure is rethrown unchecked, and files written before it
 * stay on disk.
 */
package com.jalvilin.mybatisplugs.generate;

import com.jalvilin.mybatisplugs.commons.utils.LineHumpUtil;
import com.jalvilin.mybatisplugs.generate.utils.FreeMarkerTemplateUtils;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeGenerator {
    /**
     * 作者
     */
    private final String AUTHOR = "sample_author";
    /**
     * 当前时间
     */
    private final String CURRENT_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    /**
     * Passed to getTables as a JDBC table-name pattern, so "%" or "_" in it act as wildcards and
     * can match several tables.
     */
    private final String tableName = "t_record";

    /**
     * Every ".generate" is removed from this class's package, e.g.
     * "com.jalvilin.mybatisplugs.generate" becomes "com.jalvilin.mybatisplugs"; generate(Class)
     * overwrites it.
     */
    private String packageName = CodeGenerator.class.getPackage().getName().replace(".generate", "");

    private final String tableAnnotation = "";

    private String URL= "jdbc:mysql://127.0.0.1:3306/test?serverTimezone=UTC&useUnicode=true&characterEncoding=utf8&useSSL=false";
    private String USER= "root";
    private String PASSWORD= "YOUR_DB_PASSWORD";
    private String DRIVER= "com.mysql.cj.jdbc.Driver";

    private String diskPath = "D://generate_code//";

    /**
     * Computed once from tableName; only the single mapper file and its template data use it,
     * never the per-table names.
     */
    private final String changeTableName= LineHumpUtil.lineToBigHump(tableName);

    /**
     * Only the connection settings and output directory are replaced; tableName and the author
     * stay fixed. diskPath is joined to file names by plain concatenation, so it must end with a
     * separator.
     */
    public CodeGenerator(String url, String user, String password, String driver, String diskPath) {
        this.URL = url;
        this.USER = user;
        this.PASSWORD = password;
        this.DRIVER = driver;
        this.diskPath = diskPath;
    }

    /**
     * 连接数据源
     */
    public Connection getConnection() throws Exception {
        // 加载 MySql 的驱动类
        Class.forName(DRIVER) ;
        //获取数据源
        return DriverManager.getConnection(URL, USER, PASSWORD) ;
    }

    /**
     * 生成文件, 生成代码的包名取自 clazz 所在的包
     */
    public void generate(Class<?> clazz) {
        // Stored on the instance, so later generate() calls on the same generator keep this
        // package.
        packageName = clazz.getPackage().getName();
        generate();
    }

    /**
     * 生成文件
     */
    public void generate() {
        // The try-with-resources closes this connection only after every file is written; the
        // per-table connections opened in getTableList are separate.
        try (Connection conn=getConnection()) {
            DatabaseMetaData dbmd = conn.getMetaData();
            // A null catalog, schema pattern "%" and null types mean every schema and table type
            // is searched; getTableList reads this ResultSet to its end.
            ResultSet tableResultSet = dbmd.getTables(null, "%", tableName , null) ;
            List<TableInfo> tableInfoList = getTableList(tableResultSet);
            // 生成映射类
            generateMapperFile(tableResultSet);
            // 生成实体类
            generateJavaFile(tableInfoList, "entity.ftl", ".java");
            // 生成服务接口
            generateJavaFile(tableInfoList, "service.ftl", "Service.java");
            // 生成服务实现类
            generateJavaFile(tableInfoList, "serviceImpl.ftl", "ServiceImpl.java");
            // 生成控制器
            generateJavaFile(tableInfoList, "controller.ftl", "Controller.java");
            // 生成mapper.xml
            generateJavaFile(tableInfoList, "mapping.ftl", "Mapper.xml");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one TableInfo per table row, with its columns mapped to Java type names. An error is
     * rethrown unchecked with the original as cause.
     */
    public List<TableInfo> getTableList(ResultSet tableResultSet){
        // Stays empty when no table matches, so generateJavaFile then writes nothing while the
        // mapper file is still written.
        List<TableInfo> list = new ArrayList<>();
        try {
            //遍历table
            while (tableResultSet.next())
            {
                //获取表名称
                String tableName = tableResultSet.getString("TABLE_NAME");
                System.out.println(tableName);
                //获取表备注
                String remark = tableResultSet.getString("REMARKS");
                TableInfo tableInfo = new TableInfo();
                tableInfo.setTableName(tableName);
                tableInfo.setTableRemark(remark);
                //获取所有字段
                List<Column> columnList = new ArrayList<>();
                // A new connection is opened for each table row to read its columns, closed after them.
                Connection conn = getConnection();
                //获取conn的元数据
                DatabaseMetaData dbmd = conn.getMetaData();
                //获取所有字段
                ResultSet rs = dbmd.getColumns(null, "%", tableName, "%");
                // Column pattern "%" returns every column, added in the order the driver reports
                // them.
                while (rs.next()) {
                    //获取字段名称
                    String colName = rs.getString("COLUMN_NAME");
                    //获取字段备注
                    String remarks = rs.getString("REMARKS");
                    //获取字段类型
                    String dbType = rs.getString("TYPE_NAME");
                    System.out.println("---" + colName + "---" + remarks + "---" + dbType + "");
                    Column column = new Column();
                    column.setColumnName(colName);
                    column.setColumnComment(remarks);
                    // Types outside changeDbType's list become Object.
                    column.setColumnType(changeDbType(dbType));
                    columnList.add(column);
                }
                conn.close();
                tableInfo.setColumnList(columnList);
                list.add(tableInfo);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * 生成映射类
     */
    private void generateMapperFile(ResultSet tableResultSet) throws Exception {
        // 生成映射类
        // Uses changeTableName rather than each table's entity name, so one mapper file is written
        // per run however many tables match.
        String path = diskPath + changeTableName + "Mapper.java";
        String templateName = "mapper.ftl";
        File file = new File(diskPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File mapperFile = new File(path);
        // Left empty here; generateFileByTemplate fills in the template keys.
        Map<String, Object> dataMap = new HashMap(10);
        generateFileByTemplate(templateName, mapperFile, dataMap);
    }

    private void generateJavaFile(List<TableInfo> tableInfoList, String templateName, String suffix) throws Exception {
        for(TableInfo tableInfo:tableInfoList) {
            // With an entity name X and suffix "Service.java" the path is diskPath +
            // "XService.java"; an existing file of that name is truncated and rewritten.
            String path = diskPath + tableInfo.getBigEntityName() + suffix;
            File file = new File(diskPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File mapperFile = new File(path);
            Map<String, Object> dataMap = new HashMap(10);
            // The template is looked up again for each table rather than once per call.
            Template template = FreeMarkerTemplateUtils.getTemplate(templateName);
            FileOutputStream fos = new FileOutputStream(mapperFile);
            // These key names are what the .ftl templates read, so renaming any of them breaks the
            // rendered output.
            dataMap.put("table_name_small", tableInfo.getTableName());
            dataMap.put("small_hump_table_name", tableInfo.getSmallEntityName());
            dataMap.put("table_name", tableInfo.getBigEntityName());
            dataMap.put("author", AUTHOR);
            dataMap.put("date", CURRENT_DATE);
            // The package of the class given to generate(Class), e.g. "com.jalvilin.mybatisplugs".
            dataMap.put("package_name", packageName);
            dataMap.put("table_annotation", tableInfo.getTableRemark());
            dataMap.put("columnList", tableInfo.getColumnList());
            // Output is UTF-8 through a 10240-char buffer; closing the writer in the finally block
            // flushes it and closes fos even when rendering fails.
            Writer out = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"), 10240);
            try {
                template.process(dataMap, out);
            } finally {
                out.close();
            }
        }
    }


    /**
     * 渲染文件
     * @param templateName 模板名
     * @param file 文件
     * @param dataMap 填充数据
     */
    private void generateFileByTemplate(String templateName, File file, Map<String, Object> dataMap) throws Exception {
        // Data comes from the class-level fields instead of a TableInfo, so this template gets no
        // columnList or small_hump_table_name key.
        Template template = FreeMarkerTemplateUtils.getTemplate(templateName);
        FileOutputStream fos = new FileOutputStream(file);
        dataMap.put("table_name_small", tableName);
        dataMap.put("table_name", changeTableName);
        dataMap.put("author", AUTHOR);
        dataMap.put("date", CURRENT_DATE);
        dataMap.put("package_name", packageName);
        dataMap.put("table_annotation", tableAnnotation);
        Writer out = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"), 10240);
        try {
            template.process(dataMap, out);
        } finally {
            out.close();
        }
    }

    /**
     * 将数据库类型转换为java数据类型
     */
    private static String changeDbType(String dbType) {
        // Uppercasing makes matching case-insensitive, so "varchar" and "VARCHAR" both map to
        // String; a null dbType would throw here.
        dbType = dbType.toUpperCase();
        switch (dbType) {
            case "VARCHAR":
            case "VARCHAR2":
            case "LONGTEXT":
            case "MEDIUMTEXT":
            case "TEXT":
            case "TINYTEXT":
            case "CHAR":
                // 字符串类型
                return "String";
            // Mapped to BigDecimal whatever the scale, so a NUMBER column holding whole numbers is
            // still BigDecimal.
            case "NUMBER":
            case "DECIMAL":
                return "BigDecimal";
            case "INT":
            case "SMALLINT":
            case "TINYINT":
            case "MEDIUMINT":
            case "INTEGER":
                // 整型
                return "Integer";
            case "BIGINT":
                // 长整型
                return "Long";
            case "DATETIME":
            case "TIMESTAMP":
            case "DATE":
                // 日期类型
                return "Date";
            case "DOUBLE":
                return "Double";
            case "FLOAT":
                return "Float";
            // Any other type, such as BLOB, is left to the driver as Object.
            default:
                return "Object";

        }
    }

}
