package com.evriro.juzhenmeiti.widget.dialog;

/**
 * Click action of one CommonDialog button.
 */
public interface DialogAction extends Runnable {
}
