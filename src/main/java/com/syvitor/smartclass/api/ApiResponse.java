package com.syvitor.smartclass.api;

import lombok.Data;

/**
 * 服务端统一响应: {"success":true,"code":200,"msg":"ok","data":...}
 * success is the only success test (ApiResponseMapper); msg is shown to the user on failure.
 */
@Data
public class ApiResponse<T> {
    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 状态码
     */
    private int code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 数据
     */
    private T data;

}
