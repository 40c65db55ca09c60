/*
 * Static pass-throughs to fastjson that serialize an object, or parse a JSON string into one
 * object or a typed list.
 */
package com.syvitor.smartclass.helper;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonHelper {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }
}
