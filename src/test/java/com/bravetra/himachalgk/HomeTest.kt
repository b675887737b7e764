/*
 * Runs the home screen against one database with an entry under each key the cards are checked
 * against. A card either opens its screen showing those entries or, with empty or absent data,
 * shows a toast and starts nothing. The tests also check the launch spinner, answers that appear
 * only when tapped, a separate label for each row value, and a question screen started straight
 * from an intent with list and title extras.
 */
package com.bravetra.himachalgk

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravetra.himachalgk.activity.HistoryGeographyOtherActivity
import com.bravetra.himachalgk.model.QuestionAnswerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Single-quoted JSON that launch rewrites with double quotes. The second language entry has no
     * percentage, which rowsShowEachValueUnderItsOwnLabel expects to read N/A. The config entry
     * has version 1 with needupdate false, so UpdatePromptTest's rules raise no prompt over these
     * screens.
     */
    private val database = """{
 'history': {'0': {'question': 'Capital in 1948', 'ans': 'Shimla', 'option1': 'Shimla', 'option2': 'Mandi', 'option3': 'Solan', 'option4': 'Una'}},
 'geography': {'0': {'question': 'Longest river', 'ans': 'Sutlej', 'option1': 'Beas', 'option2': 'Sutlej', 'option3': 'Ravi', 'option4': 'Chenab'}},
 'poltics': {'0': {'question': 'First CM', 'ans': 'Parmar', 'option1': 'Parmar', 'option2': 'Thakur', 'option3': 'Dhumal', 'option4': 'Singh'}},
 'himachalGk': {'0': {'question': 'State day', 'answer': '25 January'}},
 'first': {'0': {'question': 'First Governor', 'answer': 'Chakravarti'}},
 'notification': {'0': {'date': '1 May', 'notification': 'Exam on Sunday'}},
 'district_wise': {'0': {'name': 'Shimla', 'area': '5131', 'language': 'Pahari', 'literacy': '83%', 'loksbha_seat': '1', 'pin_number': '171001', 'population': '814010', 'sex_ratio': '915', 'sub_divisions': '7', 'sub_tehsils': '6', 'tehsils': '12', 'temple': 'Jakhu', 'vehicle_regi': 'HP-03', 'vidansbha_seats': '8'}},
 'himachal_basic': {'0': {'title': 'Formed', 'answer': '1971'}},
 'mla_list': {'0': {'name': 'Theog', 'mla_name': 'A', 'party': 'B'}},
 'minister': {'0': {'name': 'Sukhu', 'departmen': 'Finance', 'designation': 'Chief Minister'}},
 'lakes': {'0': {'name': 'Prashar', 'location': 'Mandi', 'altitude': '2730 m', 'link_url': 'u'}},
 'peaks': {'0': {'name': 'Reo Purgyil', 'locations': 'Kinnaur', 'altitutde': '6816 m'}},
 'religion': {'0': {'name': 'Hinduism', 'percentage': '95%'}},
 'language': {'0': {'name': 'l', 'answer': 'Hindi', 'percentage': '88%'}, '1': {'name': 'l', 'answer': 'Pahari'}},
 'fair': {'0': {'name': 'Minjar', 'location': 'Chamba', 'duration': '7 days', 'time': 'July'}},
 'config': {'0': {'cureen_version': 1, 'needupdate': false, 'skip': true}}
}"""

    @Test
    fun launchIntentOpensHomeWithSpinnerForFiveSeconds() {
        val main = launch(database)
        val bar = main.findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun eachCardOpensItsScreenWithTheDatabaseEntries() {
        val main = launch(database)
        // Each pair maps a card to text prefixes its screen must show: the toolbar title and the
        // first entry. For example, the poltics question "First CM" must appear as "(Q. 1) First
        // CM ?", with a number and a question mark added. The quiz is checked by "Q.1)" alone.
        val cards = listOf(
            R.id.cardViewQuiz to listOf("Quiz", "Q.1)"),
            R.id.cardViewPoltics to listOf("Himachal pradesh Politics History", "(Q. 1) First CM ?"),
            R.id.dailyUpdates to listOf("Update :- Exam on Sunday", "Date:- 1 May"),
            R.id.cardViewHistory to listOf("History Of Himachal", "(Q. 1) Capital in 1948 ?"),
            R.id.cardViewGeography to listOf("Geography of Himachal", "(Q. 1) Longest river ?"),
            R.id.cardViewWhoFirst to listOf("Who is first in Himachal", "(Q. 1) First Governor"),
            R.id.cardViewQuestionAns to listOf("Questions", "(Q. 1) State day ?"),
            R.id.distrcitCardView to listOf("District : Shimla", "District Name :- Shimla"),
            R.id.cardViewHimachalBasic to listOf("Himachal Basic", "Formed :- 1971"),
            R.id.cardViewMlaList to listOf("MLA List", "(1) Vidhan sabha area :- Theog"),
            R.id.cardViewCabinetMinisters to listOf("Cabinet Ministers", "(1) Name :- Sukhu"),
            R.id.cardViewLakes to listOf("Lakes Of Himachal", "(1) Name :- Prashar"),
            R.id.cardViewPeaks to listOf("Peaks Of Himachal", "(1) Peak Name :- Reo Purgyil"),
            R.id.cardView9 to listOf("Religion Of Himachal", "Hinduism :- 95%"),
            R.id.cardView10 to listOf("Language Of Himachal", "(1) Language :- Hindi"),
            R.id.cardViewFair to listOf("Festivals And Fairs Of Himachal", "Name :- Minjar")
        )
        // next builds the activity that main started last. startsWith accepts any text that
        // follows a label, so "Date:- 1 May" passes whatever trails it.
        for ((card, shown) in cards) {
            tap(main, card)
            val screen = texts(next(main))
            for (text in shown) assertTrue("$text in $screen", screen.any { it.startsWith(text) })
        }
    }

    @Test
    fun aCardWithItsListEmptyAsksToWait() {
        // Every card except the quiz, politics and daily-updates cards. With their lists empty,
        // these must show the loading toast instead of opening.
        val guarded = listOf(
            R.id.cardViewHistory, R.id.cardViewGeography, R.id.cardViewWhoFirst, R.id.cardViewQuestionAns,
            R.id.distrcitCardView, R.id.cardViewHimachalBasic, R.id.cardViewMlaList,
            R.id.cardViewCabinetMinisters, R.id.cardViewLakes, R.id.cardViewPeaks, R.id.cardView9,
            R.id.cardView10, R.id.cardViewFair
        )
        // "{}" is a database with no keys, so every list stays empty. launch(null) later leaves no
        // file, so the listeners get onCancelled, and the same toasts must still show.
        val main = launch("{}")
        for (card in guarded) {
            // Resetting first ensures the toast checked was raised by this tap and is not one left
            // over from the card before.
            ShadowToast.reset()
            tap(main, card)
            assertEquals("Please wait,Data is Loading", ShadowToast.getTextOfLatestToast())
        }
        tap(main, R.id.cardViewQuiz)
        assertEquals("Please wait,Question is downloading", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null only if no tap in this test started any screen, since none
        // of the started intents were read before.
        assertNull(shadowOf(main).nextStartedActivity)

        val offline = launch(null)
        tap(offline, R.id.cardViewLakes)
        assertEquals("Please wait,Data is Loading", ShadowToast.getTextOfLatestToast())
        tap(offline, R.id.cardViewQuiz)
        assertEquals("Please wait,Question is downloading", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(offline).nextStartedActivity)
    }

    @Test
    fun answersStayHiddenUntilTapped() {
        val main = launch(database)
        // Both screens show "Show" in place of the answer, as the second text of the list after
        // the question. Tapping row 0's answer view replaces it with "Ans." plus two spaces and
        // the answer.
        for ((card, answer) in listOf(R.id.cardViewQuestionAns to "25 January", R.id.cardViewWhoFirst to "Chakravarti")) {
            tap(main, card)
            val list = next(main).findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals("Show", texts(list)[1])
            tapRow(list, 0, R.id.ansTv)
            assertEquals("Ans.  $answer", texts(list)[1])
        }
    }

    @Test
    fun rowsShowEachValueUnderItsOwnLabel() {
        // Language row 0 has 88% and row 1 has no percentage, so it must read "Percentage :- N/A".
        // The MLA row must keep mla_name and party under their own labels.
        val main = launch(database)
        val rows = mapOf(
            R.id.cardView10 to listOf("Percentage :- 88%", "Percentage :- N/A"),
            R.id.cardViewMlaList to listOf("MLA Name :- A", "Party Name :- B")
        )
        for ((card, shown) in rows) {
            tap(main, card)
            assertTrue(texts(next(main)).containsAll(shown))
        }
    }

    @Test
    fun systemStartedQuestionScreenShowsItsListAndTitle() {
        // Builds the intent as the system would, without the home screen. The expected "(Q. 1)
        // Highest peak ?" shows that this screen numbers the question and appends a question mark.
        val question = QuestionAnswerModel()
        question.question = "Highest peak"
        question.answer = "Reo Purgyil"
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryGeographyOtherActivity::class.java)
            .putParcelableArrayListExtra("list", arrayListOf(question)).putExtra("title", "Peaks quiz")
        val screen = texts(start(intent))
        assertTrue(screen.containsAll(listOf("Peaks quiz", "(Q. 1) Highest peak ?", "Show")))
    }
}
