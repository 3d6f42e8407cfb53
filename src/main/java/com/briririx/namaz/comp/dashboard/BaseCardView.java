package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briririx.namaz.comp.DashBoardActivity;

/**
 * A dashboard card. The constructor inflates getLayoutId into the card, sizes the frame
 * getFrameLayoutId by getScreenRatio and then runs initCreate, so subclass fields are not yet
 * initialised when these methods first run.
 */
public abstract class BaseCardView extends CardView implements IItemDisplayer {

    private int toolBarHeight;

    public BaseCardView(Context context) {
        this(context, 0);
    }

    public BaseCardView(Context context, int toolBarHeight) {
        super(context);
        this.toolBarHeight = toolBarHeight;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCardElevation(getDefaultCardElevation());
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        generateView(context);
        initCreate();
    }

    /**
     * Sets the frame's height to the part of the screen getScreenRatio gives; WRAP_CONTENT, or a
     * context that is not the dashboard, leaves it wrapping its content.
     */
    protected void generateView(Context context) {
        View frame = findViewById(getFrameLayoutId());
        Double ratio = getScreenRatio();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (ratio != null && ratio > 0 && context instanceof DashBoardActivity) {
            height = DashBoardUtil.getContainerHeight((DashBoardActivity) context, ratio, toolBarHeight);
        }
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = height;
        frame.setLayoutParams(params);
    }

    protected abstract void initCreate();

    protected abstract int getFrameLayoutId();

    protected abstract int getLayoutId();

    protected abstract Double getScreenRatio();

    protected int getToolBarHeight() {
        return toolBarHeight;
    }

    protected int getDefaultCardElevation() {
        return 4;
    }
}
