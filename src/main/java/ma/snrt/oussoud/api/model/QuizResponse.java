/*
 * Carries a status flag and the Quiz list found under the JSON key data.
 */
package ma.snrt.oussoud.api.model;

import java.util.ArrayList;

import ma.snrt.oussoud.model.Quiz;

public class QuizResponse {
    private boolean status;

    private ArrayList<Quiz> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Quiz> getData() {
        return data;
    }
}
