package com.example.ganzhou.gzylxue.mvp.model;

/**
 * Model 的基类
 */
public abstract class BaseModel {
}
