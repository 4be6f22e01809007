package com.evriro.juzhenmeiti.network.bean;

/**
 * 类似空白的数据
 */
public final class EmptyBeanB {
}
