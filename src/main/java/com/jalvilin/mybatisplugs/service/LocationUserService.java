package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.LocationUser;
import com.jalvilin.mybatisplugs.entity.dto.LocationUserDTO;

import java.util.List;

/**
 * 用户资源定位表 服务类
 */
public interface LocationUserService extends IBaseService<LocationUser> {
	/**
	 * 井下人员定位信息接收
	 * @param data
	 * @return
	 */
	boolean locationReceive(String data);

	/**
	 * 人员定位推送
	 * @param data
	 * @return
	 */
	boolean pushLocationData(String data);

	/**
	 * 根据参数查询定位列表
	 * @param locationUserDTO
	 * @return
	 */
	List<LocationUserDTO> listLocation(LocationUserDTO locationUserDTO);
}
