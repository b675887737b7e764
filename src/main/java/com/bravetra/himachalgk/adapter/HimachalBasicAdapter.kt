package com.bravetra.himachalgk.adapter

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.HimachalBasicModel

/**
 * One row per entry: the bold title and its answer share a single TextView.
 */
class HimachalBasicAdapter(
    private var myDataset: ArrayList<HimachalBasicModel>
) :
    RecyclerView.Adapter<HimachalBasicAdapter.MyViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val questionTv = _view.findViewById<TextView>(R.id.questionTv)
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_himachal_basic, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + position)

        // For example, title "Area" and answer "X" become "<b>Area</b>  :-  X". Any markup inside
        // either value is rendered as HTML.
        holder.questionTv.text =
            Html.fromHtml(
                "<b>" + myDataset[position].title + "</b>  :-  " + myDataset[position].answer
            )
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Replaces the list reference without copying and rebinds all rows.
     */
    fun addList(list: ArrayList<HimachalBasicModel>) {
        myDataset = list
        notifyDataSetChanged()
    }
}
