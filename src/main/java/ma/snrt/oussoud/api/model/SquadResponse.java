/*
 * Carries a status flag and the list of Player records found under the JSON key data.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.Player;

public class SquadResponse {
    private boolean status;

    private ArrayList<Player> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Player> getData() {
        return data;
    }
}
