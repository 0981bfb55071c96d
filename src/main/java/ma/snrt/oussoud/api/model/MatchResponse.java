/*
 * Pairs a status flag with one MatchData object taken from the JSON key data.
 */
package ma.snrt.oussoud.api.model;

public class MatchResponse {
    private boolean status;

    private MatchData data;

    public boolean isStatus() {
        return status;
    }

    public MatchData getData() {
        return data;
    }
}
