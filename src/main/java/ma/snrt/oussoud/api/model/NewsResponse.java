/*
 * Carries a status flag and a News list; the list stays null when the data key is absent.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.News;

public class NewsResponse {
    private boolean status;

    private ArrayList<News> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<News> getData() {
        return data;
    }
}
