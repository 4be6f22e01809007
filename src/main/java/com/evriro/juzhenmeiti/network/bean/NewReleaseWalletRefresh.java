package com.evriro.juzhenmeiti.network.bean;

/**
 * EventBus event: a recharge finished, so the wallet on the new-release screen reloads.
 */
public class NewReleaseWalletRefresh {
}
