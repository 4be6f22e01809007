package lib.ext.sdk.api.core;

/**
 * Type of MainApplication's static sdkHelper field; nothing in the app calls into it.
 */
public class SdkHelper {
}
