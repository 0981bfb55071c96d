/*
 * Pairs a status flag with a single Match read from the JSON key data.
 */
package ma.snrt.oussoud.api.model;

import ma.snrt.oussoud.model.Match;

public class MatchResult {
    private boolean status;

    private Match data;

    public boolean isStatus() {
        return status;
    }

    public Match getData() {
        return data;
    }
}
