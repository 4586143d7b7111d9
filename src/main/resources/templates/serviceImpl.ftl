package ${package_name}.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import ${package_name}.entity.${table_name};
import ${package_name}.mapper.${table_name}Mapper;
import ${package_name}.service.${table_name}Service;

import org.springframework.stereotype.Service;

/**
 * <p>
 * ${table_annotation!} 服务实现类
 * </p>
 */
@Service
public class ${table_name}ServiceImpl extends BaseServiceImpl<${table_name}Mapper, ${table_name}> implements ${table_name}Service {

}
