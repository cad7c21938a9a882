/*
 * Body type for every Api reply; pages only read its message field.
 */
package com.example.ganzhou.gzylxue.base;

/**
 * 服务器返回的数据
 */
public class BaseEntitys {

    private String message;

    public String getMessage() {
        return message;
    }
}
