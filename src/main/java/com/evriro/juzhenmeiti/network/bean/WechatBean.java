/*
 * An empty class with no fields or methods of its own.
 */
package com.evriro.juzhenmeiti.network.bean;

public class WechatBean {
}
