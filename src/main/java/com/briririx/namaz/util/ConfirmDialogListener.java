package com.briririx.namaz.util;

/**
 * Called when the user accepts a confirm dialog opened by EasyDialog.
 */
public interface ConfirmDialogListener {

    void onConfirm();
}
