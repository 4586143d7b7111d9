/*
 * Records location reports and returns them grouped by user. locationReceive turns an incoming
 * JSON message into one LocationUser row, storing coordinates and address when the code is "0" and
 * the error text otherwise, stamped with the current server time as a formatted string.
 * pushLocationData passes raw JSON to LocationSender. listLocation widens the requested range to
 * whole days, queries the mapper with that DTO, and groups the rows into one DTO per username. The
 * static helpers convert dates to and from strings, and getAddress joins address parts from a
 * nested JSON result.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.component.LocationSender;
import com.jalvilin.mybatisplugs.entity.LocationUser;
import com.jalvilin.mybatisplugs.entity.dto.LocationUserDTO;
import com.jalvilin.mybatisplugs.entity.vo.SendVO;
import com.jalvilin.mybatisplugs.mapper.LocationUserMapper;
import com.jalvilin.mybatisplugs.service.LocationUserService;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (LocationUser)表服务实现类
 *
 */
@Service
public class LocationUserServiceImpl extends BaseServiceImpl<LocationUserMapper, LocationUser> implements LocationUserService {

    /**
     * Every received message is logged at error level before parsing.
     */
    private static final Logger log = LoggerFactory.getLogger(LocationUserServiceImpl.class);

    /**
     * The outbound channel that pushLocationData hands JSON to.
     */
    @Autowired
    private LocationSender locationSender;

    /**
     * 接收位置信息并保存
     * @param json
     * @return
     */
    @Override
    public boolean locationReceive(String json) {
        // Blank input is rejected before any parsing is attempted.
        if(StringUtils.isBlank(json)){
            return false;
        }
        //记录接收到得消息
        log.error("位置信息："+json);
        // chineseAddress is read later from this raw object rather than from SendVO.
        JSONObject jsonObject = JSONObject.parseObject(json);
        SendVO vo = jsonObject.toJavaObject(SendVO.class);
        if(null == vo){
            return false;
        }
        LocationUser user = new LocationUser();
        //code 0 成功
        if("0".equals(vo.getCode())){
            user.setCode(0);
            // companyId must be a numeric string. A null or non-numeric value makes Long.parseLong
            // throw, and the exception leaves this method.
            user.setCompanyId(Long.parseLong(vo.getCompanyId()));
            user.setUsername(vo.getUsername());
            // Coordinates are stored only when latitude and longitude are both non-blank. The
            // place is set only when chineseAddress is also non-blank.
            if(StringUtils.isNotBlank(vo.getLatitude()) && StringUtils.isNotBlank(vo.getLongitude())) {
                user.setLatitude(vo.getLatitude());
                user.setLongitude(vo.getLongitude());
                //解析地址
                String address = jsonObject.getString("chineseAddress");

                if(StringUtils.isNotBlank(address)){
                    user.setPlace(address);
                }
            }
            // sendDate is the time this server received the message, in "yyyy-MM-dd HH:mm:ss"
            // form, not a time sent by the client.
            user.setSendDate(toYearMonthDayHMS(new Date()));
        }
        //code -1 失败
        else{
            user.setCode(-1);
            user.setCompanyId(Long.parseLong(vo.getCompanyId()));
            user.setUsername(vo.getUsername());
            user.setError(vo.getError());
            user.setSendDate(toYearMonthDayHMS(new Date()));
        }
        // Returns true when the insert returned a non-null result.
        return null != insert(user);
    }

    /**
     * 将Date按格式转换成字符串
     * @param date
     * @param format 格式
     * @return
     */
    public static String dateTransfer (Date date, String format){
        // A null date gives an empty string rather than an exception.
        if(null == date){
            return "";
        }
        try {
            // A new SimpleDateFormat is built on every call because that class is not thread-safe.
            // An invalid pattern throws, is caught, and yields "".
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String toYearMonthDayHMS(Date date){
        // Produces strings of the form "yyyy-MM-dd HH:mm:ss" that match the mapper-facing sendDate
        // values.
        return dateTransfer(date,"yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public boolean pushLocationData(String json) {
        // Always returns true, since the outcome of send is not checked.
        locationSender.send(json);
        return true;
    }

    @Override
    public List<LocationUserDTO> listLocation(LocationUserDTO locationUser) {
        // The DTO passed in is modified in place, and its begin and end are replaced by whole-day
        // bounds before the query.
        String bg ;
        String end;
        //如果没传，则按今天查询
        if(null == locationUser.getSendDateBegin()){
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            String day = sd.format(new Date());
            bg = day + " 00:00:00";
            end = day + " 23:59:59";
            SimpleDateFormat sds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                locationUser.setSendDateBegin(sds.parse(bg));
                locationUser.setSendDateEnd(sds.parse(end));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //传了，则按具体开始结束时间
        else{
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            // Begin is moved to the start of its day and end to the end of its day. A begin on day
            // D and an end on day E give D 00:00:00 to E 23:59:59, and a missing end falls back to
            // today.
            String date = sd.format(locationUser.getSendDateBegin());
            //没传结束时间，则查到今天
            String dateEnd = sd.format(null == locationUser.getSendDateEnd() ? new Date() : locationUser.getSendDateEnd());
            bg = date + " 00:00:00";
            end = dateEnd + " 23:59:59";
            SimpleDateFormat sds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                locationUser.setSendDateBegin(sds.parse(bg));
                locationUser.setSendDateEnd(sds.parse(end));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The mapper receives the adjusted DTO, so it filters on the normalised bounds.
        List<LocationUser> list = baseMapper.selectListMapper(locationUser);
        // An empty or null result gives an empty list instead of null.
        if(CollectionUtils.isEmpty(list)){
            return Lists.newArrayList();
        }
        //对结果按用户名进行分类
        Map<String,List<LocationUser>> listMap = new HashMap<>();
        // Rows are bucketed by username and keep mapper order within each bucket. Users come out
        // in HashMap order, which is not defined.
        for (LocationUser user:list){
            //第一次进入
            if( null == listMap.get(user.getUsername())) {
                List<LocationUser> mapList = new ArrayList<>();
                mapList.add(user);
                listMap.put(user.getUsername(),mapList);
            }else{
                List<LocationUser> mapList = listMap.get(user.getUsername());
                //将这个放入map的list
                mapList.add(user);
                listMap.put(user.getUsername(),mapList);
            }
        }
        //构建返回给前端的结果集
        List<LocationUserDTO> dtos = new ArrayList<>();
        // One DTO is built per distinct username, carrying all of that user's rows.
        for(Map.Entry<String, List<LocationUser>> s : listMap.entrySet()){
            LocationUserDTO dto = new LocationUserDTO();
            dto.setUsername(s.getKey());
            dto.setUsersList(s.getValue());
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * 对json解析出用户的实时（经度和纬度）的地址信息
     * @param object
     * @return
     */
    public String getAddress(JSONObject object){
        // Expects a result.addressComponent object. The non-blank parts are joined from country
        // down to distance with no separators, so parts "A", "B" and "C" give "ABC", and a missing
        // level yields "".
        if(null != object){
            JSONObject result = object.getJSONObject("result");
            if(null != result){
                JSONObject addressComponent = result.getJSONObject("addressComponent");
                if(null != addressComponent) {
                    StringBuffer sb = new StringBuffer();
                    String country = addressComponent.getString("country");
                    String province = addressComponent.getString("province");
                    String city = addressComponent.getString("city");
                    String district = addressComponent.getString("district");
                    String town = addressComponent.getString("town");
                    String street = addressComponent.getString("street");
                    String direction = addressComponent.getString("direction");
                    String distance = addressComponent.getString("distance");
                    if(StringUtils.isNotBlank(country)){
                        sb.append(country);
                    }
                    if(StringUtils.isNotBlank(province)){
                        sb.append(province);
                    }
                    if(StringUtils.isNotBlank(city)){
                        sb.append(city);
                    }
                    if(StringUtils.isNotBlank(district)){
                        sb.append(district);
                    }
                    if(StringUtils.isNotBlank(town)){
                        sb.append(town);
                    }
                    if(StringUtils.isNotBlank(street)){
                        sb.append(street);
                    }
                    if(StringUtils.isNotBlank(direction)){
                        sb.append(direction);
                    }
                    if(StringUtils.isNotBlank(distance)){
                        sb.append(distance);
                    }
                    return sb.toString();
                }
            }
        }
        return "";
    }

    /*String转date类型*/
    public static Date dateStringtoDate(String date) {
        // A blank input returns null rather than throwing.
        if(StringUtils.isBlank(date)){
            return null;
        }
        // The full date-time pattern is tried first. A date-only string fails it and is then
        // parsed by the second pattern as midnight, and if both fail the method returns null.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(date);
        } catch (Exception e) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.parse(date);
            }catch (Exception e1){
                e1.printStackTrace();
            }

        }
        return null;
    }
}
