/*
 * Shows the nafile namaz types as rows, each displaying the type's localized name. Tapping a row
 * passes that type to the selection listener and then dismisses the AlertDialog, if one was given
 * through setAlertDialog. The dialog can be set after construction; until then taps only notify
 * the listener. Recycled rows reuse the holder kept in their tag and get a fresh click listener on
 * every bind.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.util.EventListener;

public class NafileNamazTypeAdapter extends ArrayAdapter<NafileNamazType> {

    private static final int layoutResourceId = R.layout.nafile_namaz_type_selection_row;

    private AlertDialog alertDialog;
    Context context;
    /**
     * Indexed directly by position in getView; it is the same array handed to the superclass.
     */
    private NafileNamazType[] nafileNamazTypes = null;

    private EventListener<NafileNamazType> itemSelectionListener;

    public NafileNamazTypeAdapter(Context context,
                                  NafileNamazType[] data,
                                  EventListener<NafileNamazType> itemSelectionListener) {
        super(context, layoutResourceId, data);

        this.nafileNamazTypes = data;
        this.context = context;
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    public NafileNamazType getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        NafileNamazTypeHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if(row == null)
        {
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new NafileNamazTypeHolder();
            holder.nafileNamazTypeNameView = (TextView)row.findViewById(R.id.addressNameText);
            holder.nafileNamazTypeLayout = (LinearLayout)row.findViewById(R.id.addressLayoutId);

            row.setTag(holder);
        }
        else
        {
            holder = (NafileNamazTypeHolder)row.getTag();
        }

        // A null entry leaves the text as the row last showed it (blank on a fresh row), and its
        // click still calls the listener, passing null.
        final NafileNamazType nafileNamazType = nafileNamazTypes[position];
        if (nafileNamazType != null) {
            holder.nafileNamazTypeNameView.setText(context.getResources().getString(nafileNamazType.getMsgKey()));
            // The tag stores the type's string resource id alongside the rendered text.
            holder.nafileNamazTypeNameView.setTag(nafileNamazType.getMsgKey());
        }

        // The listener is replaced on every bind, so a recycled row reports the type at its
        // current position.
        holder.nafileNamazTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelectionListener.callBack(nafileNamazType);

                // Dismissal runs after the callback, so the listener runs while the dialog is
                // still open.
                if (getAlertDialog() != null) {
                    getAlertDialog().dismiss();
                }
            }
        });

        return row;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void setAlertDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /**
     * Caches the row's name view and clickable layout for recycled rows.
     */
    private static class NafileNamazTypeHolder
    {
        TextView nafileNamazTypeNameView;
        LinearLayout nafileNamazTypeLayout;
    }
}
