/*
 * Holds one Dialect shared by every interceptor subclass, along with a per-instance count-query
 * suffix. checkDialectExists builds the dialect from the "dialect" property only when none is set
 * yet, checking again under a static lock so concurrent first calls build it once.
 */
package com.jalvilin.mybatisplugs.plugin;

import com.jalvilin.mybatisplugs.plugin.dialect.Dialect;
import com.jalvilin.mybatisplugs.plugin.dialect.DialectFactory;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractInterceptor  {
	protected static Dialect dialect;
	protected String countSuffix = "_COUNT";
	protected static Object lock = new Object();
	protected void checkDialectExists(Properties properties) {
		if (dialect == null) {
			synchronized (lock) {
				if (dialect == null) {
					this.getDialect(properties);
				}
			}
		}
	}

	public void getDialect(Properties properties) {

		String dialectClass = properties.getProperty("dialect");
		try {
			dialect = DialectFactory.getDialect(dialectClass);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Applied only on the call that builds the dialect; instances whose check finds a dialect
		// already set keep "_COUNT".
		String countSuffix = properties.getProperty("countSuffix");
		if (StringUtils.isNotEmpty(countSuffix)) {
			this.countSuffix = countSuffix;
		}
	}

}
