/*
 * Lists the destinations a share request can target.
 */
package com.evriro.juzhenmeiti.utils.share;

/**
 * Where a share goes.
 */
public enum SharePlatform {
    WeChat, WeChatMoments, WeChatMini, QQ, QZone
}
