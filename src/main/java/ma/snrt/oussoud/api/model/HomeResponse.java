/*
 * Models the home payload: a status flag plus one Home object that groups featured and regular
 * news, a match list and a single player.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.model.Player;

public class HomeResponse {
    private boolean status;

    private Home data;

    public boolean isStatus() {
        return status;
    }

    public Home getData() {
        return data;
    }

    public static class Home {
        private ArrayList<News> featured;

        private ArrayList<News> news;

        private ArrayList<Match> matches;

        private Player player;

        public ArrayList<News> getFeatured() {
            return featured;
        }

        public ArrayList<News> getNews() {
            return news;
        }

        public ArrayList<Match> getMatches() {
            return matches;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
