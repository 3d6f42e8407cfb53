/*
 * Renders each BaseNamaz as a row with its type name, time and one column per included component
 * showing that component's status icon. The read-only constructor makes rows transparent and
 * attaches no click handling; the other takes listeners for interactive use. Both sort the
 * caller's array in place with the namaz comparator. In interactive mode, tapping a component's
 * status icon advances that component, recomputes the namaz's overall status from all components
 * and passes the namaz to namazCompIconClickListener; long-pressing the type name, spacer or a
 * component column calls doneAllEventListener. Component columns are rebuilt on every bind.
 */
package com.briririx.namaz.comp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.modal.namaz.NamazCompInfo;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.EventListener;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class NamazAdapter extends ArrayAdapter<Namaz> {

    private static final int layoutResourceId = R.layout.namaz_row;

    private View.OnLongClickListener onLongClickListener;
    private Context context;
    /**
     * The sorted array indexed in getView; the sort happens in place after the superclass received
     * it, and ArrayAdapter keeps a list backed by this same array, so its items follow the sorted
     * order too.
     */
    private BaseNamaz[] data = null;
    private HashMap<Namaz, NamazHolder> namazNamazHolderMap = new HashMap<>();
    /**
     * True only when the first constructor is used, and fixed for the adapter's lifetime.
     */
    private Boolean viewOnly = false;
    private EventListener<BaseNamaz> doneAllEventListener;
    private EventListener<BaseNamaz> viewNamazDetailEventListener;
    private EventListener<BaseNamaz> namazCompIconClickListener;

    public NamazAdapter(Context context, BaseNamaz[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        // Mutates the caller's array, so the caller sees the sorted order as well.
        Arrays.sort(data, EntityFactory.getNamazComparator());
        this.data = data;
        this.viewOnly = true;
    }

    public NamazAdapter(Context context, BaseNamaz[] data,
                        EventListener<BaseNamaz> doneAllEventListener,
                        EventListener<BaseNamaz> viewNamazDetailEventListener,
                        EventListener<BaseNamaz> namazCompIconClickListener) {
        super(context, layoutResourceId, data);
        this.context = context;
        Arrays.sort(data, EntityFactory.getNamazComparator());
        this.data = data;
        this.doneAllEventListener = doneAllEventListener;
        this.viewNamazDetailEventListener = viewNamazDetailEventListener;
        this.namazCompIconClickListener = namazCompIconClickListener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        NamazHolder holder = null;
        // Final so the click and long-click listeners created below capture the namaz for this
        // position.
        final BaseNamaz namaz = data[position];
        LayoutInflater inflater = LayoutInflater.from(context);

        if(row == null)
        {
            row = inflater.inflate(layoutResourceId, parent, false);

            // The background is set only when a row is inflated; recycled rows keep it, which
            // holds because viewOnly never changes.
            if (viewOnly) {
                row.setBackgroundColor(Color.TRANSPARENT);
            }

            holder = new NamazHolder();

            holder.namazCompInfoLayout = (LinearLayout)row.findViewById(
                    R.id.namazCompInfoLayout);

            holder.namazTypeText = (TextView) row.findViewById(
                    R.id.namazTypeText);

            holder.namazTimeText = (TextView) row.findViewById(
                    R.id.namazTimeText);

            row.setTag(holder);

            // An entry is recorded only when a fresh row is inflated, keyed by the namaz bound at
            // that moment.
            namazNamazHolderMap.put(namaz, holder);

        } else {
            holder = (NamazHolder)row.getTag();
        }

        // Looked up on every bind rather than cached in the holder.
        final TextView namazCompInfoLayoutSpacer = (TextView)row.findViewById(
                R.id.namazCompInfoLayoutSpacer);


        View.OnClickListener editClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // Stored in a field and replaced on every bind; addNamazCompInfos reads this field for the
        // component columns, so it must be assigned before that call. Returning false leaves the
        // press unconsumed, so the view's click listener also runs on release.
        onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                doneAllEventListener.callBack(namaz);
                return false;
            }
        };

        // Component columns are rebuilt on every bind, so a recycled row shows this namaz's
        // components and its listeners act on this namaz.
        holder.namazCompInfoLayout.removeAllViews();
        addNamazCompInfos(namaz, inflater, parent, holder.namazCompInfoLayout,
                editClickListener);

        // Names longer than 30 characters are cut to 27 characters plus "...".
        holder.namazTypeText.setText(
                StringUtils.abbreviate(getContext().getResources().
                    getString(namaz.getNamazType().getMsgKey()),
                        30));

        holder.namazTimeText.setText(DateUtil.getTimeFormat(getContext()).format(namaz.getNamazDate()));

        // Only interactive rows get click and long-click handling on the type text and spacer.
        if (!viewOnly) {
            holder.namazTypeText.setOnClickListener(editClickListener);
            namazCompInfoLayoutSpacer.setOnClickListener(editClickListener);

            holder.namazTypeText.setOnLongClickListener(onLongClickListener);
            namazCompInfoLayoutSpacer.setOnLongClickListener(onLongClickListener);
        }

        return row;
    }

    /**
     * Adds one column per component in getNamazComponents order, skipping those marked
     * NOT_INCLUDED; a namaz with none included gets an empty component area.
     */
    private void addNamazCompInfos(BaseNamaz baseNamaz, LayoutInflater inflater, ViewGroup parent, ViewGroup namazCompInfoLayout,
                                       View.OnClickListener editClickListener) {
        for (NamazCompInfo namazCompInfo : baseNamaz.getNamazComponents()) {
            if (!namazCompInfo.getDurum().equals(NamazCompDurum.NOT_INCLUDED)) {
                addNamazCompInfosRoutine(baseNamaz, inflater, parent, namazCompInfo, namazCompInfoLayout, editClickListener);
            }
        }
    }

    /**
     * Builds one component column and, in interactive mode, wires its visible status icon to
     * advance that component.
     */
    private void addNamazCompInfosRoutine(final BaseNamaz namaz, LayoutInflater inflater, ViewGroup parent,
                                              final NamazCompInfo namazCompInfo, ViewGroup namazCompInfoLayout,
                                              View.OnClickListener editClickListener) {
        View.OnClickListener onNamazCompIconClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The component is changed in memory only; the adapter saves nothing and leaves
                // that to namazCompIconClickListener.
                namazCompInfo.setDurum(namazCompInfo.getDurum().next(namaz.getNamazExpirationDate()));

                // Every included component must be DONE for ALL_DONE; with no included components
                // the namaz counts as all done.
                boolean isAllDone = true;
                for (NamazCompInfo compInfo : namaz.getNamazComponents()) {
                    if(!NamazCompDurum.DONE.equals(compInfo.getDurum()) && !NamazCompDurum.NOT_INCLUDED.equals(compInfo.getDurum())){
                        isAllDone = false;
                    }
                }

                // Checks run in priority order: with every included component done the result is
                // ALL_DONE; with farz done but one other component waiting it is FARZ_DONE; with
                // nothing done and the expiration time past it is MISSED; otherwise it is WAITING.
                if (isAllDone) {
                    namaz.setNamazDurum(NamazDurum.ALL_DONE);
                } else if (NamazCompDurum.DONE.equals(namaz.getFarzDurum())) {
                    namaz.setNamazDurum(NamazDurum.FARZ_DONE);
                } else if (new Date().getTime() > namaz.getNamazExpirationDate().getTime()) {
                    namaz.setNamazDurum(NamazDurum.MISSED);
                } else {
                    namaz.setNamazDurum(NamazDurum.WAITING);
                }

                namazCompIconClickListener.callBack(namaz);
            }
        };

        LinearLayout namazLayout = (LinearLayout)inflater.inflate(R.layout.namaz_comp_info_column, parent, false);
        TextView namazCompShortCodeText = (TextView)namazLayout.findViewById(R.id.namazDurumText);
        ImageView doneImageView = (ImageView) namazLayout.findViewById(R.id.doneAllImage);
        ImageView missedImageView = (ImageView) namazLayout.findViewById(R.id.missedImage);
        ImageView waitingImageView = (ImageView) namazLayout.findViewById(R.id.waitingImage);
        // All four views first get the shared click and long-click listeners; the switch below
        // then replaces the click on the one visible icon with the status-advancing handler.
        if (!viewOnly) {
            namazCompShortCodeText.setOnClickListener(editClickListener);
            doneImageView.setOnClickListener(editClickListener);
            missedImageView.setOnClickListener(editClickListener);
            waitingImageView.setOnClickListener(editClickListener);

            namazCompShortCodeText.setOnLongClickListener(onLongClickListener);
            doneImageView.setOnLongClickListener(onLongClickListener);
            missedImageView.setOnLongClickListener(onLongClickListener);
            waitingImageView.setOnLongClickListener(onLongClickListener);
        }

        namazCompShortCodeText.setText(getContext().getResources().getString(namazCompInfo.getNameResourceKey()));

        // Only WAITING, DONE and MISSED are handled; any other status makes no icon visible here
        // and leaves the text color as the layout sets it.
        switch (namazCompInfo.getDurum()) {
            case WAITING:
                waitingImageView.setVisibility(View.VISIBLE);
                if (!viewOnly) {
                    waitingImageView.setOnClickListener(onNamazCompIconClick);
                }

                namazCompShortCodeText.setTextColor(
                        getContext().getResources().getColor(R.color.color_namaz_durum_waiting));
                break;
            case DONE:
                doneImageView.setVisibility(View.VISIBLE);
                if (!viewOnly) {
                    doneImageView.setOnClickListener(onNamazCompIconClick);
                }

                namazCompShortCodeText.setTextColor(
                        getContext().getResources().getColor(R.color.color_namaz_durum_all_done));
                break;
            case MISSED:
                missedImageView.setVisibility(View.VISIBLE);
                if (!viewOnly) {
                    missedImageView.setOnClickListener(onNamazCompIconClick);
                }

                namazCompShortCodeText.setTextColor(
                        getContext().getResources().getColor(R.color.color_namaz_durum_missed));
                break;
        }

        // Columns are appended in the order this method is called, which follows the component
        // order.
        namazCompInfoLayout.addView(namazLayout);
    }

    /**
     * Caches the row's time and type texts and the component container for recycled rows.
     */
    private static class NamazHolder
    {
        TextView namazTimeText;
        TextView namazTypeText;
        LinearLayout namazCompInfoLayout;
    }
}
