/*
 * Fills a list with one row per AdConfigurationType, showing the type's localised message. The
 * whole row layout is clickable. A click first passes the type to the selection listener and then
 * dismisses the dialog given through setAlertDialog, so the listener runs before the dialog
 * closes. Rows are recycled through an AdConfHolder kept in each row's tag.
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
import com.briririx.namaz.enumeration.AdConfigurationType;
import com.briririx.namaz.util.EventListener;

/**
 * Selection list of ad levels. It reports the chosen level and, when a dialog was attached,
 * closes it.
 */
public class AdConfAdapter extends ArrayAdapter<AdConfigurationType> {

    private static final int layoutResourceId = R.layout.ad_conf_selection_row;

    /**
     * Optional. It is set once the dialog holding this list exists; while it is null, a click
     * reports the choice but closes nothing.
     */
    private AlertDialog alertDialog;
    Context context;
    /**
     * The same array handed to ArrayAdapter; getView indexes it by position.
     */
    private AdConfigurationType[] adConfigurationTypes = null;

    private EventListener<AdConfigurationType> itemSelectionListener;

    public AdConfAdapter(Context context,
                         AdConfigurationType[] data,
                         EventListener<AdConfigurationType> itemSelectionListener) {
        super(context, layoutResourceId, data);

        this.adConfigurationTypes = data;
        this.context = context;
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        AdConfHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // A new row is inflated and its views looked up once. Recycled rows reuse the holder from
        // their tag, which avoids repeated findViewById calls.
        if (row == null) {
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new AdConfHolder();
            holder.adConfNameView = (TextView) row.findViewById(R.id.adConfNameText);
            holder.adConfLayout = (LinearLayout) row.findViewById(R.id.adConfLayoutId);

            row.setTag(holder);
        } else {
            holder = (AdConfHolder) row.getTag();
        }

        final AdConfigurationType adConfigurationType = adConfigurationTypes[position];
        holder.adConfNameView.setText(context.getResources().getString(adConfigurationType.getMsgKey()));

        // The click handler is replaced on every bind because a recycled row may now show another
        // type. The captured final local ties the click to this position's type.
        holder.adConfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelectionListener.callBack(adConfigurationType);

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
     * Caches the row's two views so a recycled row skips looking them up again.
     */
    private static class AdConfHolder {
        TextView adConfNameView;
        LinearLayout adConfLayout;
    }
}
