/*
 * Robolectric tests of the quiz section of the main screen, run against the test API server that
 * setUp starts and with the activities closed again in tearDown. openQuiz opens the section from
 * the drawer and waits until the first of three questions is loaded, and answer finds the question
 * currently paged to and ticks one of its radio buttons. The tests play a whole quiz through to
 * the result and replay it, recreate the activity halfway through the quiz, and check how each
 * answer is scored and how the result screen colours the score in Arabic and in French.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.fragment.quiz.QuizFragment;
import ma.snrt.oussoud.ui.fragment.quiz.QuizPagerFragment;
import ma.snrt.oussoud.ui.fragment.quiz.ResultFragment;
import ma.snrt.oussoud.utils.LocaleManager;

import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz of api-data.json: three questions whose right answers are at indexes 0, 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() throws Exception {
        // TestSupport starts the server only while none is running, so every test after the first
        // reuses it.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every activity the test launched, so that none carries over
        // into the next test.
        TestSupport.closeAll();
    }

    private static Fragment openQuiz(MainActivity main) throws Exception {
        final Fragment quiz = TestSupport.pickDrawerItem(main, R.id.nav_game);
        // The questions come from the server after the section opens, so the counter reads "1/3"
        // only once they have arrived; waitUntil fails the test after about five seconds.
        waitUntil(() -> "1/3".equals(total(quiz)));
        return quiz;
    }

    private static String total(Fragment quiz) {
        // The counter reads "current/total", as the waits and asserts below expect.
        return ((TextView) quiz.getView().findViewById(R.id.quiz_total)).getText().toString();
    }

    /** Checks the given answer of the question shown, and returns that question. */
    private static QuizFragment answer(Fragment quiz, int index) {
        ViewPager pager = quiz.getView().findViewById(R.id.quiz_pager);
        // Asks the pager's adapter for the page at the current position; the cast assumes every
        // page of the quiz pager is a QuizFragment.
        QuizFragment question = (QuizFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // A negative index only returns the question and ticks nothing, which the tests use to
        // read a question or its score untouched.
        if (index >= 0) {
            ((RadioGroup) question.getView().findViewById(R.id.radio_group)).getChildAt(index).performClick();
        }
        return question;
    }

    @Test
    public void answeringEachQuestionLeadsToTheScoreAndReplayStartsAgain() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        Fragment quiz = openQuiz(main);
        ImageView picture = answer(quiz, -1).getView().findViewById(R.id.quiz_img);
        // The picture of the first question loads separately from its text, so the test waits
        // until it has a drawable.
        waitUntil(() -> picture.getDrawable() != null);
        // The right answers are at 0, 1 and 2, so these choices match on the first and third
        // questions, and the score expected at the end is 2.
        int[] given = {0, 2, 2}; // right, wrong, right
        for (int i = 0; i < 3; i++) {
            // The counter moves on by one for each answer: 1/3, then 2/3, then 3/3.
            assertEquals((i + 1) + "/3", total(quiz));
            answer(quiz, given[i]);
            // The bottom bar moves on to the next question, and after the third one it puts the
            // result screen in place of the quiz.
            quiz.getView().findViewById(R.id.bottom_layout).performClick();
            // Running the main looper lets the page change take effect before the next pass of the
            // loop reads the counter.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The questions are the quiz's own, and the first one left the retained range.
        assertEquals(2, TestSupport.count(quiz.getChildFragmentManager(), QuizFragment.class));
        // The result has replaced the quiz in the container, so the container now holds the result
        // fragment.
        Fragment result = main.getSupportFragmentManager().findFragmentById(R.id.container);
        String label = main.getString(R.string.your_score);
        String score = ((TextView) result.getView().findViewById(R.id.quiz_score)).getText().toString();
        assertTrue(score.startsWith(label));
        // Requiring a space after the 2 makes a longer number, such as 20, fail the check.
        assertTrue(score.substring(label.length()).trim().startsWith("2 "));

        result.getView().findViewById(R.id.quiz_replay).performClick();
        // Runs the replay's transaction at once, so the container already holds the new quiz on
        // the next line.
        main.getSupportFragmentManager().executePendingTransactions();
        final Fragment again = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(again instanceof QuizPagerFragment);
        // A replayed quiz starts again at the first question, not at the position the last quiz
        // ended on.
        waitUntil(() -> "1/3".equals(total(again)));
    }

    @Test
    public void aRotatedQuizGoesOnFromItsQuestion() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        Fragment quiz = openQuiz(main);
        answer(quiz, 0);
        quiz.getView().findViewById(R.id.bottom_layout).performClick();
        // The first question was answered and moved past, so a counter of 2/3 after recreation
        // shows that the position survives the rotation.
        MainActivity rotated = TestSupport.recreate(main);
        Fragment restored = rotated.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> "2/3".equals(total(restored)));
        // The right answer to the second question is 1, so index 2 is wrong, yet the quiz still
        // goes on to 3/3: moving on does not depend on being right.
        answer(restored, 2);
        restored.getView().findViewById(R.id.bottom_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", total(restored));
    }

    @Test
    public void anAnswerScoresOneOnlyWhenRightAndTheScoreIsColouredInBothLanguages() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        Fragment quiz = openQuiz(main);
        // No button is clicked between these three calls, so all of them act on the first
        // question, whose right answer is 0: nothing ticked scores 0, index 1 scores 0, and index
        // 0, which replaces that choice, scores 1.
        assertEquals(0, answer(quiz, -1).getAnswer());
        assertEquals(0, answer(quiz, 1).getAnswer());
        assertEquals(1, answer(quiz, 0).getAnswer());

        String arabic = assertScoreColoured(main, 3);
        // Stores French as the app's language; the activity launched on the next line reads it.
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fr");
        // Different labels prove that the second result screen used the French strings, and the
        // colour check has passed for both languages.
        assertNotEquals(arabic, assertScoreColoured(TestSupport.launch(MainActivity.class, new Intent()), 3));
    }

    /** Shows the result as the quiz does, checks the colour over the score and returns the label. */
    private static String assertScoreColoured(MainActivity main, int score) {
        // Adds the result screen directly, with commitNow so that its view exists on the next
        // line, without playing a quiz.
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ResultFragment.newInstance(score)).commitNow();
        Spanned text = (Spanned) ((TextView) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.quiz_score)).getText();
        String label = main.getString(R.string.your_score);
        assertTrue(text.toString().startsWith(label));
        // The search starts after the label, so a digit inside the label cannot match; for a score
        // of 3 it finds the first "3" after the label.
        int at = text.toString().indexOf(String.valueOf(score), label.length());
        // Looks for colour spans over the first character of the score.
        ForegroundColorSpan[] spans = text.getSpans(at, at + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), spans[0].getForegroundColor());
        // The span has to cover that character, wherever it starts and ends around it.
        assertTrue(text.getSpanStart(spans[0]) <= at && text.getSpanEnd(spans[0]) >= at + 1);
        return label;
    }
}
