package ${package_name}.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import ${package_name}.entity.${table_name};

/**
 * ${table_annotation!} 服务类
 */
public interface ${table_name}Service extends IBaseService<${table_name}> {

}
