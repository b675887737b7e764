/*
 * Displays a list of WhosFirstModel question-and-answer items in a RecyclerView, numbering each
 * question and hiding its answer behind a tappable "Show" label until it is revealed. Each item's
 * iShown flag records the reveal, so the answer stays visible when the row is rebound after
 * scrolling. addList swaps in a whole new list and redraws every row.
 */
package com.bravetra.himachalgk.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.WhosFirstModel

class WhoisFirstAdapter(private var myDataset: ArrayList<WhosFirstModel>) :
    RecyclerView.Adapter<WhoisFirstAdapter.MyViewHolder>() {


    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val questionTv: TextView = _view.findViewById(R.id.questionTv)
        val answerTv: TextView = _view.findViewById(R.id.ansTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_who_first, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        Log.e("TAG", "" + position)
        // Numbering is one-based, so position 0 shows as "(Q. 1) " followed by the question.
        holder.questionTv.text = "(Q. " + (position + 1) + ") " + myDataset[position].question
        // Both branches set the text because recycled holders still carry the previous row's text.
        if (myDataset[position].iShown) {
            holder.answerTv.text = "Ans.  " + myDataset[position].answer
        } else {
            holder.answerTv.text = "Show"

        }
        holder.answerTv.setOnClickListener {
            holder.answerTv.text = "Ans.  " + myDataset[position].answer
            myDataset[position].iShown = true
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun addList(list: ArrayList<WhosFirstModel>) {
        myDataset = list
        notifyDataSetChanged()
    }

}
