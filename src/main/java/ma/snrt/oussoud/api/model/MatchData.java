/*
 * Groups matches into three lists: playing, fixture and played. The class never creates a list
 * itself, so each getter returns null until its setter runs or a deserializer fills the field.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.Match;

public class MatchData {
    private ArrayList<Match> playing;
    private ArrayList<Match> fixture;
    private ArrayList<Match> played;

    public ArrayList<Match> getPlaying() {
        return playing;
    }

    public void setPlaying(ArrayList<Match> playing) {
        this.playing = playing;
    }

    public ArrayList<Match> getFixture() {
        return fixture;
    }

    public void setFixture(ArrayList<Match> fixture) {
        this.fixture = fixture;
    }

    public ArrayList<Match> getPlayed() {
        return played;
    }

    public void setPlayed(ArrayList<Match> played) {
        this.played = played;
    }
}
