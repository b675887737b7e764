/*
 * Plays the quiz from the home card. A right pick adds to the right total. A wrong pick adds to
 * the wrong total and disables all four buttons. After the last question, Next shows a game-over
 * dialog: its positive button resets both totals and restarts at question 1, and its negative
 * button finishes the screen. A second test checks that questions with fewer than four options
 * leave all four buttons blank.
 */
package com.bravetra.himachalgk

import android.app.Activity
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    private val options = listOf(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four)

    /**
     * Each question has 'Right' as both answer and option2, and three options starting "Wrong", so
     * option() can find either kind by label and not by position.
     */
    private fun question(n: Int) = "'$n': {'question': 'Q$n', 'ans': 'Right', 'option1': 'Wrong a', " +
        "'option2': 'Right', 'option3': 'Wrong b', 'option4': 'Wrong c'}"

    /**
     * startsWith matches a label even when the button shows more after it. first throws if no
     * button matches.
     */
    private fun option(quiz: Activity, label: String) =
        options.map { quiz.findViewById<Button>(it) }.first { it.text.startsWith(label) }

    private fun gameOver(button: Int) {
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
    }

    @Test
    fun picksAreCountedAndGameOverOffersNewGameOrExit() {
        val main = launch("{'history': {${question(0)}, ${question(1)}}}")
        tap(main, R.id.cardViewQuiz)
        val quiz = next(main)
        assertEquals("Quiz", text(quiz, R.id.toolbarTitleTv))

        tap(option(quiz, "Right"))
        assertEquals("1", text(quiz, R.id.totalRightTv))
        assertEquals("Correct Answer", text(quiz, R.id.questionResultTv))

        tap(quiz, R.id.nextButton)
        assertTrue(text(quiz, R.id.tv_question).startsWith("Q.2)"))
        tap(option(quiz, "Wrong"))
        assertEquals("1", text(quiz, R.id.totalWrongTv))
        assertEquals("Wrong Answer", text(quiz, R.id.questionResultTv))
        // After a wrong pick all four buttons are disabled, so a second pick on the same question
        // is impossible.
        assertTrue(options.none { quiz.findViewById<Button>(it).isEnabled })

        tap(quiz, R.id.nextButton)
        gameOver(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("0", "0"), listOf(text(quiz, R.id.totalRightTv), text(quiz, R.id.totalWrongTv)))
        assertTrue(text(quiz, R.id.tv_question).startsWith("Q.1)"))
        assertTrue(options.all { quiz.findViewById<Button>(it).isEnabled })

        // From question 1, the first Next moves to question 2 and the second passes the end,
        // bringing the game-over dialog back.
        tap(quiz, R.id.nextButton)
        tap(quiz, R.id.nextButton)
        gameOver(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun politicsOrGeographyQuestionWithFewerThanFourOptionsGetsNone() {
        val main = launch("{'poltics': {'0': {'question': 'P', 'ans': 'a', 'option1': 'a', 'option2': 'b'}}, " +
            "'geography': {'0': {'question': 'G', 'ans': 'a', 'option1': 'a', 'option2': 'b', 'option3': 'c'}}}")
        tap(main, R.id.cardViewQuiz)
        val quiz = next(main)
        // Checks the first question, taps Next, then checks the second, so each of the two short
        // questions is seen once.
        repeat(2) {
            assertEquals(listOf("", "", "", ""), options.map { text(quiz, it) })
            tap(quiz, R.id.nextButton)
        }
    }
}
