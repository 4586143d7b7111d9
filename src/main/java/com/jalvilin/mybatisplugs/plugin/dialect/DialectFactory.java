/*
 * Maps the dialect property to a Dialect: exactly "mysql" or "oracle", case-sensitive, select
 * those dialects, while blank, null or any other value falls back to DefaultDialect. Each call
 * returns a new instance.
 */
package com.jalvilin.mybatisplugs.plugin.dialect;

import com.jalvilin.mybatisplugs.plugin.dialect.instance.DefaultDialect;
import com.jalvilin.mybatisplugs.plugin.dialect.instance.MysqlDialect;
import com.jalvilin.mybatisplugs.plugin.dialect.instance.OracleDialect;

import org.apache.commons.lang3.StringUtils;

public class DialectFactory {

	private static final String MYSQL = "mysql";
	private static final String ORACLE = "oracle";

	public static Dialect getDialect( String dialect) {
		
		if (StringUtils.isBlank(dialect)) {
			return new DefaultDialect();
		} else if (MYSQL.equals(dialect)) {
			return new MysqlDialect();
		} else if (ORACLE.equals(dialect)) {
			return new OracleDialect();
		} else {
			return new DefaultDialect();

		}
	}
}
