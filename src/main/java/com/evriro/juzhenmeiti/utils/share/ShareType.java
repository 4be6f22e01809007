/*
 * Lists the kinds of content a share request can carry.
 */
package com.evriro.juzhenmeiti.utils.share;

/**
 * What a share sends: an image, a web link, a mini-program card, or the opening of a mini program.
 */
public enum ShareType {
    IMG, LINK, MINI, OpenMini
}
