/*
 * Declares one method that returns a PoolConnection to its caller.
 */
package com.jalvilin.mybatisplugs.pool;

public interface DataSource {

    PoolConnection getDataSource();
}
