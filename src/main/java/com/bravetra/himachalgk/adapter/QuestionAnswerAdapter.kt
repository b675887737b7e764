/*
 * Shows numbered quiz questions whose answers stay hidden behind a "Show" label until tapped.
 * Reveal state lives on each QuestionAnswerModel in the iShown flag, so onBindViewHolder can
 * restore the right text when a row is scrolled back or recycled. The click listener both updates
 * the visible view and sets that flag.
 */
package com.bravetra.himachalgk.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.QuestionAnswerModel

import java.util.ArrayList

class QuestionAnswerAdapter(private var myDataset: ArrayList<QuestionAnswerModel>) :
    RecyclerView.Adapter<QuestionAnswerAdapter.MyViewHolder>() {

    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val questionTv: TextView = _view.findViewById(R.id.questionTv)

        val answerTv: TextView = _view.findViewById(R.id.ansTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_who_first, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + position)
        // The question is numbered from 1 and always ends with " ?", so position 4 gives "(Q. 5)
        // ... ?".
        holder.questionTv.text = "(Q. ${position + 1}) " + myDataset[position].question + " ?"
        if (myDataset[position].iShown) {
            holder.answerTv.text = "Ans.  " + myDataset[position].answer
        } else {
            // Resetting to "Show" matters because a recycled holder may still display an earlier
            // row's answer.
            holder.answerTv.text = "Show"
        }
        // Tapping reveals the answer and remembers it for rebinding
        holder.answerTv.setOnClickListener {
            holder.answerTv.text = "Ans.  " + myDataset[position].answer
            myDataset[position].iShown = true
        }

    }

    override fun getItemCount() = myDataset.size

    fun addList(list: ArrayList<QuestionAnswerModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }
}
