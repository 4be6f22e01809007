package com.evriro.juzhenmeiti.network.bean;

/**
 * EventBus event: the preview type settings changed and the settings page re-reads them.
 */
public class PreviewTypeSettingSyncStatus {
}
