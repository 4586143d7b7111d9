package ${package_name}.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import ${package_name}.entity.${table_name};
import com.jalvilin.mybatisplugs.plugin.Pages;
import ${package_name}.service.${table_name}Service;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("v1/${table_name_small}")
public class ${table_name}Controller extends BaseController {
    @Autowired
    private ${table_name}Service ${small_hump_table_name}Service;

    @PostMapping("/add")
    public ResultReturn<${table_name}> add(@RequestBody ${table_name} ${small_hump_table_name}) {
        return success(${small_hump_table_name}Service.insert(${small_hump_table_name}));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        return success(${small_hump_table_name}Service.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody ${table_name} ${small_hump_table_name}) {
        ${small_hump_table_name}.setId(id);
        return success(${small_hump_table_name}Service.updateById(${small_hump_table_name}));
    }

    @GetMapping("/{id}")
    public ResultReturn<${table_name}> get(@PathVariable("id") Long id) {
        return success(${small_hump_table_name}Service.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<${table_name}>> getList(${table_name} ${small_hump_table_name}) {
        return success(${small_hump_table_name}Service.list(new Wrapper(${small_hump_table_name})));
    }

    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page")
    public ResultReturn<Pages<${table_name}>> getPage(@RequestBody ${table_name} ${small_hump_table_name}) {
        Page<${table_name}> page = this.getPage();
        return success(${small_hump_table_name}Service.page(page, new Wrapper(${small_hump_table_name})));
    }
}
