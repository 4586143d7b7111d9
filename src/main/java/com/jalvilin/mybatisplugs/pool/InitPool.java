/*
 * Opens JDBC connections at startup from the spring.datasource url, username and password
 * properties. It keeps them in one static list, which the list bean exposes and getConnection
 * drains.
 */
package com.jalvilin.mybatisplugs.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class InitPool {
    /**
     * Shared by all callers; connections leave through getConnection, and nothing in this class
     * puts them back.
     */
    public static final List<Connection> connectionList = new ArrayList<>();

    @Value("${spring.datasource.url}")
    private String dbUrl;
    @Value("${spring.datasource.username}")
    private String dbUser;
    @Value("${spring.datasource.password}")
    private String dbPassword;

    @Bean
    public boolean initList(){
            try 
            {
                // Opens five connections; any failure stops the start with its cause.
                for (int i = 0; i < 5; i++) {
						Class.forName("com.mysql.jdbc.Driver");// 动态加载mysql驱动 
						// 一个Connection代表一个数据库连接 
						Connection conn= DriverManager.getConnection(dbUrl,dbUser,dbPassword);
						connectionList.add(conn);
								}
			}catch (Exception e){
				throw new IllegalStateException(e.getMessage(), e);
			}	
            return true;
    }


	@Bean
    public List<Connection> getConnectionList() {
        return connectionList;
    }

	@Bean
    public Connection getConnection() {
        // Hands out connections first in, first out by removing index 0; after five calls with
        // nothing added, the next call returns null.
        if (connectionList.size() > 0) {
            Connection connection = connectionList.get(0);
            connectionList.remove(0);
            return connection;
        }
        return null;
    }
}
