/*
 * Runs a multiple-choice quiz over a list of questions passed in the launching intent, one
 * question at a time. onCreate reads and shuffles the list, binds the four option buttons and the
 * next button to onClick, and shows the first item through NextQuestion. onClick scores a tap by
 * comparing the button label with the stored answer, colours the buttons, locks the options and
 * refreshes the counters. The next button advances the shared currentQuestion index until it
 * reaches questionLength, and then GameOver offers a restart or an exit. The banner ad is loaded
 * once and follows the activity's pause, resume and destroy callbacks.
 */
package com.bravetra.himachalgk.activity

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.QuestionAnswerModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class Quiz : AppCompatActivity(), View.OnClickListener {
    /**
     * Number of questions, taken once from the intent list. The next button compares the advanced
     * index against it to choose between another question and GameOver.
     */
    private var questionLength = 0
    lateinit var nextButton: Button

    lateinit var itemArrayList: ArrayList<QuestionAnswerModel>
    /**
     * Index into itemArrayList of the question on screen. NextQuestion also reads it for the
     * displayed number, so it must be updated before that call.
     */
    private var currentQuestion = 0
    /**
     * Correct option text of the current question, set by NextQuestion and compared with a
     * button's label in onClick and showCoreectAns.
     */
    private var answer: String? = null
    /**
     * Running scores for this round, written to the counter views at the end of every onClick and
     * reset to zero only by the New Game button.
     */
    private var totalRight = 0
    private var totalWrong = 0
    lateinit var btn_one: Button
    lateinit var btn_two: Button
    lateinit var btn_three: Button
    lateinit var btn_four: Button
    lateinit var tv_question: TextView
    lateinit var totalRightTv: TextView
    lateinit var totalWrongTv: TextView
    lateinit var questionResultTv: TextView
    lateinit var mAdView: AdView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        // The intent must carry a serializable list of QuestionAnswerModel under "list" with at
        // least one item, since NextQuestion(0) below indexes it directly, and a String under
        // "title".
        itemArrayList = intent.getSerializableExtra("list") as ArrayList<QuestionAnswerModel>
        questionLength = itemArrayList.size
        // Shuffling changes the order of the questions for this launch but not their number, so
        // questionLength stays valid.
        itemArrayList.shuffle()

        findViewById<ImageView>(R.id.backImg).setOnClickListener {
            finish()
        }

        val title=intent.getSerializableExtra("title") as String
        findViewById<TextView>(R.id.toolbarTitleTv).text = title

        btn_one = findViewById(R.id.btn_one)
        btn_one.setOnClickListener(this)
        btn_two = findViewById(R.id.btn_two)
        btn_two.setOnClickListener(this)
        btn_three = findViewById(R.id.btn_three)
        btn_three.setOnClickListener(this)
        btn_four = findViewById(R.id.btn_four)
        nextButton = findViewById(R.id.nextButton)
        btn_four.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        tv_question = findViewById(R.id.tv_question)
        totalRightTv = findViewById(R.id.totalRightTv)
        totalWrongTv = findViewById(R.id.totalWrongTv)
        questionResultTv = findViewById(R.id.questionResultTv)
        itemArrayList.shuffle()

        // Shows item 0, which also sets answer and resets the option backgrounds before any tap
        // can arrive.
        NextQuestion(currentQuestion)

        mAdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * The dialog cannot be cancelled, so the round ends only through one of its buttons. New Game
     * re-enables the options, clears both scores and their views, and restarts at index 0 in the
     * same shuffled order. Exit closes the activity.
     */
    private fun GameOver() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage("Game Over")
            .setCancelable(false)
            .setPositiveButton("New Game") { _: DialogInterface, _: Int ->
                enableButton()
                totalRight = 0
                totalWrong = 0
                totalRightTv.text = "0"
                totalWrongTv.text = "0"
                currentQuestion = 0
                NextQuestion(currentQuestion)
            }
            .setNegativeButton("Exit") { _: DialogInterface, _: Int ->
                finish()
            }
        //Show the Dialog
        alertDialogBuilder.show()
    }

    /**
     * Shared handler for the four option buttons and the next button. A correct tap turns that
     * button green. A wrong tap turns it red and turns the right one green through showCoreectAns.
     * Either way, disableButton locks all four options so each question scores at most once. The
     * next button stays enabled, so skipping a question leaves both counts unchanged.
     */
    override fun onClick(v: View) {
        questionResultTv.text = ""
        questionResultTv.visibility = View.VISIBLE
        when (v.id) {
            R.id.btn_one -> if (btn_one.text == answer) {
                totalRight++
                questionResultTv.text = "Correct Answer"
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                disableButton()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_one.background = resources.getDrawable(R.drawable.green_button)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_one.background = resources.getDrawable(R.drawable.red_button)
                }
                // Turns green the button whose label equals answer. The tapped button does not
                // match in this branch, so its red background is left as it is.
                showCoreectAns()
                disableButton()
                totalWrong++
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.color_C70039))
                questionResultTv.text = "Wrong Answer"
            }

            R.id.btn_two -> if (btn_two.text == answer) {
                totalRight++
                disableButton()
                questionResultTv.text = "Correct Answer"
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_two.background = resources.getDrawable(R.drawable.green_button)
                }
            } else {
                disableButton()
                showCoreectAns()
                totalWrong++
                questionResultTv.text = "Wrong Answer"
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.color_C70039))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_two.background = resources.getDrawable(R.drawable.red_button)
                }
            }

            R.id.btn_three -> if (btn_three.text == answer) {
                totalRight++
                disableButton()
                questionResultTv.text = "Correct Answer"
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_three.background = resources.getDrawable(R.drawable.green_button)
                }
            } else {
                disableButton()
                showCoreectAns()
                totalWrong++
                questionResultTv.text = "Wrong Answer"
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.color_C70039))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_three.background = resources.getDrawable(R.drawable.red_button)
                }
            }

            R.id.btn_four -> if (btn_four.text == answer) {
                disableButton()
                questionResultTv.text = "Correct Answer"
                totalRight++
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_four.background = resources.getDrawable(R.drawable.green_button)
                }
            } else {
                showCoreectAns()
                disableButton()
                totalWrong++
                questionResultTv.setTextColor(ContextCompat.getColor(this,R.color.color_C70039))

                questionResultTv.text = "Wrong Answer"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_four.background = resources.getDrawable(R.drawable.red_button)
                }
            }

            R.id.nextButton -> {
                // The index is advanced first and then compared. With 10 questions, leaving index
                // 9 makes currentQuestion 10, and 10 > 10 is false, so GameOver runs instead of
                // reading past the end of the list.
                currentQuestion++
                if (questionLength > currentQuestion) {
                    enableButton()
                    NextQuestion(currentQuestion)
                } else {
                    GameOver()
                }
            }
        }
        // Both counters are rewritten on every click, including the next button, so the views
        // always match the fields.
        totalRightTv.text = "" + totalRight
        totalWrongTv.text = "" + totalWrong
    }

    /**
     * Checks the buttons in order from one to four and turns green only the first whose label
     * equals answer. If none matches, no background changes.
     */
    private fun showCoreectAns() {
        if (btn_one.text == answer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btn_one.background = resources.getDrawable(R.drawable.green_button)
            }
        } else if (btn_two.text == answer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btn_two.background = resources.getDrawable(R.drawable.green_button)
            }
        } else if (btn_three.text == answer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btn_three.background = resources.getDrawable(R.drawable.green_button)
            }
        } else if (btn_four.text == answer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btn_four.background = resources.getDrawable(R.drawable.green_button)
            }
        }
    }

    /**
     * Fills the question and the four options from item num and stores its answer. The label
     * number comes from currentQuestion, so callers pass currentQuestion as num; for example,
     * index 0 shows "Q.1) ...?". Resetting every background to the gradient removes the green and
     * red left from the last answer, and hiding the result view clears the last verdict. The
     * buttons then slide in from alternating sides.
     */
    private fun NextQuestion(num: Int) {
        tv_question.text = "Q.${currentQuestion + 1}) ${itemArrayList[num].question}?"
        btn_one.text = itemArrayList[num].option1
        btn_two.text =itemArrayList[num].option2
        btn_three.text = itemArrayList[num].option3
        btn_four.text = itemArrayList[num].option4
        answer = itemArrayList[num].answer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btn_three.background = resources.getDrawable(R.drawable.button_gradiant)
            btn_four.background = resources.getDrawable(R.drawable.button_gradiant)
            btn_two.background = resources.getDrawable(R.drawable.button_gradiant)
            btn_one.background = resources.getDrawable(R.drawable.button_gradiant)
        }
        questionResultTv.visibility = View.INVISIBLE
        btn_four.startAnimation(AnimationUtils.loadAnimation(this, R.anim.righttoleft))
        btn_three.startAnimation(AnimationUtils.loadAnimation(this, R.anim.lefttorigth))
        btn_two.startAnimation(AnimationUtils.loadAnimation(this, R.anim.righttoleft))
        btn_one.startAnimation(AnimationUtils.loadAnimation(this, R.anim.lefttorigth))
    }

    /**
     * Locks all four options after an answer. enableButton undoes this on the next question or
     * when a new game starts.
     */
    private fun disableButton() {
        btn_three.isEnabled = false
        btn_two.isEnabled = false
        btn_four.isEnabled = false
        btn_one.isEnabled = false
    }

    private fun enableButton() {
        btn_three.isEnabled = true
        btn_two.isEnabled = true
        btn_four.isEnabled = true
        btn_one.isEnabled = true
    }

    private fun destroyAdView() {
        mAdView.destroy()
    }

    /**
     * The ad view is destroyed before the activity's own teardown runs.
     */
    override fun onDestroy() {
        destroyAdView()
        super.onDestroy()
    }

    /**
     * The ad is paused before the activity pauses, and onResume resumes it only after the activity
     * has resumed.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }
}
