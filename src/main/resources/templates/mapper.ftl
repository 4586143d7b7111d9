package ${package_name}.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import ${package_name}.entity.${table_name};

/**
 * <p>
 * ${table_annotation!} Mapper 接口
 * </p>
 */
public interface ${table_name}Mapper extends BaseMapper<${table_name}> {

}
