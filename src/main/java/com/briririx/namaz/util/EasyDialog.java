package com.briririx.namaz.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.briririx.namaz.R;

/**
 * The app's small dialogs: a confirm question, a validation warning, the thank-you note and the
 * rekat editor.
 */
public class EasyDialog<T> {

    private static AlertDialog.Builder builder(Context context) {
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
    }

    /**
     * Asks the question; the listener runs only when the user answers yes.
     */
    public static AlertDialog openConfirmDialog(final ConfirmDialogListener listener, int questionResourceId, Context context) {
        return builder(context)
                .setMessage(questionResourceId)
                .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.iptal, null)
                .show();
    }

    public static AlertDialog openValidationWarning(Context context, int messageResourceId) {
        return builder(context)
                .setTitle(R.string.uyari)
                .setMessage(messageResourceId)
                .setPositiveButton(R.string.tamam, null)
                .show();
    }

    public static AlertDialog openAllahRaziOlsunDialog(Context context) {
        return builder(context)
                .setMessage(R.string.allah_razi_olsun)
                .setPositiveButton(R.string.tamam, null)
                .show();
    }

    /**
     * Edits a number. On OK the listener gets the typed number, or null when the text is not a
     * number.
     */
    public AlertDialog openEditRekatModalPanel(Integer value, final EventListener<Integer> eventListener, Context context) {
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(value));
        return builder(context)
                .setTitle(R.string.rekat_sayisi)
                .setView(editText)
                .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Integer rekat = null;
                        try {
                            rekat = Integer.valueOf(editText.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            // not a number: the listener gets null
                        }
                        eventListener.callBack(rekat);
                    }
                })
                .setNegativeButton(R.string.iptal, null)
                .show();
    }
}
