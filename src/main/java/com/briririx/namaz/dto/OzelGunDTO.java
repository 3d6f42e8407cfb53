package com.briririx.namaz.dto;

/**
 * One special day of the server's list: its date as "yyyy-MM-dd" text and what the day is.
 */
public class OzelGunDTO {

    private String date;

    private String explanation;

    public OzelGunDTO(String date, String explanation) {
        this.date = date;
        this.explanation = explanation;
    }

    public String getDate() {
        return date;
    }

    public String getExplanation() {
        return explanation;
    }
}
