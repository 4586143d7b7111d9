package com.jalvilin.mybatisplugs.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class InitPool {
    /**
     * Shared static list; getConnection removes each connection it hands out.
     */
    public static final List<Connection> listXRayAnalyseUtil = new ArrayList<>();

    @Bean
    public boolean initList(){
            try 
            {
                // Opens five connections; any failure ends the loop early, leaving fewer.
                for (int i = 0; i < 5; i++) {
						Class.forName("com.mysql.jdbc.Driver");// 动态加载mysql驱动 
						String dbUrl="jdbc:mysql://203.0.113.10:3306/test?useUnicode=true&characterEncoding=utf8";
						// 一个Connection代表一个数据库连接 
						Connection conn= DriverManager.getConnection(dbUrl,"root","<db-password>");
						listXRayAnalyseUtil.add(conn);
								}
			}catch (Exception e){
				e.getMessage();
			}	
            return true;
    }


	@Bean
    public List<Connection> getConnectionList() {
        return listXRayAnalyseUtil;
    }

	@Bean
    public Connection getConnection() {
        // Takes the first connection out, so two calls never get the same one; null when empty.
        if (listXRayAnalyseUtil.size() > 0) {
            Connection connection = listXRayAnalyseUtil.get(0);
            listXRayAnalyseUtil.remove(0);
            return connection;
        }
        return null;
    }
}
