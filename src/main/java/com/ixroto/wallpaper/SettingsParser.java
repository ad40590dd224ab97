/*
 * Turns a comma-separated string into six long settings and two strings; an input with fewer than
 * eight fields, or with any of the first six not parsing as a long, leaves every field zero or
 * empty.
 */
package com.ixroto.wallpaper;

public class SettingsParser {
    long maxShows;
    long referrals;
    long maxClicks;
    long stretches;
    long approached;
    long recognize;
    String safeguard;
    String nigel;

    /**
     * True only when Long.parseLong accepts the text, so decimals such as "1.5" and values beyond
     * the long range give false.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public SettingsParser(String in) {
        // expects at least eight comma-separated values
        String[] dataArray = in.split(",");

        if (dataArray.length > 7) {
            if (
                    isNumeric(dataArray[0].replace(" ", "")) == false ||
                            isNumeric(dataArray[1].replace(" ", "")) == false ||
                            isNumeric(dataArray[2].replace(" ", "")) == false ||
                            isNumeric(dataArray[3].replace(" ", "")) == false ||
                            isNumeric(dataArray[4].replace(" ", "")) == false ||
                            isNumeric(dataArray[5].replace(" ", "")) == false
            ) {
                maxShows = 0;
                referrals = 0;
                maxClicks = 0;
                stretches = 0;
                approached = 0;
                recognize = 0;
                safeguard = "";
                nigel = "";

            } else {

                // Only space characters are removed, so " 12 " parses as 12, while a value
                // preceded by a tab fails isNumeric.
                maxShows = Long.parseLong(dataArray[0].replace(" ", ""));
                referrals = Long.parseLong(dataArray[1].replace(" ", ""));
                maxClicks = Long.parseLong(dataArray[2].replace(" ", ""));
                stretches = Long.parseLong(dataArray[3].replace(" ", ""));
                approached = Long.parseLong(dataArray[4].replace(" ", ""));
                // A parsed value below 1, such as -3, is raised to 1.
                if (approached < 1) {
                    approached = 1;
                }
                recognize = Long.parseLong(dataArray[5].replace(" ", ""));
                // safeguard is lowercased, while nigel keeps its case.
                safeguard = dataArray[6].replace(" ", "").toLowerCase();
                nigel = dataArray[7].replace(" ", "");
            }
        } else {
            maxShows = 0;
            referrals = 0;
            maxClicks = 0;
            stretches = 0;
            approached = 0;
            recognize = 0;
            safeguard = "";
            nigel = "";
        }
    }
}
