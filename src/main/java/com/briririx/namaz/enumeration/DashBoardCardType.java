package com.briririx.namaz.enumeration;

/**
 * The dashboard's cards in the order they are shown. getOrder is the view type DashBoardAdapter
 * switches on.
 */
public enum DashBoardCardType {

    MAIN(0), WEEKLY_NAMAZ_TIMES(15), TODAYS_NAMAZ_SUMMARY(20), BANNER_AD_FIRST(21), TODAYS_NAMAZ_DETAILS(22),
    WEEKLY_NAMAZ_DAYS(30), BIR_AYET(40), BANNER_AD_SECOND(41), BIR_HADIS(50), BIR_DUA(60), BIR_FIRE_BASE_BILGI(70);

    private int order;

    DashBoardCardType(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
